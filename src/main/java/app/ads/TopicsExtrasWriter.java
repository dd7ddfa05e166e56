/*
 * Adds topics signals to a request's extras Bundle, only while the topics-signals flag reads true;
 * responses are ignored.
 */
package app.ads;

import android.os.Bundle;
import android.text.TextUtils;

import ads.ConfigRegistry;

public final class TopicsExtrasWriter implements ExtrasConsumer {
    public final String topics;
    public final int atpsType;

    public TopicsExtrasWriter(int atpsType, final String topics) {
        this.topics = topics;
        this.atpsType = atpsType;
    }

    @Override
    public final void putTopicsExtras(final Object request) {
        final RequestSignals topicsRequest = (RequestSignals) request;

        if ((Boolean) ConfigRegistry.instance.flags.read(MobileAds2.topicsSignalsFlag)) {
            final Bundle bundle = topicsRequest.extras;
            // TextUtils.isEmpty is true for null as well as an empty string, so no "topics" key is
            // written in either case.
            if (!TextUtils.isEmpty(this.topics)) {
                bundle.putString("topics", this.topics);
            }

            // A type of -1 leaves "atps" unset; any other value is written.
            if (this.atpsType != -1) {
                bundle.putInt("atps", atpsType);
            }
        }
    }

    @Override
    public final void ignoreResponse(final Object response) {
    }
}
