/*
 * Three strings fixed at construction. The class does no comparison itself, so answer checking is
 * left to the code that uses it.
 */
package quiz;

/**
 * A Verse Puzzle question: the verse with a missing word, the word itself and a hint.
 */
public final class QuizQuestion {
    public final String questionText;
    public final String answer;
    public final String hint;

    public QuizQuestion(String questionText, String answer, String hint) {
        this.questionText = questionText;
        this.answer = answer;
        this.hint = hint;
    }
}
