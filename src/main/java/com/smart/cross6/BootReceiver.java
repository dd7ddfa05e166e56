package com.smart.cross6;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.handlers.ReminderScheduler;

/**
 * Reacts only to BOOT_COMPLETED and ignores every other broadcast.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Check if the intent action is BOOT_COMPLETED
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {

            // Ensure that the context is not null
            if (context == null) {
                Log.e("BootReceiver", "Context is null. Cannot schedule reminders.");
                return;
            }

            // Errors are logged and not rethrown, so a scheduling failure does not crash the
            // receiver.
            try {
                // Schedule the daily reminders again after the reboot
                ReminderScheduler.scheduleReminders(context);
                Log.d("BootReceiver", "Daily reminders scheduled successfully.");
            } catch (Exception e) {
                // Catch any exceptions that might occur during scheduling
                Log.e("BootReceiver", "Unexpected error scheduling reminders: " + e.getMessage());
            }
        }
    }
}
