package app.ads;

/**
 * Provides values.
 */
public interface ValueProvider<T> extends Provider {}
