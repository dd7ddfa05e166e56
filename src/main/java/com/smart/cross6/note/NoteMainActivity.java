/*
 * Lists every stored note in a RecyclerView and opens EditNoteActivity from the add_note menu
 * item. loadNotes reads the notes table into the same ArrayList the NoteAdapter holds and then
 * notifies the adapter, so that list must be changed in place and never replaced. It runs once in
 * onCreate and again whenever a started activity returns RESULT_OK.
 */
package com.smart.cross6.note;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.cross6.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import z7.Note;
import z7.NoteDbHelper;

public class NoteMainActivity extends AppCompatActivity implements NoteAdapter.ItemClickListener {
    public RecyclerView recyclerView;
    public NoteAdapter adapter;
    public ArrayList<Note> notes;
    public NoteDbHelper dbHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_main);

        dbHelper = new NoteDbHelper(this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        
        notes = new ArrayList<>();
        adapter = new NoteAdapter(notes, this, this);
        recyclerView.setAdapter(adapter);
        
        me.everything.android.ui.overscroll.OverScrollDecoratorHelper.setUpOverScroll(recyclerView, me.everything.android.ui.overscroll.OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        loadNotes();

        setTitle("📚 Make Note");
    }

    public final void loadNotes() {
        notes.clear();
        // Read every stored note
        ArrayList<Note> allNotes = new ArrayList<>();
        // The database is opened, read and closed on every call, on the UI thread where onCreate
        // and onActivityResult run.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM notes", null);
        if (cursor.moveToFirst()) {
            do {
                // Columns are read by position, so the Note fields follow the table's column
                // order: index 0 as the int id, then 1 to 3 as strings. On an empty table
                // moveToFirst returns false and the list stays empty.
                allNotes.add(new Note(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        notes.addAll(allNotes);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add_note) {
            // Navigate to EditNoteActivity to create a new note
            startActivityForResult(new Intent(this, EditNoteActivity.class), 1);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any RESULT_OK reply reloads the list, including one for
        // the add request sent with code 1.
        if (resultCode == RESULT_OK) {
            loadNotes();
        }
    }
}
