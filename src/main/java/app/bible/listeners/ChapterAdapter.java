/*
 * Feeds a RecyclerView with one row per chapter. Each row shows the chapter number, and a click on
 * it goes to an ItemSelectClickListener built from this adapter and the row's position. The
 * constructor fixes the context, list and listener that later inflation, binding and selection
 * use.
 */
package app.bible.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.BookSelectionListener;

import com.smart.cross6.R;

import java.util.ArrayList;
import java.util.List;

public final class ChapterAdapter extends RecyclerView.Adapter {
    public List<Chapter> arrayList;
    public Context context;
    public BookSelectionListener listener;

    public static final class ChapterHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;

        public ChapterHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView) itemView.findViewById(R.id.chapterTextViews);
        }
    }


    /**
     * Rejects any null argument with IllegalArgumentException, so all three fields start out
     * non-null; they stay that way unless someone reassigns them, since they are public.
     */
    public ChapterAdapter (Context context, ArrayList<Chapter> arrayList, BookSelectionListener listener) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        if (arrayList == null) {
            throw new IllegalArgumentException("Chapter list cannot be null");
        }
        if (listener == null) {
            throw new IllegalArgumentException("Listener cannot be null");
        }
        this.context = context;
        this.arrayList = arrayList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        List<Chapter> list = this.arrayList;
        return list != null ? list.size() : 0;
    }

    @Override
    public ChapterAdapter.ChapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The parent is passed with attachToRoot false, so RecyclerView attaches the row
            // itself while the layout params still come from the parent.
            View view = LayoutInflater.from(context).inflate(R.layout.item_chapter, parent, false);
            return new ChapterAdapter.ChapterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChapterAdapter.ChapterHolder chapterholder = (ChapterAdapter.ChapterHolder) holder;
    // Positions outside the list are skipped, and the holder then keeps the text and click
    // listener from its previous binding.
    if (arrayList != null && position >= 0 && position < arrayList.size()) {
        Chapter chapter = arrayList.get(position);
       if (chapter != null) {
    // A chapter with chapterNumber 3 shows "3"; a null entry shows the unknown-chapter string
    // resource instead.
    chapterholder.titleTextView.setText(String.valueOf(chapter.chapterNumber));} else {
    chapterholder.titleTextView.setText(R.string.unknown_chapters);
}
    chapterholder.itemView.setOnClickListener(new ItemSelectClickListener(this, position));
}}
  }
