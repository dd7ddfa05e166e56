/*
 * Opens the Easter Vigil reading list from the home screen button and checks that it holds nine
 * entries. It then taps the seventh entry and checks that the dialog shows that reading's title
 * and text.
 */
package com.smart.cross6.vigil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The Easter Vigil Mass readings, opened from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class VigilJobsTest {
    @Test
    public void vigilMassListsItsReadingsAndShowsTheTappedOne() {
        HomeScrollingActivity home = Robolectric.buildActivity(HomeScrollingActivity.class).setup().get();
        home.findViewById(R.id.vigilMass).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ReadingListActivity.class.getName(), intent.getComponent().getClassName());
        ReadingListActivity vigil = Robolectric.buildActivity(ReadingListActivity.class, intent).setup().get();
        // The content frame's first child is cast straight to a ListView, so this relies on the
        // activity setting a bare ListView as its content.
        ListView list = (ListView) ((ViewGroup) vigil.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(9, list.getAdapter().getCount());
        // Index 8 is the last of the nine entries.
        assertEquals("Gospel: Matthew 28:1-10", list.getAdapter().getItem(8));
        // Position 6 is the seventh entry, matching the "Seventh Reading" title. The clicked view
        // is passed as null, so the listener must work from the position alone.
        list.performItemClick(null, 6, 6);
        // The latest dialog is cast to the platform AlertDialog, so this only holds if the
        // activity builds that class.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Seventh Reading: Ezekiel 36:16-28", shadowOf(dialog).getTitle().toString());
        assertEquals("I will give you a new heart and place a new spirit within you.", shadowOf(dialog).getMessage().toString());
    }
}
