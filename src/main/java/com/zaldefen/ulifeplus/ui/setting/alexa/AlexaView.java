package com.zaldefen.ulifeplus.ui.setting.alexa;

/**
 * Declares no callbacks.
 */
interface AlexaView {
}
