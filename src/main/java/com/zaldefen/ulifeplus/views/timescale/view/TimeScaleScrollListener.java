/*
 * Reacts to scroll-state changes of a TimeScaleRecyclerView and passes each state on to the view's
 * own scroll listener. Every change turns off driven scrolling and cancels any pending auto move.
 * When scrolling settles, it reads the time under the center line from the item there and asks the
 * view to move to it. If no move is needed, it reports that time and the primary and secondary
 * events there to the time-indicate listener.
 */
package com.zaldefen.ulifeplus.views.timescale.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaldefen.ulifeplus.views.timeline.model.CameraEvent;
import com.zaldefen.ulifeplus.views.timeline.model.TimeScale;
import com.zaldefen.ulifeplus.views.timeline.DebugLog;

class TimeScaleScrollListener extends RecyclerView.OnScrollListener {

    final TimeScaleRecyclerView recyclerView;

    TimeScaleScrollListener(TimeScaleRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView rv, int newState) {
        super.onScrollStateChanged(rv, newState);
        DebugLog.log("TimeScaleRecyclerView", "onScrollStateChanged >>> newState=" + newState);
        // This runs for every state, including the start of a drag, so a user scroll always stops
        // a pending auto move.
        recyclerView.drivenScrollEnabled = false;
        recyclerView.cancelAutoMoveTask();

        if (recyclerView.adapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.centerLineX > 0
                && recyclerView.timeIndicateListener != null) {
            // Only the x position matters here, so the lookup uses the top edge.
            View underView = recyclerView.findChildViewUnder(recyclerView.centerLineX, 0);
            if (underView == null) {
                forwardScrollStateChanged(newState);
                return;
            }
            TimeScaleAdapter.TimeScaleViewHolder holder = (TimeScaleAdapter.TimeScaleViewHolder) recyclerView.getChildViewHolder(underView);
            if (holder == null) {
                forwardScrollStateChanged(newState);
                return;
            }
            TimeScaleItemView itemView = holder.getItemView();
            int itemPosition = holder.getAdapterPosition();
            recyclerView.centerLineTime = itemView.xToTime(recyclerView.centerLineX);
            // With true, a move here appears to start another scroll, which triggers this listener
            // again when it settles; the time is reported only when no move is needed.
            boolean needMove = recyclerView.autoMoveToNextTimePosition(recyclerView.centerLineTime, true);
            if (!needMove) {
                CameraEvent[] events = itemView.getEventsAtTime(recyclerView.centerLineTime);

                recyclerView.timeIndicateListener.onTimeIndicate(true, false,
                        itemPosition, recyclerView.centerLineTime, itemView.getCurrentScaleStartTime(),
                        ScaleView.timeScale.getDuration(), events[0], events[1]);
                if (recyclerView.adapter.getTimeScale() == TimeScale.TenSecond) {
                    // On the ten-second scale, the item is scrolled so that the chosen time lies
                    // exactly under the center line.
                    recyclerView.layoutManager.scrollToPositionWithOffset(itemPosition, (int) (recyclerView.centerLineX - itemView.getXByTime(recyclerView.centerLineTime)));
                }
            }

        }

        // The early returns above forward the state themselves.
        forwardScrollStateChanged(newState);
    }

    private void forwardScrollStateChanged(int newState) {
        if (recyclerView.scrollListener != null) {
            recyclerView.scrollListener.onScrollStateChanged(recyclerView, newState);
        }
    }
}
