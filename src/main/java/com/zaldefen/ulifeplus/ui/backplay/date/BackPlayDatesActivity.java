/*
 * Lists the days that have playback files for one device and opens the playback type screen for a
 * tapped day. initData hides the right icon, sets the title, builds the no-SD-card dialog,
 * attaches the date adapter to a non-refreshing LRecyclerView, and then asks the presenter for the
 * month file list. The presenter answers through showDates, which replaces the adapter data, or
 * through showNoSdDialog. A tap maps the clicked position back to its entry and starts
 * BackPlayTypesActivity with that date and the presenter's device id.
 */
package com.zaldefen.ulifeplus.ui.backplay.date;

import app.cloud.sdk.device.entity.FileForMonth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.backplay.type.BackPlayTypesActivity;
import com.projectnursery.smartcameraplus.R;

import java.util.List;

public class BackPlayDatesActivity extends BaseActivity<BackPlayDatesPresenter> implements BackPlayDatesView, OnItemClickListener {

    /** 没有SD卡的提示  */
    Dialog noSdDialog;
    ImageView backImg;
    TextView textTitle;
    ImageView rightImg;
    LRecyclerView lrvView;

    private BaseRecyclerAdapter<FileForMonth.MonthEventEntry> dateAdapter;
    private LRecyclerViewAdapter lrvAdapter;

    public static void start(Activity activity, String deviceId) {
        // Launches the CM subclass rather than this class, passing the device id under
        // EXTRA_DEVICE_ID; handleIntent here does not read it.
        Intent intent = new Intent(activity, BackPlayDatesActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }


    @Override
    public void showNoSdDialog() {
        noSdDialog.show();
    }

    public void openBackPlayTypes(String date) {
        BackPlayTypesActivity.start(this, date, presenter.deviceId);
    }

    @Override
    protected void handleIntent(Intent getIntent) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        rightImg.setVisibility(View.GONE);

        textTitle.setText(R.string.back_play_title);

        // 创建没有SD卡Dialog
        View dialog = LayoutInflater.from(this).inflate(R.layout.layout_no_sd_dialog,null);
        Button dialogSure = (Button) dialog.findViewById(R.id.tv_no_sd_sure_btn);
        // Confirming the dialog dismisses it and finishes the activity, as handled in
        // NoSdDialogClickListener.
        dialogSure.setOnClickListener(new NoSdDialogClickListener(this));
        noSdDialog = new AlertDialog.Builder(this, R.style.Dialog_FS).setView(dialog).create();

        // 初始化LRecyclerView
        dateAdapter = new BackPlayDateAdapter(this,this, R.layout.item_file_dates, null);
        // The date data starts as null and is filled by showDates once the presenter answers.
        lrvAdapter = new LRecyclerViewAdapter(dateAdapter);
        lrvView.setAdapter(lrvAdapter);
        lrvView.setPullRefreshEnabled(false);
        lrvView.setLoadMoreEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lrvView.setLayoutManager(linearLayoutManager);
        // Item clicks go to onItemClick below, which indexes dateAdapter's data by the reported
        // position.
        lrvAdapter.setOnItemClickListener(this);

        // 实际开始请求
        presenter.requestMonthFiles();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_back_play_dates_and_types;
    }


    @Override
    public void showDates(List<FileForMonth.MonthEventEntry> dates) {
        dateAdapter.setData(dates);
        // The wrapping adapter is the one notified, because it is the adapter the list view holds.
        lrvAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        final FileForMonth.MonthEventEntry dateEntry = dateAdapter.getData().get(position);

        openBackPlayTypes(dateEntry.date);
    }
}
