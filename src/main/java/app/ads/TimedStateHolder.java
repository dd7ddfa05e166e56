/*
 * Describes an object with a readable and settable playback state, a time and a readiness check.
 */
package app.ads;

public interface TimedStateHolder {
    PlaybackState getState();

    void setState(PlaybackState state);

    long getTimeMillis();

    boolean isReady();
}
