/*
 * Meets the Mobile Ads initialization-complete listener contract while ignoring the status, so
 * completion triggers no loading or other work.
 */
package app.handlers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Callback that performs no action.
 */
public final class EmptyCommonCallback implements OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // Do nothing...
    }
}
