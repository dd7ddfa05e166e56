/*
 * Accepts exactly the integers 0 through 4; negatives and values above 4 are invalid.
 */
package app.ads;

public final class ValidLevelChecker implements IntValidator {
    public static final ValidLevelChecker INSTANCE = new ValidLevelChecker();

    @Override
    public final boolean isValid(int number) {
        return number == 0 || number == 1 || number == 2 || number == 3 || number == 4;
    }
}
