/*
 * Renders each music map as one row. The name becomes the text, a checked or unchecked box
 * drawable on the right shows the Selected flag, and the entry whose RingNo is -1 gets red text.
 */
package com.zaldefen.ulifeplus.ui.setting.music;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.adapter.base.RecyclerViewHolder;
import com.projectnursery.smartcameraplus.R;

import debug.log.core.impl.AppLogger;

import java.util.List;
import java.util.Map;

public class SoothingMusicAdapter extends BaseRecyclerAdapter<Map<SoothingMusicPresenter.ItemKey, Object>> {

    public SoothingMusicAdapter(Context context, int layoutId, List<Map<SoothingMusicPresenter.ItemKey, Object>> data) {
        super(context, layoutId, data);
    }


    @Override
    protected void convert(RecyclerViewHolder holder, Map<SoothingMusicPresenter.ItemKey, Object> item, int position) {
        String musicName = (String) item.get(SoothingMusicPresenter.ItemKey.MusicName);
        // This is an unboxing cast, so a map without Selected would throw here. Every item needs
        // all the keys that loadDataList puts in.
        boolean selected = (boolean) item.get(SoothingMusicPresenter.ItemKey.Selected);
        AppLogger.logInfo("SoothingMusicRecyclerViewAdapter", "convert >>> position=" + position + " >>> musicName=" + musicName + " >>> isSelected=" + selected);

        TextView textView = (TextView) holder.getView(R.id.textView);

        textView.setText(musicName);
        // Example: Selected true picks message_cbox_checked, and false picks message_cbox_normal.
        Drawable dw = context.getResources().getDrawable(selected ? R.drawable.message_cbox_checked : R.drawable.message_cbox_normal);
        // The drawable goes in the third slot, which is the right side. The null arguments clear
        // the other three sides.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
        int ringNo = (int) item.get(SoothingMusicPresenter.ItemKey.RingNo);
        AppLogger.logArray(new Object[]{"SoothingMusicRecyclerViewAdapter", "convert >>> position=" + position + " >>> musicName=" + musicName + " >>> ringNo=" + ringNo + " >>> isSelected=" + selected});
        AppLogger.logValue("textVIEW", textView.hashCode());
        // 0xFFFF0000 is opaque red in ARGB. RingNo -1 marks the STOP entry that the presenter
        // appends.
        textView.setTextColor(ringNo == -1 ? 0xFFFF0000 : context.getResources().getColor(R.color.textColor));

    }
}
