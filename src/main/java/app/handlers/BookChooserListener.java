/*
 * Turns a tap on a five-row book chooser list into opening the matching Bible book activity, then
 * closes the chooser dialog. Only the row position decides which screen opens. Positions 0 to 4
 * each start one activity, and any other position just closes the dialog.
 */
package app.handlers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.bible_njb.BookActivity;
import com.smart.cross6.bible_nrsvce.RevisedBookActivity;
import com.smart.cross6.bible_nrsvce.completed.StoryActivity;
import com.smart.cross6.bible_rsv.RevisedStandardBookActivity;

public final class BookChooserListener implements AdapterView.OnItemClickListener
{
    /**
     * Used both as the Intent context and to call startActivity.
     */
    public final HomeScrollingActivity context;
    /**
     * The chooser dialog. It is dismissed after every tap.
     */
    public final AlertDialog dialog;

    public BookChooserListener(HomeScrollingActivity context, AlertDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        HomeScrollingActivity context = this.context;
        Dialog dialog = this.dialog;
        Intent intent;

        switch (position) {
            case 0:
                intent = new Intent(context, RevisedStandardBookActivity.class);
                context.startActivity(intent);
                break;

            case 1:
                // Written with its full package name because the imported BookActivity is a
                // different class of the same name.
                intent = new Intent(context, com.smart.cross6.bible.BookActivity.class);
                context.startActivity(intent);
                break;

            case 2:
                intent = new Intent(context, BookActivity.class);
                context.startActivity(intent);
                break;

            case 3:
                intent = new Intent(context, RevisedBookActivity.class);
                context.startActivity(intent);
                break;

            case 4:
                intent = new Intent(context, StoryActivity.class);
                context.startActivity(intent);
                break;

            default:
                break;
        }

        // Sits outside the switch, so the dialog closes for every position, including ones that
        // open nothing.
        dialog.dismiss();
    }

}
