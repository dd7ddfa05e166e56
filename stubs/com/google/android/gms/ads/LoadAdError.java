/* Stand-in for the Google Mobile Ads SDK (not served by any registry here): no network, no ads. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
