/*
 * Runs two self-rescheduling polls on a PlayerView's handler. The temperature message asks for the
 * temperature and queues itself again every 10 seconds while tempRequested stays set. The signal
 * message asks for battery and signal and queues itself again every 60 seconds while
 * batteryPolling stays set. Clearing either flag ends that loop at its next message.
 */
package com.zaldefen.media.player;

import android.os.Handler;
import android.os.Message;

import debug.log.core.impl.AppLogger;

/**
 * 心跳处理器
 *
 */
class HeartbeatHandler extends Handler {
    final PlayerView owner;

    HeartbeatHandler(PlayerView owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        AppLogger.log("DevCmd", msg.what + ":" + owner.tempRequested + ":" + owner.active
                + "||" + owner.batteryPolling + ":" + owner.resumed);

        if (msg.what == owner.tempPollMessageWhat) {
            if (owner.tempRequested) {
                if (owner.active && (owner.deviceConnection != null)) {
                    owner.deviceConnection.requestTemperature(0);
                }

                if (!owner.tempRequested) {
                    return;
                }

                owner.handler.sendEmptyMessageDelayed(owner.tempPollMessageWhat, 10000L);
            }
        } else if (msg.what == owner.signalMessageWhat) {
            // While the view is not resumed the requests are skipped, but the 60-second loop keeps
            // running as long as batteryPolling is true.
            if (owner.batteryPolling && owner.resumed) {
                if (owner.deviceConnection != null) {
                    owner.deviceConnection.requestBattery(0);
                    owner.deviceConnection.requestSignal(0);
                }
            }

            if (!owner.batteryPolling) {
                return;
            }

            owner.handler.sendEmptyMessageDelayed(owner.signalMessageWhat, 60000L);
        }
    }
}
