/*
 * Robolectric tests of the home screen's ad and update paths when nothing can be served: no native
 * ad, an app-open ad that fails, no interstitial on the healing prayers screen, and a Play update
 * check that cannot succeed. Each test starts from home(), then reads outcomes from view
 * visibility, AppOpenManager log lines, the latest toast and isFinishing. Every test also checks
 * that the app carries on rather than closing.
 */
package com.smart.cross6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.startup.InitializationProvider;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeAdsTest {

    private static HomeScrollingActivity home() {
        HomeScrollingActivity home = Robolectric.buildActivity(HomeScrollingActivity.class).setup().get();
        // Drains work posted during setup, such as ad responses, before the test inspects the
        // screen.
        ShadowLooper.idleMainLooper();
        // Clears launches made during setup so getNextStartedActivity returns only what the test's
        // own clicks start.
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    @Test
    public void withNoNativeAdHomeKeepsTheTemplateHiddenAndGoesOn() {
        HomeScrollingActivity home = home(); // the native ad request was answered "no fill"
        assertEquals(View.GONE, home.nativeTemplateView.getVisibility());
        assertFalse(home.isFinishing());
        home.findViewById(R.id.donate).performClick();
        assertEquals(DonateActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appOpenAdIsAskedForWhenTheAppStartsAndNothingCoversTheScreen() {
        // Android creates the manifest's providers as the app starts; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.smart.cross6.androidx-startup");
        HomeScrollingActivity home = home(); // the process comes to the foreground with its first screen
        List<String> log = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenManager")) {
            log.add(item.msg);
        }
        assertTrue(log.toString(), log.contains("Can not show ad.")); // MyApplication's manager got onStart
        assertTrue(log.toString(), log.contains("failed to load")); // the load was answered "no fill"
        assertFalse(home.isFinishing());
    }

    @Test
    public void healingPrayersBackLeavesWhenNoInterstitialLoaded() throws Exception {
        HomeScrollingActivity home = home();
        // open clicks the card and builds the started screen from its Intent, so the healing
        // screen runs its own interstitial request, answered with no fill.
        CommonCatholicPrayers healing = (CommonCatholicPrayers) HomePagesTest.open(home, home.findViewById(R.id.healingPrayers));
        assertEquals("Ad Failed to Load: No fill.", ShadowToast.getTextOfLatestToast());
        assertNull(healing.interstitialAd);
        healing.onBackPressed();
        assertTrue(healing.isFinishing());
    }

    @Test
    public void theUpdateCheckFailsWithoutPlayAndAFailedUpdateIsReported() throws Exception {
        HomeScrollingActivity home = home();
        Task<AppUpdateInfo> check = home.appUpdateManager.getAppUpdateInfo();
        // Polls up to 500 times at 10 ms, about five seconds, idling the looper each time so a
        // result from another thread is delivered.
        for (int i = 0; i < 500 && !check.isComplete(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(check.isComplete());
        assertFalse(check.isSuccessful());
        assertFalse(home.isFinishing());

        // A cancelled result under request code 123 is expected to produce the update-failed
        // toast.
        home.onActivityResult(123, Activity.RESULT_CANCELED, new Intent());
        assertEquals("Update failed. Please try again.", ShadowToast.getTextOfLatestToast());
    }
}
