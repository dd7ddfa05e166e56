/*
 * Holds an activity and an adapter position and, when run, smoothly scrolls the activity's verse
 * RecyclerView to that position, exactly as ScrollToItemRunnable does.
 */
package app.data;

import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;

/**
 * Scrolls to specific verse
 */
public final class ScrollToItemTask implements Runnable {
	
	public final RevisedVerseActivity activity;
	public final int position;
	
	public ScrollToItemTask(RevisedVerseActivity activity, int position) {
		
		this.activity = activity;
		this.position = position;
	}
	
	@Override public final void run() {
		
		activity.verseRecycler.smoothScrollToPosition(position);
	}
}
