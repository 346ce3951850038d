/*
 * View contract with one visibility setter per add method, driven by
 * AddWaySelectPresenter.showAddWays.
 */
package com.zaldefen.ulifeplus.ui.devadd.wayn;

interface AddWaySelectView {
     void setApVisible(boolean visible);

     void setWifiSmartVisible(boolean visible);

     void setQrScanVisible(boolean visible);

     void setVoiceVisible(boolean visible);

     void setLanVisible(boolean visible);

}
