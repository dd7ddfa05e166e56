package app.handlers;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.LiturgicalActivity;
import com.smart.cross6.MainActivityBibleMessages;
import com.smart.cross6.R;
import com.smart.cross6.bible.BookActivity;
import com.smart.cross6.rosary.SettingsMainActivity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a loaded native ad in BookActivity's template view. The stored activity must really be a
 * BookActivity, or the cast in onNativeAdLoaded() fails. On the home screen it is also the bottom
 * navigation's item handler, and then the stored activity is the HomeScrollingActivity.
 */
public final class BookNativeAdListener implements BottomNavigationView.OnNavigationItemSelectedListener, NativeAd.OnNativeAdLoadedListener {
    public final AppCompatActivity activity;

    public BookNativeAdListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAdWrapper) {
        final BookActivity boo;

        // Assign native ad object to the native view.
        boo = (BookActivity) activity;
        NativeTemplateStyle styles = new
                NativeTemplateStyle.Builder().build();
        // Styles are set before the ad is attached, and the view is made visible only once it
        // holds an ad.
        boo.nativeTemplateView.setStyles(styles);
        boo.nativeTemplateView.setNativeAd(nativeAdWrapper);
        boo.nativeTemplateView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        final HomeScrollingActivity home = (HomeScrollingActivity) activity;
        final int id = item.getItemId();
        if (id == R.id.nav_bible) {
            // The Bible chooser: its rows follow the order of BookChooserListener's cases.
            ListView listView = new ListView(home);
            listView.setAdapter(new WhiteTextArrayAdapterB(home, home.getResources().getStringArray(R.array.bible_versions)));
            AlertDialog dialog = new AlertDialog.Builder(home, R.style.alertDialog).setTitle(R.string.choose_bible).setView(listView).create();
            listView.setOnItemClickListener(new BookChooserListener(home, dialog));
            dialog.setOnShowListener(new DialogWidthLimiter(home, dialog));
            dialog.show();
        } else if (id == R.id.nav_settings) {
            home.startActivity(new Intent(home, SettingsMainActivity.class));
        } else if (id == R.id.nav_messages) {
            home.startActivity(new Intent(home, MainActivityBibleMessages.class));
        } else if (id == R.id.nav_liturgical) {
            home.startActivity(new Intent(home, LiturgicalActivity.class));
        }
        return false;
    }
}
