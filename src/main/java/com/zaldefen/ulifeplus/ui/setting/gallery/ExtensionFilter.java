/*
 * Accepts a folder entry when its lower-cased name ends with the stored suffix;
 * GalleryPresenter.listFiles uses it to keep only videos or only pictures.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import java.io.File;
import java.io.FilenameFilter;

// 扩展名过滤器, 参数：扩展名
class ExtensionFilter implements FilenameFilter {
  final GalleryPresenter presenter;
  final String suffix;

  ExtensionFilter(GalleryPresenter presenter, String suffix) {
    this.presenter = presenter;
    this.suffix = suffix;
  }

  @Override
  public boolean accept(File dir, String name) {
    if (name.toLowerCase().endsWith(suffix)) {
      return true;
    }
    return false;
  }
}
