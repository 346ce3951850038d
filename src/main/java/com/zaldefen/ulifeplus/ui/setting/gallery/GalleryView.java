/*
 * Callbacks the presenter uses: showFileList for the first load and onFileListChanged afterwards.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import com.zaldefen.ulifeplus.entity.FileData;

import java.util.List;

interface GalleryView {
    void showFileList(List<FileData> fileList);

    void onFileListChanged();
}
