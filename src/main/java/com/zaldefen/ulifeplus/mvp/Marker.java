/*
 * An empty marker interface with no members.
 */
package com.zaldefen.ulifeplus.mvp;

public interface Marker {
}
