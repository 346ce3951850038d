/*
 * Subclass of GalleryActivity that adds no fields or methods of its own.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

public class GalleryActivityCM extends GalleryActivity {
}
