/*
 * Either opens an activity class passed as payload or records a tapped reader row as selected,
 * depending on kind. The selection path writes ReaderAdapter's selectedPosition, refreshes every
 * row and then notifies the adapter's listener with that position.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.smart.cross6.HomeScrollingActivity;
import reader.ReaderAdapter;

public final class ViewHolderClickListener implements View.OnClickListener
{
    public final int kind;
    public final Object host;
    public final Object payload;
    public ViewHolderClickListener(Object host, int kind, Object payload) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:{
                HomeScrollingActivity context = (HomeScrollingActivity) host;
                // Kind 0 expects host to be a HomeScrollingActivity and payload to be the Class of
                // the activity to open.
                Class target = (Class) payload;
                context.startActivity(new Intent(context.getApplicationContext(), (Class<?>) target));

                break;
            }

            default:{
                // Any kind other than 0 expects a ReaderAdapter with one of its ReaderHolders as
                // payload.
                ReaderAdapter readerAdapter = (ReaderAdapter) host;
                ReaderAdapter.ReaderHolder readerHolder = (ReaderAdapter.ReaderHolder) payload;
                // Set before notifyDataSetChanged() and before the listener runs, so both see the new position. The
                // listener may be null.
                readerAdapter.selectedPosition = readerHolder.getBindingAdapterPosition();
                // Rebinding every row lets both the old and the new selected rows redraw.
                readerAdapter.notifyDataSetChanged();
                if (readerAdapter.listener != null)
                    readerAdapter.listener.onItemSelected(readerAdapter.selectedPosition);
                break;
            }
        }
    }

}
