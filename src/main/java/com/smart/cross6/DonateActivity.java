/*
 * Shows a donation screen that binds four amount buttons to click listeners and gives the scroll
 * view an overscroll effect. openDonationLink turns a link string into an ACTION_VIEW intent and
 * starts it only when an installed app can handle it. Every failure ends in a short toast instead
 * of an exception.
 */
package com.smart.cross6;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Toast;

import app.handlers.ChapterActionClickListener;
import app.handlers.MultiActionClickListener;
import app.handlers.VerseSaveClickListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import com.google.android.material.datepicker.r_2;

import androidx.appcompat.app.AppCompatActivity;

public class DonateActivity extends AppCompatActivity {

    public static final int PAYPAL_LINK_RESERVED = 0;

    /**
     * Opens the provided PayPal link in a browser or PayPal app.
     *
     * @param paypalLink The PayPal donation link to open.
     */
    public final void openDonationLink(String paypalLink) {
        // A null link throws NullPointerException at isEmpty(), so it lands in the generic catch
        // below and shows the general error toast, not the invalid-link one.
        try {
            // Validate the PayPal link
            if (paypalLink.isEmpty()) {
                // Only the empty string is rejected here. Whitespace or malformed text still
                // reaches Uri.parse and the intent.
                throw new IllegalArgumentException("Provided PayPal link is invalid.");
            }

            // Create an intent to open the link
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(paypalLink));

            // Check if there's an application capable of handling the intent
            if (intent.resolveActivity(getPackageManager()) != null) {
                // This runs only when the package manager resolves a handler, so startActivity is
                // not reached for a link nothing can open.
                startActivity(intent);
            } else {
                Toast.makeText(this, "No application available to open the donation link.", Toast.LENGTH_SHORT).show();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // This catch must stay ahead of the Exception catch, because Java rejects a subclass
            // catch placed after its superclass.
            Toast.makeText(this, "Invalid donation link. Please verify the link.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "An error occurred while trying to open the donation link.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the four button IDs and supportScrollView, which are used below
        // without null checks.
        setContentView(R.layout.activity_donate);

        // Set custom title on ActionBar
        setTitle("Mission Donation");

        Button donate5Button = findViewById(R.id.donate_button_5);
        Button donate10Button = findViewById(R.id.donate_button_10);
        Button donate20Button = findViewById(R.id.donate_button_20);
        Button donate50Button = findViewById(R.id.donate_button_50);

        ScrollView scrollView = findViewById(R.id.supportScrollView);
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);

        // Set click listeners for each button
        donate5Button.setOnClickListener(new MultiActionClickListener(0, this));
        donate10Button.setOnClickListener(new r_2(1, this));
        donate20Button.setOnClickListener(new ChapterActionClickListener(this, 0));
        donate50Button.setOnClickListener(new VerseSaveClickListener(this, 0));
    }

}
