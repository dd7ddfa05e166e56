/*
 * Drives the psalm screens through Robolectric as a user would. The home screen's psalm card
 * starts the list, a row click starts the detail screen for a result, and marking the psalm sends
 * that result back to the list. The list and the detail screen both read the completion mark from
 * storage. So a second list built without an intent, and a detail screen rebuilt from the same
 * intent, must still show it. A second test feeds the list results it must ignore.
 */
package com.smart.cross6.psalm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Psalms: list from the home screen, a psalm, mark it completed; the mark stays after a restart. */
@RunWith(RobolectricTestRunner.class)
public class PsalmJobsTest {

    /**
     * Builds a fresh row view for the position on each call, so the status icon's visibility
     * reflects the adapter's current data rather than a cached view.
     */
    private static View status(PsalmActivity a, int pos) {
        ListView list = a.findViewById(R.id.listView);
        return a.adapter.getView(pos, null, list).findViewById(R.id.psalmStatus);
    }

    @Test
    public void markedPsalmShowsCompletedInTheListAndAfterARestart() {
        HomeScrollingActivity home = Robolectric.buildActivity(HomeScrollingActivity.class).setup().get();
        home.findViewById(R.id.powerfulPsalm).performClick();
        PsalmActivity psalms = Robolectric.buildActivity(PsalmActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = psalms.findViewById(R.id.listView);
        assertEquals(11, list.getAdapter().getCount());
        assertEquals(View.GONE, status(psalms, 1).getVisibility());

        // Position 1 opens Psalm 23, as the title check below confirms.
        list.performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult forResult = shadowOf(psalms).getNextStartedActivityForResult();
        assertEquals(1, forResult.requestCode);
        PsalmDetailActivity detail = Robolectric.buildActivity(PsalmDetailActivity.class, forResult.intent).setup().get();
        assertEquals("Psalm 23", ((TextView) detail.findViewById(R.id.titleTextView)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.contentTextView)).getText().toString().startsWith("1 The Lord is my shepherd"));
        Button mark = detail.findViewById(R.id.btn_mark_completed);
        assertEquals("Mark as Completed", mark.getText().toString());
        mark.performClick();
        assertEquals("Completed", mark.getText().toString());
        assertFalse(mark.isEnabled());

        // The detail screen's result reaches the list.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The list and detail activities are built separately, so the detail's result code and
        // data are handed to the list by hand under the original request intent.
        shadowOf(psalms).receiveResult(forResult.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals(View.VISIBLE, status(psalms, 1).getVisibility());
        assertEquals(View.GONE, status(psalms, 0).getVisibility());

        // A fresh start reads the stored mark, in the list and on the psalm.
        PsalmActivity again = Robolectric.buildActivity(PsalmActivity.class).setup().get();
        assertEquals(View.VISIBLE, status(again, 1).getVisibility());
        PsalmDetailActivity reopened = Robolectric.buildActivity(PsalmDetailActivity.class, forResult.intent).setup().get();
        assertFalse(((Button) reopened.findViewById(R.id.btn_mark_completed)).isEnabled());
    }

    @Test
    public void cancelledResultLeavesTheListAsItIs() {
        PsalmActivity psalms = Robolectric.buildActivity(PsalmActivity.class).setup().get();
        Intent data = new Intent().putExtra("position", 0).putExtra("isCompleted", true);
        // Neither call may change the list: the first carries request code 1 but a cancelled
        // result, and the second an OK result under request code 2. Row 0 must stay hidden even
        // though the data marks it completed.
        psalms.onActivityResult(1, Activity.RESULT_CANCELED, data);
        psalms.onActivityResult(2, Activity.RESULT_OK, data);
        assertEquals(View.GONE, status(psalms, 0).getVisibility());
    }
}
