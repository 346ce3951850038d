/*
 * Shows a pending app update, with its version name and change notes, and lets the user start the
 * download or dismiss the screen. The intent's UpdateInfo goes to the presenter, which calls back
 * showVersionName and showUpdateContent. Button clicks reach onViewClicked through the view
 * binding's listeners.
 */
package com.zaldefen.ulifeplus.ui.update;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.entity.UpdateInfo;
import com.projectnursery.smartcameraplus.R;

public class UpdateActivity extends BaseActivity<UpdatePresenter> implements UpdateView {

    TextView mTvVersionName;
    TextView mTvUpdateContent;
    Button mBtnUpdate;
    Button mBtnNextTime;


    /**
     * Starts UpdateActivityCM, not this class, with the info as a Serializable extra under the key
     * that handleIntent reads back.
     */
    public static void start(Activity context, UpdateInfo info) {
        Intent intent = new Intent(context, UpdateActivityCM.class);
        intent.putExtra("EXTRA_UPDATE_INFO", info);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        presenter.setUpdateInfo((UpdateInfo) intent.getSerializableExtra("EXTRA_UPDATE_INFO"));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update;
    }


    @Override
    public void showVersionName(String versionName) {
        // append adds to the text rather than replacing it, so the name follows whatever text the
        // layout already holds in this view.
        mTvVersionName.append(versionName);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_update:
                presenter.downloadUpdate();
                // falls through: the screen closes once the download is started
            case R.id.btn_nextTime:
                onBackPressed();
                break;

        }
    }

    @Override
    public void showUpdateContent(String updateContent) {
        mTvUpdateContent.setText(updateContent);
    }

}
