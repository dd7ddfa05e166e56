/*
 * Shows chapter entries as item_chapter rows in a RecyclerView, each row displaying the entry's
 * end value as its number. The constructor rejects a null context, list or listener, and stores
 * the list by reference. Entries flagged selected get a different text color and a trailing check
 * mark. Each bound row hands its clicks to a PositionClickListener that holds this adapter and the
 * row's position.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.cross6.R;

import callbacks.BookSelectionListener;

import java.util.ArrayList;
import java.util.List;

public final class ChapterAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<VerseSelection> chapters;
    public BookSelectionListener listener;

    /**
     * Takes a raw ArrayList and stores it as a list of VerseSelection. Any element of another type
     * throws ClassCastException when onBindViewHolder reads it.
     */
    public ChapterAdapter(Context context, ArrayList chapters, BookSelectionListener listener) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }

        if (chapters == null) {
            throw new IllegalArgumentException("Chapter list cannot be null");
        }

        if (listener == null) {
            throw new IllegalArgumentException("Listener cannot be null");
        }

        this.context = context;
        this.chapters = chapters;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chapter, parent, false);
        return new ChapterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChapterHolder chapterHolder = (ChapterHolder) holder;
        // A position outside the list leaves the recycled row showing whatever it held before.
        if (chapters != null && position >= 0 && position < chapters.size()) {
            VerseSelection chapter = chapters.get(position);
            chapterHolder.chapterTextView.setText(String.valueOf(chapter.end));
            if (chapter.selected) {
                chapterHolder.chapterTextView.setTextColor(Color.parseColor("#ddb892"));
                // Appends a tab, a space and a check mark to the number, so 12 becomes "12\t ✓".
                chapterHolder.chapterTextView.setText(chapterHolder.chapterTextView.getText() + "\t \u2713");
            } else {
                chapterHolder.chapterTextView.setTextColor(Color.parseColor("#654a4e"));
                chapterHolder.chapterTextView.setText(String.valueOf(chapter.end));
            }
            chapterHolder.itemView.setOnClickListener(new PositionClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        return chapters != null ? chapters.size() : 0;
    }

    public static final class ChapterHolder extends RecyclerView.ViewHolder {
        public TextView chapterTextView;

        public ChapterHolder(View view) {
            super(view);
            chapterTextView = view.findViewById(R.id.chapterTextViews);
        }
    }
}
