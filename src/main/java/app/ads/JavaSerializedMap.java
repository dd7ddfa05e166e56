/*
 * Base class for values stored as text. A subclass supplies a HashMap through toMap, toString
 * writes that map with Java serialization and encodes it as Base64, and the static decode reverses
 * both steps, so decode(x.toString()) gives back the map's contents.
 */
package app.ads;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public abstract class JavaSerializedMap {
    public static HashMap decode(String string) {
        try {
            // TextUtils.isEmpty is true for both null and "", so in either case decoding is
            // skipped and the method returns null.
            if (!TextUtils.isEmpty(string)) {
                return (HashMap) new ObjectInputStream(new ByteArrayInputStream(Base64.decode(string.getBytes(), 0))).readObject();
            }
        } catch (IOException | ClassNotFoundException iOException) {
            String tag = "";
            Log.d(tag, "decode object failure");
        }

        return null;
    }

    public abstract HashMap toMap();

    @Override
    public final String toString() {
        try {
            var byteArrayOutputStream = new ByteArrayOutputStream();
            var objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(toMap());
            // Closing the stream flushes its internal buffer into the byte array; the bytes are
            // read only after that.
            objectOutputStream.close();
            return Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
        } catch (IOException iOException) {
            return null;
        }
    }
}
