/*
 * Keeps sixteen tiles from an inflated layout, each tap toggling one tile's selected state. After
 * inflation the tiles list holds view_1 to view_16 in order, and that order is the index order of
 * the boolean arrays read by getViewItemSelectedStatus and written by setSelectedItems. Only taps
 * notify the listener; setSelectAll and setSelectedItems change states silently.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.projectnursery.smartcameraplus.R;

import java.util.ArrayList;
import java.util.List;

/**移动区域选择控件;*/
public class MoveMotionSelectView extends FrameLayout implements View.OnClickListener {
	public interface OnViewItemSelectedChangedListener {
		/**子元素的选中状态发生了改变;*/
		void onSelectionChanged();
	}

	/**
	 * Filled in onFinishInflate; before that it is empty.
	 */
	List<View> tiles = new ArrayList<>();
	View tile1, tile2, tile3, tile4;
	View tile5, tile6, tile7, tile8;
	View tile9, tile10, tile11, tile12;
	View tile13, tile14, tile15, tile16;
	OnViewItemSelectedChangedListener listener;

	public MoveMotionSelectView(Context context) {
		super(context);
	}

	public MoveMotionSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Returns true for an empty list, as before inflation.
	 */
	public boolean areAllSelected() {
		for (View view : tiles) {
			//判断是否为"选中"状态;
			if (!view.isSelected()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * One entry per tile, index 0 for view_1.
	 */
	public boolean[] getViewItemSelectedStatus() {
		boolean[] datas = new boolean[tiles.size()];
		for (int i = 0; i < datas.length; i++) {
			datas[i] = tiles.get(i).isSelected();
		}
		return datas;
	}

	@Override
	public void onClick(View v) {
		// Toggles the tapped tile before notifying; the listener gets no tile or index and must
		// read the states back.
		v.setSelected(!v.isSelected());
		if (listener != null) {
			listener.onSelectionChanged();
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		addView(inflate(getContext(), R.layout.layout_move_qu_yu_selected, null));
		tile1 = findViewById(R.id.view_1);
		tiles.add(tile1);
		tile2 = findViewById(R.id.view_2);
		tiles.add(tile2);
		tile3 = findViewById(R.id.view_3);
		tiles.add(tile3);
		tile4 = findViewById(R.id.view_4);
		tiles.add(tile4);
		tile5 = findViewById(R.id.view_5);
		tiles.add(tile5);
		tile6 = findViewById(R.id.view_6);
		tiles.add(tile6);
		tile7 = findViewById(R.id.view_7);
		tiles.add(tile7);
		tile8 = findViewById(R.id.view_8);
		tiles.add(tile8);
		tile9 = findViewById(R.id.view_9);
		tiles.add(tile9);
		tile10 = findViewById(R.id.view_10);
		tiles.add(tile10);
		tile11 = findViewById(R.id.view_11);
		tiles.add(tile11);
		tile12 = findViewById(R.id.view_12);
		tiles.add(tile12);
		tile13 = findViewById(R.id.view_13);
		tiles.add(tile13);
		tile14 = findViewById(R.id.view_14);
		tiles.add(tile14);
		tile15 = findViewById(R.id.view_15);
		tiles.add(tile15);
		tile16 = findViewById(R.id.view_16);
		tiles.add(tile16);

		tile1.setOnClickListener(this);
		tile2.setOnClickListener(this);
		tile3.setOnClickListener(this);
		tile4.setOnClickListener(this);
		tile5.setOnClickListener(this);
		tile6.setOnClickListener(this);
		tile7.setOnClickListener(this);
		tile8.setOnClickListener(this);
		tile9.setOnClickListener(this);
		tile10.setOnClickListener(this);
		tile11.setOnClickListener(this);
		tile12.setOnClickListener(this);
		tile13.setOnClickListener(this);
		tile14.setOnClickListener(this);
		tile15.setOnClickListener(this);
		tile16.setOnClickListener(this);
	}

	public void setOnViewItemSelectedChangedListener(OnViewItemSelectedChangedListener listener) {
		this.listener = listener;
	}

	public void setSelectAll(boolean selected) {
		for (View view : tiles) {
			view.setSelected(selected);
		}
	}

	public void setSelectedItems(boolean[] selections) {
		// A null array does nothing and a shorter one leaves the remaining tiles unchanged; an
		// array longer than the list makes tiles.get throw IndexOutOfBoundsException.
		for (int i = 0; selections != null && i < selections.length; i++) {
			tiles.get(i).setSelected(selections[i]);
		}
	}
}
