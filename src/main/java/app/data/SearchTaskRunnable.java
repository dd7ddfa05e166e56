/*
 * Performs one of two jobs chosen by mode. Mode 0 treats target as a RevisedSearchActivity and
 * data as the query string, searches the verses, and posts either the results or the error to the
 * UI thread, but only while the activity is active. Any other mode treats target as a
 * RevisedProgressActivity and data as its item list, then builds the list adapter and item-click
 * listener. Because that branch sets views directly, it must be run on the UI thread.
 */
package app.data;

import com.smart.cross6.bible_nrsvce.RevisedSearchActivity;
import com.smart.cross6.bible_nrsvce.completed.RevisedProgressActivity;

import app.progress.ProgressAdapter;
import app.progress.ProgressItemClickListener;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.ResultsRunnable;

import java.io.Serializable;
import java.util.ArrayList;

public final class SearchTaskRunnable implements Runnable {
	public final int mode;
	public final AppCompatActivity target;
	public final Serializable data;
	
	@Override public final void run() {
		
		switch (mode) {
		
			case 0:// For RevisedSearchActivity
							// These casts throw ClassCastException if the mode doesn't match the
							// types of activity and data passed in.
							RevisedSearchActivity searchActivity = (RevisedSearchActivity) target;
							String query = (String) data;
							try {
								ArrayList<VerseRecord> results = searchActivity.dbHelper.searchVerses(query);
								// active is read before posting, not when the posted task later
								// runs on the UI thread.
								if (searchActivity.active) {
									searchActivity.runOnUiThread(new ResultsRunnable(searchActivity, results, 0));
								}
							} catch (Exception e) {
								// Any exception from the search is caught here, not only database
								// errors, so a failure ends with a toast instead of a crash.
								e.printStackTrace();
								if (searchActivity.active) {
									searchActivity.runOnUiThread(new SearchErrorHandler(searchActivity, e));
								}
							}
							break;
							
			default:// For RevisedProgressActivity
							RevisedProgressActivity activity = (RevisedProgressActivity) target;
							ArrayList set = (ArrayList) data;
							
							// Create the adapter for the list
							activity.adapter = new ProgressAdapter(
										activity,
										set);
							
							// Attach the adapter to the ListView
							activity.listView.setAdapter(activity.adapter);
							
							// Handle item clicks
							activity.listView.setOnItemClickListener(
										new ProgressItemClickListener(
										activity,
										set));
							break;
		}
	}
	
	public  SearchTaskRunnable(AppCompatActivity activity, Serializable dataType, int mode) {
		
		this.mode = mode;
		target = activity;
		data = dataType;
	}
}
