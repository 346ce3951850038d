/*
 * Which file types the gallery shows; GalleryActivity brings back the video/picture tab bar after
 * edit mode only for ShowAll.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

public enum ShowType {
    OnlyShowVideo,
    OnlyShowPicture,
    ShowAll
}
