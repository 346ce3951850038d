/*
 * Routes taps on music rows to the activity's presenter. Long presses and the click variant
 * without a holder do nothing.
 */
package com.zaldefen.ulifeplus.ui.setting.music;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter;

class MusicItemClickListener implements BaseRecyclerAdapter.ItemClickListener {
    final SoothingMusicActivity activity;

    MusicItemClickListener(SoothingMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    public void onItemClick(View itemView, int position) {

    }

    @Override
    public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
        // Selection must update before playback, because playMusic compares the device's current
        // index with the new selectedIndex to decide whether to send anything.
        activity.presenter.selectMusic(position);
        activity.presenter.playMusic(position);
    }

}
