/*
 * Wraps an arbitrary object as a Key2, taking equality and hashCode from the object and digest
 * input from its string form.
 */
package keys;

import text.StringUtils;

import helpers.ListViewHelper;

import java.security.MessageDigest;

import key.Key2;

public final class ObjectKey implements Key2 {
    public final Object object;

    @Override
    public String toString() {
        return StringUtils.newBuilder("ObjectKey{object=")
                .append(object)
                .append('}')
                .toString();
    }

    public ObjectKey(Object object) {
        // The object is passed to checkNotNull before it is stored, and later calls dereference it
        // without checking.
        ListViewHelper.checkNotNull(object);
        this.object = object;
    }

    @Override
    public void updateDigest(MessageDigest mac) {
        // The digest uses toString rather than equals, so two objects that are equal but print
        // differently feed different bytes.
        mac.update(object.toString().getBytes(Key2.CHARSET));
    }

    @Override
	public final boolean equals(Object o) {
        // Only another ObjectKey can be equal; the comparison is delegated to the wrapped object's
        // equals.
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
	public final int hashCode() {
        return object.hashCode();
    }
}
