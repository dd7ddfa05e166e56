/*
 * Resolves the package's MAIN/LAUNCHER intent through the package manager to confirm the
 * manifest's entry activity and Application class. It then builds that activity and checks the
 * first screen: a verse followed by its reference, and clickable readings and donate views.
 */
package com.smart.cross6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherFromTheManifestShowsTheVerseOfTheDayAndItsButtons() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.smart.cross6");
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertEquals(HomeScrollingActivity.class.getName(), launcher.activityInfo.name);
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);

        HomeScrollingActivity home = Robolectric.buildActivity(HomeScrollingActivity.class).setup().get();
        String verse = ((TextView) home.findViewById(R.id.apps)).getText().toString();
        // (?s) lets .+ span several lines. The text must end in a blank line, then an optional 1
        // to 3 digit, letters, a space and chapter:verse, e.g. "...\n\nJohn 3:16" or "2Kings 4:5";
        // the message on failure is the verse itself.
        assertTrue(verse, verse.matches("(?s).+\\n\\n[1-3]?[A-Za-z]+ \\d+:\\d+'?"));
        Button readings = home.findViewById(R.id.buttonOrderOfMassEnglishes1);
        assertEquals(View.VISIBLE, readings.getVisibility());
        // The readings button has to be visible and to carry a listener, not just exist in the
        // layout.
        assertTrue(readings.hasOnClickListeners());
        assertTrue(home.findViewById(R.id.donate).hasOnClickListeners());
    }
}
