/*
 * Shared stateless checker; only the statuses 0, 1, 2 and 1000 count as known.
 */
package app.ads;

public final class StatusCodes implements StatusChecker {
    public static final StatusCodes INSTANCE = new StatusCodes();

    @Override
    public final boolean isKnownStatus(int status) {
        return status == 0 || status == 1 || status == 2 || status == 1000;
    }
}
