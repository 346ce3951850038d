/*
 * Loads, opens and deletes a device's recorded files for GalleryActivity, one type at a time.
 * reloadFiles picks videos or pictures by suffix, fills the per-type cache from disk on first use,
 * and copies it into fileList, whose indexes match the activity's list positions. Selection flags
 * live on the FileData entries; a deletion removes the file from disk and from both fileList and
 * the cache at the same index.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import app.net.request.PlatResult;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.entity.FileData;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.projectnursery.smartcameraplus.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import debug.log.core.impl.AppLogger;

public class GalleryPresenter extends BasePresenter<GalleryView> implements GalleryPresenterContract {

    /**
     * Also decides which cache removeFileAt trims, so it must match the list currently copied into
     * fileList.
     */
    private String fileSuffix = ".mp4"; // 记录当前显示的文件后缀名

    /**
     * No other line assigns it, so getShowType always reports ShowAll.
     */
    private ShowType showType = ShowType.ShowAll; // 用来标识文件列表是同时显示图片和视频 或者 仅显示视频 或者 仅显示图片

    // 当前所加载的文件列表
    private ArrayList<FileData> fileList = new ArrayList<>();
    /**
     * Per-type caches: once filled, later reloads reuse them and rescan the folder only while a
     * cache is empty.
     */
    private ArrayList<FileData> imageList = new ArrayList<>();
    private ArrayList<FileData> videoList = new ArrayList<>();
    /**
     * Formats timestamps as year/month/day hours:minutes:seconds in 24-hour time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

    /**
     * Returns the matching files sorted newest first as FileData, or null when nothing matches or
     * the folder cannot be listed.
     */
    private List<FileData> listFiles(String path, String filter, int imageId) {
        AppLogger.debug("GalleryPresenter", "listFile >>> path=" + path + " >>> filter=" + filter);
        File rootFile = new File(path);
        AppLogger.debug("GalleryPresenter", "listFile >>> rootFile.isDirectory=" + rootFile.isDirectory());
        // The path handed in must therefore name an entry inside the folder, not the folder
        // itself.
        File truePathFile = rootFile.getParentFile(); // 实际应去掉文件名才获取父目录
        AppLogger.debug("GalleryPresenter", "listFile >>> truePath=" + truePathFile.getAbsolutePath()+" >>> filter=" + filter);
        File[] fileArr = truePathFile.listFiles(new ExtensionFilter(this, filter));
        if (fileArr != null && fileArr.length > 0) {
            for (File f : fileArr){
                AppLogger.debug("GalleryPresenter", "childFilePath="+f.getAbsolutePath());
            }
            List<File> fileList = Arrays.asList(fileArr);
            // Arrays.asList wraps the array, so sorting reorders it in place; a single entry needs
            // no sort.
            if (fileList.size() > 1) {
                // 根据文件的修改时间降序
                Collections.sort(fileList, new ModifiedTimeComparator(this));
            }
            // 转换成 FileData 列表
            List<FileData> fileDataList = new ArrayList<>();
            for (File f : fileList) {
                FileData fileData = new FileData();
                fileData.setFile(f);
                fileData.setFileName(f.getName());
                fileData.setFileSize(FileUtils.formatFileSize(f.length()));
                fileData.setTimestamp(dateFormat.format(new Date(f.lastModified())));
                fileData.setImageId(imageId);
                fileDataList.add(fileData);
            }
            AppLogger.debug("GalleryPresenter", "fileDataList.size()=" + fileDataList.size());
            return fileDataList;
        }
        return null;
    }

    /**
     * Scans only when list is empty and appends into that same list, so the caller's cache is
     * filled in place; a null or empty scan leaves it empty.
     */
    private List<FileData> loadFilesIfEmpty(List<FileData> list, String path, String filter, int imageId) {
        if (list.size() == 0) {
            List<FileData> fl = listFiles(path, filter, imageId);
            if (fl != null && fl.size() > 0) {
                list.addAll(fl);
            }
        }
        return list;
    }

    /**
     * fileList is a copy of the current type's cache in the same order, so one index addresses the
     * same file in both; removing it from both keeps a later tab switch from showing the deleted
     * file.
     */
    private void removeFileAt(int position) {
        FileData fileData = fileList.get(position);
        File file = fileData.getFile();
        // 先从文件系统中删除
        file.delete();
        FileUtils.notifyFileDeleted(activity, file.getAbsolutePath());
        // 再从列表中删除
        fileList.remove(position);
        if (fileSuffix.equals(".mp4")) {
            videoList.remove(position);
        } else if (fileSuffix.equals(".jpg")) {
            imageList.remove(position);
        }
    }

    @Override
    public void onResult(PlatResult result) {

    }

    @Override
    public void onDevResult(String deviceId, DevResult devResult) {

    }

    /**
     * position is the adapter position, which equals the index in fileList.
     */
    public synchronized void setItemSelected(int position, boolean selected) {
        AppLogger.debug("GalleryPresenter", "setItemSelectStatus >>> position=" + position + " >>> selected=" + selected);
        fileList.get(position).setSelected(selected);
    }


    /**
     * 加载文件列表
     *
     * @param fileSuffix .mp4, .jpg
     */
    public void reloadFiles(boolean isStartLoad, String fileSuffix) {
        // Order matters: the suffix is stored first, fileList is emptied and refilled from the
        // cache, and only then is the view told; an unrecognised suffix leaves the list empty.
        // isStartLoad true makes the view build its adapter, while false only notifies the
        // existing one.
        this.fileSuffix = fileSuffix;
        showScanSuccess();
        fileList.clear();
        if (this.fileSuffix.equals(".jpg")) {
            loadFilesIfEmpty(imageList,
                    FileUtils.getPicturePath(UlifeplusApp.instance.userInfo.userName, deviceId), ".jpg", R.drawable.ic_picture);
            fileList.addAll(imageList);
        } else if (this.fileSuffix.equals(".mp4")) {
            loadFilesIfEmpty(videoList,
                    FileUtils.getVideoPath(UlifeplusApp.instance.userInfo.userName, deviceId), ".mp4", R.drawable.ic_video);
            fileList.addAll(videoList);
        }
        if (isStartLoad) {
            view.showFileList(fileList);
        } else {
            view.onFileListChanged();
        }
        showScanProgress();
    }

    /**
     * exitEditMode passes updateUI false to clear the flags without a view refresh.
     */
    public synchronized void setAllSelected(boolean selected, boolean updateUI) {
        for (int i = 0; i < fileList.size(); ++i) {
            fileList.get(i).setSelected(selected);
        }
        if (updateUI) {
            view.onFileListChanged();
        }
    }

    public synchronized boolean isAllSelected() {
        // An empty list counts as not all selected, so the select-all button selects on an empty
        // list.
        if (fileList.size() == 0) {
            return false;
        }
        for (int i = 0; i < fileList.size(); ++i) {
            if (!fileList.get(i).isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * @param position 选中需要删除的元素
     */
    public void deleteItem(int position) {
        removeFileAt(position);
    }

    public void openFile(int position) {
        FileData fileData = fileList.get(position);
        File file = fileData.getFile();
        if (!file.exists()) {
            showShortToast(activity.getString(R.string.file_does_not_exist_tip));
            return;
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + activity.getString(R.string.file_provider_auth), file);
        } else {
            uri = Uri.fromFile(file);
        }
        AppLogger.debug("GalleryPresenter", "FileProvider=" + activity.getPackageName() + activity.getString(R.string.file_provider_auth));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Lets the receiving viewer read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String mimeType;
        if (file.getName().endsWith(".mp4")) {
            mimeType = "video/*";
        } else {
            mimeType = "image/*";
        }
        AppLogger.debug("GalleryPresenter", "openFile >>> mimeType=" + mimeType);
        intent.setDataAndType(uri, mimeType);
        activity.startActivity(intent);
    }

    public void deleteSelected() {
        // Reverse order keeps unvisited indexes valid: with [a, b, c] and b, c selected, index 2
        // and then index 1 are removed, leaving [a].
        for (int i = fileList.size() - 1; i >= 0; --i) {// 一定要逆序删除
            if (fileList.get(i).isSelected()) {
                removeFileAt(i);
            }
        }
        view.onFileListChanged();
        showScanProgress();
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public ShowType getShowType() {
        return showType;
    }
}
