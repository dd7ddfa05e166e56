/*
 * Forwards video events to the wrapped listener: end, pause and start call its a(), c() and b(),
 * while mute changes and resets only call getClass() on it, which throws if the listener is null.
 */
package ads;

public final class ForwardingVideoCallback extends VideoEventListener {

    public ForwardingVideoCallback(y3.q.a_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onMuteChanged(boolean state) {
        listener.getClass();
    }

    @Override
    public final void onVideoEnded() {
        listener.a();
    }

    @Override
    public final void onVideoPaused() {
        listener.c();
    }

    @Override
    public final void onVideoReset() {
        listener.getClass();
    }

    @Override
    public final void onVideoStarted() {
        listener.b();
    }

    public final y3.q.a_2 listener;
}
