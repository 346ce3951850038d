package com.zaldefen.ulifeplus.util;

import android.content.Context;

/**
 * Keeps the application context for helpers that have none of their own (Preferences ...).
 * UlifeplusApp.onCreate calls init.
 */
public class ContextHelper {

    private static final ContextHelper instance = new ContextHelper();

    private Context context;

    private ContextHelper() {
    }

    public static ContextHelper getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
