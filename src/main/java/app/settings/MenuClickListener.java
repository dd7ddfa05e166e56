/*
 * Turns a tap on a settings row into an action chosen by that row's position. The actions open an
 * in-app screen, share the store link, compose a device-information message, open the store
 * listing or open an external link. SettingsAdapter creates one listener per bound row and passes
 * itself and the row index, and each branch uses the adapter's context to build and launch an
 * intent. Branches that leave the app first check that some activity can handle the intent, show a
 * short toast when none can, and turn a SecurityException into a toast.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.smart.cross6.ContactUs;
import com.smart.cross6.R;
import com.smart.cross6.Terms;

import text.StringUtils;
import formatting.StringFormatter;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Joins five pieces in order into a fresh builder. Here it starts the device-information body
     * with "App Version Code: 1\n App Version Name: 1.0\nScreen Width: ", ready for the width
     * number.
     */
    public static StringBuilder concatStrings(String part1, String part2, String part3, String part4, String part5) {
        StringBuilder sb = new StringBuilder();
        sb.append(part1);
        sb.append(part2);
        sb.append(part3);
        sb.append(part4);
        sb.append(part5);
        return sb;
    }

    /**
     * Supplies the context that launches every intent; position picks the branch in onClick and
     * equals the row index passed by getView.
     */
    public final SettingsAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        Intent intent;
        SettingsAdapter adapter = this.adapter;
        int position = this.position;
        // Dereferences the adapter so that a null adapter fails with a NullPointerException before
        // any branch runs.
        adapter.getClass();
        switch (position) {
            case 0:
                intent = new Intent(adapter.context, ContactUs.class);
                adapter.context.startActivity(intent);
                return;
            case 1:
                String packageName = adapter.context.getPackageName();
                String string = adapter.context.getString(R.string.app_name);
                // The message is the share string, then a blank line, then the store details URL
                // with this app's package name appended, then the share_addition string on its own
                // line.
                String shareText = adapter.context.getString(R.string.share) + "\n\nhttps://play.google.com/store/apps/details?id="
                        + packageName + "\n" + adapter.context.getResources().getString(R.string.share_addition);
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.putExtra("android.intent.extra.SUBJECT", string);
                intent2.putExtra("android.intent.extra.TEXT", shareText);
                intent2.setType("text/plain");
                intent2.addFlags(268435456);
                try {
                    // resolveActivity returns null when no installed app accepts a plain-text
                    // send, so a toast replaces a launch that would otherwise fail; the chooser
                    // lets the user pick among the apps that match.
                    if (intent2.resolveActivity(adapter.context.getPackageManager()) != null) {
                        adapter.context.startActivity(Intent.createChooser(intent2, "Share App"));
                        return;
                    } else {
                        Toast.makeText(adapter.context, "No application found to share text.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(adapter.context, "Error: No email client installed.", Toast.LENGTH_SHORT).show();
                    return;
                } catch (SecurityException e2) {
                    e2.printStackTrace();
                    Toast.makeText(adapter.context, "Permission Denied!", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 2:
                Context context = adapter.context;
                // The subject is "App Name: " followed by the app_name string.
                String subject = StringUtils.newBuilder("App Name: ").append(context.getString(R.string.app_name)).toString();
                StringBuilder body = new StringBuilder();
                // Version code 1 and version name "1.0" are written as fixed values and are not
                // read from the package.
                body.append(concatStrings("App Version Code: ", String.valueOf(1), "\n App Version Name: ", "1.0", "\nScreen Width: "));
                // Width and height come from the system resources rather than from this context.
                body.append(String.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels));
                body.append("\nScreen Height: ");
                body.append(String.valueOf(Resources.getSystem().getDisplayMetrics().heightPixels));
                body.append("\n");
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                // The manufacturer is only prefixed when the model name does not already start with it
                body.append(model.toLowerCase().startsWith(manufacturer.toLowerCase()) ? SettingsAdapter.capitalize(model)
                        : SettingsAdapter.capitalize(manufacturer) + " " + model + context.getResources().getString(R.string.extra));
                body.append("\n");
                // The second device line repeats the same test. When the model does not start with
                // the manufacturer, it puts " Device Information: " between the capitalized
                // manufacturer and the model. For example, manufacturer "acme" with model "X1"
                // gives "Acme Device Information: X1" plus the extra string, while model "acme x1"
                // gives just "Acme x1".
                body.append(model.toLowerCase().startsWith(manufacturer.toLowerCase()) ? SettingsAdapter.capitalize(model)
                        : SettingsAdapter.capitalize(manufacturer) + " Device Information: " + model
                                + context.getResources().getString(R.string.extra));
                String bodyText = body.toString();
                Intent intent3 = new Intent("android.intent.action.SEND");
                intent3.putExtra("android.intent.extra.SUBJECT", subject);
                intent3.putExtra("android.intent.extra.TEXT", bodyText);
                intent3.setType("text/plain");
                intent3.addFlags(268435456);
                try {
                    if (intent3.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(Intent.createChooser(intent3, "Send Email"));
                        return;
                    } else {
                        Toast.makeText(context, "No application found to send email.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (ActivityNotFoundException e3) {
                    e3.printStackTrace();
                    Toast.makeText(context, "Error: No email client installed.", Toast.LENGTH_SHORT).show();
                    return;
                } catch (SecurityException e4) {
                    e4.printStackTrace();
                    Toast.makeText(context, "Permission Denied!", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 3:
                try {
                    Intent intent4 = new Intent("android.intent.action.VIEW");
                    intent4.setFlags(268435456);
                    // The store app's own URI scheme is tried first, built from the application
                    // context's package name.
                    intent4.setData(Uri.parse("market://details?id=" + adapter.context.getApplicationContext().getPackageName()));
                    // When nothing handles that scheme, a toast is shown and the data switches to
                    // the web details URL, and the start below still goes ahead with that URL.
                    if (intent4.resolveActivity(adapter.context.getPackageManager()) == null) {
                        Toast.makeText(adapter.context, "No application found to handle this action.", Toast.LENGTH_SHORT).show();
                        intent4.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + adapter.context.getApplicationContext().getPackageName()));
                    }
                    adapter.context.startActivity(intent4);
                    return;
                } catch (SecurityException e5) {
                    e5.printStackTrace();
                    Toast.makeText(adapter.context, "Permission Denied!", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 4:
                intent = new Intent(adapter.context, Terms.class);
                adapter.context.startActivity(intent);
                return;
            case 5:
                try {
                    // Branches 5 to 7 each open a fixed URL with a view intent only when some app
                    // resolves it, and show a toast otherwise.
                    Intent intent5 = new Intent("android.intent.action.VIEW", Uri.parse("https://wa.me/15555550100"));
                    if (intent5.resolveActivity(adapter.context.getPackageManager()) != null) {
                        adapter.context.startActivity(intent5);
                        return;
                    } else {
                        Toast.makeText(adapter.context, "No application found to handle this action.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (SecurityException e6) {
                    e6.printStackTrace();
                    Toast.makeText(adapter.context, "Permission Denied!", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 6:
                try {
                    Intent intent6 = new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/sample_channel"));
                    intent6.setFlags(268435456);
                    if (intent6.resolveActivity(adapter.context.getPackageManager()) != null) {
                        adapter.context.startActivity(intent6);
                        return;
                    } else {
                        Toast.makeText(adapter.context, "No application found to handle this action.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (SecurityException e7) {
                    e7.printStackTrace();
                    Toast.makeText(adapter.context, "Permission Denied!", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 7:
                try {
                    Intent intent7 = new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/share/0000000000/?mibextid=wwXIfr"));
                    if (intent7.resolveActivity(adapter.context.getPackageManager()) != null) {
                        adapter.context.startActivity(intent7);
                        return;
                    } else {
                        Toast.makeText(adapter.context, "No application found to handle this action.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (SecurityException e8) {
                    e8.printStackTrace();
                    Toast.makeText(adapter.context, "Permission Denied!", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                // Any position below 0 or above 7 ends here, so the adapter's list must have no
                // more than eight rows; the exception message includes the position.
                throw new IllegalArgumentException(StringFormatter.concat("Unexpected position: ", position));
        }
    }

    /**
     * Each instance is tied to one row. getView creates a new one every time a row is bound, so a
     * recycled view always carries its current position.
     */
    public MenuClickListener(SettingsAdapter settingsAdapter, int i) {
        this.adapter = settingsAdapter;
        this.position = i;
    }
}
