/*
 * Opens one of two home shortcut screens from the stored activity. Kind 0 opens the liturgy
 * screen, and any other value opens the psalm screen.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.calendar.LiturgyActivity;
import com.smart.cross6.psalm.PsalmActivity;

public final class ShortcutClickListener implements View.OnClickListener{

    public final HomeScrollingActivity activity;
    /**
     * Fixed per instance, so one listener always opens the same destination.
     */
    public final int kind;

    public ShortcutClickListener(HomeScrollingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                HomeScrollingActivity context = (HomeScrollingActivity) activity;
                // The Intent uses the application context only to name the target. The launch
                // itself goes through the activity.
                context.startActivity(new Intent(context.getApplicationContext(), LiturgyActivity.class));
                break;

            default:
                HomeScrollingActivity context3 = (HomeScrollingActivity) activity;
                // Every kind except 0 falls through to PsalmActivity.
                context3.startActivity(new Intent(context3.getApplicationContext(), PsalmActivity.class));
        }
    }
}
