/*
 * Drives the settings screen under Robolectric. Each test opens the screen from the home screen's
 * bottom navigation, clicks list rows, and reads back the intent each click started. Robolectric
 * records started activities instead of launching them, and getNextStartedActivity returns null
 * when a click started nothing. installAppFor registers a fake handler for an intent so the screen
 * finds an app for it. Without a handler, rows show a toast or fall back to a web link, which the
 * second test checks. The third test opens the contact screen and checks its buttons.
 */
package com.smart.cross6.rosary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.smart.cross6.ContactUs;
import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.R;
import com.smart.cross6.Terms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * The application whose shadow holds the package manager used by installAppFor and the queue
     * of started activities read by clickRow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** An app on the device that takes this intent (a share target, browser, store, dialer). */
    private void installAppFor(Intent intent) {
        // The package and class names are made up; only their presence matters. After this call,
        // resolving a matching intent finds this entry for the rest of the test.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "org.example.other";
        info.activityInfo.name = "org.example.other.Handler";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    private SettingsMainActivity openSettings() {
        // setup() takes the home activity through create, start and resume. Idling the main looper
        // then runs anything posted during setup before the navigation item is selected.
        HomeScrollingActivity home = Robolectric.buildActivity(HomeScrollingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_settings);
        // Other activities may have been started before the settings one, so started intents are
        // skipped in order until one names SettingsMainActivity. Every queued intent must carry a
        // component, since getComponent() is called on each.
        Intent intent = shadowOf(home).getNextStartedActivity();
        while (intent != null && !SettingsMainActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(home).getNextStartedActivity();
        }
        // The settings activity is built from the very intent the home screen started, so any
        // extras it carried reach the screen.
        return Robolectric.buildActivity(SettingsMainActivity.class, intent).setup().get();
    }

    /**
     * Clicks the row's own view, built fresh from the adapter with no recycled view. Because of
     * this, only a click listener the adapter sets on the row view fires; the ListView's
     * item-click listener does not. Returns null when the click started nothing.
     */
    private Intent clickRow(SettingsMainActivity settings, int row) {
        ListView list = settings.findViewById(R.id.settingsListView);
        list.getAdapter().getView(row, null, list).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void settingsRowsHandOverToTheirScreensAndApps() {
        SettingsMainActivity settings = openSettings();
        // There are eight rows, which the checks below address by index 0 to 7.
        assertEquals(8, ((ListView) settings.findViewById(R.id.settingsListView)).getAdapter().getCount());
        // 0 contact us
        assertEquals(ContactUs.class.getName(), clickRow(settings, 0).getComponent().getClassName());
        // 1 share the app
        installAppFor(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        // The share row starts a chooser, and the actual ACTION_SEND intent is wrapped inside it
        // under EXTRA_INTENT. The expected text is the share string, a blank line, the store link,
        // a newline and the addition string.
        Intent chooser = clickRow(settings, 1);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.getString(R.string.share)
                + "\n\nhttps://play.google.com/store/apps/details?id=com.smart.cross6\n" + app.getString(R.string.share_addition)));
        // 2 feedback with the device information
        Intent feedback = clickRow(settings, 2).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("App Name: " + app.getString(R.string.app_name), feedback.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the start of the text is checked, because the screen width that follows depends on
        // the emulated display.
        assertTrue(feedback.getStringExtra(Intent.EXTRA_TEXT).startsWith("App Version Code: 1\n App Version Name: 1.0\nScreen Width: "));
        // 3 rate in the store app
        installAppFor(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.smart.cross6")));
        // With a store handler registered, the row opens the market: URI directly. The second test
        // covers the web fallback when no handler exists.
        assertEquals("market://details?id=com.smart.cross6", clickRow(settings, 3).getDataString());
        // 4 terms
        Intent terms = clickRow(settings, 4);
        assertEquals(Terms.class.getName(), terms.getComponent().getClassName());
        // The terms intent is launched by hand. The looper is idled so that a page load posted
        // during setup has run before the shadow WebView is asked for its last loaded URL. No
        // network is used.
        Terms page = Robolectric.buildActivity(Terms.class, terms).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("https://privacy.example/privacy-policy", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // 5..7 outside links
        String[] links = {"https://wa.me/15555550100", "https://t.me/sample_channel",
                "https://www.facebook.com/share/0000000000/?mibextid=wwXIfr"};
        // Row r maps to links[r - 5]; for example, row 6 gives links[1], the Telegram link. Each
        // link gets its own handler first, so the row opens it instead of showing a toast.
        for (int row = 5; row <= 7; row++) {
            installAppFor(new Intent(Intent.ACTION_VIEW, Uri.parse(links[row - 5])));
            assertEquals(links[row - 5], clickRow(settings, row).getDataString());
        }
    }

    @Test
    public void withoutAnAppForTheIntentTheRowsSayNoApplication() {
        SettingsMainActivity settings = openSettings();
        // No handler is registered in this test, so the share, feedback and link rows start
        // nothing and only show a toast. Each toast is checked right after its click.
        assertNull(clickRow(settings, 1));
        assertEquals("No application found to share text.", ShadowToast.getTextOfLatestToast());
        assertNull(clickRow(settings, 2));
        assertEquals("No application found to send email.", ShadowToast.getTextOfLatestToast());
        assertNull(clickRow(settings, 6));
        assertEquals("No application found to handle this action.", ShadowToast.getTextOfLatestToast());
        // rate falls back to the store's web page
        assertEquals("https://play.google.com/store/apps/details?id=com.smart.cross6", clickRow(settings, 3).getDataString());
    }

    @Test
    public void contactUsButtonsSendTheirIntents() {
        SettingsMainActivity settings = openSettings();
        // The contact screen is built from the intent that row 0 started.
        ContactUs contact = Robolectric.buildActivity(ContactUs.class, clickRow(settings, 0)).setup().get();
        assertEquals("Contact us", contact.getSupportActionBar().getTitle().toString());
        // Checking is still off at this point, so the rate, WhatsApp and email buttons are
        // recorded as started even though no handler is registered for them.
        contact.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=com.smart.cross6", shadowOf(app).getNextStartedActivity().getDataString());
        contact.findViewById(R.id.whats).performClick();
        assertEquals("https://wa.me/15550100123", shadowOf(app).getNextStartedActivity().getDataString());
        contact.findViewById(R.id.email).performClick();
        assertEquals("mailto:contact@app.example", shadowOf(app).getNextStartedActivity().getDataString());
        // the dialer does not take the web link, so the call falls back to the phone number
        shadowOf(app).checkActivities(true);
        installAppFor(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+15550100123")));
        contact.findViewById(R.id.call).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+15550100123", call.getDataString());
    }
}
