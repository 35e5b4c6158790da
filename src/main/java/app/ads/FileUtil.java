/*
 * File helpers that never report I/O errors: delete a file if it exists, read its first line, or
 * overwrite it with a string.
 */
package app.ads;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import kotlin.jvm.internal.Intrinsics;

public final class FileUtil {
    public static final FileUtil instance = new FileUtil();

    private FileUtil() {
    }

    /**
     * Accepts null, and ignores whether the delete succeeded.
     */
    public final void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * Returns null for a missing path, a directory or other non-regular file, an empty file or any
     * read error.
     */
    public final String readFirstLine(String path) {
        Intrinsics.checkNotNullParameter(path, Decryptor.decryptString(""));
        File file = new File(path);
        if (!file.exists()) {
            return null;
        } else if (!file.isFile()) {
            return null;
        } else {
            FileReader fileReader = (FileReader) null;
            BufferedReader bufferedReader = (BufferedReader) null;
            String readLine;
            try {
                fileReader = new FileReader(file);
                bufferedReader = new BufferedReader(fileReader);
                readLine = bufferedReader.readLine();
                if (readLine == null) {
                    return null;
                }
            } catch (IOException e) {
                return null;
            } finally {
                // Both readers are closed in the finally block, so the file is released on every
                // return path, including the early return for an empty file; close errors are
                // ignored.
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                    }
                }
                if (fileReader != null) {
                    try {
                        fileReader.close();
                    } catch (IOException e) {
                    }
                }
            }
            return readLine;
        }
    }

    /**
     * FileOutputStream truncates an existing file, and no line break is added after data.
     */
    public final void writeFile(String path, String data) {
        Intrinsics.checkNotNullParameter(path, Decryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(data, Decryptor.decryptString(""));
        BufferedWriter bufferedWriter = (BufferedWriter) null;
        try {
            // Write errors are dropped, so callers cannot tell whether data reached the file.
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path)));
            bufferedWriter.write(data);
        } catch (IOException e) {
        } finally {
            if (bufferedWriter != null) {
                try {
                    // Closing flushes the buffer; until then the written text may not be in the
                    // file.
                    bufferedWriter.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
