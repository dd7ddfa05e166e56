/*
 * Mixes small helpers. It normalises whitespace in verse text and resolves and blends theme
 * colours through MaterialColors. It also builds the fixed Verse Puzzle levels. None of the
 * methods keep state, so they can be called in any order.
 */
package packages;

import android.content.Context;
import android.view.View;

import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import quiz.QuizLevel;
import quiz.QuizQuestion;

/** Tidies verse text for display: surrounding whitespace is dropped and inner runs of whitespace become one space. */
public final class HtmlFormatter {
    private HtmlFormatter() {
    }

    public static String format(String text) {
        // Null passes through unchanged instead of throwing.
        if (text == null) {
            return null;
        }
        // Collapses runs first, then trims; for example, "  In  the\nbeginning " becomes "In the
        // beginning".
        return text.replaceAll("\\s+", " ").trim();
    }

    /** The theme colour of attr for view (MaterialColors.getColor). */
    public static int resolveColor(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    /** The theme colour of attr in context. */
    public static int resolveColor(Context context, int attr) {
        // The string names the caller in the error MaterialColors raises when attr is missing from
        // the theme.
        return MaterialColors.getColor(context, attr, "HtmlFormatter");
    }

    /** overlay laid over base at the given alpha (MaterialColors.layer). */
    public static int blendColors(float alpha, int base, int overlay) {
        // alpha 0 returns base, 1 returns overlay, and values in between mix the two.
        return MaterialColors.layer(base, overlay, alpha);
    }

    /**
     * The Verse Puzzle Game levels: each question is a verse with a missing word; the answer is
     * that word and the hint helps to find it.
     */
    public static List<QuizLevel> loadLevels() {
        // Builds a new list on each call: three levels of three questions, in play order. Answers
        // keep their capitals, such as "Word" and "God".
        List<QuizLevel> levels = new ArrayList<>();
        levels.add(new QuizLevel(Arrays.asList(
                new QuizQuestion("For God so loved the ____ that he gave his only Son. (John 3:16)", "world", "It is what God created in the beginning."),
                new QuizQuestion("The Lord is my ____; I shall not want. (Psalm 23:1)", "shepherd", "He looks after sheep."),
                new QuizQuestion("In the beginning was the ____. (John 1:1)", "Word", "It became flesh."))));
        levels.add(new QuizLevel(Arrays.asList(
                new QuizQuestion("I am the way, and the truth, and the ____. (John 14:6)", "life", "The opposite of death."),
                new QuizQuestion("Love is patient, love is ____. (1 Corinthians 13:4)", "kind", "Gentle and good to others."),
                new QuizQuestion("Be still, and know that I am ____. (Psalm 46:10)", "God", "The Creator of all."))));
        levels.add(new QuizLevel(Arrays.asList(
                new QuizQuestion("Blessed are the ____ in heart, for they shall see God. (Matthew 5:8)", "pure", "Clean, without stain."),
                new QuizQuestion("Your word is a ____ to my feet. (Psalm 119:105)", "lamp", "It gives light in the dark."),
                new QuizQuestion("Ask, and it will be ____ you. (Matthew 7:7)", "given", "What a gift is."))));
        return levels;
    }
}
