package app.ads;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/** A log file output in a folder: the folder is made when the output is made; subclasses say how the file is opened. */
public abstract class FileOutputBase {
    protected final Context context;
    protected final File directory;
    protected final String baseName;
    protected final String extension;

    public FileOutputBase(Context context, File directory, String baseName, String extension) throws IOException {
        this.context = context;
        this.directory = directory;
        this.baseName = baseName;
        this.extension = extension;
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Could not make " + directory);
        }
    }

    public abstract OutputStream openOutputStream(File file) throws IOException;
}
