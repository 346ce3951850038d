/*
 * Shows one switch row per device for message push, built once the presenter delivers the list.
 * initData sets the title and asks the presenter to load; the presenter later calls
 * showPushStatus, which installs a PushStatusAdapter whose switch changes travel through
 * PushSwitchListener back to the presenter. The view fields are filled by the companion binding
 * class, which also routes back-icon clicks to onViewClicked.
 */
package com.zaldefen.ulifeplus.ui.message.settingsnew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.entity.MessagePushStatus;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.projectnursery.smartcameraplus.R;

import java.util.List;

public class MessageSettingsNewActivity extends BaseActivity<MessageSettingsNewPresenter> implements MessageSettingsView {

    ImageView mBackImg;
    TextView mTextTitle;
    RecyclerView mRecyclerView;

    private PushStatusAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_settings;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.message_settings_title);
        presenter.loadPushStatus();
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void showPushStatus(List<MessagePushStatus> list) {
        // A new layout manager and adapter are created on each call, so a repeated load replaces
        // the displayed rows instead of merging them.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PushStatusAdapter(this, R.layout.layout_message_setting_item, list);
        mAdapter.setSwitchListener(new PushSwitchListener((this)));
        mRecyclerView.setAdapter(mAdapter);
    }
}
