package app.ads;

import org.json.JSONObject;

/** A {@link ResultSink} implementation that drops any received event. */
public final class NoOpJsonSink implements ResultSink {
    @Override
    public final void onValue(Object object) {
        // Do nothing.
    }

    @Override
    public final void onJson(Object object) {
        // The cast throws ClassCastException for a non-JSONObject value, while null passes
        // through.
        JSONObject obj = (JSONObject) object;
    }
}
