package app.handlers;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.smart.cross6.HomeScrollingActivity;

import app.ads.q10;
import x3.NativeAdStyles;

public final class HomeNativeAdListener implements NativeAd.c_2 {
    public final HomeScrollingActivity activity;

    public HomeNativeAdListener(HomeScrollingActivity activity) {
        this.activity = activity;
    }

    /**
     * Styles are applied before the ad is attached, and the template view stays hidden until it
     * holds an ad.
     */
    @Override
    public void a(q10 nativeAdWrapper) {
        activity.nativeTemplateView.setStyles(new NativeAdStyles());
        activity.nativeTemplateView.setNativeAd(nativeAdWrapper);
        activity.nativeTemplateView.setVisibility(View.VISIBLE);
    }
}
