/*
 * Hosts four channel views for one device and switches between one full-size view and a 2x2 grid.
 * onFinishInflate creates the four NvrChannelView children once and makes the first one
 * singleView. setOneScreenType and setFourScreenType change screenType, swap which children are
 * attached and request a layout, after which onMeasure and onLayout size them. The channel views
 * report taps, double taps and stream switches back through the package-visible listener field.
 * The refresh and stop methods walk the list in order and pass each view its list position as the
 * channel index.
 */
package com.zaldefen.media.player.nvr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.zaldefen.ulifeplus.entity.Device;

import java.util.ArrayList;
import java.util.List;

public class FourNvrPlayView extends ViewGroup {
    private Device device;
    PlayViewListener listener;
    public NvrPlayerView singleView;
    public int screenCount;
    /**
     * 11 shows only the first view at full size and 10 shows all four in a grid; any other value
     * measures and lays out no children.
     */
    public int screenType = 11;
    private List<NvrPlayerView> views = new ArrayList();

    public interface PlayViewListener {
        void onViewDoubleTap(NvrPlayerView nvrPlayerView);

        void onViewSwitched(String str, int i);

        void onViewTap(NvrPlayerView nvrPlayerView);
    }

    public FourNvrPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Calls stopPlayback on every view, passing its list position 0 to 3.
     */
    public void assignViewIndexes() {
        int i = 0;
        for (NvrPlayerView dp : this.views) {
            dp.stopPlayback(i);
            i++;
        }
    }

    /**
     * Each view is bound to the current device and started on its own position, then given the
     * current screenType.
     */
    public void refreshViews() {
        for (int i = 0; i < this.views.size(); i++) {
            NvrPlayerView dp = (NvrPlayerView) this.views.get(i);
            dp.bindDevice(this.device, i);
            dp.startPlayback(i);
            dp.setScreenType(this.screenType);
        }
    }

    /**
     * Always drives the first view: it sets stream quality 0, binds the device as index 0 and
     * starts live with screenCount. setOneScreenType calls this after requesting layout.
     */
    public void refreshSingleView() {
        NvrPlayerView dp = (NvrPlayerView) this.views.get(0);
        dp.setStreamQuality(0);
        dp.bindDevice(this.device, 0);
        dp.startLive(this.screenCount);
        dp.setScreenType(this.screenType);
    }

    public void stopViews() {
        int i = 0;
        for (NvrPlayerView dp : this.views) {
            dp.setStream(i);
            i++;
        }
    }

    public NvrPlayerView getSingleView() {
        return this.singleView;
    }

    /**
     * The views list is empty until inflation finishes, so getSingleView returns null before then.
     * Only the first view is attached here, which matches the default screenType 11.
     */
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < 4; i++) {
            this.views.add(new NvrChannelView(this, getContext()));
        }
        this.singleView = (NvrPlayerView) this.views.get(0);
        addView(this.singleView);
    }

    /**
     * Coordinates are made relative to this group. In grid mode each tile's size comes from
     * singleView's measured size, which is half the parent's. Tiles 1 and 3 reach the right edge
     * and tiles 2 and 3 reach the bottom, so an odd leftover pixel goes to them: a width of 1081
     * gives 540 and 541. Each view gets its index as its tag.
     */
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int oneWidth;
        int oneHeight;
        int i;
        right -= left;
        bottom -= top;
        left = 0;
        top = 0;
        if (this.screenType == 11) {
            this.singleView.layout(left, top, right, bottom);
            this.singleView.setTag(Integer.valueOf(0));
        } else if (this.screenType == 10) {
            oneWidth = this.singleView.getMeasuredWidth();
            oneHeight = this.singleView.getMeasuredHeight();
            i = 0;

            for (NvrPlayerView dp : this.views) {
                if (i == 0) {
                    dp.layout(left, top, oneWidth, oneHeight);
                    dp.setTag(Integer.valueOf(0));
                } else if (i == 1) {
                    dp.layout(oneWidth, top, right, oneHeight);
                    dp.setTag(Integer.valueOf(1));
                } else if (i == 2) {
                    dp.layout(left, oneHeight, oneWidth, bottom);
                    dp.setTag(Integer.valueOf(2));
                } else if (i == 3) {
                    dp.layout(oneWidth, oneHeight, right, bottom);
                    dp.setTag(Integer.valueOf(3));
                }

                ++i;
            }
        }
    }

    /**
     * In grid mode every child is measured at exactly half the given width and height; onLayout
     * reads that size back from singleView.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (this.screenType == 11) {
            this.singleView.measure(widthMeasureSpec, heightMeasureSpec);
        } else if (this.screenType == 10) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width / 2, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height / 2, MeasureSpec.EXACTLY);

            for (NvrPlayerView dp : this.views) {
                dp.measure(widthMeasureSpec, heightMeasureSpec);
            }

        }
    }

    public void setDevPlayListener(PlayViewListener listener) {
        this.listener = listener;
    }

    /**
     * Reattaches all four views in list order. Unlike setOneScreenType, it starts no playback
     * itself.
     */
    public void setFourScreenType(Device device) {
        this.device = device;
        this.screenType = 10;
        removeAllViews();

        for (int i = 0; i < this.views.size(); ++i) {
            addView((NvrPlayerView) this.views.get(i));
        }

        requestLayout();
    }

    /**
     * removeAllViews detaches the other three tiles, but they remain in the views list.
     */
    public void setOneScreenType(Device device) {
        this.device = device;
        this.screenType = 11;
        removeAllViews();
        addView((NvrPlayerView) this.views.get(0));
        requestLayout();
        refreshSingleView();
    }
}
