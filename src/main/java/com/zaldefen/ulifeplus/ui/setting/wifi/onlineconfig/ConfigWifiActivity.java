/*
 * Shows the Wi-Fi networks a device reports and lets the user pick one and enter its password.
 * initData asks the presenter for the list, and the presenter calls showWifiList. That method sets
 * a new adapter whose row taps open the password dialog. The dialog's buttons read the shared
 * dialog field and call the presenter to send the SSID and password, while its show and dismiss
 * listeners switch the page title.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.onlineconfig;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.projectnursery.smartcameraplus.R;

import app.core.sdk.device.model.WifiInfo2;

import java.util.List;

public class ConfigWifiActivity extends BaseActivity<ConfigWifiPresenter> implements ConfigWifiView{

    /**
     * Filled in by ConfigWifiActivity_ViewBinding and cleared again by its unbind.
     */
    ImageView mBackImg;
    TextView mTextTitle;
    RecyclerView mRecyclerView;

    /**
     * Replaced on each showPasswordDialog call; the dialog's buttons dismiss whichever dialog this
     * field last held.
     */
    Dialog dialog;

    /**
     * Created in showWifiList and null until the first list arrives.
     */
    ConfigRecyclerViewAdapter adapter;

    // Dialog content: SSID, password field and show-password switch
    private View buildPasswordDialogView(String ssid) {

        View view = LayoutInflater.from(this)
                .inflate(R.layout.layout_wifi_setting_config_wifi_dialog, null, false);
        final EditText pswEditText = (EditText) view.findViewById(R.id.et_password);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new CancelDialogClickListener(this));
        // The SSID is captured here, so the confirm button sends the network that was chosen, not
        // whatever the SSID field holds later.
        view.findViewById(R.id.btn_set).setOnClickListener(new ConfirmPasswordClickListener(this ,pswEditText ,ssid));
        ((CheckBox) view.findViewById(R.id.cbox_showPwd)).setOnCheckedChangeListener(new PasswordVisibilityListener(this ,pswEditText));
        EditText ssidEditText = (EditText) view.findViewById(R.id.et_ssid);
        ssidEditText.setText(ssid);

        return view;
    }

    public static void start(Activity activity, String deviceId) {
        // Launches ConfigWifiActivityCM, passing the device id under the EXTRA_DEVICE_ID key.
        Intent intent = new Intent(activity, ConfigWifiActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {}

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_setting_online_config;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTextTitle.setText(getString(R.string.wifi_setting_config_page_title));
        presenter.requestWifiList();
    }

    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void showWifiList(List<WifiInfo2> list) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each call builds a fresh adapter over the given list instead of updating the old one.
        adapter = new ConfigRecyclerViewAdapter(this, R.layout.layout_wifi_setting_configure_list_item, list);
        adapter.setOnItemClickListener(new ConfigItemClickListener(this));
        mRecyclerView.setAdapter(adapter);
    }

    public void showPasswordDialog(String ssid) {
        dialog = new Dialog(this, R.style.DialogNoBackground);
        dialog.setContentView(buildPasswordDialogView(ssid));
        dialog.setCancelable(true);
        dialog.setOnShowListener(new DialogShowListener(this));
        dialog.setOnDismissListener(new DialogDismissListener(this));
        dialog.show();
    }
}
