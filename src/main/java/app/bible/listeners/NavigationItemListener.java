/*
 * Handles taps on drawer menu items in BookActivity. Some items build an Intent that is started
 * after the switch, while others open a page or share sheet inside their own case. Each share case
 * catches launch failures and shows a toast instead. Whatever the item, the drawer is closed
 * afterwards and true is returned, which tells NavigationView to show the item as selected; item
 * IDs without a case still close the drawer.
 */
package app.bible.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.material.navigation.NavigationView;
import com.smart.cross6.R;
import com.smart.cross6.Terms;
import com.smart.cross6.bible_njb.BookActivity;
import com.smart.cross6.note.NoteMainActivity;

public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {

    public final BookActivity activity;

    public NavigationItemListener(BookActivity bookActivity) {
        this.activity = bookActivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        BookActivity bookActivity = this.activity;
        bookActivity.getClass();
        // Stays null unless an item that opens one of this app's screens sets it; only then is it
        // started at the end.
        Intent intent = null;
        // Shared text for the single-app share cases below; it carries a fixed store link rather
        // than one built from this app's package name.
        String shareapp = "Check out this amazing app: https://play.google.com/store/apps/details?id=com.example.app";

        switch (menuItem.getItemId()) {

            // Both testament items start a fresh BookActivity with no extras, so nothing in the
            // intent tells the two apart.
            case R.id.nav_old_testament:
                intent = new Intent(bookActivity.getApplicationContext(), BookActivity.class);
                break;

            case R.id.nav_new_testament:
                intent = new Intent(bookActivity.getApplicationContext(), BookActivity.class);
                break;

            case R.id.nav_notes:
                intent = new Intent(bookActivity.getApplicationContext(), NoteMainActivity.class);
                break;

            // Two items fall through to the same store-page call.
            case R.id.nav_more_apps:
            case R.id.nav_rate_us:
                bookActivity.openStorePage();
                break;
            case R.id.nav_share_app:
                // The link is built from the running app's package name, so it follows whatever
                // package the app is installed under.
                String shareText = "Check out this amazing app: https://play.google.com/store/apps/details?id=" + bookActivity.getPackageName();
    
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");  // Set the MIME type for text
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
    
                String errorMessage = "No application found to share the app."; // Default error message
                // errorMessage is cleared only after startActivity returns, so any exception
                // leaves a message to toast: the default for ActivityNotFoundException, or a text
                // with the exception message for anything else.
                try {
                    // Set a chooser title
                    String chooserTitle = "Share this app with";
                    Intent chooserIntent = Intent.createChooser(shareIntent, chooserTitle);
                    bookActivity.startActivity(chooserIntent);
                    errorMessage = null;
                } catch (ActivityNotFoundException e) {
                    // Keep the default error message
                } catch (Exception e) {
                    // Handle any other exceptions
                    errorMessage = "An error occurred while sharing: " + e.getMessage();
                }
    
                // Show error message if the share intent fails
                if (errorMessage != null) {
                    Toast.makeText(bookActivity, errorMessage, Toast.LENGTH_SHORT).show();
                }
                break;
            // Targets one installed app by package name; if no activity in that package accepts
            // the send intent, startActivity throws ActivityNotFoundException and the toast says
            // the app is not installed.
            case R.id.whatsApp:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareapp);
                sendIntent.setType("text/plain");
                sendIntent.setPackage("com.whatsapp"); // Target WhatsApp app package
                String shar = null;
                try {
                    bookActivity.startActivity(sendIntent);
                } catch (ActivityNotFoundException e) {
                    shar = "WhatsApp not installed.";
                } catch (Exception e) {
                    shar = "Unable to share on WhatsApp.";
                }
    
                if (shar != null) {
                    Toast.makeText(bookActivity, shar, Toast.LENGTH_SHORT).show();
                }
                break;
    
            case R.id.instagram:
                Intent instagramIntent = new Intent(Intent.ACTION_SEND);
                // Unlike the text-only shares, this one sets an image MIME type and also puts an
                // EXTRA_STREAM Uri next to the text.
                instagramIntent.setType("image/*");
                instagramIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse("Share App In Instagram"));
                instagramIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareapp);
                instagramIntent.setPackage("com.instagram.android"); // Target Instagram app package
                String sharinsta = null;
                try {
                    bookActivity.startActivity(instagramIntent);
                } catch (ActivityNotFoundException e) {
                    sharinsta = "Instagram app not installed.";
                } catch (Exception e) {
                    sharinsta = "Unable to share on Instagram.";
                }
    
                if (sharinsta != null) {
                    Toast.makeText(bookActivity, sharinsta, Toast.LENGTH_SHORT).show();
                }
                break;
            // Same pattern as the previous targeted shares, with its own package name and toast
            // texts.
            case R.id.faceBook:
                Intent facebookIntent= new Intent();
                facebookIntent.setAction(Intent.ACTION_SEND);
                facebookIntent.putExtra(Intent.EXTRA_TEXT, shareapp);
                facebookIntent.setType("text/plain");
                facebookIntent.setPackage("com.facebook.katana"); // Target Facebook app package
                String sharefacebook = null;
                try {
                    bookActivity.startActivity(facebookIntent);
                } catch (ActivityNotFoundException e) {
                    sharefacebook = "Facebook app not installed.";
                } catch (Exception e) {
                    sharefacebook  = "Unable to share on Facebook.";
                }
    
                if (sharefacebook != null) {
                    Toast.makeText(bookActivity, sharefacebook, Toast.LENGTH_SHORT).show();
                }
                break;
    
            // Another targeted text share; any exception other than ActivityNotFoundException
            // gives the generic "Unable to share" toast.
            case R.id.twitter:
                Intent twitterIntent = new Intent();
                twitterIntent.setAction(Intent.ACTION_SEND);
                twitterIntent.putExtra(Intent.EXTRA_TEXT, shareapp);
                twitterIntent.setType("text/plain");
                twitterIntent.setPackage("com.twitter.android"); // Target Twitter app package
                String sharetwitter = null;
                try {
                    bookActivity.startActivity(twitterIntent);
                } catch (ActivityNotFoundException e) {
                    sharetwitter = "Twitter app not installed.";
                } catch (Exception e) {
                    sharetwitter = "Unable to share on Twitter.";
                }
    
                if (sharetwitter != null) {
                    Toast.makeText(bookActivity, sharetwitter, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.policy:
                // Starts the terms screen directly rather than through intent, so the start after
                // the switch is skipped for this item.
                bookActivity.startActivity(new Intent(bookActivity.getApplicationContext(), Terms.class));
                break;

        }

        // Only the old testament, new testament and notes items reach here with a non-null intent.
        if (intent != null)
            bookActivity.startActivity(intent);

        // Runs for every item, including share attempts that failed and unmatched IDs.
        bookActivity.drawerLayout.closeDrawers();
        return true;
    }
}
