/*
 * Callbacks the presenter uses to hand over the full list and to redraw single rows.
 */
package com.zaldefen.ulifeplus.ui.setting.music;

import java.util.List;
import java.util.Map;

public interface SoothingMusicView {
    void updateItem(int selectedIndex);

    void setMusicList(List<Map<SoothingMusicPresenter.ItemKey, Object>> musicList);
}
