/*
 * One click handler whose action depends on mode: 0 dismisses a bottom sheet, 1 opens the prayers
 * screen from a reading list adapter's context, 2 opens the joyful mysteries text screen, and any
 * other value opens the rosary text screen. The target is cast per mode, so it must match the type
 * that mode expects.
 */
package app.data;

import android.content.Intent;
import android.view.View;

import app.readings.ReadingListAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.smart.cross6.CatholicPrayersActivity;
import com.smart.cross6.bible_nrsvce.RevisedChapterActivity;
import com.smart.cross6.rosary.HolyRosaryTextMainActivity;
import com.smart.cross6.rosary.JoyfulActivityText;
import com.smart.cross6.rosary.RosaryMainListActivty;

public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public NavigationClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                final BottomSheetDialog persistentSelectedBook = (BottomSheetDialog) this.target;
                persistentSelectedBook.dismiss();
                // Returning here ends the switch just as break does.
                return;
            case 1:
                ReadingListAdapter readingListAdapter = (ReadingListAdapter) target;
                // The adapter has no screen of its own, so its stored context launches the
                // activity.
                readingListAdapter.context.startActivity(new Intent(readingListAdapter.context, CatholicPrayersActivity.class));
                break;
            case 2:
                HolyRosaryTextMainActivity holyRosaryTextMainActivity = (HolyRosaryTextMainActivity) this.target;
                // The result of getClass is unused; the call throws NullPointerException on a null
                // target before any intent is built.
                holyRosaryTextMainActivity.getClass();
                Intent joyfulBibleTextIntent = new Intent(holyRosaryTextMainActivity, JoyfulActivityText.class);
                holyRosaryTextMainActivity.startActivity(joyfulBibleTextIntent);
                break;

            default:
                RosaryMainListActivty rosaryMainListActivty = (RosaryMainListActivty) this.target;
                // The same null check as in mode 2.
                rosaryMainListActivty.getClass();
                Intent holyRosaryTextIntent = new Intent(rosaryMainListActivty, HolyRosaryTextMainActivity.class);
                rosaryMainListActivty.startActivity(holyRosaryTextIntent);
        }
    }
}
