/*
 * Presenter contract bound to PlayView, adding no members of its own.
 */
package com.zaldefen.ulifeplus.ui.play;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface PlayViewContract extends Presenter<PlayView> {
}
