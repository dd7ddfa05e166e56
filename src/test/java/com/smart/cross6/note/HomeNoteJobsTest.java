/*
 * Checks the notes flow under Robolectric. The list is opened from the home card, and its add menu
 * item starts the editor for a result. save fills the editor, saves it and feeds RESULT_OK back to
 * the list, which then shows the updated notes. row measures and lays out the RecyclerView at a
 * fixed size because it creates no row views until layout. The tests cover adding a note, editing
 * it in place with its first date kept, and saving empty fields.
 */
package com.smart.cross6.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HomeNoteJobsTest {

    private static NoteMainActivity openFromHome() {
        HomeScrollingActivity home = Robolectric.buildActivity(HomeScrollingActivity.class).setup().get();
        // Runs the work home posted during setup, then clears anything it started, so the next
        // started Intent is the one from the card click.
        ShadowLooper.idleMainLooper();
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.divineMercy).performClick(); // the "My Notes" card
        return Robolectric.buildActivity(NoteMainActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Fills the editor the list opened, saves, and hands its result back to the list. */
    private static void save(NoteMainActivity list, String title, String content) {
        // Takes the editor Intent off the list's for-result queue, so the caller must first
        // trigger it, with the menu item or a row click.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        EditNoteActivity editor = Robolectric.buildActivity(EditNoteActivity.class, started.intent).setup().get();
        editor.titleEdit.setText(title);
        editor.contentEdit.setText(content);
        editor.saveButton.performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The result Intent is null; RESULT_OK alone is enough for the list to show the saved
        // note.
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, null);
    }

    private static View row(NoteMainActivity list, int position) {
        // Exact 1080 by 1920 px specs give the list room to lay out the requested row;
        // findViewByPosition returns null for a position that is not laid out.
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.recyclerView.layout(0, 0, 1080, 1920);
        return list.recyclerView.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void addANoteThenEditItFromTheList() {
        NoteMainActivity list = openFromHome();
        assertEquals(0, list.adapter.getItemCount());
        // Today's date in dd/MM/yyyy, the form the note rows show.
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

        shadowOf(list).clickMenuItem(R.id.add_note);
        save(list, "Psalm 23", "The Lord is my shepherd");
        View row = row(list, 0);
        assertEquals("Psalm 23", text(row, R.id.note_title));
        assertEquals("The Lord is my shepherd", text(row, R.id.note_content));
        assertEquals(today, text(row, R.id.note_date));

        row.performClick(); // opens the note in the editor
        // peek leaves the entry on the queue, so save below takes the same edit Intent.
        Intent edit = shadowOf(list).peekNextStartedActivityForResult().intent;
        assertEquals("Psalm 23", edit.getStringExtra("note_title"));
        save(list, "Psalm 23:1", "I shall not want");
        // Editing replaces the note instead of adding one, so the count stays 1.
        assertEquals(1, list.adapter.getItemCount());
        row = row(list, 0);
        assertEquals("Psalm 23:1", text(row, R.id.note_title));
        assertEquals("I shall not want", text(row, R.id.note_content));
        assertEquals(today, text(row, R.id.note_date)); // the date of the first save stays
    }

    @Test
    public void anEmptyTitleAndContentAreSavedAsTheyAre() {
        NoteMainActivity list = openFromHome();
        shadowOf(list).clickMenuItem(R.id.add_note);
        // Empty strings are stored and shown as they are; no note is rejected for missing text.
        save(list, "", "");
        assertEquals(1, list.adapter.getItemCount());
        assertEquals("", text(row(list, 0), R.id.note_title));
        assertEquals("", text(row(list, 0), R.id.note_content));
    }
}
