package base.core.player.type;

/**
 * How the decoder caches the data pushed into it.
 */
public enum CacheMode {
    /** Pushed stream packets wait in a bounded queue until the decoder takes them. */
    StreamCache
}
