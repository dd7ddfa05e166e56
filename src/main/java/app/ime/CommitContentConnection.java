/*
 * Wraps an InputConnection so that rich content committed by a keyboard is first offered to a
 * StoryClickHandler. Only when the handler declines does the call reach the wrapped connection.
 * Below API 25, or when info is null, the handler receives null instead of an InputContentCompat.
 */
package app.ime;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.view.StoryClickHandler;

public final class CommitContentConnection extends InputConnectionWrapper {
    public final CommitContentCallback callback;

    @Override public final boolean commitContent(InputContentInfo info, int flags, Bundle bundle) {
        CommitContentCallback callback = this.callback;
        // Content info can only be wrapped on API 25+
        InputContentCompat c = info == null || Build.VERSION.SDK_INT < 25 ? null : new InputContentCompat(new InputContentCompat.InputContentInfoApi25(info));
        // A true return consumes the content and skips the wrapped connection.
        if (((StoryClickHandler) callback).onCommitContent(c, flags, bundle)) return true;
        return super.commitContent(info, flags, bundle);
    }

    public CommitContentConnection(final InputConnection ic, StoryClickHandler ir) {
        // Passing false makes the wrapper non-mutable, so its target cannot be replaced later with
        // setTarget.
        super(ic, false);
        callback = ir;
    }
}
