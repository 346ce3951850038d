/*
 * Lays out four PlayerView children either as one full-size view or as a two by two grid, chosen
 * by screenType: 11 for single mode and 10 for grid mode. onFinishInflate creates the views, tags
 * them 0 to 3 and makes the first the single view; in grid mode that tag decides each view's cell.
 * setScreenType switches modes. Entering the grid starts streams on the other views and shows
 * their signal indicators. Returning to single mode retags the others 1 to 3, stops their live
 * playback and hides the indicators. Audio and microphone selection change only in grid mode.
 */
package com.zaldefen.media.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.entity.DevCap;
import com.zaldefen.ulifeplus.entity.Device;

import debug.log.core.impl.AppLogger;
import base.core.player.type.MediaFrameType;
import base.core.player.type.PlayRecordEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi Video play at once.
 */
public class MultiVideoPlayView extends ViewGroup {
    /**
     * Starts at 11, so the view opens in single mode; measuring and layout handle only 10 and 11.
     */
    public int screenType = 11;
    /**
     * Filled once by onFinishInflate. List order is creation order, while each view's tag holds
     * its grid slot.
     */
    List<PlayerView> playViews = new ArrayList();
    OnAddDevPlayListener onAddDevPlayListener;
    public MultiVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * In grid mode gives audio only to the given view and mutes the rest; null mutes every view.
     * Does nothing in single mode.
     */
    void updateSelection(PlayerView view) {
        if (screenType != 10) {
            return;
        }
        for (PlayerView item : playViews) {
            if (view == null) {
                item.setAudioEnabled(false);
            } else {
                item.setAudioEnabled(item.equals(view));
            }
        }
    }

    /**
     * In grid mode enables the microphone only on the given view; a view not in the list disables
     * it on all four.
     */
    final void selectSingleView(PlayerView view) {
        if (screenType != 10) {
            return;
        }
        for (PlayerView item : playViews) {
            item.setMicEnabled(item.equals(view));
        }
    }

    /**
     * Returns the tag of the first view whose device uid matches, or -1 when none matches or that
     * view has no tag. A null uid matches a device whose deviceUid is also null, because
     * TextUtils.equals treats two nulls as equal.
     */
    public int findViewIndexByUid(String uid) {
        for (PlayerView item : playViews) {
            Device device = item.getDevice();
            if (device != null && TextUtils.equals(uid, device.deviceUid)) {

                if (item.getTag() != null) {
                    return (int) item.getTag();
                }

                return -1;
            }
        }
        return -1;
    }

    public void stopAllViews() {
        for (PlayerView item : playViews) {
            item.release();
        }
    }

    @Override
    protected void onFinishInflate() {
        // Tags are the creation index, 0 to 3. onLayout uses them as grid slots and
        // findViewIndexByUid returns them.
        for (int i = 0; i < 4; i++) {
            PlayViewListener button = new PlayViewListener(this, getContext());
            playViews.add(button);
            button.setTag(Integer.valueOf(i));
            addView(button);
            button.showSignal(View.INVISIBLE);
        }
        // singleView must be set before the first measure, because onMeasure and onLayout
        // dereference it.
        singleView = playViews.get(0);

        singleView.showSignal(View.INVISIBLE);
        super.onFinishInflate();
    }

    public PlayerView getAddDevSelectedView() {
        return addDevSelectedView;
    }

    public PlayerView addDevSelectedView;

    /**
     * Views without a device are skipped, so the list keeps view order but can hold fewer than
     * four entries.
     */
    public List<Device> getPlayDevices() {
        List<Device> devices = new ArrayList<>();
        for (PlayerView playerView : playViews) {
            Device d = playerView.getDevice();
            if (d != null) devices.add(d);
        }
        return devices;
    }

    public int getScreenType() {
        return screenType;
    }

    public PlayerView getSingleView() {
        return singleView;
    }

