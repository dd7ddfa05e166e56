package app.task;

import java.io.Serializable;

public final class ProfileInstallerTask implements Runnable {
    public final androidx.profileinstaller.b_2 installer;
    public final int resultCode;
    public final Object payload;

    /**
     * Hands the stored code and payload to installer.c.b unchanged, whenever this runnable is
     * executed.
     */
    @Override public final void run() {
        installer.c.b(resultCode, payload);
    }

    public ProfileInstallerTask(androidx.profileinstaller.b_2 installer, int resultCode, Serializable payload) {
        this.installer = installer;
        this.resultCode = resultCode;
        this.payload = payload;
    }
}
