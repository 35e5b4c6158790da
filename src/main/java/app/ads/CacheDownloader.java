/*
 * Resolves an image source string to a local file path for the ImageLoader2 base class. A source
 * that starts with a fixed prefix is treated as a local path: the prefix is stripped, and the path
 * is returned only if the file exists. Any other source is fetched over HTTP into an image
 * subdirectory of the app cache. The file is named from the current time plus a hex digest of the
 * URL path. The absolute path is returned only after a 200 response has been written in full, and
 * every failure yields null.
 */
package app.ads;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import kotlin.jvm.internal.Intrinsics;

public final class CacheDownloader extends ImageLoader2 {
    private final Context context;
    /**
     * Prefers the external cache when the storage state matches the expected value and the API
     * level is at least KitKat; otherwise it uses the internal cache. It then makes sure the named
     * subdirectory exists as a directory, deleting any plain file that holds that name.
     */
    private final File getCacheDirectory() {
        File dir = (File) null;
        if (Intrinsics.areEqual((Object) StringDecryptor.decryptString(""), (Object) Environment.getExternalStorageState()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dir = this.context.getExternalCacheDir();
        }
        // getExternalCacheDir can return null, for example when external storage is not mounted,
        // so this fallback is needed even on the first branch.
        if (dir == null) {
            dir = this.context.getCacheDir();
        }
        File imgDir = new File(dir, StringDecryptor.decryptString(""));
        if (imgDir.exists()) {
            if (imgDir.isFile()) {
                imgDir.delete();
            }
            imgDir.mkdir();
        } else {
            imgDir.mkdir();
        }
        return imgDir;
    }
    @Override
    public String decodeFile(String src) {
        Intrinsics.checkNotNull(src, StringDecryptor.decryptString(""));
        File tempFile = (File) null;
        String string = StringDecryptor.decryptString("");
        // Case-sensitive prefix check: sources without the prefix take the download branch, and
        // the others take the local-file branch below.
        if (!StringUtils.startsWith(src, string, false, 2, null)) {
            // Download the source into the cache directory
            InputStream content = (InputStream) null;
            HttpURLConnection httpUrl = (HttpURLConnection) null;
            // Set only after a 200 response has been copied completely; it alone decides whether a
            // path is returned.
            boolean isImageDownloaded = false;
            try {
                URL url = new URL(src);
                URLConnection rawUrl = url.openConnection();
                if (rawUrl == null) {
                    throw new MissingValueException(StringDecryptor.decryptString(""));
                }
                httpUrl = (HttpURLConnection) rawUrl;
                // The connect timeout is 30000 ms, i.e. 30 seconds.
                httpUrl.setConnectTimeout(30000);
                httpUrl.setRequestMethod(StringDecryptor.decryptString(""));
                String path = url.getPath();
                String postfix = "";
                if (!TextUtils.isEmpty(path)) {
                    ContextUtils cu = ContextUtils.INSTANCE;
                    Intrinsics.checkNotNullExpressionValue(path, StringDecryptor.decryptString(""));
                    Charset charset = kotlin.text.Charsets.UTF_8;
                    if (path == null) {
                        throw new MissingValueException(StringDecryptor.decryptString(""));
                    }
                    byte[] bytes = path.getBytes(charset);
                    Intrinsics.checkNotNullExpressionValue(bytes, StringDecryptor.decryptString(""));
                    // The same URL path always gives the same hex postfix. For example, two
                    // downloads of /a/b.png differ only in their time prefix.
                    postfix = cu.digestToHex(bytes);
                }
                String filename;
                if (!TextUtils.isEmpty(postfix)) {
                    // The leading timestamp keeps repeated downloads of one URL apart unless they
                    // read the same clock value; with an empty path, the timestamp alone is the
                    // name.
                    filename = ClockSource.getCurrentTime() + StringDecryptor.decryptString("") + postfix;
                } else {
                    filename = String.valueOf(ClockSource.getCurrentTime());
                }
                tempFile = new File(this.getCacheDirectory(), filename);
                // A leftover file with the same name is removed before the new content is written.
                if (tempFile.exists()) {
                    tempFile.delete();
                }
                int status = httpUrl.getResponseCode();
                // Any status other than 200 leaves isImageDownloaded false, so the method returns
                // null.
                if (status == 200) {
                    content = httpUrl.getInputStream();
                    byte[] buffer2 = new byte[1024];
                    FileOutputStream os2 = new FileOutputStream(tempFile);
                    // Copies in 1 KB chunks until read returns -1 at end of stream; a read of 0
                    // bytes would also end the loop.
                    for (int count2 = 0; (count2 = content.read(buffer2, 0, buffer2.length)) > 0; ) {
                        os2.write(buffer2, 0, count2);
                    }
                    httpUrl.disconnect();
                    content.close();
                    os2.close();
                    isImageDownloaded = true;
                }
            } catch (Exception ex) {
                // Bad URLs, I/O errors and a ClassCastException from a non-HTTP connection are all
                // printed and swallowed, and the method then returns null.
                ex.printStackTrace();
            } finally {
                // Runs on every path, including after the explicit closes in the success branch
                // above.
                if (content != null) {
                    try {
                        content.close();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                }
                if (httpUrl != null) {
                    httpUrl.disconnect();
                }
            }
            if (isImageDownloaded && tempFile != null) {
                return tempFile.getAbsolutePath();
            }
            return null;
        } else {
            // Strip the prefix and return the path only if the file exists
            String substring = src.substring(StringDecryptor.decryptString("").length(), src.length());
            Intrinsics.checkNotNullExpressionValue(substring, StringDecryptor.decryptString(""));
            // The remainder after the prefix is used as-is as a filesystem path.
            File file = new File(substring);
            // A missing local file yields null, just like a failed download.
            if (file.exists()) {
                return substring;
            }
            return null;
        }
    }
    /**
     * The data store and callback go to ImageLoader2; only the context is kept here, to pick the
     * cache directory.
     */
    public CacheDownloader(Context context2, KeyValueStore2 dataStore, ImageLoader3 callback) {
        super(dataStore, callback);
        Intrinsics.checkNotNull(context2, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(dataStore, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(callback, StringDecryptor.decryptString(""));
        this.context = context2;
    }
}
