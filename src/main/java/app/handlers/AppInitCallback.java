/*
 * Receives the ads SDK's initialization-complete callback and ignores the status, so completion
 * triggers nothing.
 */
package app.handlers;

public final class AppInitCallback implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
        // No action needed
    }
}
