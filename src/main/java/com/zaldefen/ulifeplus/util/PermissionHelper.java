/*
 * Checks and requests Android runtime permissions for an Activity. Each request method checks the
 * current grant through ContextCompat. If something is missing, it starts an ActivityCompat
 * request and returns false at once. The user's answer arrives later in the activity's
 * onRequestPermissionsResult under the request code used here: 1 for storage, 2 camera, 3 Wi-Fi
 * state, 4 coarse location and 5 the basic set. A false result therefore means a request was
 * started or an exception occurred, not that the user refused. isGpsEnabled only reads the
 * location service state and requests nothing.
 */
package com.zaldefen.ulifeplus.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import debug.log.core.impl.AppLogger;

/**
 * 常用运行时权限检测帮助类
*/
public class PermissionHelper {
    /**
     * 请求基本的权限
     */
    public static boolean requestBasicPermissions(Activity activity) {
        // Any exception while checking or requesting is printed and reported as false, the same
        // result as a pending request.
        try {
            int result1 = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int result2 = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE);

            int result3 = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.CAMERA);

            int result4 = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.RECORD_AUDIO);

            int result5 = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_PHONE_STATE);

            // Collects only the permissions not yet granted, in a fixed order, so granted ones are
            // not asked for again.
            List<String> permissionlt = new ArrayList<>();

            if (result1 != PackageManager.PERMISSION_GRANTED) {
                permissionlt.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (result2 != PackageManager.PERMISSION_GRANTED) {
                permissionlt.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (result3 != PackageManager.PERMISSION_GRANTED) {
                permissionlt.add(Manifest.permission.CAMERA);
            }

            if (result4 != PackageManager.PERMISSION_GRANTED) {
                permissionlt.add(Manifest.permission.RECORD_AUDIO);
            }

            if (result5 != PackageManager.PERMISSION_GRANTED) {
                permissionlt.add(Manifest.permission.READ_PHONE_STATE);
            }

            //请求未授予的权限
            AppLogger.log("permiss",permissionlt+"");

            // An empty list means all five are granted and no dialog is shown. Otherwise one
            // request covers every missing permission, e.g. with only CAMERA and RECORD_AUDIO
            // missing, a two-element array is sent under code 5.
            if (permissionlt.size() > 0) {
                String  permissions[] = new String[permissionlt.size()];
                for(int i=0;i<permissionlt.size();i++){
                    permissions[i] = permissionlt.get(i);
                }
                AppLogger.log("permiss",permissions+"");
                // Code 5 lets the activity's result callback tell this batch apart from the
                // single-permission requests below.
                ActivityCompat.requestPermissions(activity, permissions,
                        5);
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 检测用户是否对应用授予了某项权限
     *
     * @param permission
     * @return 返回true代表申请的权限已经获取到，返回false代表自动申请未获取到，需要手动设置获取
     */
    private static boolean requestPermission(Activity activity, String permission, String[] pStr, int requestCode) {
        // Only permission is checked, but pStr is what gets requested, so the two can differ; see
        // requestStoragePermission.
        try {
            //未授予时请求权限
            if (ContextCompat.checkSelfPermission(activity,
                    permission) != PackageManager.PERMISSION_GRANTED) {
                // The request is asynchronous, so false here means the dialog was started, not
                // that it was refused.
                ActivityCompat.requestPermissions(activity, pStr, requestCode);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * Only the GPS provider is tested; network-based location being on does not make this true.
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (gps) {
            return true;
        }
        return false;
    }

    public static boolean requestCameraPermission(Activity activity) {
        return requestPermission(activity, Manifest.permission.CAMERA, new String[]{
                Manifest.permission.CAMERA}, 2);
    }

    public static boolean requestCoarseLocationPermission(Activity activity) {
        return requestPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION, new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION}, 4);
    }

    /**
     * The grant is judged by WRITE_EXTERNAL_STORAGE alone, but the dialog asks for both READ and
     * WRITE under code 1.
     */
    public static boolean requestStoragePermission(Activity activity) {
        return requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    public static boolean requestWifiStatePermission(Activity activity) {
        return requestPermission(activity, Manifest.permission.CHANGE_WIFI_STATE, new String[]{Manifest.permission.CHANGE_WIFI_STATE}, 3);
    }
}
