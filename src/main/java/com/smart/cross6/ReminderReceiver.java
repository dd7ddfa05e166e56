/*
 * Receives broadcasts and, for the reminder action, posts a fixed high-importance notification.
 * onReceive checks the context, intent and action, and logs instead of throwing. sendReminder
 * creates the channel on Android 8 and later, then notifies with the fixed id 1001, so a new
 * reminder replaces an earlier one still showing.
 */
package com.smart.cross6;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

public class ReminderReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context == null) {
            Log.e("ReminderReceiver", "Received null context. Cannot proceed with reminder.");
            return;
        }
        // A missing intent and an intent without an action are both logged and ignored.
        if (intent == null || intent.getAction() == null) {
            Log.e("ReminderReceiver", "Received null intent or action. Cannot proceed with reminder.");
            return;
        }

        // Ensure the action is correct
        if ("com.smart.cross6.REMINDER_ACTION".equals(intent.getAction())) {
            // The catch turns any exception from sendReminder, including its
            // IllegalArgumentException, into a log line instead of crashing the receiver.
            try {
                Log.d("ReminderReceiver", "Reminder triggered!");

                // Send the reminder notification
                sendReminder(context);
            } catch (Exception e) {
                Log.e("ReminderReceiver", "Error while processing reminder: " + e.getMessage());
            }
        } else {
            Log.e("ReminderReceiver", "Received unexpected intent action: " + intent.getAction());
        }
    }

    /**
     * Static, so it can be called without a receiver. Unlike onReceive, it throws on a null
     * context but returns quietly when there is no NotificationManager.
     */
    public static void sendReminder(Context context) {
        if (context == null) {
            Log.e("ReminderReceiver", "Context is null. Cannot send notification.");
            throw new IllegalArgumentException("Context cannot be null");
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            Log.e("ReminderReceiver", "Unable to obtain NotificationManager. Cannot send notification.");
            return;
        }

        String channelId = "reminder_channel";
        String channelName = "Reminder Notifications";

        // This runs on every reminder; creating a channel whose id already exists does not add a
        // second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH
            );
            notificationManager.createNotificationChannel(channel);
        }

        Notification.Builder builder;
        // Before Android 8 there are no channels, so the builder without a channel id is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }

        // Auto-cancel removes the notification when the user taps it. No content intent is set, so
        // tapping opens nothing.
        Notification notification = builder
                .setContentTitle("Reminder")
                .setContentText("Time for your scheduled reminder!")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setAutoCancel(true)
                .build();

        // Send the notification
        notificationManager.notify(1001, notification);
    }
}
