/*
 * Shows the NVR recording files found for one device channel, type and time range, and opens
 * playback for a tapped file. launch packs the query into extras, handleIntent reads them back,
 * and initData registers the activity as a connection listener before sending getNvrRecFile. The
 * reply comes back through onDevResult, which either fills the shared items list behind
 * BackListAdapter or shows the retry layout. Retry re-sends the same query, and onDestroy
 * unregisters the listener.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.device.task.listener.DevEventListener;
import app.sdk.device.task.model.NvrRecFileItem;
import app.sdk.device.task.model.NvrRecFileList;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetNvrRecFileResult;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.TimeUtils;
import com.projectnursery.smartcameraplus.R;

import java.util.ArrayList;
import java.util.List;

public class BackListActivity extends BaseActivity implements DevEventListener,
        View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Query parameters copied from the launch extras and reused unchanged by every retry.
     */
    private String deviceId;
    private int channel;
    private int type;
    private String startTime;
    private String endTime;
    private Device device;
    /**
     * Backing list read directly by BackListAdapter; created empty in initData and only ever
     * appended to.
     */
    private List<NvrRecFileItem> items;
    /**
     * Created on the first successful result, so it stays null until a reply with responseCode 0
     * arrives.
     */
    private BackListAdapter adapter;

    ListView mListView;
    TextView mEmptyview;
    Button mBtnRetry;
    ProgressBar mPbLoading;
    RelativeLayout mEmptyLayout;
    TextView mNumberTv;

    /**
     * Starts BackListActivityCM rather than this class, with the five query values under the same
     * keys handleIntent reads.
     */
    public static void launch(Context context, String deviceId, int channel, int type,
                              String startTime, String endTime) {
        Intent intent = new Intent(context, BackListActivityCM.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("channel", channel);
        intent.putExtra("type", type);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Missing int extras fall back to 0; missing string extras leave the fields null.
        deviceId = intent.getStringExtra("deviceId");
        channel = intent.getIntExtra("channel", 0);
        type = intent.getIntExtra("type", 0);
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_back_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // device is dereferenced below without a check, so deviceId must name a device
        // DeviceManager knows.
        device = DeviceManager.getInstance().getDevice(deviceId);
        setTitleRes(R.string.string_playback);
        mBtnRetry.setOnClickListener(this);
        mListView.setOnItemClickListener(this);

        showLoading();
        items = new ArrayList<>();
        // The listener is added before the request is sent so the reply has a registered receiver.
        device.getConnection().addListener(this);
        device.getConnection().getNvrRecFile(channel, type, startTime, endTime);
    }

    @Override
    public void onDevResult(String id, DevResult result) {
        DevResult.DevCmd cmd = result.getDevCmd();
        // Other commands delivered to this listener are ignored; only getNvrRecFile replies are
        // cast to GetNvrRecFileResult.
        if (DevResult.DevCmd.getNvrRecFile == cmd) {
            GetNvrRecFileResult gecFileResult = (GetNvrRecFileResult) result;
            NvrRecFileList nvrRecFile = gecFileResult.getNvrRecFile();
            showRecFileResult(result.getResponseCode(), gecFileResult);
        }
    }

    /**
     * Response code 0 hides the whole empty layout and shows the count label plus the files; any
     * other code keeps the empty layout visible with the retry button and shows a toast, leaving
     * the list as it was.
     */
    private void showRecFileResult(int responseCode, GetNvrRecFileResult gecFileResult) {
        NvrRecFileList nvrRecFile = gecFileResult.getNvrRecFile();
        if (responseCode == 0) {
            mEmptyLayout.setVisibility(View.GONE);
            mBtnRetry.setVisibility(View.GONE);
            mEmptyview.setVisibility(View.GONE);
            mPbLoading.setVisibility(View.GONE);
            // The count comes from nvrRecFile.count, not items.size(); a count of 12 shows the
            // search-number label followed by 12.
            mNumberTv.setText(getString(R.string.string_search_number) + nvrRecFile.count);
            showRecFiles(nvrRecFile);
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mBtnRetry.setVisibility(View.VISIBLE);
            mEmptyview.setVisibility(View.GONE);
            mPbLoading.setVisibility(View.GONE);
            showToast(getString(R.string.string_all));
        }
    }

    private void showRecFiles(NvrRecFileList nvrRecFile) {
        // Appends rather than replaces, so each successful reply adds its items after those
        // already shown.
        items.addAll(nvrRecFile.items);
        // The adapter reads items directly, so later appends only need notifyDataSetChanged.
        if (adapter == null) {
            adapter = new BackListAdapter();
            mListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Spinner and empty layout visible, retry and empty text hidden.
     */
    private void showLoading() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        mPbLoading.setVisibility(View.VISIBLE);
        mBtnRetry.setVisibility(View.GONE);
        mEmptyview.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // adapter is non-null here because rows exist only after showRecFiles created it; the
        // item's start and end seconds are formatted before being handed to the player screen with
        // its length.
        NvrRecFileItem item = (NvrRecFileItem) adapter.getItem(position);
        BackPlayActivity.launch(this, deviceId, item.fileName, TimeUtils.formatSeconds(item.startTime)
                , TimeUtils.formatSeconds(item.endTime), item.length);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // device stays null if initData never assigned it, and then there is no listener to
        // remove.
        if (device != null) {
            device.getConnection().removeListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_retry:
                // Reconnects first, then shows the spinner and re-sends the original query; the
                // listener added in initData is still registered, so no new addListener is needed.
                device.getConnection().reconnect(0, 0);
                showLoading();
                device.getConnection().getNvrRecFile(channel, type, startTime, endTime);
                break;
        }
    }

    class BackListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Rows are inflated once and recycled through convertView; the ViewHolder kept in
                // the tag saves the findViewById on reuse.
                convertView = View.inflate(BackListActivity.this, R.layout.item_sd_file, null);
                holder = new ViewHolder();
                holder.timeText = (TextView) convertView.findViewById(R.id.tv_sd_file_middle);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            NvrRecFileItem fileItem = items.get(position);
            // Row text is the formatted start and end seconds joined by " - ".
            String text = TimeUtils.formatSeconds(fileItem.startTime) + " - " + TimeUtils.formatSeconds(fileItem.endTime);
            holder.timeText.setText(text);
            return convertView;
        }

        class ViewHolder {
            TextView timeText;
        }
    }
}
