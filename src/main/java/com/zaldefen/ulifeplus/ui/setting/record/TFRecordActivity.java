/*
 * Settings screen for recording to the TF card, with one toggle, a description with an inline
 * icon, and a save text that appears after the user changes the toggle. The presenter loads the
 * stored state into the toggle. It answers saves through onSaved or, on failure, through
 * setRecordChecked. Leaving with unsaved changes either saves or shows a dialog, and exitAfterSave
 * makes the next presenter callback finish the screen.
 */
package com.zaldefen.ulifeplus.ui.setting.record;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.views.SettingItemView;
import com.projectnursery.smartcameraplus.R;

public class TFRecordActivity extends BaseActivity<TFRecordPresenter> implements TFRecordView, SettingItemView.SettingItemCheckListener {

    TextView mTextTitle;
    TextView mRightText;
    SettingItemView sivTfRecord;
    TextView tv_tf_description;


    @Override
    protected void initData(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.setting_tf_record);
        mRightText.setText(R.string.save);
        mRightText.setVisibility(View.GONE);
        sivTfRecord.setOnCheckedChangeListener(this);
        // The img src holds the drawable's resource id as a number. The ImageGetter below parses
        // it back with Integer.valueOf and draws the icon at 40 by 40 pixels.
        String msg = getResources().getString(R.string.tf_description)+"<img src='" + R.drawable.shape_record_rec + "'>";

        tv_tf_description.setText(Html.fromHtml(msg, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable d = getResources().getDrawable(Integer.valueOf(source));
                d.setBounds(0, 0, 40, 40);
                return d;
            }
        }, null));
        presenter.loadRecordSwitch();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tf_record;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.right_text:
                saveSetting();
                break;
        }
    }

    public void saveSetting() {
        presenter.requestRecordSwitch(sivTfRecord.isChecked());
    }

    /**
     * Also reached when a save fails, so with exitAfterSave set the screen closes after the
     * rollback too.
     */
    @Override
    public void setRecordChecked(boolean checked) {
        sivTfRecord.setChecked(checked);
        if (exitAfterSave) {
            finish();
        }
    }

    @Override
    public void onItemCheckedChanged(SettingItemView view, boolean checked) {
        mRightText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSaved(boolean saved) {
        mRightText.setVisibility(saved ? View.GONE : View.VISIBLE);
        if (exitAfterSave) {
            finish();
        }
    }

    /**
     * Set only by the save dialog's save choice; never reset here.
     */
    boolean exitAfterSave = false;

    @Override
    public void onBackPressed() {
        // With is_voxx set, changes are saved without asking. The screen then closes at once
        // through super.onBackPressed, before the reply arrives.
        if (getResources().getBoolean(R.bool.is_voxx)) {
            if (presenter.hasChanged(sivTfRecord.isChecked())) {
                saveSetting();
            }
        } else if (presenter.hasChanged(sivTfRecord.isChecked())) {
            AppUtils.showSaveDialog(this, getString(R.string.save_dialog_title), new SaveAndExitClickListener(this), new ExitClickListener(this));
            return;
        }
        super.onBackPressed();
    }
}
