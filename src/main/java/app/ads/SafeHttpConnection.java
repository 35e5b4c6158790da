/*
 * Static helpers that validate and normalize a URL string and open an HttpURLConnection for it.
 * openConnection2 rejects strings that fail to URL-decode and tries normalizeUrl, keeping the
 * original string if that fails. It then opens the connection with one header set to the
 * SystemProperties value and 10-second connect and read timeouts. normalizeUrl parses the string
 * directly when it is already a valid URI and otherwise rebuilds it from its URL parts.
 */
package app.ads;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;

public abstract class SafeHttpConnection extends HttpURLConnection {
    @NonNull
    static URI toUri(@NonNull String urlString) throws MalformedURLException, URISyntaxException {
        try {
            URL url = new URL(urlString);
            // The multi-argument constructor quotes characters that are illegal in each component,
            // e.g. a space in the path becomes %20.
            return new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(),
                url.getPath(), url.getQuery(), url.getRef());
        } catch (Exception error) {
            DebugLog2.warn(Decryptor.decryptString("") + urlString);
            // Precise rethrow lets this catch-all pass on only the checked types the method
            // declares.
            throw error;
        }
    }

    static boolean isMalformedUri(@NonNull String urlString) {
        try {
            new URI(urlString);
            return false;
        } catch (URISyntaxException error) {
            return true;
        }
    }

    static boolean isInvalidEncoding(@NonNull String urlString) {
        String charset = Decryptor.decryptString("");
        try {
            // Only an unsupported charset is caught; a malformed escape such as a lone % throws
            // IllegalArgumentException, which reaches the caller.
            URLDecoder.decode(urlString, charset);
            return false;
        } catch (UnsupportedEncodingException error) {
            DebugLog2.warn(Decryptor.decryptString("") + urlString);
            return true;
        }
    }

    public static HttpURLConnection openConnection2(@NonNull String urlString) throws IOException {
        Preconditions2.requireNonNull(urlString);
        if (SafeHttpConnection.isInvalidEncoding(urlString)) {
            throw new IllegalArgumentException(Decryptor.decryptString("") + urlString);
        }
        try {
            // Normalization failures are ignored, and the original string is used as given.
            urlString = normalizeUrl(urlString);
        } catch (Exception ignored) {
        }
        URL url = new URL(urlString);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        String userAgent = SystemProperties.getValue();
        connection.setRequestProperty(Decryptor.decryptString(""), userAgent);
        // Both timeouts are in milliseconds, 10 s each.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        return connection;
    }

    @NonNull
    public static String normalizeUrl(@NonNull String urlString) throws UnsupportedEncodingException, MalformedURLException, URISyntaxException {
        Preconditions2.requireNonNull(urlString);
        if (SafeHttpConnection.isInvalidEncoding(urlString)) {
            throw new UnsupportedEncodingException(Decryptor.decryptString("") + urlString);
        }
        // A string with a space fails as a URI and is rebuilt through toUri; a valid one is parsed
        // as it is.
        URI uri = isMalformedUri(urlString)
                ? SafeHttpConnection.toUri(urlString)
                : new URI(urlString);
        URL url = uri.toURL();
        return url.toString();
    }

    protected SafeHttpConnection() {
        super(null);
    }
}
