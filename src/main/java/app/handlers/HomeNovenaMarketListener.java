/*
 * Handles two home-screen buttons: action 0 opens the novena screen, and any other value opens an
 * app store listing. The store branch first tries a market: link. When no installed app resolves
 * that link, it shows a toast and switches the same Intent to the https listing so a browser can
 * take it.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.novena.NovenaMainActivity;

public final class HomeNovenaMarketListener implements View.OnClickListener {
    public final int action;
    public final HomeScrollingActivity activity;

    public HomeNovenaMarketListener(HomeScrollingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        final var home = activity;
        switch (action) {
            case 0: {
                home.startActivity(new Intent(home, NovenaMainActivity.class));
                break;
            }
            default: {
                try {
                    final var intent = new Intent(Intent.ACTION_VIEW);
                    // FLAG_ACTIVITY_NEW_TASK opens the store in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("market://details?id=com.example.app"));
                    // Fall back to the web store page when no market app can handle the link
                    if (intent.resolveActivity(home.getPackageManager()) == null) {
                        Toast.makeText(home, "No application found to handle this action.", Toast.LENGTH_SHORT).show();
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
                    }
                    home.startActivity(intent);
                } catch (SecurityException e) {
                    // A SecurityException from startActivity is logged and reported with a toast.
                    // Other exceptions, such as ActivityNotFoundException when even the https URL
                    // resolves to no app, are not caught here.
                    e.printStackTrace();
                    Toast.makeText(home, "Permission Denied!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
