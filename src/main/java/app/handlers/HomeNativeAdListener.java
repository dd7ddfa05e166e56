/*
 * Shows a loaded native ad on the home screen by binding it to the activity's template view with a
 * default style.
 */
package app.handlers;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.smart.cross6.HomeScrollingActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

public final class HomeNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final HomeScrollingActivity activity;

    public HomeNativeAdListener(HomeScrollingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAdWrapper) {
        activity.nativeTemplateView.setStyles(new NativeTemplateStyle.Builder().build());
        activity.nativeTemplateView.setNativeAd(nativeAdWrapper);
        // Visibility changes only after the ad is attached, so the template never becomes visible
        // without one.
        activity.nativeTemplateView.setVisibility(View.VISIBLE);
    }
}
