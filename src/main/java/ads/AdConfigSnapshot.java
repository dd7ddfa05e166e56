/*
 * Immutable snapshot copied from a SettingsBuilder. The three sets are exposed through read-only
 * views, and the list and both Bundles are kept by reference, so later changes made through the
 * builder still show here.
 */
package ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public final class AdConfigSnapshot {
    public final int ageRange;
    public final ArrayList tags;
    public final int maxRating;
    public final Bundle extras;
    public final Set keywords;
    public final Set testDevices;
    public final Bundle customTargeting;
    public final Set excludes;
    public final boolean explicitContent;
    /**
     * Starts at 0 and is not set by the constructor.
     */
    public long lastUpdated = 0;

    public AdConfigSnapshot(SettingsBuilder settingsBuilder) {
        // Throws NullPointerException for a null builder before any field is read.
        settingsBuilder.getClass();
        this.tags = settingsBuilder.tags;
        this.keywords = Collections.unmodifiableSet(settingsBuilder.keywords);
        this.extras = settingsBuilder.extras;
        Collections.unmodifiableMap(settingsBuilder.mappings);
        // maxRating takes the builder's categoryId, which is -1 by default; ageRange below takes
        // timeoutMs, which is 60000 by default.
        this.maxRating = settingsBuilder.categoryId;
        this.testDevices = Collections.unmodifiableSet(settingsBuilder.testDevices);
        this.customTargeting = settingsBuilder.customTargeting;
        this.excludes = Collections.unmodifiableSet(settingsBuilder.excludes);
        this.explicitContent = settingsBuilder.enabled;
        this.ageRange = settingsBuilder.timeoutMs;
    }
}
