/*
 * Small stream helpers: close shuts any Closeable and swallows failures, and copy pumps an input
 * stream into an output stream until end of stream.
 */
package app.ads;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * IO utilities.
 */
public class IoUtils2 {

    /**
     * Null is ignored; an exception from close is logged and not rethrown.
     */
    public static void close(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Exception ignored) {
            DebugLog2.log(Decryptor.decryptString(""));
        }
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        if (in == null || out == null) {
            throw new IOException(Decryptor.decryptString(""));
        }

        // Copies in 16 KB chunks; neither stream is closed or flushed here.
        int size = 16 * 1024;
        byte[] buffer = new byte[size];

        while (true) {
            int len = in.read(buffer);
            if (len == -1) {
                break;
            }
            out.write(buffer, 0, len);
        }
    }

}
