package app.handlers;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.smart.cross6.bible.BookActivity;

import g.f_2;
import app.ads.q10;
import x3.NativeAdStyles;

/**
 * Shows a loaded native ad in BookActivity's template view. The stored activity must really be a
 * BookActivity, or the cast in a() fails.
 */
public final class BookNativeAdListener implements BottomNavigationView.b_2, NativeAd.c_2 {
    public final f_2 activity;

    public BookNativeAdListener(f_2 activity) {
        this.activity = activity;
    }

    @Override
    public void a(q10 nativeAdWrapper) {
        final BookActivity boo;

        // Assign native ad object to the native view.
        boo = (BookActivity) activity;
        NativeAdStyles styles = new
                NativeAdStyles();
        // Styles are set before the ad is attached, and the view is made visible only once it
        // holds an ad.
        boo.nativeTemplateView.setStyles(styles);
        boo.nativeTemplateView.setNativeAd(nativeAdWrapper);
        boo.nativeTemplateView.setVisibility(View.VISIBLE);
    }
}
