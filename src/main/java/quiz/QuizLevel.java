/*
 * Holds a level's questions as the list passed in, in play order.
 */
package quiz;

import java.util.List;

/**
 * A level of the Verse Puzzle Game: the questions played in order.
 */
public final class QuizLevel {
    public final List<QuizQuestion> questions;

    public QuizLevel(List<QuizQuestion> questions) {
        this.questions = questions;
    }
}
