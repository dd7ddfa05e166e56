/*
 * Handles two home screen buttons, picked by mode. Mode 0 shares the current text of the apps
 * TextView through a system chooser. Every other mode opens PrayerActivity.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.R;
import com.smart.cross6.prayers.PrayerActivity;

public final class ShareOrPrayerListener implements View.OnClickListener {
    public final HomeScrollingActivity activity;
    /**
     * 0 means share; any other value opens PrayerActivity.
     */
    public final int mode;

    public ShareOrPrayerListener(HomeScrollingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                // Get the text content of the TextView
                String textToShare = ((TextView) activity.findViewById(R.id.apps)).getText().toString();

                // Create an Intent for sharing
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");  // Share as plain text
                shareIntent.putExtra(Intent.EXTRA_TEXT, textToShare);  // Set the text to be shared

                // Start the share activity
                try {
                    // The catches go from specific to general, so a missing share target and a
                    // security error each get their own toast; any other failure is printed and
                    // shown as a generic toast.
                    activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "There are no apps installed to share text.", Toast.LENGTH_SHORT).show();
                } catch (SecurityException e) {
                    Toast.makeText(activity, "Security exception occurred while trying to share!", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();  // Log the exception for debugging
                    Toast.makeText(activity, "An unexpected error occurred.", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                // Start PrayerActivity
                activity.startActivity(new Intent(activity.getApplicationContext(), PrayerActivity.class));
                break;
            }
        }
    }
}
