/*
 * Hosts the playback file list for one day and file type and forwards user actions to
 * BackPlayFileListPresenter. The presenter calls back through the view methods to redraw rows,
 * switch edit mode and drive the download dialog. A list adapter, swipe menu, refresh and scroll
 * listeners are wired in initData, which then asks for the first page. The adapter reads
 * presenter.getFiles(), the list the presenter edits, so each presenter change is followed by one
 * of the notify calls here. Edit mode lives in the adapter's mode, and the title button and Back
 * both toggle it.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter.ItemClickListener;
import com.zaldefen.ulifeplus.entity.BackPlayData;
import com.zaldefen.ulifeplus.util.DownloadDialog;
import com.zaldefen.ulifeplus.views.GosSwipeMenuRecyclerView;
import com.projectnursery.smartcameraplus.R;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;

import debug.log.core.impl.AppLogger;

/**
 * 回放图片、视频获取界面
 */

public class BackPlayFileListActivity extends BaseActivity<BackPlayFileListPresenter> implements BackPlayFileViewActions {
	

	ImageView mBackImg;
	TextView mLeftText;
	TextView mTextTitle;
	ImageView mRightImg;
	TextView mRightText;
	GosSwipeMenuRecyclerView mLrvFileList;
	SwipeRefreshLayout mSwipeRefreshLay;
	Button mBtnSelectAll;
	Button mBtnDelete;
	RelativeLayout mSelectMenu;
	TextView mTvNoFilesTip;

	BackPlayFileAdapter adapter;
	/**
	 * Each helper keeps a reference to this activity, so they can reach the presenter and
	 * resources when events arrive.
	 */
	private SwipeMenuCreator menuCreator = new BackPlayFileMenuCreator(this);
	private OnSwipeMenuItemClickListener itemClickListener = new BackPlayFileItemClickListener(this);
	private ItemClickListener itemSelectListener = new BackPlayItemClickListener(this);
	private SwipeRefreshLayout.OnRefreshListener refreshListener = new RefreshListener(this);

	private RecyclerView.OnScrollListener scrollListener = new ScrollListener(this);
	/**
	 * Created in showDownloadDialog; notifyItemChanged and showEmptyView read it afterwards.
	 */
	DownloadDialog downloadDialog;


	/**
	 * Does nothing unless fileType is non-negative and fileDay is non-empty. The intent targets
	 * BackPlayFileListActivityCM and carries the type, day and device id as extras.
	 */
	public static void start(int fileType, String fileDay, String deviceId, Activity activity) {
		if (fileType >= 0 && !TextUtils.isEmpty(fileDay)) {
			Intent intent = new Intent(activity, BackPlayFileListActivityCM.class);
			intent.putExtra("EXTRA_FILE_TYPE", fileType);
			intent.putExtra("EXTRA_FILE_DAY", fileDay);
			intent.putExtra("EXTRA_DEVICE_ID", deviceId);
			activity.startActivity(intent);
		}


	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_back_play_file_list;
	}


	@Override
	protected void handleIntent(Intent intent) {
		String fileDay = intent.getStringExtra("EXTRA_FILE_DAY");
		// A missing type extra falls back to 1, the value initData treats as photos.
		int fileType = intent.getIntExtra("EXTRA_FILE_TYPE", 1);
		presenter.setFileDay(fileDay);
		presenter.setFileType(fileType);
	}


	@Override
	protected void initData(Bundle savedInstanceState) {
		// Type 1 gets the photo title; any other value gets the video title.
		if (presenter.getFileType() == 1) {
			mTextTitle.setText(R.string.photo);
		} else {
			mTextTitle.setText(R.string.video);
		}
		mRightText.setText(R.string.edit);
		mSwipeRefreshLay.setOnRefreshListener(refreshListener);

		mLrvFileList.setLongPressDragEnabled(false);
		mLrvFileList.setLayoutManager(new LinearLayoutManager(this));
		mLrvFileList.setSwipeMenuCreator(menuCreator);
		mLrvFileList.setSwipeMenuItemClickListener(itemClickListener);
		mLrvFileList.setHasFixedSize(true);
		mLrvFileList.addOnScrollListener(scrollListener);

		// The adapter and listeners must be in place before refreshFile, because the result
		// callback notifies this adapter.
		adapter = new BackPlayFileAdapter(presenter.getFiles(), presenter.getPlaceholderIcon());
		adapter.setItemClickListener(itemSelectListener);
		mLrvFileList.setAdapter(adapter);

		presenter.refreshFile(true);
	}



	/**
	 * Only dismisses the download dialog, and only when one exists and is showing. The presenter
	 * calls it when a download ends in any status other than 4 or 5.
	 */
	@Override
	public void showEmptyView() {
		if (downloadDialog != null && downloadDialog.isShowing()) {
			downloadDialog.dismiss();
		}
	}

