/*
 * A Runnable that, when run, smoothly scrolls the activity's verse RecyclerView to the adapter
 * position given at construction.
 */
package app.data;

import com.smart.cross6.bible_nrsvce.RevisedVerseActivity;

public final class ScrollToItemRunnable implements Runnable {
	
	public final RevisedVerseActivity activity;
	public final int position;
	
	public ScrollToItemRunnable(RevisedVerseActivity activity, int position) {
		
		this.activity = activity;
		this.position = position;
	}
	
	@Override public final void run() {
		
		activity.verseRecycler.smoothScrollToPosition(position);
	}
	
}
