/*
 * Runs one of four jobs picked by kind. Three load a bundled asset page into a WebView or show an
 * audio stop error. Kind 3 parses the hymn JSON and publishes it to the hymn list. The caller
 * posts or submits the object, and run must execute on the main thread for every kind except 3.
 * Kind 3 may start on a worker thread because it moves back with runOnUiThread before touching any
 * list or view. Any other kind value does nothing.
 */
package com.google.android.material.timepicker;

import android.util.Log;
import android.view.View;

import com.smart.cross6.cross.AudioStationsActivity;
import com.smart.cross6.hymns.AudioVelmeZaMainActivity;
import com.smart.cross6.rosary.SorrowfulActivityText;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.velmeza.HymnEntry;

/**
 * One Runnable shared by several screens (app code despite the package name). kind picks the case,
 * and target must be the object that case casts to.
 */
public final class d_2 implements Runnable {
    /**
     * Cast inside run according to kind, so a target of the wrong type fails with
     * ClassCastException when run executes, not when the object is built.
     */
    public final Object target;
    /**
     * Fixed at construction; the switch reads it once per run.
     */
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: // Morning prayers: load the page into the WebView once it is laid out
                ((com.smart.cross6.MorningActivity) target).howToReadView.loadUrl("file:///android_asset/morning.html");
                break;
            case 3: { // Hymn list, on its executor: parse raw/songs and hand the entries to the list
                AudioVelmeZaMainActivity activity = (AudioVelmeZaMainActivity) target;
                ArrayList<HymnEntry> entries = new ArrayList<>();
                try {
                    // optString turns a missing key into an empty string, so a song without a url
                    // still yields an entry. If readSongsJson throws or the JSON is malformed, the
                    // catch below only logs. Entries parsed before the failure are still
                    // published: an error at index 2 leaves two entries.
                    JSONArray songs = new JSONArray(activity.readSongsJson());
                    for (int i = 0; i < songs.length(); i++) {
                        JSONObject song = songs.getJSONObject(i);
                        HymnEntry entry = new HymnEntry();
                        entry.dayTitle = song.optString("title");
                        entry.audioTitle = song.optString("author");
                        entry.contentBody = song.optString("content");
                        entry.contentUrl = song.optString("url");
                        entry.bibleReference = song.optString("key");
                        entries.add(entry);
                    }
                } catch (Exception e) {
                    Log.e("AudioVelmeZaMainActivity", "Error parsing songs", e);
                }
                // The lists are only touched inside this hop to the UI thread, never from the
                // thread that parsed.
                activity.runOnUiThread(() -> {
                    // All three lists receive the same entries, so the adapter's full and filtered
                    // lists start out equal.
                    activity.items.addAll(entries);
                    activity.adapter.allItems.addAll(entries);
                    activity.adapter.filteredItems.addAll(entries);
                    activity.adapter.notifyDataSetChanged();
                    // The empty message shows only when the adapter reports no rows, for example
                    // after a parse error on the very first song.
                    activity.emptyMessageView.setVisibility(activity.adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                });
                break;
            }
            case 2: // Audio stations: stopping the player failed
                ((AudioStationsActivity) target).statusText.setText("Error stopping audio");
                break;
            case 4: // Sorrowful Mysteries text: load the page into the WebView
                ((SorrowfulActivityText) target).webView.loadUrl("file:///android_asset/sorrowful.html");
                break;
            default:
                break;
        }
    }
}
