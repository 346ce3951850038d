package com.zaldefen.ulifeplus.config;

/**
 * Run-time app state shared between screens.
 */
public class AppConfig {

    /**
     * True once the platform's server (BS) address has been obtained in this process, so a
     * login can be sent directly; otherwise the session is reset first, which fetches it.
     */
    public static volatile boolean bsAddressReady;
}
