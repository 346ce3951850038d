package com.zaldefen.ulifeplus.ui.feedback;

/**
 * 问题反馈
 */
public interface FeedbackView {
}
