/*
 * Background thread, started by CoreService, that every five seconds logs the current time, the
 * application instance, and the device manager with its device list, looping with no exit
 * condition.
 */
package com.zaldefen.ulifeplus.service;

import android.os.SystemClock;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.manager.DeviceManager;

import debug.log.core.impl.AppLogger;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Logger thread that periodically logs device info.
 */
class StatusLoggerThread extends Thread {
    final CoreService service;

    StatusLoggerThread(CoreService service) {
        this.service = service;
    }

    @Override
    public void run() {
        while (true) {
            String device = "--date=" + new SimpleDateFormat("yy-MM-dd HH:mm:ss").format(new Date()) + ",appCt=" + UlifeplusApp.instance;
            AppLogger.log("CoreService", device);
            AppLogger.log("CoreService", "Manager=" + DeviceManager.getInstance() + ",Devs=" + DeviceManager.getInstance().getDevices());
            // 5000 ms pause between log rounds.
            SystemClock.sleep(5000L);
        }
    }
}
