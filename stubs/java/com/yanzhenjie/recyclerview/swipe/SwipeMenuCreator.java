// Stand-in for com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator (SwipeRecyclerView 1.0 API; Maven
// Central serves only 1.1.4, whose API differs): fills the left and right menus of a new row.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {

    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
