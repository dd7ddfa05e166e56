/*
 * Immutable record of one sorting-quiz question with six strings fixed at construction. The
 * correct answer is held as text rather than as an option index.
 */
package quiz;

/**
 * A four-choice question of the Bible sorting quiz; correctAnswer equals one option's text.
 */
public final class BibleQuestion {
    public final String question, option1, option2, option3, option4, correctAnswer;

    public BibleQuestion(String question, String option1, String option2, String option3, String option4, String correctAnswer) {
        this.question = question;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.correctAnswer = correctAnswer;
    }
}
