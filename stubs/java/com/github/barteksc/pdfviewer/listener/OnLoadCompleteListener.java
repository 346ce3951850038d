// Stand-in for com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener (AndroidPdfViewer, not
// served by Maven Central): told when a document has been opened.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {

    /** @param nbPages number of pages of the document */
    void loadComplete(int nbPages);
}
