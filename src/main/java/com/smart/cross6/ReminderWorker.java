/*
 * A WorkManager worker that posts a prayer and Bible-reading notification which opens
 * HomeScrollingActivity when tapped. doWork calls postNotification and maps any exception to
 * Failure. postNotification creates the channel on Android 8 and later, builds a one-tap
 * PendingIntent and notifies with id 1, so each run replaces the earlier notification. The channel
 * id is written out in two places and both must stay equal.
 */
package com.smart.cross6;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import androidx.core.app.NotificationCompat;

public class ReminderWorker extends Worker {

    /**
     * WorkManager creates the worker and passes in its context and parameters.
     */
    public ReminderWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        // An exception thrown by postNotification, such as its IllegalStateException, yields
        // Failure, and WorkManager does not retry a Failure. Otherwise the run reports Success.
        try {
            postNotification();
            return new ListenableWorker.Result.Success();
        } catch (Exception e) {
            e.printStackTrace();
            return new ListenableWorker.Result.Failure();
        }
    }

    public final void postNotification() {
        NotificationManager notificationManager =
                (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager == null) {
            // Throwing here is what turns a missing NotificationManager into a Failure result in
            // doWork.
            throw new IllegalStateException("NotificationManager is null");
        }

        // The channel is created on every run on Android 8 and later; a channel with an existing
        // id is not duplicated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "bible_reminder_channel";
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "Bible Reminder",
                    NotificationManager.IMPORTANCE_HIGH
            );
            channel.setDescription("Daily reminders to read the Bible and pray.");
            notificationManager.createNotificationChannel(channel);
        }

        // Set up the PendingIntent to open the app when the notification is clicked
        Intent intent = new Intent(getApplicationContext(), HomeScrollingActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every run reuse one PendingIntent.
        // FLAG_IMMUTABLE is required for apps targeting Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                getApplicationContext(),
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // Build the notification
        String channelId = "bible_reminder_channel";
        // This id must match the channel created above, or Android 8 and later will not show the
        // notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), channelId);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle("Prayer Reminder");
        builder.setContentText("Time to read the Bible and pray!"); // Content text
        // The priority only takes effect before Android 8. From Android 8 on, the channel's
        // importance decides instead.
        builder.setPriority(NotificationCompat.PRIORITY_HIGH); // High priority
        builder.setContentIntent(pendingIntent); // Opens the app on tap
        builder.setAutoCancel(true);

        // Show the notification
        try {
            // A failure from notify is caught and printed here, so doWork still reports Success in
            // that case.
            notificationManager.notify(1, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
