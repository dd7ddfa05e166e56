/*
 * Handles three kinds of click through one class, with host and payload cast per kind. Kind 0
 * opens the activity class given as payload. Kinds 1 and default mark the tapped row as selected
 * in one of two VerseAdapter classes, refresh the whole list and report the new position to the
 * adapter's listener.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import app.bible.listeners.VerseAdapter;
import com.smart.cross6.HomeScrollingActivity;

import java.util.concurrent.ExecutorService;

public final class ViewClickListener implements View.OnClickListener
{
    public final int kind;
    public final Object host;
    public final Object payload;

    public ViewClickListener(Object host, int kind, Object payload) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:{
                HomeScrollingActivity context = (HomeScrollingActivity) host;
                // For kind 0 the payload must be an activity Class. It is launched with an Intent
                // built on the application context.
                Class target = (Class) payload;
                context.startActivity(new Intent(context.getApplicationContext(), (Class<?>) target));

                break;
            }

            case 1:
            {
                // Kind 1 uses app.bible.listeners.VerseAdapter. The default branch below uses the
                // same-named class in app.adapters.
                VerseAdapter verseAdapter = (VerseAdapter) host;
                VerseAdapter.VerseHolder verseHolder = (VerseAdapter.VerseHolder) payload;
                // The selection is stored before notifyDataSetChanged() and before the listener call, so both see the
                // new position.
                verseAdapter.selectedPosition = verseHolder.getBindingAdapterPosition();
                // A full refresh redraws both the previously selected row and the new one.
                verseAdapter.notifyDataSetChanged();
                if (verseAdapter.listener != null)
                    verseAdapter.listener.onItemSelected(verseAdapter.selectedPosition);
                break;
            }

            default: {
                app.adapters.VerseAdapter verseAdapter = (app.adapters.VerseAdapter) host;
                app.adapters.VerseAdapter.VerseHolder verseHolder = (app.adapters.VerseAdapter.VerseHolder) payload;
                ExecutorService executorService = app.adapters.VerseAdapter.EXECUTOR;
                // Same steps as kind 1, in the same order, for the other adapter class.
                verseAdapter.selectedPosition = verseHolder.getBindingAdapterPosition();
                verseAdapter.notifyDataSetChanged();
                if (verseAdapter.listener != null)
                    verseAdapter.listener.onItemSelected(verseAdapter.selectedPosition);
                break;
            }
        }
    }

}
