/*
 * View contract that receives a list of Wi-Fi ScanResult entries through onScanResults.
 */
package com.zaldefen.ulifeplus.ui.devadd.addap;

import android.net.wifi.ScanResult;

import com.zaldefen.ulifeplus.mvp.Marker;

import java.util.List;

interface ApScanView extends Marker {
    public abstract void onScanResults(List<ScanResult> results);
}
