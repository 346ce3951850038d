/*
 * View callbacks for a failed download and a downloaded file's path.
 */
package com.zaldefen.ulifeplus.ui.vr;

import com.zaldefen.ulifeplus.mvp.Marker;

interface VrDemoView extends Marker {
    void showDownloadError();
    void showDownloadedFile(String fileUri);
}
