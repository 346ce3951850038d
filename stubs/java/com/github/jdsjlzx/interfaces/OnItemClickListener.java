// Stand-in for com.github.jdsjlzx.interfaces.OnItemClickListener (the LRecyclerView library, not
// served by Maven Central): hears taps on the rows of an LRecyclerViewAdapter.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {

    /** @param position position in the wrapped adapter */
    void onItemClick(View view, int position);
}
