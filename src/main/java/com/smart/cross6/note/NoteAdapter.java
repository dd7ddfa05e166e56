/*
 * RecyclerView adapter that shows one row per Note, with its title, content and date text. It
 * keeps the ArrayList it is given by reference rather than copying it, so the owner can change
 * that list and call notifyDataSetChanged to refresh the rows, as NoteMainActivity does in
 * loadNotes. Each bind attaches a fresh NoteItemListener that holds the row's Note.
 */
package com.smart.cross6.note;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.cross6.R;

import java.util.ArrayList;

import w6.NoteItemListener;

import z7.Note;

public final class NoteAdapter extends RecyclerView.Adapter {

    public ArrayList<Note> notes;
    public Context context;
    public ItemClickListener listener;

    // Interface for item click listener
    public interface ItemClickListener {
    }

    public NoteAdapter(ArrayList<Note> notes, Context context, ItemClickListener listener) {
        this.notes = notes;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself; the
        // parent is passed only so the row's layout params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_note, parent, false);
        return new NoteViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NoteViewHolder noteViewHolder = (NoteViewHolder) holder;
        // position must be below notes.size(), the count reported by getItemCount().
        Note note = notes.get(position);

        noteViewHolder.titleView.setText(note.title);
        noteViewHolder.contentView.setText(note.content);
        noteViewHolder.dateView.setText(note.date);

        // A new listener on every bind ties the click to the note shown now, since a recycled
        // holder is rebound to other positions and would otherwise keep an old note.
        noteViewHolder.itemView.setOnClickListener(new NoteItemListener(this, 3, note));
    }

    @Override
    public final int getItemCount() {
        return notes.size();
    }

    public static final class NoteViewHolder extends RecyclerView.ViewHolder {
        /**
         * The three TextViews are looked up once per holder, so each bind sets text without
         * repeating findViewById.
         */
        public TextView titleView, contentView, dateView;

        public NoteViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.note_title);
            contentView = itemView.findViewById(R.id.note_content);
            dateView = itemView.findViewById(R.id.note_date);
        }
    }


}
