/*
 * Checks the novena screens under Robolectric. The list comes from the todayNovena home card, a
 * row tap starts NovenaDetailActivity, and the detail screen shows the title and text that Intent
 * carries. The RecyclerView is measured and laid out by hand because it creates row views only
 * during layout. A detail screen built with no extras falls back to placeholder texts.
 */
package com.smart.cross6.novena;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Novenas: the list from the home screen, then one novena and its back button. */
@RunWith(RobolectricTestRunner.class)
public class NovenaJobsTest {

    @Test
    public void listOpensTheTappedNovena() {
        HomeScrollingActivity home = Robolectric.buildActivity(HomeScrollingActivity.class).setup().get();
        home.findViewById(R.id.todayNovena).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        NovenaMainActivity list = Robolectric.buildActivity(NovenaMainActivity.class, intent).setup().get();
        RecyclerView rv = list.recyclerView;
        // The adapter holds all 30 novenas whether or not their rows are laid out.
        assertEquals(30, rv.getAdapter().getItemCount());
        // 4000 px of height is enough to lay out the third row, position 2, so its view holder
        // exists below.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        // Runs any work posted during layout before the view holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View row = rv.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Novena to Saint Joseph", ((TextView) row.findViewById(R.id.title_text)).getText().toString());

        row.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(NovenaDetailActivity.class.getName(), open.getComponent().getClassName());
        NovenaDetailActivity novena = Robolectric.buildActivity(NovenaDetailActivity.class, open).setup().get();
        assertEquals("Novena to Saint Joseph", ((TextView) novena.findViewById(R.id.titleTextView)).getText().toString());
        String detail = ((TextView) novena.findViewById(R.id.detailTextView)).getText().toString();
        assertTrue(detail, detail.startsWith("Opening Prayer\nIn the name of the Father"));
        // The text is shown with its HTML tags rendered, so no literal <b> is left.
        assertFalse(detail.contains("<b>"));

        novena.findViewById(R.id.buttonBack).performClick();
        assertTrue(novena.isFinishing());
    }

    @Test
    public void novenaWithoutExtrasShowsPlaceholders() {
        // Built without an Intent carrying extras, so both fields fall back to their placeholders.
        NovenaDetailActivity novena = Robolectric.buildActivity(NovenaDetailActivity.class).setup().get();
        assertEquals("Unknown Title", ((TextView) novena.findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("No details available", ((TextView) novena.findViewById(R.id.detailTextView)).getText().toString());
    }
}
