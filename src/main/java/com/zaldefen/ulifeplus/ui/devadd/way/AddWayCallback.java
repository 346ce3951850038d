/*
 * Callback with a single hook that receives the chosen add-way type as an integer.
 */
package com.zaldefen.ulifeplus.ui.devadd.way;

interface AddWayCallback {
    void onWaySelected(int type);
}
