/*
 * Installs a custom SSL socket factory and X509 trust manager on an OkHttp builder, built from
 * TrustMetaProvider's TrustMeta via SslContextFactory. The result reports success: no TrustMeta
 * means nothing to configure and returns true; an SSLException or a trust manager that is not an
 * X509TrustManager returns false and leaves the builder unchanged.
 */
package app.ads;

import com.nip.p.TrustMeta;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Intrinsics;

/**
* TLS 配置器
*/
public final class TlsConfigurator {

    public static final TlsConfigurator INSTANCE = new TlsConfigurator();
    public static final TlsConfigurator instance = INSTANCE;

    private TlsConfigurator() {
    }

    /**
     * 为 OkHttpClient.Builder 配置 TLS
     *
     * @param builder OkHttpClient.Builder 实例
     * @return 配置是否成功
     */
    public final boolean configureTls(OkHttpClient.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, SecureStrings.decryptString(""));

        // buildTrustMeta is called again below, so this check and the value used come from
        // separate calls.
        if (TrustMetaProvider.INSTANCE.buildTrustMeta() == null) {
            return true;
        }

        // 配置 SSL Socket Factory
        TrustMeta trustMeta = TrustMetaProvider.INSTANCE.buildTrustMeta();
        if (trustMeta != null) {
            SSLSocketFactory socketFactory;
            try {
                socketFactory = SslContextFactory.createSocketFactory(trustMeta, true);
            } catch (SSLException e) {
                return false;
            }

            TrustManager trustManager = SslContextFactory.getTrustManager(trustMeta);
            // OkHttp's sslSocketFactory takes an X509TrustManager; any other type becomes null and
            // leads to false.
            X509TrustManager trustManagerWrapper = (trustManager instanceof X509TrustManager)
                    ? (X509TrustManager) trustManager : null;

            if (socketFactory != null && trustManagerWrapper != null) {
                builder.sslSocketFactory(socketFactory, trustManagerWrapper);
                return true;
            }
        }

        return false;
    }
}
