/*
 * Binds a list of FileData to swipeable rows that show the timestamp, name, size and image of each
 * file, and adds a select mode in which every row shows a checkbox and swiping is turned off. Each
 * holder gets its click, long-click and checkbox listeners once, when it is created. Those
 * listeners read this adapter's package-private fields (selectMode, itemClickListener,
 * checkedChangeListener) at the moment of each event. Because of that, listeners registered after
 * rows exist still take effect. enterSelectMode and exitSelectMode flip the flag and rebind every
 * row.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter.ItemClickListener;
import com.zaldefen.ulifeplus.adapter.base.RecyclerViewHolder;
import com.zaldefen.ulifeplus.entity.FileData;
import com.projectnursery.smartcameraplus.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import java.util.List;

public class GalleryAdapter extends SwipeMenuAdapter<RecyclerViewHolder> {
    private List<FileData> files;
    /**
     * Package-private so the listener classes can read it when an event arrives; false means a row
     * tap is reported as an item click.
     */
    boolean selectMode = false;

    /**
     * Read at event time by GalleryCheckedChangeListener; while null, checkbox changes are not
     * reported.
     */
    GalleryAdapter.OnItemCheckedListener checkedChangeListener;

    /**
     * Read at event time by the click and long-click listeners; while null, both do nothing.
     */
    ItemClickListener itemClickListener;

    public GalleryAdapter(List<FileData> files) {
        this.files = files;
    }

    public void exitSelectMode() {
        this.selectMode = false;
        // Rebinding all rows is what hides the checkboxes and turns swiping back on in
        // onBindViewHolder.
        this.notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Runs once per created holder, not per bind; the listeners keep the holder and ask it for its
     * adapter position when the event fires, so a recycled row reports its current position.
     */
    protected void bindItemListeners(RecyclerViewHolder viewHolder) {
        viewHolder.getItemView().setOnClickListener(new GalleryItemClickListener(this, viewHolder));
        viewHolder.getItemView().setOnLongClickListener(new GalleryItemLongClickListener(this, viewHolder));
        ((CheckBox) viewHolder.getView(R.id.cbox_select)).setOnCheckedChangeListener(new GalleryCheckedChangeListener(this, viewHolder));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        View contentView = holder.itemView;
        // Swipe handling is applied only when the bound view is a SwipeMenuLayout.
        if (contentView instanceof SwipeMenuLayout) {
            SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) contentView;
            if (this.isSelectMode()) {
                // Any open menu is closed before swiping is disabled, so no row stays open during
                // selection.
                if (swipeMenuLayout.isMenuOpen()) {
                    swipeMenuLayout.smoothCloseMenu();
                }
                swipeMenuLayout.setSwipeEnable(false);
            } else {
                swipeMenuLayout.setSwipeEnable(true);
            }
        }
        FileData item = this.files.get(position);
        holder.setText(R.id.tv_timestamp, item.getTimestamp());
        holder.setText(R.id.tv_name, item.getFileName());
        holder.setText(R.id.tv_file_size, item.getFileSize());
        holder.setImageResource(R.id.imageView, item.getImageId());
        if (this.selectMode) {
            holder.setVisibility(R.id.cbox_select, View.VISIBLE);
            CheckBox checkBox = (CheckBox) holder.getView(R.id.cbox_select);
            // The checked-change listener was attached at creation, so a setChecked here that
            // changes the box also reaches OnItemCheckedListener during binding.
            checkBox.setChecked(item.isSelected());
        } else {
            // The hidden checkbox keeps its last checked state; item.isSelected() is applied only
            // in select mode.
            holder.setVisibility(R.id.cbox_select, View.GONE);
        }
    }

    public void setOnItemCheckedListener(OnItemCheckedListener listener) {
        this.checkedChangeListener = listener;
    }

    public boolean isSelectMode() {
        return this.selectMode;
    }

    public void enterSelectMode() {
        this.selectMode = true;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.files == null ? 0 : this.files.size();
    }

    @Override
    public RecyclerViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        RecyclerViewHolder holder = RecyclerViewHolder.create(realContentView.getContext(), realContentView);
        this.bindItemListeners(holder);
        return holder;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // attachToRoot is false, so parent supplies only the layout params.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_gallery_item, parent, false);
    }

    /**
     * position is the holder's adapter position when the box changed; rows removed from the
     * adapter never report.
     */
    public interface OnItemCheckedListener {
        void onItemCheckedChanged(CompoundButton buttonView, int position, boolean isChecked);
    }
}
