package app.ads;

import com.nip.p.TrustMeta;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * Builds the TLS socket factory from the client certificate store a TrustMeta names
 * (store type, file path, password); the server is checked against the platform's trusted CAs.
 */
public final class SslContextFactory {

    private SslContextFactory() {
    }

    /**
     * @param trustMeta  where the client certificate store is
     * @param clientAuth whether the store's key is offered to the server
     */
    public static SSLSocketFactory createSocketFactory(TrustMeta trustMeta, boolean clientAuth) throws SSLException {
        try {
            KeyManager[] keyManagers = null;
            if (clientAuth) {
                char[] password = trustMeta.getPassword() == null ? new char[0] : trustMeta.getPassword().toCharArray();
                KeyStore keyStore = KeyStore.getInstance(trustMeta.getPathType());
                try (InputStream in = new FileInputStream(trustMeta.getFilePath())) {
                    keyStore.load(in, password);
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(keyStore, password);
                keyManagers = kmf.getKeyManagers();
            }
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers, new TrustManager[]{getTrustManager(trustMeta)}, null);
            return context.getSocketFactory();
        } catch (Exception e) {
            throw new SSLException(e);
        }
    }

    /** The platform's X509 trust manager. */
    public static TrustManager getTrustManager(TrustMeta trustMeta) {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            return tmf.getTrustManagers()[0];
        } catch (Exception e) {
            return null;
        }
    }
}
