/*
 * Edit screen for one note. It fills the title and content fields from the launching Intent's
 * extras when a note id is passed, and gives the save button a VerseSaveClickListener built with
 * this activity.
 */
package com.smart.cross6.note;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.smart.cross6.R;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.VerseSaveClickListener;

import z7.NoteDbHelper;

public class EditNoteActivity extends AppCompatActivity {
    public EditText titleEdit, contentEdit;
    public Button saveButton;
    public NoteDbHelper noteDbHelper;
    /**
     * Stays -1 when no note_id extra was passed, and only then are the fields left empty instead
     * of prefilled from note_title and note_content.
     */
    public int noteId = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_note);
        
        titleEdit = findViewById(R.id.title_edit);
        contentEdit = findViewById(R.id.content_edit);
        saveButton = findViewById(R.id.save_button);
        noteDbHelper = new NoteDbHelper(this);

        Intent intent = getIntent();
        noteId = intent.getIntExtra("note_id", -1);
        String title = intent.getStringExtra("note_title");
        String content = intent.getStringExtra("note_content");

        if (noteId != -1) {
            titleEdit.setText(title);
            contentEdit.setText(content);
        }

        saveButton.setOnClickListener(new VerseSaveClickListener(this, 3));
    }
}
