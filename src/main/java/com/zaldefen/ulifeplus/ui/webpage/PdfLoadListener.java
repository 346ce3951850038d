/*
 * Finishes the PDF load started by the download task. Once the viewer has loaded the file, it
 * hides the loading indicator and re-enables the PDF view, which was disabled before the download.
 */
package com.zaldefen.ulifeplus.ui.webpage;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

class PdfLoadListener implements OnLoadCompleteListener {
    private final WebPageActivityCM.PdfDownloadTask downloadTask;

    PdfLoadListener(WebPageActivityCM.PdfDownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override
    public void loadComplete(int nbPages) {
        downloadTask.getActivity().hideLoading2();
        downloadTask.getActivity().pdfView.setEnabled(true);
    }
}
