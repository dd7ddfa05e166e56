/*
 * Click listener whose behaviour depends on mode. Mode 0 makes a tapped verse row the adapter's
 * selection, mode 2 opens the NRSV-CE bookmarks screen, and every other mode opens the RSV
 * bookmarks screen. target and extra are cast to the types each mode expects, so they must be
 * passed in matching pairs.
 */
package app.data;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.smart.cross6.bible_nrsvce.RevisedBookmarksActivity;
import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;
import com.smart.cross6.bible_rsv.RevisedStandardBookmarksActivity;
import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;

public final class DualClickListener  implements View.OnClickListener {
    public final Object target;
    public final int mode;
    public final Object extra;


    public DualClickListener(Object target, int mode, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        VerseAdapter adapter;
        switch(mode) {
            case 0:
            adapter = (VerseAdapter)this.target;
            VerseAdapter.VerseViewHolder viewHolder = (VerseAdapter.VerseViewHolder)this.extra;
            // The adapter position is read at click time, so it reflects any moves since binding.
            // notifyDataSetChanged rebinds every row, so the previously selected row loses its
            // styling before the listener is told.
            adapter.selectedPosition = viewHolder.getAdapterPosition();
            adapter.notifyDataSetChanged();
            if (adapter.listener != null) {
                adapter.listener.onItemSelected(adapter.selectedPosition);
            }
            break;
            case 2: // NRSV-CE "go to bookmarks" button
                RevisedVerseActivity revisedVerseActivity = (RevisedVerseActivity) target;
                revisedVerseActivity.startActivity(new Intent(revisedVerseActivity, RevisedBookmarksActivity.class));
                ((Button) this.extra).setVisibility(View.GONE);
                break;
            default:
                RevisedStandardVerseActivity revisedStandardVerseActivity=(RevisedStandardVerseActivity)target;
                Button view = (Button)this.extra;
                Intent intent = new Intent(revisedStandardVerseActivity, RevisedStandardBookmarksActivity.class);
                revisedStandardVerseActivity.startActivity(intent);
                view.setVisibility(View.GONE);
                break;
        }


    }
}
