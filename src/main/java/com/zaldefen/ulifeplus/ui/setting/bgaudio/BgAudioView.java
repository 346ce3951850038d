/*
 * View type for the background-audio screen; it declares no callbacks.
 */
package com.zaldefen.ulifeplus.ui.setting.bgaudio;

interface BgAudioView {
}
