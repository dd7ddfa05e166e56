/*
 * Shows one RecyclerView row per chapter, labelled with the second value of each IntPair, and
 * reports taps as the tapped position through the BookSelectionListener. ChapterClickListener
 * carries the position from bind time to that listener.
 */
package app.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.cross6.R;

import callbacks.BookSelectionListener;

import java.util.ArrayList;
import java.util.List;

public final class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder> {
    public List<IntPair> chapters;
    public BookSelectionListener listener;
    public Context context;

    /**
     * All three arguments are checked up front, so a bad setup fails here with
     * IllegalArgumentException and not later during binding.
     */
    public ChapterAdapter(Context context, ArrayList<IntPair> chapters, BookSelectionListener listener) {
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
    public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context stored at construction rather than the parent's.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_chapter, parent, false);
        return new ChapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChapterViewHolder holder, int position) {

        // An out-of-range position leaves the row as it was, with no new text or listener.
        if (chapters == null || position < 0 || position >= chapters.size()) {
            return;
        }

        IntPair chapter = chapters.get(position);


        if (chapter != null) {
            // A pair whose second value is 12 shows "12".
            holder.chapterText.setText(String.valueOf(chapter.second));
        } else {

            // A null entry still gets a row and a click listener, showing the unknown_chapters
            // string.
            holder.chapterText.setText(R.string.unknown_chapters);
        }

        holder.itemView.setOnClickListener(new ChapterClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return chapters != null ? chapters.size() : 0;
    }

    public static final class ChapterViewHolder extends RecyclerView.ViewHolder {
        public TextView chapterText;

        public ChapterViewHolder(View itemView) {
            super(itemView);
            chapterText = itemView.findViewById(R.id.chapterTextViews);
        }
    }
}
