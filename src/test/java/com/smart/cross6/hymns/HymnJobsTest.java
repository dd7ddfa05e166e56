/*
 * Exercises the hymn book screens under Robolectric. The list is opened from the home card and
 * filled in the background, so list waits until the adapter has rows, and firstHymn taps the first
 * row to get the reader Intent. Reader tests build the reader from that Intent, sometimes adding a
 * "url" extra that points at a local HTTP server or at a closed port. They check lyric spans,
 * clipboard, share chooser, text size, playback controls and the download flow. Every test shares
 * the 60 s media length set before it, and playback starts only when the song file exists under
 * files/songs.
 */
package com.smart.cross6.hymns;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import app.velmeza.HymnEntry;

/** Hymn book: the list from raw/songs, its search, and the reader with its player and download. */
@RunWith(RobolectricTestRunner.class)
public class HymnJobsTest {

    @Before
    public void mediaLength() {
        // Robolectric's media player decodes no real media; this provider gives every data source
        // a 60000 ms duration and no preparation delay, so the seek bar maximum and the time
        // labels are predictable.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        // Polls up to 300 times, about 3 s, sleeping 10 ms and then running the main looper each
        // round so results posted from background threads are delivered; the final assertion fails
        // the test if cond is still false.
        for (int i = 0; i < 300 && !cond.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(cond.getAsBoolean());
    }

    private static AudioVelmeZaMainActivity list() throws InterruptedException {
        HomeScrollingActivity home = Robolectric.buildActivity(HomeScrollingActivity.class).setup().get();
        home.findViewById(R.id.cardViewHymns).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AudioVelmeZaMainActivity.class.getName(), intent.getComponent().getClassName());
        AudioVelmeZaMainActivity hymns = Robolectric.buildActivity(AudioVelmeZaMainActivity.class, intent).setup().get();
        // The rows are loaded in the background, so the list is returned only once the adapter
        // holds at least one entry.
        waitFor(() -> hymns.adapter.getCount() > 0);
        return hymns;
    }

