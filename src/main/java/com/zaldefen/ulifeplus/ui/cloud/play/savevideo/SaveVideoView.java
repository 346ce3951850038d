/*
 * Display callbacks the presenter drives: both wheels with their lists and selected indexes, the
 * second wheel alone, and the chosen duration text.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import java.util.List;

public interface SaveVideoView {

    void updateWheelViews(List<String> timeListSources,
                          List<String> timeListSources1,
                          int timeListPosition,
                          int timeListPosition1);

    void showTimeText(String text);

    void updateSecondWheel(List<String> timeListSources,
                           int timeListPosition);
}
