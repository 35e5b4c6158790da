/*
 * Writes a string to a file under the external storage root, replacing any existing content.
 * Failures are only logged, so callers get no sign that the write failed.
 */
package app.ads;

import android.os.Environment;

import java.io.Closeable;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtils {

    /** Writes the data to the given file in the external storage directory. */
    public static void writeToFile(final String data, final String fileName) {
        FileWriter writer = null;
        try {
            final File logfile = new File(Environment.getExternalStorageDirectory(), fileName);
            writer = new FileWriter(logfile);
            writer.write(data);
        } catch (final Exception e) {
            Logger5.printStackTrace(e);
        } finally {
            closeQuietly(writer);
        }
    }

    /**
     * Called from finally, so the writer is closed even after a write error. A null writer, as
     * when the file could not be opened, is skipped, and a close failure is logged rather than
     * thrown.
     */
    private static void closeQuietly(final Closeable writer) {
        if (writer != null) {
            try {
                writer.close();
            } catch (final IOException e) {
                Logger5.printStackTrace(e);
            }
        }
    }

}
