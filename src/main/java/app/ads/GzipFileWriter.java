/*
 * File output variant whose streams gzip-compress everything written to the target file; the
 * constructor passes its arguments straight to FileOutputBase.
 */
package app.ads;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public class GzipFileWriter extends FileOutputBase {
    public GzipFileWriter(Context context, File file, String baseName, String extension) throws IOException {
        super(context, file, baseName, extension);
    }
    
    @Override
    public OutputStream openOutputStream(File file) throws IOException {
        return new GZIPOutputStream(new FileOutputStream(file));
    }
}
