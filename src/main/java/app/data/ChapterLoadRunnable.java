package app.data;

import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;

import app.tasks.UiUpdateRunnable;

/**
 * Loads book content and updates UI
 */
public final class ChapterLoadRunnable implements Runnable {
	/**
	 * Mode 0 loads the chapter id off the UI thread. Any other mode calls the adapter.
	 */
	public final int mode;
	public final RevisedVerseActivity activity;
	
	@Override public final void run() {
		
		switch (mode) {
		
			case 0:
							
							// Parse the chapter number from the title; throws if the title has another form
							String currentChapterTitle = activity.getTitle().toString();
							// A title of "Genesis Chapter 3" with book name "Genesis" leaves "3",
							// which parses to 3.
							String prefix = activity.bookName + " Chapter ";
							int currentChapterNumber = Integer.parseInt(currentChapterTitle.replace(
									prefix,
									""));
							// The lookup uses activity.chapterNumber, not the number parsed from
							// the title.
							int chapterStatus = activity.verseHelper.getChapterStatus(
									activity.bookName,
									activity.chapterNumber);
							
							// Update UI on main thread
							activity.runOnUiThread(
									new UiUpdateRunnable(
									chapterStatus,
									1,
									activity));
							break;
							
			default:
							activity.verseAdapter.notifyDataSetChanged();
							break;
		}
	}
	
	public ChapterLoadRunnable(RevisedVerseActivity activity, int mode) {
		
		this.mode = mode;
		this.activity = activity;
	}
}
