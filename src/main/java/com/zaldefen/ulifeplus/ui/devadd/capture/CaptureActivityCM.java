package com.zaldefen.ulifeplus.ui.devadd.capture;

/**
 * The QR scan screen the add-device screens open; it adds nothing to CaptureActivity.
 */
public class CaptureActivityCM extends CaptureActivity {
}
