package com.zaldefen.ulifeplus.views.timeline.model;

/**
 * Where the indicator bar sits relative to its offset: Left and Right draw one half on that side,
 * Among draws it centred, None draws nothing.
 */
public enum CenterPosition {
    None,
    Left,
    Right,
    Among
}
