/*
 * Supplies one RecyclerView item per time-scale interval between startTime and endTime, both in
 * seconds, and hands each item the primary and secondary camera events that overlap it. The active
 * interval length lives in the static ScaleView.timeScale, which every adapter and item view
 * reads, so changing it through setTimeScale or setScaleFactor also changes the item count and
 * every time-to-position mapping. Pinch zooming calls setScaleFactor with 1 to fix a baseline
 * width, then with factors relative to that baseline; items stretch until the width crosses the
 * next scale's threshold, when the scale switches. Event lists are replaced, appended, trimmed or
 * cleared under the adapter's lock, and only setScaleFactor and refreshOldestEvents notify the
 * view themselves.
 */
package com.zaldefen.ulifeplus.views.timescale.view;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.views.timeline.model.AlarmType;
import com.zaldefen.ulifeplus.views.timeline.model.CameraEvent;
import com.zaldefen.ulifeplus.views.timeline.model.TimeScale;
import com.zaldefen.ulifeplus.views.timeline.TimelineUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class TimeScaleAdapter extends RecyclerView.Adapter<TimeScaleAdapter.TimeScaleViewHolder> {


    private final long dayHours = 24L;
    private int totalTimeScaleNum;//时间刻度个数
    private long startTime, endTime;//时间轴起止时间

    private List<CameraEvent> eventList = new ArrayList<>();
    private List<CameraEvent> secondaryEventList = new ArrayList<>();

    private ViewGroup parentView;//父View
    private int defaultItemWidth;//默认的item宽度
    private int fourHourItemWidth;//4小时刻度宽度

    /**
     * Width captured as the baseline when a zoom gesture starts (scaleFactor 1); setScaleFactor
     * multiplies later factors against it, and -1 means no baseline yet.
     */
    private int lastItemWidth = -1;//记录上一个item宽度
    /**
     * Width applied to every bound item; while it is -1 the item view falls back to its default
     * dimension.
     */
    private int newItemWidth = -1;//记录当前item宽度

    /**
     * Resets the shared scale to TwoHour for each new adapter before the range is applied, since
     * the item count divides by that scale's duration.
     */
    private TimeScaleAdapter() {
        ScaleView.timeScale = TimeScale.TwoHour;
    }

    public TimeScaleAdapter(int dayNum) {
        this();
        resetToRecentDays(dayNum);
    }


    public TimeScaleAdapter(long startTime, long endTime) {
        this();
        applyTimeRange(startTime, endTime);
    }

    /**
     * Trims events from the front of the list: each event ending at or before resetStartTime is
     * removed, and the first one ending later has its start clipped up to resetStartTime, then
     * trimming stops. With events 100–200 and 250–400 and resetStartTime 300, the first is removed
     * and the second becomes 300–400. The clip calls setStartTime on the event object itself,
     * which is the same object the caller passed in.
     */
    private void resetEventListStartTime(List<CameraEvent> cameraEventList, long resetStartTime) {
        while (!cameraEventList.isEmpty()) {
            CameraEvent cameraEvent = cameraEventList.get(0);
            Log.i("TimeScaleAdapter", "resetListStartTime >>> cameraEvent=" + cameraEvent);
            if (resetStartTime >= cameraEvent.getEndTime()) {
                Log.i("TimeScaleAdapter", "resetListStartTime >>> removeCameraEvent=" + cameraEvent);
                cameraEventList.remove(0);
            } else {
                if (resetStartTime > cameraEvent.getStartTime()) {
                    cameraEvent.setStartTime(resetStartTime);
                }
                Log.i("TimeScaleAdapter", "resetListStartTime >>> resetCameraEvent=" + cameraEvent);
                return;
            }
        }
    }

    private void applyTimeRange(long customStartTime, long customEndTime){
        startTime = customStartTime;
        endTime = customEndTime;
        computeTotalTimeScaleNum();
    }

    private void computeTotalTimeScaleNum() {
        // Integer division truncates, so a remainder shorter than one interval gets no item; a
        // 345600-second range with a 7200-second scale gives 48 items.
        totalTimeScaleNum = (int) ((endTime - startTime) / ScaleView.timeScale.getDuration());
        Log.i("TimeScaleAdapter", "computeTotalTimeScaleNum >>> mTotalTimeScaleNum=" + totalTimeScaleNum);
    }

    /**
     * Both lists are emptied first, and a null argument leaves its list empty; the event objects
     * are shared with the caller's lists, not copied.
     */
    private synchronized void replaceEventLists(List<CameraEvent> events, List<CameraEvent> secondaryEvents){
        this.eventList.clear();
        this.secondaryEventList.clear();
        if (events != null) {
            this.eventList.addAll(events);
        }
        if (secondaryEvents != null) {
            this.secondaryEventList.addAll(secondaryEvents);
        }
    }

    /**
     * 调整缩放因子
     */
    public int setScaleFactor(float scaleFactor) {
        // Returns -1 when nothing should change, otherwise the new item width after notifying the
        // adapter. A factor of 1 only records the baseline width, taken from the current applied
        // width if one is set.
        TimeScale curTimeScale = getTimeScale();
        int curItemWidth, newItemWidth;
        curItemWidth = getItemWidthForScale(curTimeScale);//当前缩放因子下的item宽度
        Log.i("TimeScaleAdapter", "setScaleFactor >>> scaleFactor=" + scaleFactor);

        if (scaleFactor == 1) {
            lastItemWidth = this.newItemWidth == -1 ? curItemWidth : this.newItemWidth;
            return -1;
        }
        // 0 放大(scale 大于1)，1 缩小(scale 小于1)
        TimeScale nextTimeScale = TimeScale.getAdjacent(curTimeScale, scaleFactor > 1 ? 0 : 1);
        Log.i("TimeScaleAdapter", "setScaleFactor >>> curTimeScale=" + curTimeScale + " >>> nextTimeScale=" + nextTimeScale);

        // At the finest or coarsest scale getAdjacent can return the current scale, so a width
        // that already matches the default needs no rebind.
        if (curTimeScale == nextTimeScale && this.newItemWidth == curItemWidth) {
            //设置的缩放因子使当前刻度缩放因子不变，导致item宽度也不变，则不需要缩放
            return -1;
        }
        newItemWidth = getItemWidthForScale(nextTimeScale);//下一个缩放因子对应的item宽度
        this.newItemWidth = (int) (lastItemWidth * scaleFactor);//当前缩放因子应该达到的缩放宽度
        // ratio is the next interval length over the current one, and zoomWidth is the width the
        // current item must reach to show as many pixels per second as a default-width item of the
        // next scale. If the next scale lasts half as long and its default width is 100, ratio is
        // 0.5 and zoomWidth is 200; a baseline of 100 with factor 2.1 gives 210, which crosses it.
        float ratio = ((float) nextTimeScale.getDuration() / (float) curTimeScale.getDuration());
        int zoomWidth = (int) (newItemWidth / ratio);//下一个刻度的宽度按照时长折算成当前刻度的宽度
        Log.i("TimeScaleAdapter", "setScaleFactor  >>> mNewItemWidth=" + this.newItemWidth + " >>> width=" + zoomWidth + " >>> ratio=" + ratio);
        if (scaleFactor > 1 && this.newItemWidth >= zoomWidth || scaleFactor < 1 && this.newItemWidth <= zoomWidth) {
            //当前缩放宽度达到下一个缩放因子的宽度时
            setTimeScale(nextTimeScale);
            // After the switch the width is rescaled to the new interval, so 210 with ratio 0.5
            // becomes 105 and the pixels per second stay the same.
            this.newItemWidth = (int) (this.newItemWidth * ratio);//当前刻度的宽度延长或缩短的时长为下一个刻度的宽度

            //4小时和40秒刻度直接使用该刻度的默认宽度
            if (nextTimeScale == TimeScale.FourHour || nextTimeScale == TimeScale.FortySecond) {
                this.newItemWidth = newItemWidth;
            }

            // The new width becomes the baseline, so later factors in the same gesture are
            // measured from the new scale.
            lastItemWidth = this.newItemWidth;
        }
        notifyDataSetChanged();
        return this.newItemWidth;
    }

    public int getPositionByTime(long time) {
        // Only the upper end is clamped to the last item; times before startTime give zero or
        // negative positions.
        int position = (int) ((time - startTime) / ScaleView.timeScale.getDuration());
        //防止position超出刻度数目
        if (position >= totalTimeScaleNum) {
            position = totalTimeScaleNum - 1;
        }
        return position;
    }

    public int getItemWidthForScale(TimeScale scale) {
        // Both widths stay 0 until onCreateViewHolder has read them from resources.
        switch (scale) {
            case FourHour:
                return fourHourItemWidth;
            default:
                return defaultItemWidth;
        }
    }

    /**
     * 根据报警类型，和查询时间获取报警事件
     *
     * @param alarmType 报警类型
     * @param time      查询时间
     * @return 报警事件
     */
    public synchronized CameraEvent getCameraEventByTime(AlarmType alarmType, long time) {
        CameraEvent cameraEvent = null;
        Log.d("getCameraEventByTime", "getCameraEventByTime=" + eventList.toString());
        // Normal alarms are looked up in the primary list; every other alarm type uses the
        // secondary list.
        if (alarmType == AlarmType.Normal) {
            cameraEvent = TimelineUtils.findAt(eventList, time);
        } else {
            cameraEvent = TimelineUtils.findAt(secondaryEventList, time);
        }
        return cameraEvent;
    }

    public synchronized void clearEvents() {
        eventList.clear();
        secondaryEventList.clear();
    }


    /**
     * 重置时间轴的时间范围（清空所有录像事件）
     */
    public void resetTimeRange(long newStartTime, long newEndTime) {
        // Clears events and changes the range without notifying, so the caller must refresh the
        // view.
        clearEvents();
        applyTimeRange(newStartTime, newEndTime);
    }


    @Override
    public void onBindViewHolder(TimeScaleViewHolder holder, int position) {
        TimeScaleItemView itemView = holder.getItemView();
        // Every bound item gets the same width, the one set by setScaleFactor or setItemWidth.
        itemView.setWidth(newItemWidth);
        int type = getItemViewType(position);
        // Half the parent's width as padding lets the first tick of the first item and the last
        // tick of the last item reach the parent's center line.
        itemView.setAlignPadding(type, parentView.getMeasuredWidth() / 2, parentView.getMeasuredWidth() / 2);
        long currentStartTime = startTime + (ScaleView.timeScale.getDuration() * position);
        long preStartTime, nextStartTime;

        // The first item has no earlier interval, so its own start stands in for the previous one.
        if (position == 0) {
            //第一个时间刻度
            preStartTime = currentStartTime;
            nextStartTime = currentStartTime + ScaleView.timeScale.getDuration();
        } else {
            preStartTime = currentStartTime - ScaleView.timeScale.getDuration();
            nextStartTime = currentStartTime + ScaleView.timeScale.getDuration();
        }
        Log.i("TimeScaleAdapter", "onBindViewHolder >>> position=" + position + " >>> mNewItemWidth=" + newItemWidth);
        // Labels are thinned out once the width is at most three quarters of the scale's default
        // width, for example at 90 or less when the default is 120.
        itemView.updateTimeText(preStartTime, currentStartTime, nextStartTime, position, newItemWidth > 0 && newItemWidth <= getItemWidthForScale(getTimeScale()) * 3 / 4);
        // The overlap uses the item's interval, which updateTimeText has just set, so this must
        // come after that call.
        List<CameraEvent> overlappingList = TimelineUtils.getOverlapping(itemView.getCurrentScaleStartTime(), itemView.getCurrentScaleEndTime(), eventList);
        List<CameraEvent> secondaryOverlappingList = TimelineUtils.getOverlapping(itemView.getCurrentScaleStartTime(), itemView.getCurrentScaleEndTime(), secondaryEventList);
        itemView.setEvents(overlappingList, secondaryOverlappingList);
    }


    @Override
    public int getItemCount() {
        return totalTimeScaleNum;
    }


    @Override
    public int getItemViewType(int position) {
        // These values are the align modes TimeScaleItemView uses for padding and label layout;
        // with a single item, position 0 counts as the left edge.
        if (position == 0) {
            return 1;//左边缘刻度
        } else if (position == getItemCount() - 1) {
            return 3;//右边缘刻度
        } else {
            return 2;//普通刻度
        }
    }

    @Override
    public TimeScaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent and both item widths are cached on the first creation only.
        if (parentView == null) {
            parentView = parent;
            defaultItemWidth = parent.getResources().getDimensionPixelSize(R.dimen.TimeScaleItemView_viewWidth);
            fourHourItemWidth = parent.getResources().getDimensionPixelSize(R.dimen.w_120px);
        }
        Log.i("TimeScaleAdapter", "onCreateViewHolder");
        TimeScaleItemView timeScaleItemView = new TimeScaleItemView(parent.getContext());
        return new TimeScaleViewHolder(timeScaleItemView);
    }


    public long[] getItemTimeRange(int position) {
        // Returns the interval's start and end in seconds, or null for a position at or past the
        // item count.
        if (position < totalTimeScaleNum) {
            int duration = getTimeScale().getDuration();
            int start = (int) (startTime + position * duration);
            return new long[]{start, start + duration};
        }
        return null;
    }


    class TimeScaleViewHolder extends RecyclerView.ViewHolder {

        public TimeScaleViewHolder(View itemView) {
            super(itemView);
        }

        public TimeScaleItemView getItemView() {
            return (TimeScaleItemView) itemView;
        }
    }

    public long getStartTime2() {
        return startTime;
    }

    public long getEndTime2() {
        return endTime;
    }

    public void setEvents(List<CameraEvent> eventList, List<CameraEvent> secondaryEventList) {
        replaceEventLists(eventList, secondaryEventList);
    }

    /**
     * 刷新为最近几天的录像
     *
     * @param recentDays 最近几天
     */
    public void resetToRecentDays(int recentDays) {
        // Events are cleared before the range is rebuilt, so they stay cleared even if parsing
        // fails and the old range remains.
        clearEvents();

        // Formatting today as a date string and parsing it back yields local midnight.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String today = format.format(new Date());
        try {
            Date parse = format.parse(today);
            long todayTimeMillis = parse.getTime();
            long todayTime = todayTimeMillis / 1000;
            // With recentDays 3 the range runs from two days before today's midnight to two days
            // after it, four days in all.
            applyTimeRange(todayTime - 86400L * (recentDays - 1), todayTime + 86400 * 2);//扩展到明天
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * 刷新最旧录像时间
     *
     * @param refreshStartTime 时间
     */
    public synchronized void refreshOldestEvents(long refreshStartTime) {
        Log.i("TimeScaleAdapter", "refreshOldestEventList >>> eventStartTime=" + refreshStartTime);
        // A time outside the current range is ignored.
        if (startTime > refreshStartTime || refreshStartTime > endTime) {
            return;
        }
        resetEventListStartTime(eventList, refreshStartTime);
        resetEventListStartTime(secondaryEventList, refreshStartTime);
        notifyDataSetChanged();


    }

    public void setTimeScale(TimeScale timeScale) {
        // Changes the scale shared with every item view and recomputes the item count, but does
        // not notify the view.
        ScaleView.timeScale = timeScale;
        computeTotalTimeScaleNum();//刻度个数
    }

    public synchronized long getLastEndTime() {
        // Falls back to the range start when there are no secondary events; otherwise it returns
        // the end of the last list entry.
        if (secondaryEventList.isEmpty()) {
            return startTime;
        }
        return secondaryEventList.get(secondaryEventList.size() - 1).getEndTime();
    }

    /**
     * 设置ItemView的宽度
     *
     * @param width 宽度值
     */
    public void setItemWidth(int width) {
        // Sets the applied width only; the zoom baseline is left as it is.
        this.newItemWidth = width;
    }

    public synchronized long getLastStartTime() {
        // Falls back to the range start when there are no primary events; otherwise it returns the
        // start of the last list entry.
        if (eventList.isEmpty()) {
            return startTime;
        }
        return eventList.get(eventList.size() - 1).getStartTime();

    }

    public TimeScale getTimeScale() {
        return ScaleView.timeScale;
    }

    /**
     * 添加事件列表
     */
    public synchronized void appendEvents(List<CameraEvent> cloudRecords, List<CameraEvent> sdCardRecords) {
        //去掉主列表最末端的录像
        int lastIndex = eventList.size();
        // The last primary event is dropped before the new cloud records are appended, while the
        // secondary list is only appended to; nothing here notifies the view.
        if (lastIndex > 0) {
            eventList.remove(lastIndex - 1);
        }
        if (cloudRecords != null) {
            eventList.addAll(cloudRecords);
        }
        if (sdCardRecords != null) {
            secondaryEventList.addAll(sdCardRecords);
        }
    }


}
