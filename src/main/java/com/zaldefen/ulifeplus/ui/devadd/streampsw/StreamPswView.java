/*
 * Callbacks the presenter uses to lay out either set mode or modify mode.
 */
package com.zaldefen.ulifeplus.ui.devadd.streampsw;

interface StreamPswView {
    void showSetPswView();
    void showModifyPswView();
}
