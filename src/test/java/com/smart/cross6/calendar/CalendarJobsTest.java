/*
 * Opens the liturgical calendar from the home screen's button and checks what its expandable list
 * shows: month groups, day labels, the colour dots under each day, the toast shown when a day is
 * tapped, and that pressing back closes the screen.
 */
package com.smart.cross6.calendar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The liturgical calendar, opened from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class CalendarJobsTest {

    /**
     * Clicks the button, reads the intent Robolectric recorded, checks that it targets the
     * expected class, then builds that activity from the same intent so any extras reach it. If
     * the click starts nothing, the intent is null and the test fails.
     */
    private static <T extends android.app.Activity> T open(HomeScrollingActivity home, int button, Class<T> cls) {
        home.findViewById(button).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Returns the ARGB colour of the i-th dot in the day's colorCodes row, which only works if
     * that dot's background is a ColorDrawable.
     */
    private static int dot(View day, int i) {
        return ((ColorDrawable) ((LinearLayout) day.findViewById(R.id.colorCodes)).getChildAt(i).getBackground()).getColor();
    }

    @Test
    public void calendarListsMonthsWithColourCodedDays() {
        HomeScrollingActivity home = Robolectric.buildActivity(HomeScrollingActivity.class).setup().get();
        LiturgyActivity liturgy = open(home, R.id.liturgicalCalendar, LiturgyActivity.class);
        ExpandableListView list = liturgy.findViewById(R.id.expListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Five groups, January to May, with January at index 0 and May at index 4.
        assertEquals(5, adapter.getGroupCount());
        assertEquals("January", ((TextView) adapter.getGroupView(0, false, null, list).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("May", adapter.getGroup(4));

        assertEquals(31, adapter.getChildrenCount(0));
        for (String label : new String[]{"1st - The Blessed Virgin Mary, the Mother of God", "2nd - Saint Basil", "3rd - Christmas Weekday", "4th - Saturday", "5th - Second Sunday after Christmas", "6th - The Epiphany"}) {
            // Turns the day's leading digit into a zero-based child index, so "1st" gives 0 and
            // "6th" gives 5, which only works for days 1 to 9.
            int i = label.charAt(0) - '1';
            assertTrue(label, ((TextView) adapter.getChildView(0, i, false, null, list).findViewById(R.id.dayLabel)).getText().toString().startsWith(label));
        }
        View jan13 = adapter.getChildView(0, 12, false, null, list);
        assertEquals("13th - Christmas Weekday", ((TextView) jan13.findViewById(R.id.dayLabel)).getText().toString());
        // Day 13 has two codes, so its row holds two dots in code order.
        assertEquals(2, ((LinearLayout) jan13.findViewById(R.id.colorCodes)).getChildCount());
        assertEquals(0xffdddddd, dot(jan13, 0)); // W
        assertEquals(0xff2e7d32, dot(jan13, 1)); // G
        assertEquals(0xffc62828, dot(adapter.getChildView(0, 20, false, null, list), 0)); // 21st, Saint Agnes: R
        // An empty code still makes a dot, and its colour is 0, which is fully transparent.
        assertEquals(0, dot(adapter.getChildView(0, 14, false, null, list), 0)); // 15th has an empty code
        // Group 2 is March, and child 4 is the 5th.
        View ashWednesday = adapter.getChildView(2, 4, false, null, list);
        assertEquals("5th - Ash Wednesday", ((TextView) ashWednesday.findViewById(R.id.dayLabel)).getText().toString());
        assertEquals(0xff6a1b9a, dot(ashWednesday, 0)); // P

        // Tapping a day shows its full label as a toast.
        jan13.performClick();
        assertEquals("13th - Christmas Weekday", ShadowToast.getTextOfLatestToast());
        // Back with no interstitial loaded finishes the screen.
        liturgy.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(liturgy.isFinishing());
    }
}
