/*
 * onClick copies the apps view's text into an ACTION_SEND plain-text Intent and starts it through
 * a chooser titled "Share via"; when no app can take it, a short toast replaces the share.
 */
package s6;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.smart.cross6.R;
import com.smart.cross6.prayers.PrayerActivity;

/**
 * Shares the quote of the day shown in the daily prayer screen's apps view as plain text.
 */
public final class ShareButtonListener implements View.OnClickListener {
    public final PrayerActivity activity;
    public final int kind;

    public ShareButtonListener(PrayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The text is read at click time, so the shared text always matches what the view shows at
        // that moment.
        String textToShare = ((TextView) activity.findViewById(R.id.apps)).getText().toString();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, textToShare);
        try {
            activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "There are no apps installed to share text.", Toast.LENGTH_SHORT).show();
        }
    }
}
