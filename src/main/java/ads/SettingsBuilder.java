/*
 * Mutable settings holder that AdConfigSnapshot copies from. categoryId starts at -1, timeoutMs at
 * 60000 and enabled at false; the collection fields are final, but their contents can change.
 */
package ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class SettingsBuilder {
    public boolean enabled;
    public int categoryId = -1;
    public final HashSet keywords = new HashSet();
    public final Bundle extras = new Bundle();
    public final HashMap mappings = new HashMap();
    public int timeoutMs = 60000;
    public final HashSet testDevices = new HashSet();
    public final Bundle customTargeting = new Bundle();
    public final HashSet excludes = new HashSet();
    public final ArrayList tags = new ArrayList();
}
