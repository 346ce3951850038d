package com.zaldefen.ulifeplus.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.views.timeline.model.CameraEvent;

import app.bean.DeviceInfo;

import java.io.File;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import debug.log.core.impl.AppLogger;

/**
 * Assorted app helpers: package info, text fields, screen modes, dialogs and installing updates.
 */
public class AppUtils {

    private static final String TAG = "AppUtils";

    /**
     * Languages whose texts run long, so some buttons use a smaller text size.
     */
    private static final List<String> LONG_TEXT_LANGUAGES = Arrays.asList("de", "fr", "es", "it", "pt", "ru");

    public static boolean isLanguageInList() {
        return LONG_TEXT_LANGUAGES.contains(Locale.getDefault().getLanguage());
    }

    public static String getTrimmedText(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * True when any of the fields is empty after trimming.
     */
    public static boolean anyEmpty(TextView... textViews) {
        for (TextView textView : textViews) {
            if (TextUtils.isEmpty(getTrimmedText(textView))) {
                return true;
            }
        }
        return false;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isAppDebuggable(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether the account uses the English (overseas) push server, where Google sign-in and FCM
     * apply.
     */
    public static boolean shouldUseEnglishUrl() {
        return TextUtils.equals(Preferences.getString(Preferences.PrefKey.SERVER_TYPE, null), "EN_URL");
    }

    /**
     * Whether an unfinished instance of the class is on the app's activity stack.
     */
    public static boolean isActivityRunning(Context context, Class<?> cls) {
        for (Activity activity : ActivityStackManager.activityStack) {
            if (activity.getClass() == cls && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Size of the default display in pixels.
     */
    public static Point getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        return point;
    }

    /**
     * Sets this window's brightness, 0 (darkest) to 255 (brightest).
     */
    public static void setScreenBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = Math.max(0, Math.min(255, brightness)) / 255f;
        activity.getWindow().setAttributes(params);
    }

    public static void setFullScreen(Activity activity, boolean enable) {
        ScreenUtils.setFullScreen(enable, activity);
    }

    /**
     * visible true shows the navigation bar again; false hides it (immersive, swipe to show).
     */
    public static void setImmersiveMode(Activity activity, boolean visible) {
        View decorView = activity.getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (!visible) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Short weekday names of the locale, Monday first, matching the device's weekday bits.
     */
    public static String[] getWeekdayNames(Locale locale) {
        String[] shortWeekdays = new DateFormatSymbols(locale).getShortWeekdays();
        int[] order = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
                Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};
        String[] names = new String[order.length];
        for (int i = 0; i < order.length; i++) {
            names[i] = shortWeekdays[order[i]];
        }
        return names;
    }

    /**
     * Devices of the platform's device list, in list order. The connection type comes from the
     * device id (see Device).
     */
    public static List<Device> convertToDevices(List<DeviceInfo> infos) {
        List<Device> devices = new ArrayList<>();
        if (infos == null) {
            return devices;
        }
        for (DeviceInfo info : infos) {
            Device device = new Device(info.deviceId, info.deviceCap, null);
            device.deviceName = info.deviceName;
            device.isOwn = info.deviceOwner == 1;
            device.deviceType = info.deviceType;
            device.deviceSfwVer = info.deviceSfwVer;
            device.deviceHdwVer = info.deviceHdwVer;
            device.setPlatDevOnline(info.status == 1);
            if (!TextUtils.isEmpty(info.streamPassword)) {
                device.setStreamPsw(info.streamPassword);
            }
            devices.add(device);
        }
        return devices;
    }

    /**
     * Sorts the events in place, earliest start first.
     */
    public static void sortByStartTime(List<? extends CameraEvent> events) {
        Collections.sort(events, new Comparator<CameraEvent>() {
            @Override
            public int compare(CameraEvent a, CameraEvent b) {
                return Long.compare(a.getStartTime(), b.getStartTime());
            }
        });
    }

    /**
     * Byte count as text, e.g. 1536 gives "1.50 KB".
     */
    public static String formatFileSize(long size) {
        return FileUtils.formatFileSize(size);
    }

    /**
     * The text as a clickable link in the accent colour that calls the listener.
     */
    public static SpannableString makeLinkSpan(final Context context, String text, final View.OnClickListener listener) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.colorAccent));
                ds.setUnderlineText(true);
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Asks whether to save the changes; each button closes the dialog and then calls its
     * listener with the button.
     */
    public static void showSaveDialog(Activity activity, String title, final View.OnClickListener saveListener, final View.OnClickListener closeListener) {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setPositiveButton(R.string.save, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        final Button save = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        final Button close = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                saveListener.onClick(v);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                closeListener.onClick(v);
            }
        });
    }

    /**
     * Opens the system installer for the apk. When md5 is given and the file's MD5 differs, the
     * damaged file is deleted instead.
     */
    public static void installApk(Context context, String path, String md5) {
        File file = new File(path);
        if (!file.exists()) {
            AppLogger.log(TAG, "installApk: no file " + path);
            return;
        }
        if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(FileMd5Util.computeFileMd5(path))) {
            AppLogger.log(TAG, "installApk: md5 mismatch, deleting " + path);
            file.delete();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
