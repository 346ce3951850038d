package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

/**
 * Drawer layout whose content slides aside together with the opening menu. The content is the
 * first child, as in any DrawerLayout.
 */
public class SlideMenu extends DrawerLayout {

    private final DrawerListener slideListener = new SimpleDrawerListener() {
        @Override
        public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            View content = getChildAt(0);
            if (content == null || content == drawerView) {
                return;
            }
            float distance = drawerView.getWidth() * slideOffset;
            // A left drawer pushes the content to the right, and the other way round.
            int gravity = GravityCompat.getAbsoluteGravity(((LayoutParams) drawerView.getLayoutParams()).gravity,
                    ViewCompat.getLayoutDirection(SlideMenu.this));
            boolean fromLeft = (gravity & Gravity.LEFT) == Gravity.LEFT;
            content.setTranslationX(fromLeft ? distance : -distance);
        }
    };

    public SlideMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addDrawerListener(slideListener);
    }

    /**
     * Called when the screen goes away: drops the slide listener and closes any open drawer at
     * once.
     */
    public void release() {
        removeDrawerListener(slideListener);
        closeDrawers();
        View content = getChildAt(0);
        if (content != null) {
            content.setTranslationX(0);
        }
    }
}
