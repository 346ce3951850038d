package com.zaldefen.ulifeplus.ui.vr;

/**
 * Variant that VrDemoActivity.start opens (the experience screen's VR-360 / VR-180 demo clips).
 */
public class VrDemoActivityCM extends VrDemoActivity {
}
