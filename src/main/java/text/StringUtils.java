/*
 * newBuilder returns a new, unshared StringBuilder seeded with the prefix on every call; a null
 * prefix throws.
 */
package text;

/**
 * String helper shared by the app's message builders.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Starts a builder holding the given prefix, for callers that append to it. */
    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }
}
