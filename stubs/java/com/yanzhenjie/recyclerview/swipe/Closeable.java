// Stand-in for com.yanzhenjie.recyclerview.swipe.Closeable (SwipeRecyclerView 1.0 API; Maven Central
// serves only 1.1.4, whose API differs): a row whose swipe menu can be closed.
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {

    /** Slides the open menu shut. */
    void smoothCloseMenu();
}
