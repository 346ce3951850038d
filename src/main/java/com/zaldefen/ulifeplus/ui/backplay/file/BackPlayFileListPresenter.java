/*
 * Keeps the playback file list for one day and type and talks to the device on behalf of the list
 * screen. Requests go out through device calls, and every answer comes back through onDevResult,
 * which branches on the command to list, download or delete. The branch works on the shared
 * backPlayDataList, deleteList and downloadingPosition. isLoading lets only one list request be in
 * flight; any device result clears it. setFileDay and setFileType must be called before
 * refreshFile so that requests and download paths use the right day and folder.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import app.net.request.PlatResult;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import base.core.player.BackPlayFilePresenter;
import app.device.core.task.model.AlarmType;

import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.DownloadResult;
import com.obravia.platform.device.result.GetFileForDayResult;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.entity.BackPlayData;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.projectnursery.smartcameraplus.R;

import debug.log.core.impl.AppLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BackPlayFileListPresenter extends BasePresenter<BackPlayFileViewActions> implements BackPlayFileView {
	private static final String TAG = "BackPlayFileListPresenter";

	private String fileDay;
	/**
	 * 1 selects the picture folder and placeholder; every other value selects video.
	 */
	private int fileType = 1;
	private String downloadParentPath;//下载文件夹
	private boolean isLoading = false;
	private List<BackPlayData> backPlayDataList;

	/**
	 * Row being downloaded, or -1 once stopDownload or finishDownload has run; the download branch
	 * skips row handling for negative values.
	 */
	private int downloadingPosition;
	/**
	 * Filled by deleteSelectedFiles and consumed when the delete result arrives.
	 */
	private List<BackPlayData> deleteList;
	/**
	 * Refreshed from DeviceManager in refreshFile; passed to each BackPlayData and checked for 2
	 * when a download ends.
	 */
	private int productType;


	public BackPlayFileListPresenter() {
		backPlayDataList = new ArrayList<>();
		deleteList = new ArrayList<>();
		setFileType(1);
	}

	/**
	 * 请求文件列表
	 *
	 * @param fileType fileType
	 * @param fileName fileName
	 * @param number   number
	 * @param loadDir  loadDir
	 */
	public synchronized void requestFileList(int fileType, String fileName, int number, int loadDir) {
		// A request made while another is loading is dropped, not queued. The flag is cleared in
		// onDevResult for a result of any command.
		if (isLoading) return;
		isLoading = true;
		AppLogger.debug(TAG, "getFileList >>> fileType=" + fileType + " fileName=" + fileName + " pageNum=" + number + " direction=" + loadDir);
		showScanSuccess();
		device.getFileForDay(0, fileType, fileDay, number, fileName, loadDir);
	}

	/**
	 * 设置文件Item的选中状态
	 *
	 * @param position
	 * @param isSelected
	 */
	public void setItemSelected(int position, boolean isSelected) {
		AppLogger.debug(TAG, "setItemSelectStatus >>> position=" + position + " >>> selected=" + isSelected);
		// position must be a valid index into backPlayDataList.
		backPlayDataList.get(position).setSelected(isSelected);
	}

	@Override
	public void onResult(PlatResult platResult) {
		// Only a null result is reported, with a toast; non-null platform results are ignored.
		if (platResult == null) {
			Toast.makeText(activity, activity.getString(R.string.request_failed), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onDevResult(String deviceId, DevResult devResult) {
		showScanProgress();
		isLoading = false;

		if (devResult == null) {
			Toast.makeText(activity, activity.getString(R.string.request_failed), Toast.LENGTH_SHORT).show();
			return;
		}


		DevResult.DevCmd devCmd = devResult.getDevCmd();
		if (devCmd == DevResult.DevCmd.getFileForDay) {
			AppLogger.debug(TAG, "devResult.getResponseCode()=" + devResult.getResponseCode());
			if (devResult.getResponseCode() != 0) {
				// Any non-zero code stops the append. Code 2 suppresses the toast, but the view is
				// still refreshed so an empty list shows its tip.
				if (devResult.getResponseCode() != 2)
					showShortToast(ErrorMessages.getErrorMessage(devResult.getResponseCode()));
				view.setRefreshing(true);
				return;
			}
			GetFileForDayResult result = (GetFileForDayResult) devResult;
			appendFileData(result.getFileForDay().files, downloadParentPath);
			AppLogger.debug(TAG, "mBackPlayDataList.size()=" + backPlayDataList.size());
			view.setRefreshing(true);
		} else if (devCmd == DevResult.DevCmd.download) {
			DownloadResult result = (DownloadResult) devResult;
			int downloadStatus = result.getDownloadStatus();
			int progress = result.getProgress();

			AppLogger.debug(TAG, "getDownloadStatus()=" + downloadStatus + " >>> getProgress()=" + progress);
			// Status 4 with positive progress stores that progress as the file length; status 4
			// with zero changes nothing. Negative progress or any other status falls to the else
			// branch.
			if (4 == downloadStatus && progress >= 0) {
				if (progress > 0) {
					backPlayDataList.get(downloadingPosition).setFileLength(progress);
				}
			} else {
				// Status 5 moves the dialog's progress bar. Every other status ends the download:
				// the dialog closes and the row is finished.
				if (5 == downloadStatus) {
					view.notifyItemChanged(progress);
				} else {
					view.showEmptyView();
					if (downloadingPosition >= 0) {
						BackPlayData data = backPlayDataList.get(downloadingPosition);
						// If the file was not marked downloaded, the partial file is deleted and
						// an error toast shown. The media scan still runs on its path.
						if (!data.isDownloaded()) {
							File file = data.getFile();
							if (file != null && file.exists()) {
								file.delete();
							}
							showShortToast(activity.getString(R.string.download_err));
						} else {
							// For product type 2 the finished file is handed to convertFile, and
							// this return skips the media scan and finishDownload here.
							if (2 == productType) {
								convertFile(data.getFile());
								return;
							}
						}
						FileUtils.scanFile(activity, data.getFile().getAbsolutePath());
					}
					finishDownload();
				}
			}
		} else if (devCmd == DevResult.DevCmd.deleteFileFromDev) {
			AppLogger.debug(TAG, "deleteFileFromDev >>> mBackPlayDataList.size()=" + backPlayDataList.size());
			AppLogger.debug(TAG, "deleteFileFromDev >>> mDeleteBackPlayDataList.size()=" + deleteList.size() + " devResult.getResponseCode()=" + devResult.getResponseCode());
			// On a failed delete, both lists are emptied, edit mode is left without a redraw, and
			// the first page is reloaded from the device.
			if(devResult.getResponseCode() != 0){
				backPlayDataList.clear();
				deleteList.clear();

				view.setEditMode(false);
				refreshFile(true);
				return;
			}

			if (deleteList.size() > 0) {
				// Walking from the end keeps each unvisited index valid after a removal, so
				// notifyItemRemoved(i) gets the current position. With [A,B,C] and A, C deleted: C
				// at 2 is removed, B at 1 is redrawn, and A at 0 is removed.
				for (int i = backPlayDataList.size() - 1; i >= 0; i--) {
					if (deleteList.indexOf(backPlayDataList.get(i)) >= 0) {
						backPlayDataList.remove(i);
						view.notifyItemRemoved(i);
					} else {
						view.toggleItemSelection(i);
					}
				}
				deleteList.clear();
			}
			view.setEditMode(false);
			// An emptied list triggers a reload. Because the list is empty, refreshFile asks for
			// the first page anyway.
			if (backPlayDataList.size() == 0) refreshFile(false);
		}
	}

	/**
	 * 刷新文件列表
	 *
	 * @param isFirstReq isFirstReq
	 */
	public void refreshFile(boolean isFirstReq) {
		productType = DeviceManager.getInstance().getDevice(deviceId).productType;
		AppLogger.debug(TAG, "refreshFile >>> isFirstReq=" + isFirstReq);
		// A first request, or an empty list, asks with fileDay, 0, 0. Otherwise it asks with the
		// first entry's file name, 1, 0, the mirror of loadMore, which uses the last entry with
		// direction 1.
		if (isFirstReq || backPlayDataList.size() == 0) {
			requestFileList(fileType, fileDay, 0, 0);
		} else {
			requestFileList(fileType, backPlayDataList.get(0).getFileName(), 1, 0);
		}
	}

	/**
	 * 设置列表项全选/不全选
	 *
	 * @param isSelect     设置全选/全部不勾选
	 * @param needRrefresh isDoRefresh
	 */
	public void setAllItemSelected(boolean isSelect, boolean needRrefresh) {
		AppLogger.debug(TAG, "setAllItemSelectStatus");
		for (int i = 0; i < backPlayDataList.size(); i++) {
			backPlayDataList.get(i).setSelected(isSelect);
		}
		if (needRrefresh) {
			// Passing false redraws the rows without turning on the empty-list tip.
			view.setRefreshing(false);
		}
	}

	/**
	 * 下载文件
	 *
	 * @param position position
	 */
	public void downloadFile(int position) {
		AppLogger.debug(TAG, "download >>> position=" + position);
		BackPlayData data = backPlayDataList.get(position);
		// Recorded before the request so that later download results are applied to this row.
		downloadingPosition = position;
		if (!data.getFile().getParentFile().exists()) {
			data.getFile().getParentFile().mkdirs();
		}
		Log.e("DownloadTrace","开始下载了: " +data.getFile().getAbsolutePath()+" : "+ data.getFileName() );
		// The device gets the local target path and the remote file name; progress and the final
		// status come back through onDevResult.
		device.downloadFile(0, data.getFile().getAbsolutePath(), data.getFileName());

	}


	/**
	 * 设置查询文件的日期
	 *
	 * @param fileDay fileDay
	 */
	public void setFileDay(String fileDay) {
		this.fileDay = fileDay;
	}

	/**
	 * 打开文件
	 *
	 * @param position
	 */
	public void openFile(int position) {
		File file = backPlayDataList.get(position).getFile();
		if (!file.exists()) {
			showShortToast(activity.getString(R.string.file_does_not_exist_tip));
			return;
		}
		Uri uri;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// From Android N on, the file is shared through a FileProvider whose authority is the
			// package name followed by a string resource. Older versions use a plain file URI.
			uri = FileProvider.getUriForFile(activity, activity.getPackageName() + activity.getString(R.string.file_provider_auth), file);
		} else {
			uri = Uri.fromFile(file);
		}
		AppLogger.debug("GalleryPresenter", "FileProvider=" + activity.getPackageName() + activity.getString(R.string.file_provider_auth));
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// Only names ending in lowercase ".mp4" open as video; every other name opens as an image.
		String mimeType = file.getName().endsWith(".mp4") ? "video/*" : "image/*";
		AppLogger.debug("GalleryPresenter", "openFile >>> mimeType=" + mimeType);
		intent.setDataAndType(uri, mimeType);
		activity.startActivity(intent);
	}

	/**
	 * 设置文件类型
	 *
	 * @param fileType
	 */
	public void setFileType(int fileType) {
		this.fileType = fileType;
		// The folder is derived from deviceId when this runs, so it reflects whatever deviceId
		// holds at that moment.
		this.downloadParentPath = this.fileType == 1 ? FileUtils.getPicturePath(deviceId) : FileUtils.getVideoPath(deviceId);
		AppLogger.debug(TAG, "setFileType >>> downloadFileParentPath=" + downloadParentPath);
	}

	/**
	 * 停止下载
	 *
	 * @param position
	 */
	public void stopDownload(int position) {
		AppLogger.debug(TAG, "stopDownload");
		// Besides stopping the device, the local file for that row is deleted and
		// downloadingPosition is reset. A later final result then skips the row work, and
		// finishDownload returns at once.
		device.stopDownload(0);

		BackPlayData data = backPlayDataList.get(position);
		File file = data.getFile();
		if (file != null && file.exists()) {
			file.delete();
		}
		downloadingPosition = -1;
	}

	/**
	 * 删除选中的文件
	 */
	public void deleteSelectedFiles() {
		showScanSuccess();
		List<String> deleteFileNames = new ArrayList<>();
		deleteList.clear();
		// Scanning from the end puts deleteList and the names in reverse list order. The delete
		// branch matches entries by indexOf, so that order does not matter.
		for (int i = backPlayDataList.size() - 1; i >= 0; i--) {
			if (backPlayDataList.get(i).isSelected()) {
				BackPlayData data = backPlayDataList.get(i);
				deleteList.add(data);
				deleteFileNames.add(data.getFileName());
			}
		}
		AppLogger.debug(TAG, "deleteSelectedFile >>> deleteFileNames.size()=" + deleteFileNames.size());
		if (deleteFileNames.size() > 0) {
			device.deleteFiles(0, deleteFileNames);
		} else {
			// With nothing selected, no device call is made; the screen just leaves edit mode and
			// redraws.
			showScanProgress();
			view.setEditMode(false);
			view.setRefreshing(true);
		}
	}

	/**
	 * @return 返回文件列表
	 */
	public List<BackPlayData> getFiles() {
		return backPlayDataList;
	}


	final void finishDownload() {
		if (downloadingPosition == -1) return;
		AppLogger.debug(TAG, "finishDownload");
		// Redraws the finished row so it shows its new state, then clears the position.
		view.toggleItemSelection(downloadingPosition);
		downloadingPosition = -1;
	}

	/**
	 * @return 返回文件类型
	 */
	public int getFileType() {
		return fileType;
	}

	/**
	 * @return 返回文件占位图
	 */
	public int getPlaceholderIcon() {
		return fileType == 1 ? R.drawable.ic_picture : R.drawable.ic_video;
	}

	/**
	 * 是否全部选中
	 */
	public boolean isAllSelected() {
		// An empty list counts as not all selected, so select-all on an empty screen selects
		// rather than clears.
		if (backPlayDataList.size() == 0) return false;
		for (int i = 0; i < backPlayDataList.size(); i++) {
			if (!backPlayDataList.get(i).isSelected()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 加载更多数据
	 */
	public void loadMore() {
		AppLogger.debug(TAG, "loadMore");
		// Needs a non-empty list; it pages from the last entry's file name with direction 1.
		requestFileList(fileType, backPlayDataList.get(backPlayDataList.size() - 1).getFileName(), 1, 1);
	}

	/**
	 * 追加文件数据
	 */
	private void appendFileData(List<AlarmType.DayFileEntry> fs, String parentPath) {
		List<BackPlayData> dataList = new ArrayList<>();
		for (AlarmType.DayFileEntry entry : fs) {
			BackPlayData data = new BackPlayData(entry, this.productType);
			data.setFile(parentPath);
			dataList.add(data);
		}

		// The new entries are put at the front, but the sort by TimeComparator that follows
		// decides the final order whenever there are at least two entries.
		backPlayDataList.addAll(0,dataList);


			if (backPlayDataList.size() > 1){
				Collections.sort(backPlayDataList,new TimeComparator(this));
			}


	}


	private void convertFile(File inputFile) {
		showScanSuccess();
		// The decoder reads the downloaded file from a "_temp" copy of its name and records to the
		// original path. For example, clip.x is renamed to clip.x_temp and the output is written
		// back to clip.x.
		String outputFile = inputFile.getAbsolutePath();
		String inputPath = inputFile.getParentFile().getAbsolutePath();
		String inputName = inputFile.getName() + "_temp";
		String inputFilePath = inputPath + File.separator + inputName;
		File file = new File(inputFilePath);
		// The rename must happen before openFile, because the decoder is handed the temp path and
		// the recording target is the original path.
		inputFile.renameTo(file);

		final BackPlayFilePresenter decoder = new BackPlayFilePresenter();
		decoder.init();
		// RecordCallback receives the decoder, the temp file and the output path to finish the
		// conversion.
		decoder.setOnRecCallBack(new RecordCallback(this, decoder, file, outputFile));
		decoder.setRecord(true, outputFile, 0, -1);
		decoder.openFile(inputFilePath, false, 12);
		decoder.start(12);
	}
}
