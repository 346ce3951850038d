/*
 * Main screen variant with a cache panel in the drawer. It shows the size of the user's cache
 * folder, measured again in initData and on each resume. Its clear action empties the folder,
 * rescans media, and reloads the list. It also hides the experience button, shows the About entry,
 * and sends add-device to a QR scan screen. On tv_zhu_xiao it restores the isShow flag and pauses
 * the presenter's network listener after the parent's handling runs.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.goscam.utils.FileUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.ui.devadd.qrscann.ScanDevInfoActivityCM;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.zaldefen.ulifeplus.util.MediaScanHelper;
import com.zaldefen.ulifeplus.util.Preferences;
import com.projectnursery.smartcameraplus.R;

import java.io.File;

public class MainActivityCM extends MainActivity {

	TextView Tv_About;
	TextView mTxvCacheSize;
	TextView mTvClearCache;

	private long cacheSize = 0;
	private File cacheDir;

	/**
	 * Read once when the activity is constructed. If null, the cache folder falls back to the name
	 * "zaldefen".
	 */
	UserInfo userInfo = UlifeplusApp.instance.userInfo;

	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		Tv_About.setVisibility(View.VISIBLE);
		// Overrides the isShow-based visibility set in super.initData, so the button is always
		// hidden in this variant.
		mExperienceBtn.setVisibility(View.GONE);
		mTxvCacheSize = (TextView) findViewById(R.id.txv_cache_size);
		mTvClearCache = (TextView) findViewById(R.id.tv_clear_cache);
		try {
			// If locating or measuring the folder throws, the trace is printed and the size text
			// keeps whatever it showed before.
			cacheDir = FileUtils.getUserCacheDir(userInfo == null ? "zaldefen" : userInfo.userName);

			cacheSize = FileUtil.getFolderSize(cacheDir);
			mTxvCacheSize.setText(FileUtils.formatSize(cacheSize));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void openAddDevice() {
		openActivity(ScanDevInfoActivityCM.class);
	}

	@Override
	public void onClick(View view) {
		// The parent's handling runs first for every id; this switch only adds behaviour on top of
		// it.
		super.onClick(view);
		switch (view.getId()) {
			case R.id.tv_clear_cache:
				boolean clearDirectory = FileUtils.clearDirectory(cacheDir.getAbsolutePath());
				showLoading2();
				new MediaScanHelper(this, cacheDir);
				// List reload, re-measurement, and the ClearCacheTask run 500 ms later happen only
				// when clearDirectory reports success.
				if (clearDirectory){
					try {
						presenter.refreshDeviceList();
						cacheSize = FileUtil.getFolderSize(cacheDir);
						mTxvCacheSize.setText(FileUtils.formatSize(cacheSize));
						onRefresh();
						new Handler().postDelayed(new ClearCacheTask(this), 500);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				break;
			case R.id.tv_zhu_xiao:
				Preferences.putBoolean("isShow",true);

				presenter.pauseNetworkListener();
				break;

		}
	}

	@Override
	protected void onResume() {
		// Measures the folder again on each resume, so the size reflects files added while the
		// screen was away.
		super.onResume();
		try {
			cacheDir = FileUtils.getUserCacheDir(userInfo == null ? "zaldefen" : userInfo.userName);

			cacheSize = FileUtil.getFolderSize(cacheDir);
			mTxvCacheSize.setText(FileUtils.formatSize(cacheSize));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
