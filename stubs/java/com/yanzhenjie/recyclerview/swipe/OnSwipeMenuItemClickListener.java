// Stand-in for com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener (SwipeRecyclerView 1.0
// API; Maven Central serves only 1.1.4, whose API differs): hears taps on swipe-menu items.
package com.yanzhenjie.recyclerview.swipe;

public interface OnSwipeMenuItemClickListener {

    /**
     * @param closeable       the row, to close its menu
     * @param adapterPosition adapter position of the row
     * @param menuPosition    index of the tapped item in its menu
     * @param direction       SwipeMenuRecyclerView.LEFT_DIRECTION or RIGHT_DIRECTION
     */
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
