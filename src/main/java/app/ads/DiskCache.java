package app.ads;

import java.io.File;

/**
 * Files of downloaded ad media in one directory, one file per URL (named by the URL's hash).
 */
public class DiskCache {
    private final File dir;

    public DiskCache(String dir) {
        this.dir = new File(dir);
    }

    private File fileFor(String url) {
        return new File(dir, Integer.toHexString(url.hashCode()));
    }

    public boolean contains(String url) {
        File file = fileFor(url);
        return file.isFile() && file.length() > 0;
    }

    public String getPath(String url) {
        return fileFor(url).getAbsolutePath();
    }
}
