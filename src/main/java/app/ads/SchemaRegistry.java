/*
 * The constructor puts DefaultInfoSource.INSTANCE first and EMPTY_SOURCE second in a two-slot
 * array, wraps them in a CompositeInfoSource and exposes it as source.
 */
package app.ads;

import java.nio.charset.Charset;

import schema.EmptyInfoSource;

/**
 * Holds the default info source combined with an empty one.
 */
public final class SchemaRegistry {
    /**
     * Static, so every SchemaRegistry puts this same EmptyInfoSource object in its composite.
     */
    public static final EmptyInfoSource EMPTY_SOURCE = new EmptyInfoSource();
    public final CompositeInfoSource source;

    public SchemaRegistry() {
        InfoSource[] sources = new InfoSource[2];
        sources[0] = DefaultInfoSource.INSTANCE;
        EmptyInfoSource emptySource = SchemaRegistry.EMPTY_SOURCE;
        SchemaRuntime runtime = SchemaRuntime.INSTANCE;
        sources[1] = emptySource;
        CompositeInfoSource composite = new CompositeInfoSource(sources);
        Charset charset = TextEncoding.DEFAULT;
        source = composite;
    }
}