    public PlayerView singleView; // just one video view

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // The single view gets the parent's specs unchanged; every other view is measured at
        // exactly 1 by 1 pixel so it keeps a valid size.
        if (screenType == 11) {
            singleView.measure(widthMeasureSpec, heightMeasureSpec);
            int measureSize1 = MeasureSpec.makeMeasureSpec(1, MeasureSpec.EXACTLY);
            int measureSize2 = MeasureSpec.makeMeasureSpec(1, MeasureSpec.EXACTLY);
            for (PlayerView playView : playViews) {
                if (singleView.equals(playView))
                    continue;
                playView.measure(measureSize1, measureSize2);
            }
        } else if (screenType == 10) {
            // Each view gets exactly half the parent. Example: a 1080x720 parent gives 540x360 per
            // view; an odd width such as 1081 also gives 540 after integer division.
            int measureSize1 = MeasureSpec.makeMeasureSpec(width / 2, MeasureSpec.EXACTLY);
            int measureSize2 = MeasureSpec.makeMeasureSpec(height / 2, MeasureSpec.EXACTLY);
            for (PlayerView playView : playViews) {
                playView.measure(measureSize1, measureSize2);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        AppLogger.log("Multi", "onLayout :: " + screenType);

        if (screenType == 11) {
            singleView.layout(0, 0, r - l, b - t);
            for (PlayerView playView : playViews) {
                if (singleView.equals(playView))
                    continue;
                playView.layout(0, 0, 1, 1);//其它的VIEW全部隐藏起来
            }
        } else if (screenType == 10) {

            // In grid mode every view is measured at half size, so the single view's measured size
            // marks both the column and the row boundary.
            int xSplit = singleView.getMeasuredWidth();
            int ySplit = singleView.getMeasuredHeight();

            for (PlayerView playView : playViews) {
                // Every child must carry an Integer tag here, and onFinishInflate and
                // setScreenType assign them. Right and bottom cells stretch to the parent edge, so
                // a 1081-wide parent gives a 540-wide left column and a 541-wide right one.
                int tag = (int) playView.getTag();
                Integer tagI = null;

                if (tag == 0) {
                    tagI = 0;
                    playView.layout(0, 0, xSplit, ySplit);
                } else if (tag == 1) {
                    playView.layout(xSplit, 0, r - l, ySplit);
                } else if (tag == 2) {
                    playView.layout(0, ySplit, xSplit, b - t);
                } else if (tag == 3) {
                    playView.layout(xSplit, ySplit, r - l, b - t);
                } else {
                    continue;
                }

                if (tagI != null)
                    playView.setTag(tagI);
            }
        }
    }

    public void setOnAddDevPlayListener(OnAddDevPlayListener onAddDevPlayListener) {
        this.onAddDevPlayListener = onAddDevPlayListener;
    }

    public void setScreenType(int screenType) {
        // Does nothing when the type is unchanged, so repeated calls neither restart nor stop
        // streams.
        if (screenType != this.screenType) {
            this.screenType = screenType;
            if (10 == screenType) { //多屏模式
                for (PlayerView item : this.playViews) {
                    item.setScreenType(screenType);
                    if (!item.equals(singleView)) {
                        // The single view is already playing and is not started again; only the
                        // other three are.
                        item.startStream();
                    }
                    item.showSignal(VISIBLE);
                }
                // Runs after screenType is updated, because selectSingleView returns early unless
                // the type is already 10.
                selectSingleView(singleView);
            } else if (11 == screenType) { //单屏模式
                singleView.setTag(Integer.valueOf(0));//设置单屏的位置为0

                // The other views are renumbered 1, 2, 3 in list order, so when grid mode returns
                // the single view takes the top-left cell.
                int j = 1;

                for (PlayerView item : this.playViews) {
                    if (!item.equals(singleView)) {
                        item.setTag(Integer.valueOf(j++));
                        item.stopLive();//其它不可见的播放窗口直接停止播放
                    }
                    item.setScreenType(screenType);
                    item.showSignal(INVISIBLE);
                }
                singleView.refreshDevCap();
            }
            // Needed so onMeasure and onLayout run again with the new type.
            requestLayout();
        }
    }

    /**
     * 监听选中的具体的播放窗口
     */
    public interface OnAddDevPlayListener {

        void onAddDevBegin();

        void onAddDevResult(DevResult mResult);

        void onAddDevData(String uid, MediaFrameType frameType, byte[] data, String pts);

        void onAddDevProgress(String uid, PlayRecordEvent playRecordEvent, long ts, long done);

        void onAddDevCapability(String uid, DevCap devCap);

        void onAddDevStatus(String uid, int status);

        void onAddDevError(int errNo);

        void onAddDevLoading(boolean isLoading);

        void onAddDevCancel();

        void onAddDevFinish(String uid);

    }

}
