// Stand-in for com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout (SwipeRecyclerView 1.0 API; Maven
// Central serves only 1.1.4, whose API differs): a list row that slides its content sideways to show
// a left or right menu of buttons.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The content slides by translation here, and menus are buttons built in code; the library
 * inflates its own row layout and scrolls the menus into view.
 */
public class SwipeMenuLayout extends FrameLayout implements Closeable {

    private static final int ANIM_MS = 200;

    private final View contentView;
    private LinearLayout leftMenuView;
    private LinearLayout rightMenuView;
    private final int touchSlop;
    private boolean swipeEnable = true;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;

    public SwipeMenuLayout(Context context, View contentView, SwipeMenu leftMenu, SwipeMenu rightMenu) {
        super(context);
        this.contentView = contentView;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (leftMenu != null && leftMenu.hasMenuItems()) {
            leftMenuView = buildMenu(context, leftMenu, SwipeMenuRecyclerView.LEFT_DIRECTION);
            addView(leftMenuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        }
        if (rightMenu != null && rightMenu.hasMenuItems()) {
            rightMenuView = buildMenu(context, rightMenu, SwipeMenuRecyclerView.RIGHT_DIRECTION);
            addView(rightMenuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        }
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        int w = lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width;
        int h = lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height;
        // the content is added last, so it is drawn over the menus
        addView(contentView, new LayoutParams(w, h));
        setLayoutParams(new RecyclerView.LayoutParams(w, h));
        showMenus(false);
    }

    private LinearLayout buildMenu(Context context, SwipeMenu menu, final int direction) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(menu.getOrientation() == SwipeMenu.VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView button = new TextView(context);
            button.setGravity(Gravity.CENTER);
            button.setText(item.getText());
            button.setTextColor(item.getTextColor());
            if (item.getBackground() != null) button.setBackground(item.getBackground());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(item.getWidth(), item.getHeight());
            params.weight = item.getWeight();
            final int menuPosition = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the listener is the one the list holds at tap time
                    ViewParent parent = getParent();
                    OnSwipeMenuItemClickListener listener = parent instanceof SwipeMenuRecyclerView
                            ? ((SwipeMenuRecyclerView) parent).getSwipeMenuItemClickListener() : null;
                    if (listener != null) listener.onItemClick(SwipeMenuLayout.this, getAdapterPosition(), menuPosition, direction);
                }
            });
            layout.addView(button, params);
        }
        return layout;
    }

    private int getAdapterPosition() {
        ViewParent parent = getParent();
        if (parent instanceof RecyclerView) return ((RecyclerView) parent).getChildAdapterPosition(this);
        return RecyclerView.NO_POSITION;
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    /** True while either menu is (partly) showing. */
    public boolean isMenuOpen() {
        return contentView.getTranslationX() != 0f;
    }

    @Override
    public void smoothCloseMenu() {
        slideTo(0f);
    }

    private void smoothOpenRightMenu() {
        if (rightMenuView != null) slideTo(-rightMenuView.getWidth());
    }

    private void smoothOpenLeftMenu() {
        if (leftMenuView != null) slideTo(leftMenuView.getWidth());
    }

    private void slideTo(final float target) {
        contentView.animate().cancel();
        if (target != 0f) showMenus(true);
        contentView.animate().translationX(target).setDuration(ANIM_MS).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (target == 0f) showMenus(false);
            }
        }).start();
    }

    private void showMenus(boolean show) {
        int v = show ? VISIBLE : INVISIBLE;
        if (leftMenuView != null) leftMenuView.setVisibility(v);
        if (rightMenuView != null) rightMenuView.setVisibility(v);
    }

    private float clamp(float translation) {
        float min = rightMenuView == null ? 0f : -rightMenuView.getWidth();
        float max = leftMenuView == null ? 0f : leftMenuView.getWidth();
        return Math.max(min, Math.min(max, translation));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startTranslation = contentView.getTranslationX();
                dragging = false;
                // a tap on the content of an open row closes it instead of reaching the content
                return isMenuOpen() && isOnContent(ev.getX());
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (swipeEnable && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private boolean isOnContent(float x) {
        float left = contentView.getLeft() + contentView.getTranslationX();
        return x >= left && x <= left + contentView.getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startTranslation = contentView.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && swipeEnable && Math.abs(dx) > touchSlop) dragging = true;
                if (dragging) {
                    showMenus(true);
                    contentView.setTranslationX(clamp(startTranslation + dx));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    float t = contentView.getTranslationX();
                    // A release opens a menu here only when the row was dragged past half that
                    // menu's width, with no regard to speed; the library also opens or closes on a
                    // fast fling.
                    if (t < 0 && rightMenuView != null && -t > rightMenuView.getWidth() / 2f) smoothOpenRightMenu();
                    else if (t > 0 && leftMenuView != null && t > leftMenuView.getWidth() / 2f) smoothOpenLeftMenu();
                    else smoothCloseMenu();
                } else if (isMenuOpen()) {
                    smoothCloseMenu();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
