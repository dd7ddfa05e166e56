package app.handlers;

/**
 * The callback body is empty, so completion triggers no follow-up.
 */
public final class AppInitCallback implements d4.c_2 {
    @Override
    public void a() {
        // No action needed
    }
}
