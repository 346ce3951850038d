/*
 * Presenter contract whose attached view is a BackPlayFileViewActions; it adds no members.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface BackPlayFileView extends Presenter<BackPlayFileViewActions> {
}
