/*
 * Exception subtype that passes its action code and cause unchanged to CodedException.
 */
package app.ads;

public final class RetryableException extends CodedException {

    public RetryableException(int action, Exception cause) {
        super(action, cause);
    }
}
