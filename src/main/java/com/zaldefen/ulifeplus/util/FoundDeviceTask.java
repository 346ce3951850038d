package com.zaldefen.ulifeplus.util;

/**
 * Runnable that notifies the listener about a found device and cancels the scan timeout
 */
class FoundDeviceTask implements Runnable {

    final LanScanner scanner;
    final String uid;

    /**
     * Creates a new runnable for notifying the listener about the found devices
     */
    FoundDeviceTask(LanScanner scanner, String uid) {
        this.scanner = scanner;
        this.uid = uid;
    }

    @Override
    public void run() {
        // Reads scanner.found when it runs on the handler; a match leaves it set until the next
        // startScan.
        if (scanner.listener != null) {
            scanner.listener.onDeviceFound(scanner.found, uid, scanner.deviceUid);
        }
        // Removes the scanner's own timeout Runnable, so onScanTimeout does not follow a found
        // device.
        scanner.handler.removeCallbacks(scanner);
    }
}
