/*
 * A subclass with no added code; the start method launches this class.
 */
package com.zaldefen.ulifeplus.ui.setting.bgaudio;

public class BgAudioActivityCM extends BgAudioActivity {
}
