package com.zaldefen.ulifeplus.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.zaldefen.ulifeplus.UlifeplusApp;

import java.util.Locale;
import java.util.Stack;

/**
 * Stack of the open screens and the app's start state. The state is -1 until splash (or the
 * background re-login) sets it, and language is the locale the process started with; BaseActivity
 * sends the user back to splash when either shows the process was restored or the locale changed.
 */
public class ActivityStackManager {

    public static Stack<Activity> activityStack = new Stack<>();

    private static ActivityStackManager instance;

    public String language;

    private int state = -1;

    private ActivityStackManager() {
        language = LocaleUtils.formatLocale(Locale.getDefault());
    }

    public static synchronized ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void push(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Removes the activity from the stack and finishes it unless it is already finishing.
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * versionName of the installed app, or "" when it cannot be read.
     */
    public static String getAppVersionName() {
        Context context = UlifeplusApp.instance;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
