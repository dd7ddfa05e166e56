/*
 * onClick sends the tapped note's id, title and content as extras to EditNoteActivity and starts
 * it for a result under request code 2.
 */
package w6;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.smart.cross6.note.EditNoteActivity;
import com.smart.cross6.note.NoteAdapter;

import z7.Note;

/**
 * A tap on a note row opens that note in EditNoteActivity. NoteMainActivity reloads the list when
 * the editor returns RESULT_OK.
 */
public final class NoteItemListener implements View.OnClickListener {
    public final NoteAdapter adapter;
    public final int kind;
    public final Note note;

    public NoteItemListener(NoteAdapter adapter, int kind, Note note) {
        this.adapter = adapter;
        this.kind = kind;
        this.note = note;
    }

    @Override
    public void onClick(View v) {
        // adapter.context must be an Activity, because the start below casts it to one so the
        // result can come back.
        Intent intent = new Intent(adapter.context, EditNoteActivity.class);
        intent.putExtra("note_id", note.id);
        intent.putExtra("note_title", note.title);
        intent.putExtra("note_content", note.content);
        ((Activity) adapter.context).startActivityForResult(intent, 2);
    }
}
