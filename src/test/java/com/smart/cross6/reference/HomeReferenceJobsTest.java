/*
 * Follows the topic-reference path from the home screen: its card starts the topic list, and a row
 * click opens a detail screen. The list's rows come from one string array, and the detail screen
 * shows the matching entry of a second array. Both arrays must be the same length and in the same
 * order, since one position picks both the title and the verses.
 */
package com.smart.cross6.reference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeReferenceJobsTest {
    @Test
    public void aTopicFromTheListOpensItsVerses() {
        HomeScrollingActivity home = Robolectric.buildActivity(HomeScrollingActivity.class).setup().get();
        // Runs the work the home screen posted at setup and drops whatever it started, so the next
        // started activity is the one the topic card opens.
        ShadowLooper.idleMainLooper();
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.bibleReferencesByTopic).performClick();
        BiblicalReferenceActivity topics = Robolectric.buildActivity(BiblicalReferenceActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = topics.findViewById(R.id.listView);
        String[] names = topics.getResources().getStringArray(R.array.reference_topics);
        String[] verses = topics.getResources().getStringArray(R.array.reference_verses);
        assertEquals(names.length, list.getAdapter().getCount());
        assertEquals(names.length, verses.length);

        // Clicking position 1 passes the row view that the adapter builds for it.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent intent = shadowOf(topics).getNextStartedActivity();
        BiblicalActivityDetail detail = Robolectric.buildActivity(BiblicalActivityDetail.class, intent).setup().get();
        ShadowLooper.idleMainLooper(); // the interstitial stand-in answers "no fill"
        assertEquals(names[1], ((TextView) detail.findViewById(R.id.detailTitle)).getText().toString());
        assertEquals(verses[1], ((TextView) detail.findViewById(R.id.detailText)).getText().toString());
        assertEquals(names[1], detail.getTitle().toString());
        detail.onBackPressed(); // no ad held: back leaves
        assertTrue(detail.isFinishing());
    }
}
