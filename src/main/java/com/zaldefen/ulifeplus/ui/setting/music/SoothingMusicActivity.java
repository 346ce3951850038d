/*
 * Hosts the soothing-music list. After the base class binds the views, initData sets up a vertical
 * RecyclerView whose adapter gets the presenter's music list, then asks the presenter to load. Row
 * taps go through MusicItemClickListener to the presenter, which answers through updateItem and
 * setMusicList. The right-side text saves the selection, and the back icon leaves the screen.
 */
package com.zaldefen.ulifeplus.ui.setting.music;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.projectnursery.smartcameraplus.R;

import java.util.List;
import java.util.Map;

public class SoothingMusicActivity extends BaseActivity<SoothingMusicPresenter> implements SoothingMusicView {

    TextView mTextTitle;
    RecyclerView mRecyclerView;
    SoothingMusicAdapter adapter;
    ImageView mBackImg;
    TextView mRightText;

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_soothingmusic;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTextTitle.setText(getString(R.string.soothing_music));
        mRightText.setText(getString(R.string.save));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with the list object from getMusicList, which stays empty until
        // loadDataList fills it.
        adapter = new SoothingMusicAdapter(this, R.layout.layout_soothingmusic_item, presenter.getMusicList());
        adapter.setOnItemClickListener(new MusicItemClickListener(this));
        // The adapter must be attached before loading starts, because the presenter calls
        // setMusicList and updateItem on this view.
        mRecyclerView.setAdapter(adapter);
        //先查询是否支持催眠曲
        presenter.loadDataList();
    }

    @Override
    protected void onDestroy() {
        // Releases the player and drops any delayed device start before the base teardown runs.
        if (presenter != null)
            presenter.stopPlayer();
        super.onDestroy();
    }

    @Override
    public void updateItem(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void setMusicList(List<Map<SoothingMusicPresenter.ItemKey, Object>> dataList) {
        adapter.setData(dataList);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.right_text:
                presenter.saveData();
                break;
        }
    }

    public static void start(Activity activity, String devId) {
        // Opens the CM subclass rather than this class. The device id travels as the
        // EXTRA_DEVICE_ID extra.
        Intent intent = new Intent(activity, SoothingMusicActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", devId);
        activity.startActivity(intent);
    }

}
