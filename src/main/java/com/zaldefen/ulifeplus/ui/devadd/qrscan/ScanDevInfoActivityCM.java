package com.zaldefen.ulifeplus.ui.devadd.qrscan;

/**
 * The scan-device-info screen the add-way screens open; it adds nothing to ScanDevInfoActivity.
 */
public class ScanDevInfoActivityCM extends ScanDevInfoActivity {
}
