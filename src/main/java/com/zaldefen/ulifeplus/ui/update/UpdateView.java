package com.zaldefen.ulifeplus.ui.update;

/**
 * View of the update screen: shows the new version name and its update content.
 */
public interface UpdateView {

    void showVersionName(String versionName);

    void showUpdateContent(String updateContent);
}
