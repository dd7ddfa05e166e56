/*
 * Click handler built through one of two constructors, each fixing its mode. The book-row form
 * forwards a tapped position to the book adapter's listener. The psalm form marks a psalm as read,
 * saves that flag, returns it to the calling screen and closes the psalm screen.
 */
package app.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import app.bible.listeners.BookItem;

import com.smart.cross6.psalm.PsalmDetailActivity;

public final class ProgressClickListener implements View.OnClickListener {

    public final int mode;
    public final int position;
    public final Object owner;
    public final Object payload;

    /**
     * Mode 0: owner is the adapter, payload the bound book and position its row.
     */
    public ProgressClickListener(BookAdapter persistentId, BookItem selectedPsalm, int savedIncrement) {
        this.mode = 0;
        this.owner = persistentId;
        this.payload = selectedPsalm;
        this.position = savedIncrement;
    }

    /**
     * Mode 1: owner is the psalm screen, position the psalm index and payload the button to
     * update.
     */
    public ProgressClickListener(PsalmDetailActivity PsalmDetailActivity, int psalmIndex, Button markAsReadButton) {
        this.mode = 1;
        this.owner = PsalmDetailActivity;
        this.position = psalmIndex;
        this.payload = markAsReadButton;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                BookAdapter persistentId = (BookAdapter) owner;
                BookItem position = (BookItem) payload;
                int savedIncrement = this.position;
                // A null book produces no callback.
                if (position != null) {
                    persistentId.listener.onItemSelected(savedIncrement);
                    break;
                }
                break;

            default:
                PsalmDetailActivity PsalmDetailActivity = (PsalmDetailActivity) owner;
                int psalmIndex = this.position;
                Button markAsReadButton = (Button) payload;
                Intent intent = new Intent();
                intent.putExtra("position", psalmIndex);
                intent.putExtra("isCompleted", true);
                // The result is set before finish so the caller receives the index and the
                // completed flag.
                PsalmDetailActivity.setResult(Activity.RESULT_OK, intent);
                SharedPreferences sharedPreferences = PsalmDetailActivity.getSharedPreferences("com.smart.cross6", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Psalm index 3 is stored as "psalm_3" = true; apply writes it in the background.
                editor.putBoolean("psalm_" + psalmIndex, true);
                editor.apply();
                // The button is updated even though the screen closes right after, so it shows as
                // done until it disappears.
                markAsReadButton.setText("Completed");
                markAsReadButton.setEnabled(false);
                PsalmDetailActivity.finish();
                break;

        }
    }

}
