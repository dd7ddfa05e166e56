/*
 * Checks the reminder paths against Robolectric's shadow services. A boot broadcast must leave
 * four future alarms at hours 6, 15, 18 and 21, and the intent saved in one of them, fed to
 * ReminderReceiver, must post one notification. Unrelated broadcasts must schedule and post
 * nothing. A third test starts the home screen, reads the unique WorkManager job it enqueued, runs
 * ReminderWorker by hand and inspects the resulting notification's channel, texts and tap target.
 * Every check reads the shadow AlarmManager and NotificationManager of the shared application
 * field.
 */
package com.smart.cross6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the shadow's recorded alarms afresh on each call, so alarms scheduled after an earlier
     * read still show up; the list is empty when nothing was scheduled.
     */
    private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return Shadows.shadowOf((AlarmManager) app.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    @Test
    public void bootReArmsFourDailyAlarmsWhoseBroadcastPostsTheNotification() throws Exception {
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        List<Integer> hours = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms()) {
            // Each trigger time becomes an hour of day in the JVM's default zone, and it must lie
            // after the current clock, which rules out an alarm that is already due.
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(alarm.getTriggerAtMs());
            hours.add(c.get(Calendar.HOUR_OF_DAY));
            assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        }
        // A null comparator sorts by natural order, so the check does not depend on the order in
        // which the alarms were registered.
        hours.sort(null);
        assertEquals(List.of(6, 15, 18, 21), hours);

        // The alarm's broadcast is what the receiver accepts: it posts the reminder.
        Intent fired = Shadows.shadowOf(alarms().get(0).operation).getSavedIntent();
        // The broadcast goes straight to onReceive, and the saved intent carries the action the
        // alarm would deliver.
        new ReminderReceiver().onReceive(app, fired);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // Exactly one notification: a single broadcast posts a single reminder.
        assertEquals(1, Shadows.shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void otherBroadcastsAreIgnored() {
        // Both intents go straight to onReceive, bypassing any manifest filter, so only the
        // receivers' own action checks keep alarms and notifications at zero.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        new ReminderReceiver().onReceive(app, new Intent("other"));
        assertTrue(alarms().isEmpty());
        assertEquals(0, Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
    }

    @Test
    public void homeEnqueuesTheDailyBibleReminderWhoseWorkerPostsItsNotification() throws Exception {
        // WorkManager keeps its instance in a static across Robolectric's per-test applications: start it afresh for this one.
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance", null);
        // setup drives the activity through create and resume; the job has to be enqueued during
        // those calls for the lookup below to find it.
        org.robolectric.Robolectric.buildActivity(HomeScrollingActivity.class).setup();
        // get() blocks on the future; the unique work name is the key the home screen enqueued
        // under.
        List<androidx.work.WorkInfo> work = androidx.work.WorkManager.getInstance(app).getWorkInfosForUniqueWork("bible_reminder").get();
        assertEquals(1, work.size());
        // WorkManager tags each request with its worker's class name, which is how this entry is
        // tied to ReminderWorker.
        assertTrue(work.get(0).getTags().contains(ReminderWorker.class.getName()));

        // Runs the worker the way WorkManager does once a day.
        androidx.work.WorkerParameters params = new androidx.work.WorkerParameters(work.get(0).getId(), androidx.work.Data.EMPTY,
                work.get(0).getTags(), new androidx.work.WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        // The parameters reuse the enqueued id and tags with empty input data and a direct
        // executor, so doWork runs on this thread and its result can be checked at once.
        assertTrue(new ReminderWorker(app, params).doWork() instanceof androidx.work.ListenableWorker.Result.Success);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // Id 1 is the notification id asserted here; getNotification gives null for any other id,
        // and the next lines would then throw.
        android.app.Notification n = Shadows.shadowOf(nm).getNotification(1);
        assertEquals("bible_reminder_channel", n.getChannelId());
        assertEquals("Prayer Reminder", Shadows.shadowOf(n).getContentTitle().toString());
        assertEquals("Time to read the Bible and pray!", Shadows.shadowOf(n).getContentText().toString());
        // The tap target's saved intent must name the home activity as its component.
        Intent open = Shadows.shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(HomeScrollingActivity.class.getName(), open.getComponent().getClassName());
    }
}
