/*
 * Routes a click to one of four actions chosen by actionType. It casts target and extra to the
 * types that action expects, then opens the verse behind a bookmark, opens the bookmarks screen,
 * hands an entry to its adapter, or toggles a reading's audio. The caller must pair the type with
 * matching objects, because a mismatch fails with ClassCastException inside onClick. The audio
 * toggle keeps its state in the reading activity's mediaPlayer and isPlaying fields. It keeps
 * spinning-icon animators in a static map shared by all instances, so a later listener can stop an
 * animation that an earlier one started.
 */
package app.bible.listeners;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

import com.smart.cross6.R;
import com.smart.cross6.bible_njb.BookmarkAdapter;
import com.smart.cross6.bible_njb.BookmarksActivity;
import com.smart.cross6.bible_njb.VerseActivity;
import com.smart.cross6.readings.ReadingMainActivity;
import app.adapters.Bookmark;
import app.entries.Entry;
import app.entries.EntryAdapter;
import app.readings.ReadingListAdapter;

/**
 * A consolidated ClickListener that can handle multiple click actions based on the actionType.
 * - Type 0: Opens the verse of a clicked Bookmark item.
 * - Type 1: Opens the bookmarks screen and hides the clicked button.
 * - Type 2: Passes a clicked entry to its adapter.
 * - Other types: Toggles audio playback of a Reading item.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; 0, 1 and 2 have fixed meanings, and every other value,
     * negative ones included, goes to the audio toggle.
     */
    public final int actionType;
    public final Object target;
    /**
     * Per branch this is a Bookmark, the Button to hide, an Entry or a ReadingViewHolder.
     */
    public final Object extra;

    /**
     * Maps each icon view to the animator spinning it. It is static because a newly built listener
     * may handle the pause click, and weak keys let an icon view that is no longer referenced drop
     * out along with its animator.
     */
    private static final Map<View, ObjectAnimator> ROTATIONS = new WeakHashMap<>();

    /**
     * Constructor for handling actions from different contexts.
     * @param target The object on which the action is performed (e.g., the Activity or Adapter).
     * @param actionType The type of action to perform (e.g., 0 for bookmark, 1 for opening bookmarks).
     * @param extra An additional object required by certain action types (e.g., the Button that was clicked, or a Bookmark item).
     */
    public ActionClickListener(Object target, int actionType, Object extra) {
        this.actionType = actionType;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        // Arrow cases never fall through, so each click runs exactly one branch.
        switch (actionType) {
            case 0 -> {
                BookmarkAdapter adapter = (BookmarkAdapter) target;
                Bookmark currentItem = (Bookmark) extra;
                // With no listener set the click does nothing; when one is set it must be the
                // BookmarksActivity, which then serves as the Context that launches the verse
                // screen.
                BookmarkAdapter.BookmarkItemListener listener = adapter.listener;
                if (listener != null) {
                    BookmarksActivity activity = (BookmarksActivity) listener;
                    // This check comes after the listener check, so a null bookmark is only logged
                    // when a listener exists.
                    if (currentItem == null) {
                        Log.e("BookmarksActivity", "Bookmark is null. Cannot proceed with the click action.");
                        return;
                    }
                    String bookName = currentItem.bookName;
                    int chapterId = currentItem.chapterId;
                    int versePosition = currentItem.versePosition;
                    int positions = currentItem.position;
                    String verseText = currentItem.verseText;
                    int totalChapters = currentItem.totalChapters;
                    // Each bookmark field travels under its own extra key, and the position field
                    // is sent under positions.
                    Intent intent = new Intent(activity, VerseActivity.class);
                    intent.putExtra("book_names", bookName);
                    intent.putExtra("chapter_ids", chapterId);
                    intent.putExtra("verse_positions", versePosition);
                    intent.putExtra("verse_texts", verseText);
                    intent.putExtra("positions", positions);
                    intent.putExtra("total_chapters", totalChapters);
                    activity.startActivity(intent);
                    Log.d("BookmarksActivity", "Navigating to VerseActivity with: bookName=" + bookName
                            + ", chapterId=" + chapterId + ", versePosition=" + versePosition
                            + ", verseText=" + verseText);
                }
            }
            case 1 -> {
                VerseActivity activity = (VerseActivity) target;
                Button viewResultsButton = (Button) extra;
                Intent intent = new Intent(activity, BookmarksActivity.class);
                activity.startActivity(intent);
                // GONE also frees the button's space in its container, so the button is used once
                // and then disappears.
                viewResultsButton.setVisibility(View.GONE);
            }
            case 2 -> EntryAdapter.onEntryClick((EntryAdapter) target, (Entry) extra);
            default -> {
                ReadingListAdapter adapter = (ReadingListAdapter) target;
                ReadingListAdapter.ReadingViewHolder holder = (ReadingListAdapter.ReadingViewHolder) extra;
                ReadingMainActivity activity = (ReadingMainActivity) adapter.context;
                ImageView imageView = holder.togglePlayPauseIcon;
                // The foreground image is cleared on every click, even when the player is null and
                // the method returns early, so only the background set below shows as the icon.
                if (imageView.getDrawable() != null) {
                    imageView.setImageDrawable(null);
                }
                try {
                    if (activity.mediaPlayer == null) {
                        Log.e("MainActivity", "MediaPlayer is null when trying to play/pause.");
                        return;
                    }
                    // The choice follows the activity's isPlaying flag, not the player's own
                    // state; the player is only paused if it really is playing, and the flag ends
                    // false either way.
                    if (activity.isPlaying) {
                        // Both the view animation and any ObjectAnimator stored for this icon are
                        // stopped, and removing the entry keeps the map from holding stopped
                        // animators.
                        imageView.clearAnimation();
                        ObjectAnimator running = ROTATIONS.remove(imageView);
                        if (running != null) running.cancel();
                        try {
                            if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
                                activity.mediaPlayer.pause();
                                activity.isPlaying = false;
                            }
                        } catch (IllegalStateException e) {
                            Log.e("MainActivity", "Error pausing audio: " + e.getMessage());
                        }
                        imageView.setBackgroundResource(R.drawable.treble);
                        // The white SRC_IN filter tints the treble background the same way in both
                        // branches, so only the spinning tells playback apart.
                        int treebleColor = Color.parseColor("#ffffff");
                        imageView.getBackground().setColorFilter(treebleColor, PorterDuff.Mode.SRC_IN);
                        activity.isPlaying = false;
                    } else {
                        try {
                            // The flag and the spinning icon below are set after this try whether
                            // or not start succeeded.
                            activity.mediaPlayer.start();
                            activity.isPlaying = true;
                        } catch (IllegalStateException e) {
                            Log.e("MainActivity", "Error playing audio: " + e.getMessage());
                        }
                        imageView.setBackgroundResource(R.drawable.treble);
                        int treebleColor = Color.parseColor("#ffffff");
                        imageView.getBackground().setColorFilter(treebleColor, PorterDuff.Mode.SRC_IN);
                        activity.isPlaying = true;
                        // One full turn every 2000 ms, repeating until cancelled; a null
                        // interpolator gives a constant speed.
                        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(imageView, View.ROTATION, 0, 360);
                        rotationAnimator.setDuration(2000);
                        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                        rotationAnimator.setInterpolator(null);
                        rotationAnimator.start();
                        // Stored so the next pause click on this same icon can find and cancel it.
                        ROTATIONS.put(imageView, rotationAnimator);
                    }
                } catch (IllegalStateException e) {
                    Log.e("MainActivity", "Error toggling play/pause: " + e.getMessage());
                }
            }
        }
    }
}
