/*
 * Robolectric tests that follow home-screen buttons into the screens they start and check what
 * those screens do: the WebView page each loads, back behaviour, list rows, and the Intents sent
 * for donations and contact links. open turns a click into a running activity, and find and page
 * locate a screen's WebView and wait for its URL. install registers a handler so an implicit
 * Intent resolves, and online gives the active network internet capability. Both install and
 * online change shared Robolectric state that lasts for the rest of the test.
 */
package com.smart.cross6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.smart.cross6.rosary.SettingsMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {

    private static HomeScrollingActivity home() {
        HomeScrollingActivity home = Robolectric.buildActivity(HomeScrollingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Drops launches made during setup so open sees only the Intent of its own click.
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    /** Clicks the caller's view and starts the Intent it sends, as Android would. */
    @SuppressWarnings("unchecked")
    static Activity open(Activity caller, View view) throws Exception {
        view.performClick();
        ShadowLooper.idleMainLooper();
        // A click that started nothing leaves this null, and getComponent below then throws.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // The class is loaded by the component's name, so only explicit Intents can be opened this
        // way.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Built with the recorded Intent so the new screen reads the same extras and data it would
        // on a device.
        Activity screen = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /**
     * Depth-first: the view itself is checked before its children, and the first match wins; null
     * means there is no view of that type.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The URL the screen's WebView loaded; background loaders get a bounded wait. */
    static String page(Activity screen) throws InterruptedException {
        WebView web = find(screen.getWindow().getDecorView(), WebView.class);
        // Waits at most 500 × 10 ms, about five seconds; if no URL arrives, page returns null
        // instead of throwing.
        for (int i = 0; i < 500 && shadowOf(web).getLastLoadedUrl() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return shadowOf(web).getLastLoadedUrl();
    }

    /**
     * Registers an activity for exactly this Intent, so the package manager resolves it and the
     * app's launch goes ahead.
     */
    private static void install(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "host.app";
        info.activityInfo.name = "host.app.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** The host's network: what LiturgicalActivity asks the ConnectivityManager for. */
    static void online() {
        // Without this, LiturgicalActivity takes its offline path, as
        // liturgicalCalendarOfflineOnlySaysSo shows.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The capability is attached to the current active network, the one the app looks up.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @Test
    public void eachPrayerPageFromHomeLoadsItsPage() throws Exception {
        // online comes first because the calendar screen opened at the end loads only when
        // connected.
        online();
        HomeScrollingActivity home = home();
        // Each row pairs a home view with the asset file its screen's WebView must load.
        Object[][] pages = {
                {R.id.buttonOrderOfMassLatin, "order_mass.html"}, {R.id.buttonOrderOfMassEnglish, "orderlatin.html"},
                {R.id.benediction, "benediction.html"}, {R.id.dreamActivity, "dreams.html"},
                {R.id.cardViewCatchism, "cats.html"}, {R.id.allPrayers, "index.html"},
                {R.id.healingPrayers, "index1.html"}, {R.id.startButton, "plan.html"}, {R.id.todayLitany, "litany.html"}};
        for (Object[] row : pages) {
            Activity screen = open(home, home.findViewById((Integer) row[0]));
            assertEquals("file:///android_asset/" + row[1], page(screen));
            // AssetManager.open throws if the file is absent, so this also proves the page ships
            // with the app.
            assertNotNull(row[1].toString(), screen.getAssets().open(row[1].toString()));
        }
        Activity calendar = open(home, home.findViewById(R.id.nav_liturgical));
        // The URL embeds the current year, read here the same way, so the test holds in any year.
        assertEquals("https://gcatholic.org/calendar/" + Calendar.getInstance().get(Calendar.YEAR) + "/CA-en.htm", page(calendar));
        Activity messages = open(home, home.findViewById(R.id.nav_messages));
        // The messages screen is identified by its action-bar title.
        assertEquals("Good News Bible", ((androidx.appcompat.app.AppCompatActivity) messages).getSupportActionBar().getTitle());
    }

    @Test
    public void termsFromSettingsLoadsThePrivacyPage() throws Exception {
        HomeScrollingActivity home = home();
        SettingsMainActivity settings = (SettingsMainActivity) open(home, home.findViewById(R.id.nav_settings));
        ListView rows = settings.findViewById(R.id.settingsListView);
        // Row 4 of the settings list is the terms entry; getView builds that row so open can click
        // it.
        View terms = rows.getAdapter().getView(4, null, rows);
        Activity screen = open(settings, terms);
        assertEquals(Terms.class, screen.getClass());
        assertEquals("https://privacy.example/privacy-policy", page(screen));
    }

    @Test
    public void catechismBackWalksThePageHistoryThenLeaves() throws Exception {
        HomeScrollingActivity home = home();
        CatchismActivity catechism = (CatchismActivity) open(home, home.findViewById(R.id.cardViewCatchism));
        // The WebView's history once the reader has followed a link inside the page.
        shadowOf(catechism.webView).pushEntryToHistory("file:///android_asset/cats.html");
        shadowOf(catechism.webView).pushEntryToHistory("file:///android_asset/cats.html#creed");
        // With history to go back to, the first press calls goBack once and keeps the screen.
        catechism.onBackPressed();
        assertEquals(1, shadowOf(catechism.webView).getGoBackInvocations());
        assertFalse(catechism.isFinishing());
        // The second press finds no earlier page and finishes the activity.
        catechism.onBackPressed();
        assertTrue(catechism.isFinishing());
    }

    @Test
    public void orderOfMassShowsItsSpinnerUntilThePageHasLoaded() throws Exception {
        HomeScrollingActivity home = home();
        OrderOfMass mass = (OrderOfMass) open(home, home.findViewById(R.id.buttonOrderOfMassLatin));
        // The spinner shows while the page is loading.
        assertEquals(View.VISIBLE, mass.progressBar.getVisibility());
        mass.webView.getWebViewClient().onPageFinished(mass.webView, "file:///android_asset/order_mass.html"); // as the WebView reports it
        // The client's onPageFinished hides it.
        assertEquals(View.GONE, mass.progressBar.getVisibility());
    }

    @Test
    public void prayersOfTheFaithfulListOpensTheReaderWithTheChosenPage() throws Exception {
        HomeScrollingActivity home = home();
        PrayersOfTheFaithfulActivity list = (PrayersOfTheFaithfulActivity) open(home, home.findViewById(R.id.prayerOfTheFaithful));
        // The rows may fill asynchronously, so the test polls for up to about five seconds.
        for (int i = 0; i < 500 && list.listView.getAdapter().getCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(11, list.listView.getAdapter().getCount());
        // Row 3 is Easter Time; the view the adapter builds is checked and then passed to
        // performItemClick.
        View row = list.listView.getAdapter().getView(3, null, list.listView);
        assertEquals("Easter Time", ((TextView) row.findViewById(R.id.textView)).getText().toString());
        assertEquals("For Easter Time", ((TextView) row.findViewById(R.id.descriptionTextView)).getText().toString());
        list.listView.performItemClick(row, 3, 3);
        Intent intent = shadowOf(list).getNextStartedActivity();
        // Built from the recorded Intent, as open does, so the reader's title and page come from
        // the extras the list sent.
        PrayerFaithfulReader reader = Robolectric.buildActivity(PrayerFaithfulReader.class, intent).setup().get();
        assertEquals("Easter Time", ((TextView) reader.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("file:///android_asset/faithful/prayerfaithfuleaster.html", page(reader));
        assertNotNull(reader.getAssets().open("faithful/prayerfaithfuleaster.html"));
    }

    @Test
    public void theReaderWithoutAPageSaysSo() {
        // An Intent with no extras: the reader falls back to its no-content title and loads no
        // URL.
        PrayerFaithfulReader reader = Robolectric.buildActivity(PrayerFaithfulReader.class,
                new Intent(RuntimeEnvironment.getApplication(), PrayerFaithfulReader.class)).setup().get();
        assertEquals("No content available", ((TextView) reader.findViewById(R.id.txtTitle)).getText().toString());
        assertNull(shadowOf(reader.webView).getLastLoadedUrl());
    }

    @Test
    public void donateButtonsOpenTheirPayPalLinks() throws Exception {
        HomeScrollingActivity home = home();
        DonateActivity donate = (DonateActivity) open(home, home.findViewById(R.id.donate));
        // The buttons are not in amount order: the i-th id must open link i + 1, so the 20 button
        // opens link 2.
        int[] ids = {R.id.donate_button_5, R.id.donate_button_20, R.id.donate_button_50, R.id.donate_button_10};
        for (int i = 0; i < ids.length; i++) {
            // install matches the exact URI, so each link is registered just before its own button
            // is clicked.
            String link = "https://www.paypal.com/ncp/payment/PAYMENT_LINK_ID_" + (i + 1);
            install(new Intent(Intent.ACTION_VIEW, Uri.parse(link))); // a browser on the phone
            donate.findViewById(ids[i]).performClick();
            Intent sent = shadowOf(donate).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, sent.getAction());
            assertEquals(link, sent.getDataString());
        }
    }

    @Test
    public void donateWithoutABrowserOnlyTellsTheUser() throws Exception {
        HomeScrollingActivity home = home();
        DonateActivity donate = (DonateActivity) open(home, home.findViewById(R.id.donate));
        // With no handler registered nothing starts, and a toast tells the user instead.
        donate.findViewById(R.id.donate_button_5).performClick();
        assertNull(shadowOf(donate).getNextStartedActivity());
        assertEquals("No application available to open the donation link.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactLinksFromSettingsSendTheirIntents() throws Exception {
        HomeScrollingActivity home = home();
        SettingsMainActivity settings = (SettingsMainActivity) open(home, home.findViewById(R.id.nav_settings));
        ListView rows = settings.findViewById(R.id.settingsListView);
        // Row 0 of the settings list opens ContactUs.
        ContactUs contact = (ContactUs) open(settings, rows.getAdapter().getView(0, null, rows));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // as a phone: unresolvable Intents throw
        // Each contact Intent is made resolvable first, so under checkActivities the clicks launch
        // instead of throwing.
        install(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.smart.cross6")));
        install(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/15550100123")));
        install(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+15550100123")));
        install(new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:contact@app.example")));
        String[] expected = {"market://details?id=com.smart.cross6", "https://wa.me/15550100123", "tel:+15550100123", "mailto:contact@app.example"};
        int[] ids = {R.id.rate, R.id.whats, R.id.call, R.id.email};
        // ids and expected run in parallel: rate, whats, call and email each send their own URI.
        for (int i = 0; i < ids.length; i++) {
            contact.findViewById(ids[i]).performClick();
            assertEquals(expected[i], shadowOf(contact).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void liturgicalCalendarOfflineOnlySaysSo() throws Exception {
        HomeScrollingActivity home = home();
        // online() is not called here, so no URL loads and a toast asks for data or Wi-Fi.
        LiturgicalActivity calendar = (LiturgicalActivity) open(home, home.findViewById(R.id.nav_liturgical));
        assertNull(shadowOf(calendar.webView).getLastLoadedUrl());
        assertEquals("No internet connection available. Please enable data or Wi-Fi connectivity.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void liturgicalCalendarShowsAnErrorPageAndBackWalksHistoryThenLeaves() throws Exception {
        online();
        HomeScrollingActivity home = home();
        LiturgicalActivity calendar = (LiturgicalActivity) open(home, home.findViewById(R.id.nav_liturgical));
        // Calls the client's error callback directly; the client must toast the description and
        // load an inline error page in place of the site.
        calendar.webView.getWebViewClient().onReceivedError(calendar.webView, -2, "net::ERR_NAME_NOT_RESOLVED",
                "https://gcatholic.org/calendar/2025/CA-en.htm"); // as the WebView reports a failed load
        // The toast and the error page may be posted, so the looper is drained before checking.
        ShadowLooper.idleMainLooper();
        assertEquals("Error loading page: net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(calendar.webView).getLastLoadData().data.contains("<h2>Error loading page</h2>"));

        shadowOf(calendar.webView).pushEntryToHistory("https://gcatholic.org/calendar/2025/CA-en.htm");
        shadowOf(calendar.webView).pushEntryToHistory("https://gcatholic.org/calendar/2025/CA-en.htm#easter");
        calendar.getOnBackPressedDispatcher().onBackPressed(); // no interstitial held (no fill): history first
        assertEquals(1, shadowOf(calendar.webView).getGoBackInvocations());
        assertFalse(calendar.isFinishing());
        // Clearing canGoBack leaves no history, so the next press finishes the activity.
        shadowOf(calendar.webView).setCanGoBack(false);
        calendar.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(calendar.isFinishing());
    }
}
