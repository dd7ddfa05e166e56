/*
 * Binder interface that supplies a creative id and a session id; either call can throw
 * RemoteException.
 */
package ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface InfoProvider extends IInterface {
    String getCreativeId() throws RemoteException;
    String getSessionId() throws RemoteException;
}