	@Override
	public void toggleItemSelection(int position) {
		adapter.notifyItemChanged(position);
	}

	@Override
	public void notifyItemChanged(int progress) {
		AppLogger.debug("BackPlayFileListPresenter", "progress=" + progress);
		if (progress > 0 && progress <= 100) {
			ProgressBar progressBar = (ProgressBar) downloadDialog.findViewById(R.id.pb_load_progress);
			progressBar.setProgress(progress);
		}
	}

	@Override
	public void setRefreshing(boolean refreshing) {
		AppLogger.debug("BackPlayFileListPresenter", "refreshView >>> mPresenter.getFiles().size()=" + presenter.getFiles().size());
		// The whole list is redrawn. With an empty list the tip is shown only when refreshing is
		// true and is otherwise left as it was. So setAllItemSelected, which passes false, never
		// turns the tip on.
		adapter.notifyDataSetChanged();
		if (presenter.getFiles().size() > 0) {
			mTvNoFilesTip.setVisibility(View.GONE);
		} else if (refreshing) {
			mTvNoFilesTip.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void notifyItemRemoved(int position) {
		adapter.notifyItemRemoved(position);
	}

	/**
	 * Switches the adapter to EDIT mode and shows the select-all/delete bar. needRefresh false
	 * leaves it to the caller to redraw the rows.
	 */
	public void enterEditMode(boolean needRefresh) {
		AppLogger.debug("BackPlayFileListPresenter", "enterEditModel >>>  needRefresh=" + needRefresh);
		mRightText.setText(R.string.message_exit_edit);
		adapter.setMode(BackPlayFileAdapter.AdapterMode.EDIT);
		mSelectMenu.setVisibility(View.VISIBLE);

		if (needRefresh) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void setEditMode(boolean needRefresh) {
		AppLogger.debug("BackPlayFileListPresenter", "enterUnableEditModel >>>  needRefresh=" + needRefresh);
		mRightText.setText(R.string.edit);
		adapter.setMode(BackPlayFileAdapter.AdapterMode.NORMAL);
		mSelectMenu.setVisibility(View.GONE);

		presenter.setAllItemSelected(false, needRefresh);
	}

	public void showDownloadDialog(BackPlayData data, int position) {
		View view = LayoutInflater.from(this).inflate(R.layout.item_file_down_load, null);
		// Both values are WRAP_CONTENT, so the dialog is handed the wrap-content constants as its
		// width and height.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		downloadDialog = new DownloadDialog(this, params.width, params.height, view, R.style.DialogTheme);

		TextView tvFileName = (TextView) view.findViewById(R.id.tv_file_name);
		ImageView ivFileTypeTag = (ImageView) view.findViewById(R.id.iv_file_type_tag);
		tvFileName.setText(data.getFileName());
		// A name ending in "jpg", in any letter case, gets the picture icon; every other name gets
		// the video icon.
		ivFileTypeTag.setImageResource(data.getFileName().toLowerCase().endsWith("jpg") ? R.drawable.ic_picture : R.drawable.ic_video);
		view.findViewById(R.id.btn_cancel_download).setOnClickListener(new DownloadConfirmClickListener(this, position));
		// The dialog can't be cancelled, so it closes only through its cancel button or through
		// showEmptyView once the download ends.
		downloadDialog.setCancelable(false);
		downloadDialog.show();
		// The download starts only after the dialog exists, so progress callbacks always find
		// downloadDialog set.
		presenter.downloadFile(position);
	}

	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back_img:
				onBackPressed();
				break;
			case R.id.right_text:
				if (adapter.getMode() == BackPlayFileAdapter.AdapterMode.NORMAL) {
					enterEditMode(true);
				} else {
					setEditMode(true);
				}
				break;
			case R.id.btn_selectAll:
				// Select-all inverts the whole state. For example, with 2 of 3 rows ticked,
				// isAllSelected is false and all 3 get ticked; a second press unticks all 3. On an
				// empty list it selects nothing and redraws.
				presenter.setAllItemSelected(!presenter.isAllSelected(), true);
				break;
			case R.id.btn_delete:
				presenter.deleteSelectedFiles();
				break;
		}
	}

	@Override
	public void onBackPressed() {
		Enum listModel = adapter.getMode();
		AppLogger.debug("BackPlayFileListPresenter", "onBackPressed >>>  listModel=" + listModel.toString());
		// In edit mode Back only leaves edit mode and keeps the screen open; a second Back closes
		// it.
		if (listModel == BackPlayFileAdapter.AdapterMode.EDIT) {
			setEditMode(true);
		} else {
			super.onBackPressed();
		}
	}


}
