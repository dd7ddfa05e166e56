/*
 * Routes list item taps to one of two screens, chosen by the type given at construction. Type 0
 * opens a bookmarked verse, and any other value opens a game level. Each branch casts target to
 * the activity it needs: RevisedStandardHighlightMainActivity for type 0, GameActivity otherwise.
 * A mismatch throws ClassCastException on the first tap.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.smart.cross6.bible_rsv.RevisedStandardHighlightMainActivity;
import com.smart.cross6.bible_rsv.RevisedStandardVerseActivity;
import com.smart.cross6.fiftyquestions.GameActivity;
import com.smart.cross6.fiftyquestions.GameDetailsActivity;

public final class ItemClickRouter implements AdapterView.OnItemClickListener {
    public final androidx.appcompat.app.AppCompatActivity target;
    public final int type;

    public ItemClickRouter(androidx.appcompat.app.AppCompatActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (type) {
            case 0: {
                RevisedStandardHighlightMainActivity activity = (RevisedStandardHighlightMainActivity) target;
                // The tapped position indexes the activity's bookmarks list directly, so that list
                // must match the order the adapter view shows.
                VerseItem bookmarkedVerse = activity.bookmarks.get(position);
                Intent intent = new Intent(activity, RevisedStandardVerseActivity.class);
                intent.putExtra("VERSE_TEXTS", bookmarkedVerse.verseText);
                intent.putExtra("CHAPTER_IDS", bookmarkedVerse.chapterId);
                intent.putExtra("CHAPTER_NAMES", bookmarkedVerse.bookName);
                intent.putExtra("CHAPTER_NUMBERS", bookmarkedVerse.chapterNumber);
                intent.putExtra("VERSE_POSITIONS", bookmarkedVerse.chapterNumber);
                // The stored position is sent zero-based, so a bookmark at position 5 opens with
                // POSITIONS set to 4.
                intent.putExtra("POSITIONS", bookmarkedVerse.position - 1);
                activity.startActivity(intent);
                break;
            }
            default: {
                GameActivity activity = (GameActivity) target;
                String message;
                if (position >= 0 && position < activity.levels.size()) {
                    // Levels unlock in order. With currentLevel 2, positions 0, 1 and 2 open
                    // GameDetailsActivity, while position 3 shows the toast.
                    if (position <= activity.currentLevel) {
                        Intent intent = new Intent(activity, GameDetailsActivity.class);
                        intent.putExtra("level", position);
                        // Request code 1 is returned to GameActivity's onActivityResult when the
                        // details screen finishes.
                        activity.startActivityForResult(intent, 1);
                    } else {
                        message = "You need to complete previous levels first!";
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    message = "Invalid level selection.";
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
