// Stand-in for com.yanzhenjie.recyclerview.swipe.SwipeMenu (SwipeRecyclerView 1.0 API; Maven Central
// serves only 1.1.4, whose API differs): the items of one side's menu and how they are laid out.
package com.yanzhenjie.recyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    /** Items side by side. */
    public static final int HORIZONTAL = 0;
    /** Items stacked; an item of height 0 and weight 1 fills the row height. */
    public static final int VERTICAL = 1;

    private int orientation = HORIZONTAL;
    private final List<SwipeMenuItem> items = new ArrayList<>();

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return items;
    }

    public boolean hasMenuItems() {
        return !items.isEmpty();
    }
}
