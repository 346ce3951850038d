/*
 * Lists the user's devices, each row with a push-message switch. initData sets the title and
 * starts the presenter's background load. The presenter later calls showDevices on the UI thread,
 * and that method builds the adapter over the list it is given. A toggled switch reaches the
 * presenter through SwitchChangeListener, which updates the device at that row position. The back
 * image calls onViewClicked to leave the screen.
 */
package com.zaldefen.ulifeplus.ui.message.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.projectnursery.smartcameraplus.R;

import java.util.List;

public class MessageSettingsActivity extends BaseActivity<MessageSettingsPresenter> implements MessageSettingsView {

    ImageView mBackImg;
    TextView mTextTitle;
    RecyclerView mRecyclerView;
    private MessageSettingsAdapter adapter;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_settings;
    }



    @Override
    protected void initData(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.message_settings_title);
        presenter.loadDevices();
    }

    @Override
    public void showDevices(List<Device> devices) {
        // Layout manager and adapter are set here, so the list appears only once loading has
        // finished.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageSettingsAdapter(this,R.layout.layout_message_setting_item,devices);
        // Each toggle is routed to the presenter by row position, so the presenter's list must
        // hold the devices in the same order as the adapter.
        adapter.setOnSwitchChangedListener(new SwitchChangeListener(this));
        mRecyclerView.setAdapter(adapter);
    }

    public void onViewClicked() {
        onBackPressed();
    }


}
