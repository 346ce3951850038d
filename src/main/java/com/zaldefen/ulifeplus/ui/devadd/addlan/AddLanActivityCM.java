package com.zaldefen.ulifeplus.ui.devadd.addlan;

/**
 * The LAN add screen the other add-device screens open; it adds nothing to AddLanActivity.
 */
public class AddLanActivityCM extends AddLanActivity {
}
