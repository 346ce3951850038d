package app.device.task;

import com.obravia.platform.device.result.DevResult;

/**
 * A result waiting to be handed to the listeners; posted to the main thread.
 */
abstract class ResultTask implements Runnable {
    final DevResult result;

    ResultTask(DevResult result) {
        this.result = result;
    }
}
