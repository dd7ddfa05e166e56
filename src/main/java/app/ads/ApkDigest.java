/*
 * Hashes the app's own package file with SHA-256 and encodes the digest as a string. There are two
 * entry points: the constructor queues a DigestComputation on the given executor at once, wrapped
 * in the TaskFuture kept in digestTask, and the static computeApkDigest does the file hashing,
 * returning an empty string when the file is missing, unreadable or reading fails.
 */
package app.ads;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;

public final class ApkDigest {

    public final DigestCallback callback;
    public final DigestReporter reporter;
    public final TaskFuture digestTask;

    public ApkDigest(Context context, ExecutorService executor, DigestReporter reporter, DigestCallback callback) {
        // callback and reporter are assigned before the task is queued, because the computation
        // receives this object and may start before the constructor returns.
        this.callback = callback;
        this.reporter = reporter;
        DigestComputation digestListener = new DigestComputation(this, context);
        TaskFuture task = new TaskFuture(digestListener);
        executor.execute(task);
        this.digestTask = task;
    }

    public static String computeApkDigest(Context context) {
        String apkPath = context.getPackageResourcePath();

        File apkFile = new File(apkPath);
        if (!apkFile.exists() || !apkFile.canRead()) return "";
        try (FileInputStream fis = new FileInputStream(apkFile)) {
            // The file is read in 16 KiB chunks, so a large package never has to fit in memory.
            byte[] buffer = new byte[1024 * 16];
            MessageDigest digester = MessageDigest.getInstance("SHA256");
            int bytesRead;

            while ((bytesRead = fis.read(buffer)) != -1) {
                digester.update(buffer, 0, bytesRead);
            }

            ByteEncoder itWriter = ByteEncoder.defaultEncoder.variant();
            byte[] dig = digester.digest();
            return itWriter.encode(dig, dig.length);

        } catch (UnsupportedOperationException | IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}
