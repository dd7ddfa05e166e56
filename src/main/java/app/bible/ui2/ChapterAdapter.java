/*
 * Lists chapter numbers in a RecyclerView. Rows are inflated with the adapter's own context and
 * show each Chapter's number. A click on a row goes through a ChapterClickListener, which passes
 * the row position to the BookSelectionListener. The constructor rejects a null context, list or
 * listener, so the adapter starts with all three set.
 */
package app.bible.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.cross6.R;

import java.util.ArrayList;
import java.util.List;

import app.bible.listeners.Chapter;

import callbacks.BookSelectionListener;

public final class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder> {
    public List<Chapter> chapters;
    public BookSelectionListener listener;
    public Context context;

    /**
     * Failing here, when the adapter is built, surfaces a bad argument before any row is bound or
     * clicked.
     */
    public ChapterAdapter(Context context, ArrayList<Chapter> chapters, BookSelectionListener listener) {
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

    public static final class ChapterViewHolder extends RecyclerView.ViewHolder {
        public TextView chapterTextView;

        public ChapterViewHolder(View itemView) {
            super(itemView);
            chapterTextView = itemView.findViewById(R.id.chapterTextViews);
        }
    }

    @Override
    public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the parent's layout params;
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_chapter, parent, false);
        return new ChapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChapterViewHolder holder, int position) {
        // If the position is out of range or the list is null, the row is not changed.
        if (chapters != null && position >= 0 && position < chapters.size()) {
            Chapter chapter = chapters.get(position);
            if (chapter != null) {
                // Example: chapterNumber 3 shows "3". Converting to a String stops setText(int)
                // from reading the number as a resource id.
                holder.chapterTextView.setText(String.valueOf(chapter.chapterNumber));
            } else {
                // A null chapter still gets a row with the unknown_chapters text and a working
                // click listener.
                holder.chapterTextView.setText(R.string.unknown_chapters);
            }
            holder.itemView.setOnClickListener(new ChapterClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        return chapters != null ? chapters.size() : 0;
    }
}
