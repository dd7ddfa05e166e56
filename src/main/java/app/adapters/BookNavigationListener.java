/*
 * Handles taps on the book screen's navigation drawer. Each menu id takes one of three paths.
 * Screen items only build an Intent, which is started after the switch. Share items build and
 * start a text or image send Intent on the spot, inside their own try/catch, and report failures
 * with a Toast. The two store items hand off to the activity's openStorePage. Whatever the item,
 * the drawer held by the activity is closed afterwards and the tap is reported as handled.
 */
package app.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.material.navigation.NavigationView;
import com.smart.cross6.R;
import com.smart.cross6.Terms;
import com.smart.cross6.bible_rsv.RevisedStandardBookActivity;
import com.smart.cross6.note.NoteMainActivity;


public final class BookNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * The host activity supplies the context for Intents and Toasts, the store-page action and the
     * drawer that is closed after every selection.
     */
    public final RevisedStandardBookActivity activity;

    public BookNavigationListener(RevisedStandardBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // Stays null for items that do not open another screen
        Intent intent = null;
        int itemId = menuItem.getItemId();
        switch(itemId) {
            // Both testament items build the same Intent to the book activity, and nothing is
            // attached to tell them apart.
            case R.id.nav_old_testament:
                intent = new Intent(activity.getApplicationContext(), RevisedStandardBookActivity.class);
                break;
            case R.id.nav_new_testament:
                intent = new Intent(activity.getApplicationContext(), RevisedStandardBookActivity.class);
                break;
            case R.id.nav_notes:
                intent = new Intent(activity.getApplicationContext(), NoteMainActivity.class);
                break;
            case R.id.policy:
                intent = new Intent(activity.getApplicationContext(), Terms.class);
                break;
            // Sends plain text to one fixed app package. Because setPackage bypasses any chooser,
            // a missing package makes startActivity throw ActivityNotFoundException, which becomes
            // a "not installed" toast; any other failure gets a generic toast. The block leaves
            // intent null, so nothing more starts after the switch.
            case R.id.twitter:
                {
                    String message = "Check out this amazing app: https://play.google.com/store/apps/details?id=com.example.app";
                    StringBuilder errorMessage = new StringBuilder();
                    Intent intent1 = new Intent();
                    intent1.setAction(Intent.ACTION_SEND);
                    intent1.putExtra(Intent.EXTRA_TEXT, message);
                    intent1.setType("text/plain");
                    intent1.setPackage("com.twitter.android");

                    try {
                        activity.startActivity(intent1);
                    } catch (ActivityNotFoundException e) {
                        errorMessage.append("Twitter app not installed.");
                        Toast.makeText(activity, errorMessage.toString(), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        errorMessage.append("Unable to share on Twitter.");
                        Toast.makeText(activity, errorMessage.toString(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            // Same flow as the previous share case, differing only in the target package and the
            // toast wording.
            case R.id.faceBook:
                {
                    String message = "Check out this amazing app: https://play.google.com/store/apps/details?id=com.example.app";
                    StringBuilder errorMessage = new StringBuilder();
                    Intent intent1 = new Intent();
                    intent1.setAction(Intent.ACTION_SEND);
                    intent1.putExtra(Intent.EXTRA_TEXT, message);
                    intent1.setType("text/plain");
                    intent1.setPackage("com.facebook.katana");

                    try {
                        activity.startActivity(intent1);
                    } catch (ActivityNotFoundException e) {
                        errorMessage.append("Facebook app not installed.");
                        Toast.makeText(activity, errorMessage.toString(), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        errorMessage.append("Unable to share on Facebook.");
                        Toast.makeText(activity, errorMessage.toString(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            // Same flow again, for a third package.
            case R.id.whatsApp:
                {
                    String message = "Check out this amazing app: https://play.google.com/store/apps/details?id=com.example.app";
                    StringBuilder errorMessage = new StringBuilder();
                    Intent intent1 = new Intent();
                    intent1.setAction(Intent.ACTION_SEND);
                    intent1.putExtra(Intent.EXTRA_TEXT, message);
                    intent1.setType("text/plain");
                    intent1.setPackage("com.whatsapp");

                    try {
                        activity.startActivity(intent1);
                    } catch (ActivityNotFoundException e) {
                        errorMessage.append("WhatsApp not installed.");
                        Toast.makeText(activity, errorMessage.toString(), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        errorMessage.append("Unable to share on WhatsApp.");
                        Toast.makeText(activity, errorMessage.toString(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            // Both items fall through to a single call, so they open the same store page.
            case R.id.nav_rate_us:
            case R.id.nav_more_apps:
                activity.openStorePage();
                break;
            case R.id.instagram:
                {
                    // The stream URI comes from a string resource parsed as it stands. The image
                    // type and this extra are what the target app receives, with the text added
                    // alongside.
                    String instagramStoragePath = activity.getResources().getString(R.string.share_insta);
                    Intent intent1 = new Intent(Intent.ACTION_SEND);
                    intent1.setType("image/*");
                    intent1.putExtra(Intent.EXTRA_STREAM, Uri.parse(instagramStoragePath));
                    String message = "Check out this amazing app: https://play.google.com/store/apps/details?id=com.example.app";
                    intent1.putExtra(Intent.EXTRA_TEXT, message);
                    intent1.setPackage("com.instagram.android");

                    try {
                        activity.startActivity(intent1);
                    } catch (ActivityNotFoundException e) {
                        // Here the missing-app and other failures use localized strings from
                        // resources, not the literal texts of the other share cases.
                        Toast.makeText(activity, activity.getResources().getString(R.string.insta_erro), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.share_error_data), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            case R.id.nav_share_app:
                {
                    // The link is built from this app's own package name, so a package "a.b"
                    // yields a link ending "id=a.b".
                    String appPackageName = activity.getPackageName();
                    String shareMessage = "Check out this amazing app: https://play.google.com/store/apps/details?id=" + appPackageName;
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);

                    try {
                        // Wrapping the Intent in a chooser lets the user pick any app that accepts
                        // plain text. If none can be started, ActivityNotFoundException is shown
                        // as "no application found".
                        activity.startActivity(Intent.createChooser(shareIntent, "Share this app with"));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity, "No application found to share the app.", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        // The exception message is appended as it is, so a null message shows as
                        // "null".
                        Toast.makeText(activity, new StringBuilder("An error occurred while sharing: ").append(e.getMessage()).toString(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            default:
                break;
        }
        // Only the screen items set intent. Share and store items have already acted inside the
        // switch and pass this check with nothing to start.
        if (intent != null) {
            activity.startActivity(intent);
        }
        // Runs on every path, including unknown ids that reach default, so the drawer never stays
        // open after a tap.
        activity.navigationDrawer.closeDrawers();
        // Returning true tells the NavigationView to show the item as selected.
        return true;
    }
}
