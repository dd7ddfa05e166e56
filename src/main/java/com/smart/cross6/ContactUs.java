/*
 * Contact screen with four buttons, all handled by one onClick that picks an intent by the clicked
 * view's id. The intents are a store listing for this package, a messaging link, a dialer and an
 * email composer. The messaging and dialer buttons try one URI and, if no app handles it, try
 * again. A toast appears when that retry fails or when any other exception occurs. The screen
 * needs the scroll view in its layout and throws without it.
 */
package com.smart.cross6;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Toast;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import androidx.appcompat.app.AppCompatActivity;

public class ContactUs extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        getSupportActionBar().setTitle("Contact us");

        final Button rate = findViewById(R.id.rate);
        rate.setOnClickListener(this);
        final Button call = findViewById(R.id.whats);
        call.setOnClickListener(this);
        final Button phone = findViewById(R.id.call);
        phone.setOnClickListener(this);
        final Button email = findViewById(R.id.email);
        email.setOnClickListener(this);


        ScrollView scrollView = findViewById(R.id.scrollView);

        if (scrollView != null) {
            OverScrollDecoratorHelper.setUpOverScroll(scrollView);
        } else {
            // Handle the case where ScrollView is not found
            throw new NullPointerException("The ID was not found");
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rate) {

            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK starts the store app in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                startActivity(intent); // Start the activity
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }

        } else if (v.getId() == R.id.whats) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://wa.me/15550100123"));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                intent.setData(Uri.parse("https://wa.me/15550100123"));
                try {
                    startActivity(intent);
                } catch (Exception ex) {
                    Toast.makeText(this, "Unable to open Play Store", Toast.LENGTH_SHORT).show();
                    ex.printStackTrace();
                }
            } catch (Exception e) {
                Toast.makeText(this, "An error occurred", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        } else if (v.getId() == R.id.call) {
            // ACTION_DIAL only opens the dialer and places no call. The first attempt gives it a
            // web link.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("https://wa.me/15550100123"));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Fall back to a plain phone number
                intent.setData(Uri.parse("tel:+15550100123"));
                try {
                    startActivity(intent);
                } catch (Exception ex) {
                    Toast.makeText(this, "Unable to open Play Store", Toast.LENGTH_SHORT).show();
                    ex.printStackTrace();
                }
            } catch (Exception e) {
                Toast.makeText(this, "An error occurred", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        } else if (v.getId() == R.id.email) {
            try {
                Uri mailUri = Uri.parse("mailto:contact@app.example");
                // A mailto URI with ACTION_VIEW opens a mail app. Only ActivityNotFoundException
                // is caught, so any other exception propagates.
                Intent intent = new Intent(Intent.ACTION_VIEW, mailUri);
                startActivity(intent); // Start the activity
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