    /** Taps the first row and returns the reader Intent it sends. */
    private static Intent firstHymn(AudioVelmeZaMainActivity hymns) {
        ListView list = hymns.findViewById(R.id.listView);
        // Clicks position 0 with no view; the item click handler looks the entry up by position.
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(hymns).getNextStartedActivity();
        assertEquals(AudioVelmeZaReaderMainActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listSearchesByReferenceAndShowsTheEmptyMessage() throws Exception {
        AudioVelmeZaMainActivity hymns = list();
        // Four hymns come from the bundled data, and the empty message stays hidden while there
        // are rows.
        assertEquals(4, hymns.adapter.getCount());
        ListView list = hymns.findViewById(R.id.listView);
        View row = hymns.adapter.getView(0, null, list);
        assertEquals("Amazing Grace", ((TextView) row.findViewById(R.id.dayTitle)).getText().toString());
        assertEquals(View.GONE, hymns.findViewById(R.id.txtEmptyMsg).getVisibility());

        EditText search = hymns.findViewById(R.id.edtSearchFields);
        // The filter runs on every text change. Lower-case "key of d" matches exactly one entry,
        // Holy, Holy, Holy, so matching ignores case and looks beyond the title.
        search.setText("key of d");
        assertEquals(1, hymns.adapter.getCount());
        assertEquals("Holy, Holy, Holy", ((HymnEntry) hymns.adapter.getItem(0)).dayTitle);
        // No match empties the adapter and shows txtEmptyMsg.
        search.setText("no such key");
        assertEquals(0, hymns.adapter.getCount());
        assertEquals(View.VISIBLE, hymns.findViewById(R.id.txtEmptyMsg).getVisibility());
        // Clearing the text restores all four rows.
        search.setText("");
        assertEquals(4, hymns.adapter.getCount());
    }

    @Test
    public void readerShowsMarkedLyricsCopiesSharesAndSizesText() throws Exception {
        Intent intent = firstHymn(list());
        assertEquals("amazing_grace.mp3", intent.getStringExtra("file"));
        AudioVelmeZaReaderMainActivity reader = Robolectric.buildActivity(AudioVelmeZaReaderMainActivity.class, intent).setup().get();
        assertEquals("Amazing Grace", text(reader, R.id.hymnTitleOver));
        assertEquals("Key of G", text(reader, R.id.keySignature));
        Spanned lyrics = (Spanned) reader.txtDictionaryDesc.getText();
        assertTrue(lyrics.toString().startsWith("Verse 1\nAmazing grace!"));
        // Only the verse headings are coloured: there are exactly two ForegroundColorSpans, and
        // the second covers the text "Verse 2" exactly.
        ForegroundColorSpan[] marks = lyrics.getSpans(0, lyrics.length(), ForegroundColorSpan.class);
        assertEquals(2, marks.length); // Verse 1, Verse 2
        assertEquals(0xffff0000, marks[0].getForegroundColor());
        assertEquals("Verse 2", lyrics.subSequence(lyrics.getSpanStart(marks[1]), lyrics.getSpanEnd(marks[1])).toString());

        // Copy puts the plain lyric text, without its spans, on the clipboard and confirms with
        // the text_copied string.
        reader.findViewById(R.id.imgCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(lyrics.toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(reader.getString(R.string.text_copied), ShadowToast.getTextOfLatestToast());

        reader.findViewById(R.id.imgShare).performClick();
        // No activity handles a text/plain ACTION_SEND yet, so share only shows a toast and starts
        // nothing.
        assertEquals("No app available to share text", ShadowToast.getTextOfLatestToast());
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.share";
        app.activityInfo.name = "Share";
        // Registers one handler for text/plain sends, so the second tap finds it and starts a
        // chooser.
        shadowOf(reader.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
        reader.findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        // The chooser wraps the real send Intent in EXTRA_INTENT; its text is the title, a blank
        // line, the lyrics, two blank lines and the app's store address.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Amazing Grace\n\n" + lyrics + "\n\n\nhttps://play.google.com/store/apps/details?id=com.smart.cross6", send.getStringExtra(Intent.EXTRA_TEXT));

        float size = reader.textSize;
        reader.findViewById(R.id.button_increase).performClick();
        reader.findViewById(R.id.button_increase).performClick();
        reader.findViewById(R.id.button_decrease).performClick();
        // Two increases and one decrease leave a net +1, so each button step is one unit of
        // textSize.
        assertEquals(size + 1, reader.textSize, 0.001);
        // getTextSize returns pixels, so the expected value is the size in sp times scaledDensity;
        // with a scaledDensity of 2, for example, 17 sp would read 34 px.
        assertEquals((size + 1) * reader.getResources().getDisplayMetrics().scaledDensity, reader.txtDictionaryDesc.getTextSize(), 0.01);
    }

    @Test
    public void presentFilePlaysSkipsSeeksAndPauses() throws Exception {
        // In a half-hour zone too, the times are durations, not times of day.
        TimeZone zone = TimeZone.getDefault();
        // If the durations were formatted as clock times in the default zone, 1000 ms would read
        // 30:01 here instead of 00:01; the finally block restores the original zone for other
        // tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            Intent intent = firstHymn(list());
            AudioVelmeZaReaderMainActivity reader = Robolectric.buildActivity(AudioVelmeZaReaderMainActivity.class, intent).setup().get();
            // The reader plays only a file under files/songs named by the "file" extra. Sixteen
            // zero bytes are enough because the player shadow takes its duration from the
            // provider, not from the content.
            File songs = new File(reader.getFilesDir(), "songs");
            songs.mkdirs();
            try (OutputStream out = new FileOutputStream(new File(songs, "amazing_grace.mp3"))) {
                out.write(new byte[16]);
            }
            reader.playButton.performClick();
            assertTrue(reader.player.isPlaying());
            assertEquals(View.VISIBLE, reader.pauseButton.getVisibility());
            assertEquals(View.GONE, reader.playButton.getVisibility());
            // The seek bar maximum equals the 60000 ms duration.
            assertEquals(60000, reader.seekbar.getMax());

            // The seek bar and the times follow the playback every second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // One simulated second of updates moves the seek bar to 1000 ms and the elapsed label
            // to 00:01.
            assertEquals(1000, reader.seekbar.getProgress());
            assertEquals("00:01", text(reader, R.id.leftTime));
            reader.btn_skipBackward.performClick();
            // At 1 s a 5 s backward jump would fall below zero, so it is refused with a toast and
            // the position stays.
            assertEquals("Cannot jump Backward 5 seconds", ShadowToast.getTextOfLatestToast());
            reader.btn_skipForward.performClick();
            // Forward adds 5000 ms, so 1000 becomes 6000; running the looper delivers the update
            // that refreshes the labels.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(6000, reader.player.getCurrentPosition(), 100);
            assertEquals("00:06", text(reader, R.id.leftTime));
            // totalTime shows the time left, 60000 - 6000 ms = 54 s; the pattern also accepts
            // 00:53 to allow for rounding and timing.
            assertTrue(text(reader, R.id.totalTime).matches("00:5[34]"));

            // Calls the listener directly with fromUser true, as a drag would, so the player seeks
            // to 30000 ms.
            shadowOf(reader.seekbar).getOnSeekBarChangeListener().onProgressChanged(reader.seekbar, 30000, true);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(30000, reader.player.getCurrentPosition(), 100);
            reader.btn_skipBackward.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Backward subtracts 5000 ms, so 30000 becomes 25000.
            assertEquals(25000, reader.player.getCurrentPosition(), 100);
            assertEquals("00:25", text(reader, R.id.leftTime));

            reader.pauseButton.performClick();
            assertFalse(reader.player.isPlaying());
            assertEquals(View.VISIBLE, reader.playButton.getVisibility());
        } finally {
            // Restores the saved zone even when an assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void missingFileIsDownloadedFromTheServer() throws Exception {
        // Three thousand zero bytes; only the stored length is checked later.
        byte[] song = new byte[3000];
        // Port 0 lets the system pick a free port, which is read back through getAddress. The
        // handler declares the exact length, writes the bytes and closes the exchange.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/amazing_grace.mp3", ex -> {
            ex.sendResponseHeaders(200, song.length);
            ex.getResponseBody().write(song);
            ex.close();
        });
        server.start();
        try {
            Intent intent = firstHymn(list());
            // The "url" extra points the reader at the local server, and no file exists yet, so a
            // play tap starts a download.
            intent.putExtra("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/amazing_grace.mp3");
            AudioVelmeZaReaderMainActivity reader = Robolectric.buildActivity(AudioVelmeZaReaderMainActivity.class, intent).setup().get();
            reader.playButton.performClick();
            // The progress dialog appears at once, before the background download has finished.
            assertEquals("Downloading File..", shadowOf(reader.mProgressDialog).getMessage().toString());
            File file = new File(reader.getFilesDir(), "songs/amazing_grace.mp3");
            // The download runs off the main thread; waitFor keeps running the main looper until
            // the dialog is dismissed.
            waitFor(() -> !reader.mProgressDialog.isShowing());
            assertEquals(3000, file.length());
            // The dialog reads 100 at completion, and the file holds all 3000 bytes.
            assertEquals(100, reader.mProgressDialog.getProgress());
            AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(done.isShowing());
            assertEquals("Exit and Play", shadowOf(done).getTitle().toString());
            done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Now present: a tap plays it.
            reader.playButton.performClick();
            assertTrue(reader.player.isPlaying());
        } finally {
            // Zero means stop without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void withoutServerOrNetworkNothingIsStored() throws Exception {
        int port;
        // Binds port 0 on loopback to get a free port, then closes the socket at once, so a
        // connection there is refused.
        try (java.net.ServerSocket free = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = free.getLocalPort(); // closed again: nothing listens there
        }
        Intent intent = firstHymn(list());
        intent.putExtra("url", "http://127.0.0.1:" + port + "/amazing_grace.mp3");
        AudioVelmeZaReaderMainActivity reader = Robolectric.buildActivity(AudioVelmeZaReaderMainActivity.class, intent).setup().get();
        reader.playButton.performClick();
        // The failed connection still ends with the progress dialog dismissed.
        waitFor(() -> !reader.mProgressDialog.isShowing());
        assertFalse(new File(reader.getFilesDir(), "songs/amazing_grace.mp3").exists());
        // A failed download writes no file and creates no player.
        assertNull(reader.player);

        ConnectivityManager cm = (ConnectivityManager) reader.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the play tap only shows the network toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        reader.playButton.performClick();
        assertEquals("You need network to play hymns, switch on Data Or Wifi", ShadowToast.getTextOfLatestToast());
    }
}
