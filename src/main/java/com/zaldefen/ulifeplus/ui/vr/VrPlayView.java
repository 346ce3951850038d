package com.zaldefen.ulifeplus.ui.vr;

import com.zaldefen.ulifeplus.mvp.Marker;

/**
 * View callbacks of the VR live screen.
 */
interface VrPlayView extends Marker {
    /**
     * The device could not be connected, or refused the live stream.
     */
    void showConnectFailed();
}
