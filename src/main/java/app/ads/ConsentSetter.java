/*
 * Copies one consent flag from a map into the consent manager; because Boolean.parseBoolean is
 * used, a missing value or any text other than "true" in any letter case sets the flag to false.
 */
package app.ads;

import java.util.HashMap;

import shared.ConsentBase;
import shared.ConsentManager;

public final class ConsentSetter implements ConsentListener {
    public final ConsentBase consentHolder;

    public ConsentSetter(ConsentManager consentManager) {
        this.consentHolder = consentManager;
    }

    @Override
    public final void applyConsent(HashMap map) {
        boolean optedOut = Boolean.parseBoolean((String) map.get("content_url_opted_out"));
        this.consentHolder.setContentUrlOptedOut(optedOut);
    }
}
