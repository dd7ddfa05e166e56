/*
 * Gives callers one shape for committed rich content (a content URI, its ClipDescription and an
 * optional link URI) across API levels. InputContentInfoApi25 delegates every call to the platform
 * InputContentInfo. InputContentInfoBase only holds the three values, returns null from
 * getContentInfo and does nothing on requestPermission. The three-argument constructor picks
 * between them by SDK level; the other constructor takes an already wrapped platform object.
 */
package app.ime;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentCompat {
    public interface InputContentInfoImpl {
        /**
         * Returns the underlying platform object, or null when there is none.
         */
        Object getContentInfo();
        Uri getContentUri();
        /**
         * On API 25 and above this asks the platform for temporary read access to the content URI.
         */
        void requestPermission();
        Uri getLinkUri();
        ClipDescription getDescription();
    }

    public static final class InputContentInfoBase implements InputContentInfoImpl {
        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        @Override
        public final Object getContentInfo() {
            // No platform object exists below API 25, so callers must handle null here.
            return null;
        }

        @Override
        public final Uri getContentUri() {
            return contentUri;
        }

        @Override
        public final void requestPermission() {
        }

        @Override
        public final Uri getLinkUri() {
            return linkUri;
        }

        @Override
        public final ClipDescription getDescription() {
            return description;
        }

        public InputContentInfoBase(Uri uri, ClipDescription clipDescription, Uri uri2) {
            contentUri = uri;
            description = clipDescription;
            linkUri = uri2;
        }
    }

    public static final class InputContentInfoApi25 implements InputContentInfoImpl {
        public final InputContentInfo info;

        @Override
        public final Object getContentInfo() {
            return info;
        }

        @Override
        public final Uri getContentUri() {
            return info.getContentUri();
        }

        @Override
        public final void requestPermission() {
            info.requestPermission();
        }

        @Override
        public final Uri getLinkUri() {
            return info.getLinkUri();
        }

        @Override
        public final ClipDescription getDescription() {
            return info.getDescription();
        }

        public InputContentInfoApi25(final Object info) {
            // Throws ClassCastException if the argument is not an InputContentInfo.
            this.info = (InputContentInfo) info;
        }

        public InputContentInfoApi25(final Uri contentUri, final ClipDescription description, final Uri linkUri) {
            // Constructing InputContentInfo needs API 25, which the SDK check in the outer
            // constructor ensures.
            info = new InputContentInfo(contentUri, description, linkUri);
        }
    }

    public final InputContentInfoImpl impl;

    public InputContentCompat(InputContentInfoApi25 impl) {
        this.impl = impl;
    }

    public InputContentCompat(final Uri uri, final ClipDescription clipDescription, final Uri uri2) {
        // For example, on API 24 this chooses the plain InputContentInfoBase holder.
        impl = Build.VERSION.SDK_INT >= 25 ? new InputContentInfoApi25(uri, clipDescription, uri2) : new InputContentInfoBase(uri, clipDescription, uri2);

    }
}
