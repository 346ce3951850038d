/*
 * Lets the user set or change a device's stream password. start() launches the screen with an
 * operation type and a device id. initData() disables Save and asks the presenter to pick a mode,
 * and the presenter calls back showSetPswView() or showModifyPswView() to lay out two or three
 * fields. One TextWatcher serves every watched field and enables Save only while each field holds
 * non-blank text. A Save click hands the trimmed field values to the presenter's submitPsw().
 */
package com.zaldefen.ulifeplus.ui.devadd.streampsw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.projectnursery.smartcameraplus.R;

public class StreamPswActivity extends BaseActivity<StreamPswPresenter> implements StreamPswView, TextWatcher {

    TextView mTextTitle;

    EditText mEtPsw1;
    LinearLayout mLlStreamPsw1;

    EditText mEtPsw2;
    LinearLayout mLlStreamPsw2;

    EditText mEtPsw3;
    LinearLayout mLlStreamPsw3;

    Button mBtnSave;

    /**
     * The presenter reads TYPE_ST_PSW by this key: 1001 selects set mode and 1002 selects modify
     * mode.
     */
    public static void start(Activity activity, int opType, String deviceId){
        Intent intent = new Intent(activity , StreamPswActivity.class);
        intent.putExtra("TYPE_ST_PSW" ,opType);
        intent.putExtra("EXTRA_DEVICE_ID" ,deviceId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stream_psw;
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Save starts disabled, and only afterTextChanged() can enable it. The watchers are
        // attached only inside a show...View() call, so a type other than 1001 or 1002 leaves Save
        // disabled.
        mBtnSave.setEnabled(false);
        presenter.initPswType();

    }

    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_save:
                // Trimming makes a field of spaces count as empty, the same as in the enable
                // check. In set mode the third value is the placeholder text, which submitPsw()
                // ignores for type 1001.
                String streampsw1 = mEtPsw1.getText().toString().trim();
                String streampsw2 = mEtPsw2.getText().toString().trim();
                String streampsw3 = mEtPsw3.getText().toString().trim();
                presenter.submitPsw(streampsw1 ,streampsw2 ,streampsw3);
            break;
            case R.id.back_img:
                finish();
                break;
        }
    }


    @Override
    public void showSetPswView() {
        mEtPsw1.setHint(R.string.enter_new_psw);
        mEtPsw1.addTextChangedListener(this);

        mEtPsw2.setHint(R.string.enter_new_psw_again);
        mEtPsw2.addTextChangedListener(this);

        mLlStreamPsw1.setVisibility(View.VISIBLE);
        mLlStreamPsw2.setVisibility(View.VISIBLE);
        // the third field is hidden here, so it gets placeholder text to pass the empty check
        mEtPsw3.setText("hint");
        mLlStreamPsw3.setVisibility(View.GONE);
        mTextTitle.setText("设置视频密码");
    }

    @Override
    public void showModifyPswView() {
        mEtPsw1.setHint(R.string.enter_old_psw);
        mEtPsw1.addTextChangedListener(this);

        mEtPsw2.setHint(R.string.enter_new_psw);
        mEtPsw2.addTextChangedListener(this);

        mEtPsw3.setHint(R.string.enter_new_psw_again);
        mEtPsw3.addTextChangedListener(this);

        mLlStreamPsw1.setVisibility(View.VISIBLE);
        mLlStreamPsw2.setVisibility(View.VISIBLE);
        mLlStreamPsw3.setVisibility(View.VISIBLE);

        mTextTitle.setText(getString(R.string.modify_dev_psw));
    }

    @Override
    public void beforeTextChanged(CharSequence text, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence text, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // All three fields are read on any edit, because one watcher serves every field. Example:
        // in modify mode with old "a", new "b" and the repeat still blank, Save stays off until
        // the repeat gets text.
        String psw1 = mEtPsw1.getText().toString().trim();
        String psw2 = mEtPsw2.getText().toString().trim();
        String psw3 = mEtPsw3.getText().toString().trim();
        if (TextUtils.isEmpty(psw1)||TextUtils.isEmpty(psw2)||TextUtils.isEmpty(psw3) ){
            mBtnSave.setEnabled(false);
        }else{
            mBtnSave.setEnabled(true);
        }
    }
}
