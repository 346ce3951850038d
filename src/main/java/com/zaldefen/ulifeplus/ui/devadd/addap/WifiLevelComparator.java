package com.zaldefen.ulifeplus.ui.devadd.addap;

import android.net.wifi.ScanResult;

import java.util.Comparator;

class WifiLevelComparator implements Comparator<ScanResult> {

  final SetWifiPresenter presenter;

  WifiLevelComparator(final SetWifiPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public int compare(ScanResult lhs, ScanResult rhs) {
    // Sorts by descending signal level: for -70 vs -40 this gives 30, so the stronger network sorts
    // first.
    return rhs.level - lhs.level;
  }
}
