/*
 * Reads size and the tracking, interstitial and rewarded flags from the wrapped settings. The name
 * is a fixed string, and disabled-by-default is always false.
 */
package app.ads;

public class SettingsWrapper {
    public final Settings settings;

    public SettingsWrapper(Settings refreshConfig) {
        this.settings = refreshConfig;
    }

    public Size getSize() {
        return settings.size;
    }

    public String getName() {
        return "";
    }

    public boolean isTrackingEnabled() {
        return settings.trackingEnabled;
    }

    public boolean isInterstitial() {
        return settings.interstitial;
    }

    public boolean isRewarded() {
        return settings.rewarded;
    }

    public boolean isDisabledByDefault() {
        return false;
    }
}
