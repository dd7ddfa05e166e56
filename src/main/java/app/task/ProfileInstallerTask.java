/*
 * Defers one DiagnosticsCallback.onResultReceived call, holding the callback, result code and
 * Serializable payload until run is invoked, for example from an executor or handler.
 */
package app.task;

import java.io.Serializable;

public final class ProfileInstallerTask implements Runnable {
    public final androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback installer;
    public final int resultCode;
    public final Object payload;

    @Override public final void run() {
        installer.onResultReceived(resultCode, payload);
    }

    public ProfileInstallerTask(androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback installer, int resultCode, Serializable payload) {
        this.installer = installer;
        this.resultCode = resultCode;
        this.payload = payload;
    }
}
