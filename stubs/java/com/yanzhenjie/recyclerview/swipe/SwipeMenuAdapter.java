// Stand-in for com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter (SwipeRecyclerView 1.0 API; Maven
// Central serves only 1.1.4, whose API differs): an adapter whose rows get the swipe menus that the
// SwipeMenuRecyclerView's creator makes. Subclasses give the content view and build the holder on the
// row view (a SwipeMenuLayout when the row has a menu).
package com.yanzhenjie.recyclerview.swipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = onCreateContentView(parent, viewType);
        if (parent instanceof SwipeMenuRecyclerView) {
            SwipeMenuRecyclerView recyclerView = (SwipeMenuRecyclerView) parent;
            SwipeMenuCreator creator = recyclerView.getSwipeMenuCreator();
            if (creator != null) {
                SwipeMenu leftMenu = new SwipeMenu();
                SwipeMenu rightMenu = new SwipeMenu();
                creator.onCreateMenu(leftMenu, rightMenu, viewType);
                if (leftMenu.hasMenuItems() || rightMenu.hasMenuItems()) {
                    contentView = new SwipeMenuLayout(parent.getContext(), contentView, leftMenu, rightMenu);
                }
            }
        }
        return onCompatCreateViewHolder(contentView, viewType);
    }
}
