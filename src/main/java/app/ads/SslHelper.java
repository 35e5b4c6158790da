package app.ads;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/** The TLS settings HttpUtil puts on its HTTPS connections: the platform's default context and host-name check. */
public final class SslHelper {
    public static final HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    private SslHelper() {
    }

    public static SSLContext createContext() {
        try {
            return SSLContext.getDefault();
        } catch (Exception e) {
            Logger5.printStackTrace(e);
            return null;
        }
    }
}
