package com.zaldefen.ulifeplus.core;

/**
 * Marker interface for classes that bind a listener of type {@code T}.
 */
public interface Binding<T> {

}
