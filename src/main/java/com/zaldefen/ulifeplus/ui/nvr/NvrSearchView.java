/*
 * Callbacks the NVR search screen implements: play or download a file on a channel, and show the
 * chosen dates.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import com.zaldefen.ulifeplus.mvp.Marker;

import java.util.Date;

interface NvrSearchView extends Marker {

    void playFile(String fileName, int channel);

    void downloadFile(String fileName,int channel);

    void showStartDate(Date startDate);

    void showEndDate(Date endDate);

    void showDate(Date startDate);
}
