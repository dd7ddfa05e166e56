/*
 * Wraps a non-zero install error code in a Status-carrying exception whose message shows the code
 * and, when known, a description.
 */
package install;

import com.google.android.gms.common.api.Status;

import errors.InstallErrorCodes;

import java.util.Locale;

import api.StatusException;

public final class InstallException extends StatusException {

    public InstallException(int errorCode) {
        super(new Status(errorCode, buildMessage(errorCode), null, null));
        // The message is built before this check, since super must run first; a 0 code is rejected
        // only afterwards.
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }

    private static String buildMessage(int errorCode) {
        String linkFragment = "";
        // The description is added only if both maps hold the code; otherwise the message ends
        // empty, e.g. "Install Error(5): " for an unlisted 5.
        if (InstallErrorCodes.messages.containsKey(Integer.valueOf(errorCode))
                && InstallErrorCodes.links.containsKey(Integer.valueOf(errorCode))) {
            linkFragment = InstallErrorCodes.messages.get(Integer.valueOf(errorCode)) + " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#" + InstallErrorCodes.links.get(Integer.valueOf(errorCode)) + ")";
        }
        return String.format(Locale.getDefault(), "Install Error(%d): %s", errorCode, linkFragment);
    }
}
