/*
 * Schedules four one-shot exact wake-up alarms at 6:00, 15:00, 18:00 and 21:00. Each alarm
 * delivers a broadcast to ReminderReceiver with a fixed action. Each hour gets its own
 * PendingIntent, and any hour already reached today is moved to the same time tomorrow.
 */
package app.handlers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.smart.cross6.ReminderReceiver;

import java.util.Calendar;

public final class ReminderScheduler {

    /**
     * A null context or a missing AlarmManager only logs and returns, with no alarms set. Each
     * alarm fires once; nothing in this method repeats it.
     */
    public static void scheduleReminders(Context context) {
        if (context == null) {
            Log.e("ReminderScheduler", "Context is null. Cannot schedule reminders.");
            return;
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            Log.e("ReminderScheduler", "Unable to get AlarmManager instance.");
            return;
        }

        // Define trigger hours for the reminders (e.g., 6:00 AM, 3:00 PM, 6:00 PM, 9:00 PM)
        int[] triggerHours = {6, 15, 18, 21};

        for (int hour : triggerHours) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            // If the time is already past for today, schedule it for tomorrow
            if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            }

            Intent intent = new Intent(context, ReminderReceiver.class);
            intent.setAction("com.smart.cross6.REMINDER_ACTION");
            // The hour is the request code, so the four PendingIntents stay distinct. Calling the
            // method again replaces each hour's alarm instead of adding a second one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    context,
                    hour,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
            );

            try {
                // The exception is caught per hour, so one failure, such as being refused
                // exact-alarm permission, still lets the remaining hours be scheduled.
                alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        calendar.getTimeInMillis(),
                        pendingIntent
                );
            } catch (Exception e) {
                Log.e("ReminderScheduler", "Failed to schedule alarm for hour " + hour + ": " + e.getMessage());
            }
        }
    }
}
