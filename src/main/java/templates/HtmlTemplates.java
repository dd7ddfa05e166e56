/*
 * concat returns head, body and tail in that order; a null piece appears as the text "null".
 */
package templates;

/**
 * Joins the pieces of a small HTML page around an inserted text.
 */
public final class HtmlTemplates {
    private HtmlTemplates() {
    }

    public static String concat(String head, String body, String tail) {
        return head + body + tail;
    }
}
