/*
 * Orders files newest first by lastModified for GalleryPresenter.listFiles.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import java.io.File;
import java.util.Comparator;

// 根据文件的lastModified()(修改时间)来进行排序
class ModifiedTimeComparator implements Comparator<File> {
  final GalleryPresenter presenter;

  ModifiedTimeComparator(GalleryPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public int compare(File o1, File o2) {
    // 降序排列
    if (o1.lastModified() < o2.lastModified()) {
      // Example: o1 at 100 and o2 at 200 gives 1, placing o1 after o2; comparing rather than
      // subtracting avoids casting a long difference to int.
      return 1;
    } else if (o1.lastModified() > o2.lastModified()) {
      return -1;
    } else {
      return 0;
    }
  }
}
