/*
 * Shows a horizontal time scale from a TimeScaleAdapter and draws a fixed vertical line at the
 * horizontal centre; centerLineTime holds the time, in seconds, that sits under that line.
 * Scrolling to a time turns it into an adapter position plus a pixel offset so that the time lands
 * on the line. Pinch gestures resize items through the adapter and keep the same time centred. One
 * java.util.Timer, created in init and again on attach, runs the auto-move, refresh and delayed
 * tasks, and each task slot holds at most one pending task. The time-based methods do nothing, or
 * return -1 or null, until setDays, setTimeRange or setTimeScaleAdapter installs an adapter.
 */
package com.zaldefen.ulifeplus.views.timescale.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.zaldefen.ulifeplus.views.dimens.Attrs;
import com.zaldefen.ulifeplus.views.timeline.model.AlarmType;
import com.zaldefen.ulifeplus.views.timeline.model.CameraEvent;
import com.zaldefen.ulifeplus.views.timeline.model.TimeScale;
import com.zaldefen.ulifeplus.views.timeline.listener.PlayerEventListener;
import com.zaldefen.ulifeplus.views.timeline.listener.TimeChangeListener;
import com.zaldefen.ulifeplus.views.timeline.DebugLog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TimeScaleRecyclerView extends RecyclerView implements ScaleGestureDetector.OnScaleGestureListener {

    /**
     * X pixel of the centre line, recomputed by computeLayout after each layout and zero before
     * the first one; findChildViewUnder(centerLineX, 0) uses it to find the item under the line.
     */
    int centerLineX;
    /**
     * Filled by the overriding setOnScrollListener instead of being registered with RecyclerView;
     * the listener RecyclerView actually calls is the TimeScaleScrollListener set in init.
     */
    OnScrollListener scrollListener;
    TimeScaleAdapter adapter;
    LinearLayoutManager layoutManager;
    TimeChangeListener timeIndicateListener;
    PlayerEventListener timedRefreshListener;
    /**
     * Seconds, the same unit as System.currentTimeMillis() / 1000; scrollToTimePosition,
     * autoMoveToNextTimePosition and the touch-up handler update it.
     */
    long centerLineTime = 0L;
    private boolean autoMoveToCurrentTime = true;
    private boolean autoMoveToNextTime = true;
    private ScaleGestureDetector scaleDetector;
    private Paint linePaint;
    private Timer timer;
    private TimerTask autoMoveTask;
    private TimerTask refreshTask;
    private TimerTask delayedTask;
    private int lineTop;
    private int centerLineColor;
    private int centerLineWidth;
    private int centerLineHeight;
    private int contentLeft;
    private int contentRight;
    private int contentBottom;
    boolean timedRefreshEnabled = false;
    /**
     * Milliseconds before the refresh task runs; setRefreshTime converts from seconds, so the
     * default equals 60 seconds.
     */
    private long refreshTime = 60000L;
    /**
     * Holds the down time in seconds between ACTION_DOWN and ACTION_UP, and the held duration
     * after ACTION_UP.
     */
    private long touchTime = 0;// 触屏时间
    /**
     * Set by onConfigurationChanged and consumed by the next dispatchDraw.
     */
    private boolean pendingRefresh = false;
    boolean drivenScrollEnabled = false;
    /**
     * Cleared when a second finger lifts and set back to true on the next single-finger ACTION_UP.
     */
    private boolean canTouchScroll = true;// 触屏滑动标志
    /**
     * Keeps the last time passed to drivenScrollToTimePosition, even when that call did not
     * scroll; it is -1 until the first call.
     */
    private long simulateDrivenScrollTime = -1;

    public TimeScaleRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeScaleRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Type 0 computes the item width for the new scale before installing it, then re-centres
     * centerLineTime at that width so the line still shows the same time after items resize. Type
     * 1 appends events. Any other type is ignored.
     */
    private void updateAdapter(int type, TimeScale timeScale, List<CameraEvent> normalEvents, List<CameraEvent> alarmEvents) {
        if (adapter == null) {
            return;
        }
        switch (type) {
            case 0:// 修改时间单位
                int width = adapter.getItemWidthForScale(timeScale);
                adapter.setTimeScale(timeScale);
                adapter.setItemWidth(width);
                adapter.notifyDataSetChanged();
                scrollToTimePosition(centerLineTime, width);
                break;
            case 1:// 添加事件集合
                adapter.appendEvents(normalEvents, alarmEvents);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * The defaults 3 and 180 go to getDimensionPixelSize as raw pixel values, and the colour
     * defaults to holo orange dark; init runs only after the paint is ready.
     */
    private void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        setMinimumHeight(100);
        setMinimumWidth(200);
        TypedArray a =
                context.obtainStyledAttributes(attrs, Attrs.TimeScaleRecyclerView);
        int defaultColor = getResources().getColor(android.R.color.holo_orange_dark);
        centerLineColor = a.getColor(Attrs.TimeScaleRecyclerView_center_line_color, defaultColor);
        centerLineWidth = a.getDimensionPixelSize(Attrs.TimeScaleRecyclerView_center_line_width, 3);
        centerLineHeight =
                a.getDimensionPixelSize(Attrs.TimeScaleRecyclerView_center_line_height, 180);
        // The TypedArray is recycled once all three values are read, and is not touched again.
        a.recycle();
        // 线段画笔
        this.linePaint = new Paint();
        this.linePaint.setAntiAlias(true);
        this.linePaint.setDither(true);
        this.linePaint.setColor(this.centerLineColor);
        this.linePaint.setStrokeWidth(centerLineWidth);
        init();
    }

    /**
     * Nothing is drawn until an adapter is set. The line starts at the top padding and runs
     * centerLineHeight pixels down, whatever the view's height.
     */
    private void drawCenterLine(Canvas canvas) {
        if (this.adapter != null) {
            canvas.drawLine(centerLineX, lineTop, centerLineX, lineTop + centerLineHeight,
                    this.linePaint);
        }
    }

    /**
     * 定位到指定时间位置
     *
     * @param indicateTime 指定时间
     * @param fromUser     是否用户
     * @return 是否移动定位标志
     */
    boolean autoMoveToNextTimePosition(long indicateTime, boolean fromUser) {
        DebugLog.log("TimeScaleRecyclerView", "autoMoveToNextTimePosition >>> mAutoMoveToCurrentTime="
                + autoMoveToCurrentTime + " >>> mAutoMoveToNextTime=" + autoMoveToNextTime);

        DebugLog.log("TimeScaleRecyclerView", "autoMoveToNextTimePosition >>> indicateTime=" + indicateTime
                + " >>> mCenterLineIndicateTime=" + centerLineTime);

        // Re-arms the one-second auto-move task on every call, even when both auto-move flags are
        // off and the method then returns false.
        scheduleAutoMove();
        if (!this.autoMoveToCurrentTime && !this.autoMoveToNextTime) {
            return false;
        }
        boolean isCurrentTime = false;
        boolean moveFlag = false;
        boolean moved = false;
        if (this.adapter != null) {
            long currentTime = System.currentTimeMillis() / 1000L;
            long newIndicateTime = indicateTime;

            DebugLog.log("TimeScaleRecyclerView", "autoMoveToNextTimePosition >>> indicateTime=" + indicateTime
                    + " >>> currentTime=" + currentTime);

            // A future time is clamped to now: for indicateTime = now + 30 the view scrolls to now
            // and the listener gets isCurrentTime true. Otherwise the view moves only when
            // autoMoveToNextTime is on and the time differs from the line.
            if (autoMoveToCurrentTime && indicateTime > currentTime) {// 当前时间
                moveFlag = true;
                newIndicateTime = currentTime;
                centerLineTime = currentTime;
                isCurrentTime = true;
            } else if (autoMoveToNextTime && indicateTime != centerLineTime) {
                moveFlag = true;
            }
            if (moveFlag) {
                // The item under the line supplies the width. If there is no child there, nothing
                // scrolls and false is returned, but in the clamped case centerLineTime has
                // already been set to now.
                TimeScaleItemView itemView = (TimeScaleItemView) findChildViewUnder(centerLineX, 0);
                if (itemView != null) {
                    scrollToTimePosition(newIndicateTime, itemView.getLongScaleWidth());
                    if (this.timeIndicateListener != null) {
                        int centerPosition = this.adapter.getPositionByTime(newIndicateTime);
                        // The item is looked up again after the scroll. The listener gets the
                        // position, that item's start time, the scale duration and events 0 and 1
                        // found at the new time.
                        CameraEvent[] centerData = ((TimeScaleItemView) findChildViewUnder(centerLineX, 0)).getEventsAtTime(newIndicateTime);
                        this.timeIndicateListener.onTimeIndicate(fromUser, isCurrentTime, centerPosition, newIndicateTime, this.adapter.getItemTimeRange(centerPosition)[0], ScaleView.timeScale.getDuration(), centerData[0], centerData[1]);
                    }
                    // 仅在找到中心子视图时才算移动成功
                    moved = true;
                }
            }
        }
        DebugLog.log("TimeScaleRecyclerView",
                "autoMoveToNextTimePosition >>> moveFlag=" + moved + " >>> fromUser=" + fromUser);
        return moved;
    }

    /**
     * The timer is created in init() and created again on attach after it is cancelled here.
     */
    private synchronized void cancelTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer.purge();
        }
        this.timer = null;
    }

    /**
     * The line sits halfway between the paddings: for a width of 1000 with left padding 20 and
     * right padding 40, contentRight is 960, halfWidth is 470 and centerLineX is 490.
     */
    private void computeLayout() {
        DebugLog.log("TimeScaleRecyclerView", "computeLayout");
        this.contentLeft = getPaddingLeft();
        this.lineTop = getPaddingTop();
        this.contentRight = (getMeasuredWidth() - getPaddingRight());
        this.contentBottom = (getMeasuredHeight() - getPaddingBottom());
        int halfWidth = (contentRight - contentLeft) / 2;
        centerLineX = contentLeft + halfWidth;
    }

    /**
     * 开始定时刷新
     */
    final synchronized void doRefresh() {
        DebugLog.log("TimeScaleRecyclerView", "doRefresh >>> mRefreshTime=" + refreshTime);
        // Schedules a single RefreshTask after refreshTime, and only while the flag is on.
        // Timer.schedule with a delay runs it once. With no timer the task is created but never
        // scheduled.
        if (timedRefreshEnabled) {
            this.refreshTask = new RefreshTask(this);
            if (this.timer != null) {
                this.timer.schedule(this.refreshTask, refreshTime);
            }
        }
    }

    private void init() {
        this.scaleDetector = new ScaleGestureDetector(getContext(), this);
        // Items run left to right in one horizontal row, not reversed.
        this.layoutManager = new LinearLayoutManager(getContext(), HORIZONTAL, false);
        setLayoutManager(this.layoutManager);
        // Registered through super because this class's setOnScrollListener only stores the
        // listener.
        super.setOnScrollListener(new TimeScaleScrollListener(this));
        this.timer = new Timer();
    }

    /**
     * Drops a pending auto-move task; a task that has already run is unaffected.
     */
    final synchronized void cancelAutoMoveTask() {
        if (this.autoMoveTask != null) {
            this.autoMoveTask.cancel();
        }
        this.autoMoveTask = null;
    }

    /**
     * Works as a debounce: each call cancels the pending task and starts a new one-second wait, so
     * of several calls within a second only the last one fires.
     */
    private synchronized void scheduleAutoMove() {
        if (this.autoMoveTask != null) {
            this.autoMoveTask.cancel();
        }
        this.autoMoveTask = new AutoMoveTask(this);
        if (this.timer != null) {
            this.timer.schedule(this.autoMoveTask, 1000L);
        }
    }

    /**
     * Records the time on every call, but scrolls only when driven scroll is enabled and the time
     * is positive. It returns the time if it scrolled, or -1 otherwise.
     */
    public long drivenScrollToTimePosition(long time) {
        DebugLog.log("TimeScaleRecyclerView",
                "drivenScrollToTimePosition >>> scrollToTimePosition=" + time + " >>> mDrivenScrollFlag=" + drivenScrollEnabled);
        simulateDrivenScrollTime = time;
        if (drivenScrollEnabled && time > 0) {
            scrollToTime(time);
            return time;
        }
        return -1;
    }

    public CameraEvent getTimeEvent(AlarmType alarmType, long seconds) {
        if (this.adapter != null) {
            return this.adapter.getCameraEventByTime(alarmType, seconds);
        }
        return null;
    }

    public synchronized void cancelDelayedTask() {
        if (this.delayedTask != null) {
            this.delayedTask.cancel();
        }
        this.delayedTask = null;
    }

    /**
     * Keeps at most one delayed task: a new call replaces the pending one. The delay is in
     * milliseconds.
     */
    public synchronized void scheduleDelayedTask(Runnable runnable, int delay) {
        if (this.delayedTask != null) {
            this.delayedTask.cancel();
        }
        this.delayedTask = new DelayedRunTask(this, runnable);
        if (this.timer != null) {
            this.timer.schedule(this.delayedTask, delay);
        }
    }

    /**
     * A non-positive time falls back to the adapter's start. The offset is width * (time - item
     * start) / scale duration. For example, width 200, duration 3600, an item starting at 7200 and
     * time 9000 give offset 100. With centerLineX 540 the item's left edge goes to 440, so the
     * time lands on the line.
     */
    public void scrollToTimePosition(long indicateTime, float width) {
        if (this.adapter == null) {
            return;
        }
        if (indicateTime <= 0) {
            indicateTime = this.adapter.getStartTime2();
        }
        int position = this.adapter.getPositionByTime(indicateTime);
        float offset = width * (indicateTime - this.adapter.getItemTimeRange(position)[0]) / ScaleView.timeScale.getDuration();
        int itemOffset = (int) (this.centerLineX - offset);
        // For the first item the centre offset is removed again, which leaves -offset as the left
        // edge.
        if (position == 0) {
            itemOffset -= this.centerLineX;
        }
        this.layoutManager.scrollToPositionWithOffset(position, itemOffset);
        this.centerLineTime = indicateTime;
    }

    /**
     * Replaces the events, whereas addEvents appends them; both need an adapter.
     */
    public void setEvents(@Nullable List<CameraEvent> normalEvents, @Nullable List<CameraEvent> alarmEvents) {
        if (this.adapter != null) {
            this.adapter.setEvents(normalEvents, alarmEvents);
            this.adapter.notifyDataSetChanged();
        }
    }

    public void addEvents(@Nullable List<CameraEvent> normalEvents, @Nullable List<CameraEvent> alarmEvents) {
        updateAdapter(1, null, normalEvents, alarmEvents);
    }

    /**
     * Acts only when an adapter is set. Both auto-move flags are turned back on after tasks stop,
     * so the next adapter installed through setTimeScaleAdapter auto-scrolls again.
     */
    public void reset() {
        if (this.adapter != null) {
            disableAutoMove();
            stopTimedRefresh();
            this.autoMoveToCurrentTime = true;
            this.autoMoveToNextTime = true;
            setAdapter(null);
            this.adapter = null;
        }
    }

    public void setBaseTime(long baseTime) {
        if (this.adapter == null) {
            return;
        }
        this.adapter.refreshOldestEvents(baseTime);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * 修改天数
     *
     * @param days 天数
     */
    public void setDays(int days) {
        // The first call creates the adapter through setTimeScaleAdapter, which also schedules the
        // first scroll. Later calls reset the installed TimeScaleAdapter in place.
        if (getAdapter() == null) {
            setTimeScaleAdapter(new TimeScaleAdapter(days));
        } else {
            if (this.adapter != null) {
                this.adapter.resetToRecentDays(days);
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Overrides RecyclerView's method: the listener is only stored, not registered.
     */
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.scrollListener = onScrollListener;
    }

    public void setOnTimeIndicateListener(TimeChangeListener timeIndicateListener) {
        this.timeIndicateListener = timeIndicateListener;
    }

    public void setOnTimedRefreshListener(PlayerEventListener listener) {
        this.timedRefreshListener = listener;
    }

    /**
     * 设置时间范围
     *
     * @param baseTime             基准时间
     * @param expiredTimeInSeconds 过期时间
     */
    public void setTimeRange(long baseTime, long expiredTimeInSeconds) {
        // Works like setDays: the first call builds the adapter from the range, later calls reset
        // it in place.
        if (getAdapter() == null) {
            setTimeScaleAdapter(new TimeScaleAdapter(baseTime, expiredTimeInSeconds));
        } else {
            if (this.adapter != null) {
                this.adapter.resetTimeRange(baseTime, expiredTimeInSeconds);
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    public void setTimeScale(TimeScale timeScale) {
        if (this.adapter == null) {
            return;
        }
        // Compares by reference, so setting the current scale again does not rebuild.
        if (this.adapter.getTimeScale() != timeScale) {
            updateAdapter(0, timeScale, null, null);
        }
    }

    /**
     * The adapter must not be null, because it is read right after it is installed. After 500 ms
     * the view scrolls to now if auto-move-to-current is on and now lies within the range, or to
     * the latest event if auto-move-to-next is on. Otherwise only centerLineTime is set to the
     * start.
     */
    public void setTimeScaleAdapter(TimeScaleAdapter adapter) {
        this.adapter = adapter;
        setAdapter(this.adapter);
        long currentTime = System.currentTimeMillis() / 1000L;
        if (autoMoveToCurrentTime && currentTime >= this.adapter.getStartTime2() && currentTime <= this.adapter.getEndTime2()) {
            postDelayed(new ScrollToNowRunnable(this), 500L);
        } else if (autoMoveToNextTime) {
            postDelayed(new ScrollToLatestRunnable(this), 500L);
        } else {
            centerLineTime = this.adapter.getStartTime2();
        }
    }

    /**
     * Seconds to milliseconds: 30 becomes 30000, computed in int arithmetic.
     */
    public void setRefreshTime(int interval) {
        this.refreshTime = (interval * 1000);
    }

    /**
     * 启用定时刷新
     */
    public void startTimedRefresh() {
        DebugLog.log("TimeScaleRecyclerView", "startTimedRefresh");
        // Cancels the old task first, so only one refresh is ever pending.
        if (this.refreshTask != null) {
            this.refreshTask.cancel();
        }
        this.timedRefreshEnabled = true;
        doRefresh();
    }

    @Override // android.support.v7.widget.RecyclerView
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the centre line lies on top of them.
        super.dispatchDraw(canvas);
        drawCenterLine(canvas);
        DebugLog.log("TimeScaleRecyclerView", "dispatchDraw");
        // The first draw after a configuration change rebinds the items and re-centres the saved
        // time using the new layout.
        if (this.pendingRefresh && this.adapter != null) {
            this.pendingRefresh = false;
            this.adapter.notifyDataSetChanged();
            scrollToTime(this.centerLineTime);
        }
    }

    /**
     * 关闭自动移动定位功能
     */
    public void disableAutoMove() {
        // With both flags off, autoMoveToNextTimePosition returns false, though it still re-arms
        // the task on each call.
        setAutoMoveToCurrentTime(false);
        setAutoMoveToNextTime(false);
        cancelAutoMoveTask();
    }

    public void enableDrivenScroll() {
        this.drivenScrollEnabled = true;
    }

    public void disableDrivenScroll() {
        this.drivenScrollEnabled = false;
    }

    /**
     * 停止定时刷新
     */
    public void stopTimedRefresh() {
        DebugLog.log("TimeScaleRecyclerView", "stopTimedRefresh");
        this.timedRefreshEnabled = false;
        if (this.refreshTask != null) {
            this.refreshTask.cancel();
        }
        this.refreshTask = null;
    }

    /**
     * Returns -1 when no adapter is set, like the other time getters below.
     */
    public long getEndTime() {
        if (this.adapter != null) {
            return this.adapter.getEndTime2();
        }
        return -1L;
    }

    /**
     * 获取警报事件结束时间
     *
     * @return 警报事件结束时间
     */
    public long getLastAlarmEventEndTime() {
        if (this.adapter != null) {
            return this.adapter.getLastEndTime();
        }
        return -1L;
    }

    /**
     * 获取普通事件开始时间
     *
     * @return 普通事件开始时间
     */
    public long getLastNormalEventStartTime() {
        if (this.adapter != null) {
            return this.adapter.getLastStartTime();
        }
        return -1L;
    }

    public long getSimulateDrivenScrollTime() {
        DebugLog.log("TimeScaleRecyclerView",
                "geSimulateDrivenScrollTime >>> mSimulateDrivenScrollTime=" + simulateDrivenScrollTime);
        return simulateDrivenScrollTime;
    }

    public long getStartTime() {
        if (this.adapter != null) {
            return this.adapter.getStartTime2();
        }
        return -1L;
    }

    @Override // android.view.View
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 配置变化时回调
        if (this.adapter != null) {
            // Only marks the change; the rebind and scroll wait for dispatchDraw.
            this.pendingRefresh = true;
        }
    }

    @Override // android.support.v7.widget.RecyclerView, android.view.View
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        synchronized (this) {
            // Replaces the timer that onDetachedFromWindow cancels; the lock matches the schedule
            // methods.
            if (this.timer == null) {
                this.timer = new Timer();
            }
        }
    }

    @Override // android.support.v7.widget.RecyclerView, android.view.View
    protected void onDetachedFromWindow() {
        // Tasks are cancelled before the timer, so nothing stays scheduled after detach.
        disableAutoMove();
        stopTimedRefresh();
        cancelDelayedTask();
        cancelTimer();
        super.onDetachedFromWindow();
    }

    @Override // android.view.View
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after every layout, so a change of size moves the line.
        computeLayout();
    }

    /**
     * A factor of exactly 1 is passed on without scrolling. Any other factor returns the new item
     * width, and a positive width means it was accepted. The view then re-centres centerLineTime
     * with the same formula as scrollToTimePosition, leaving the time itself unchanged. Returning
     * false tells the detector the event was not handled, so the next factor keeps building from
     * the last handled point.
     */
    public boolean onScale(ScaleGestureDetector detector) {
        if (this.adapter == null) {
            return false;
        }
        float scaledWidth;
        float scaleFactor = detector.getScaleFactor();
        if (scaleFactor == 1.0F) {
            this.adapter.setScaleFactor(scaleFactor);
        } else if ((scaledWidth = this.adapter.setScaleFactor(scaleFactor)) > 0.0F) {
            DebugLog.log("TimeScaleRecyclerView", "onScale >>> scaleFactor=" + scaleFactor);
            int position = this.adapter.getPositionByTime(this.centerLineTime);
            float offset = scaledWidth * (this.centerLineTime - this.adapter.getItemTimeRange(position)[0]) / ScaleView.timeScale.getDuration();
            int itemOffset = (int) (this.centerLineX - offset);
            if (position == 0) {
                itemOffset -= this.centerLineX;
            }
            this.layoutManager.scrollToPositionWithOffset(position, itemOffset);
        }
        return false;
    }

    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on calling onScale for this gesture.
        return true;
    }

    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override // android.support.v7.widget.RecyclerView, android.view.View
    public boolean onTouchEvent(MotionEvent e) {
        DebugLog.log("TimeScaleRecyclerView", "onTouchEvent >>> e.getPointerCount()=" + e.getPointerCount() + " >>> e.getAction()=" + e.getAction() + " >>> e=" + e.toString() + " >>> mCanTouchScrollFlag=" + canTouchScroll);
        // With one finger, ACTION_UP turns touchTime into the held seconds and adds that value
        // minus one to centerLineTime. Holding for 3 s adds 2; a tap shorter than a second
        // subtracts 1.
        if (e.getPointerCount() == 1) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 触屏时间
                    this.touchTime = (System.currentTimeMillis() / 1000L);
                    cancelAutoMoveTask();
                    break;
                case MotionEvent.ACTION_UP:
                    // 计算自动时间
                    this.touchTime = System.currentTimeMillis() / 1000L - this.touchTime;
                    this.centerLineTime += (this.touchTime - 1);
                    scheduleAutoMove();
                    // After a pinch, the first single-finger up is consumed and scrolling is
                    // allowed again.
                    if (!this.canTouchScroll) {
                        this.canTouchScroll = true;
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!this.canTouchScroll) {// 不能触屏滑动
                        return true;
                    }
                    break;
            }
            DebugLog.log("TimeScaleRecyclerView",
                    "onTouchEvent >>> e.getPointerCount()=" + e.getPointerCount() + " >>> e.getAction()=" + e.getAction());
        } else if (e.getPointerCount() == 2) {
            // With two fingers, cancel goes to RecyclerView and every other event goes only to the
            // scale detector, so a pinch does not scroll. getAction keeps the pointer index, which
            // is why the indexed constants are listed. Three or more pointers fall through to
            // RecyclerView.
            if (e.getAction() == MotionEvent.ACTION_CANCEL) {
                return super.onTouchEvent(e);
            } else {
                if (this.scaleDetector == null) {
                    return false;
                }
                switch (e.getAction()) {
                    case MotionEvent.ACTION_POINTER_DOWN:
                    case MotionEvent.ACTION_POINTER_2_DOWN:
                    case MotionEvent.ACTION_POINTER_3_DOWN:
                        if (this.adapter != null) {
                            // The scale baseline is reset when the second finger lands, so each
                            // pinch starts from factor 1.
                            this.adapter.setScaleFactor(1.0f);
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                    case MotionEvent.ACTION_POINTER_2_UP:
                    case MotionEvent.ACTION_POINTER_3_UP:
                        // 缩放结束后本次抬起不触发滑动
                        this.canTouchScroll = false;
                        break;
                }
                return this.scaleDetector.onTouchEvent(e);
            }
        }
        return super.onTouchEvent(e);
    }

    public void setAutoMoveToCurrentTime(boolean autoMoveToCurrentTime) {
        this.autoMoveToCurrentTime = autoMoveToCurrentTime;
    }

    public void setAutoMoveToNextTime(boolean autoMoveToNextTime) {
        this.autoMoveToNextTime = autoMoveToNextTime;
    }

    /**
     * Needs a child under the line to get the width; before layout or with no items, it does
     * nothing.
     */
    public void scrollToTime(long indicateTime) {
        TimeScaleItemView centerView = (TimeScaleItemView) findChildViewUnder(this.centerLineX, 0);
        if (centerView == null) {
            return;
        }
        scrollToTimePosition(indicateTime, centerView.getLongScaleWidth());
    }
}
