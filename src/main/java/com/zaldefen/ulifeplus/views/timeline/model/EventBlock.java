package com.zaldefen.ulifeplus.views.timeline.model;

/**
 * An event converted to x positions inside one time scale item, ready to be drawn.
 */
public class EventBlock {
    private final float left;
    private final float right;
    private final AlarmType type;

    public EventBlock(float left, float right, AlarmType type) {
        this.left = left;
        this.right = right;
        this.type = type;
    }

    public float getLeft() {
        return left;
    }

    public float getRight() {
        return right;
    }

    public AlarmType getType() {
        return type;
    }
}
