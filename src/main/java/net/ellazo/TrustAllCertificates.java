/*
 * X509 trust manager that delegates all three checks to the platform's default trust manager,
 * looked up once per instance. Certificates are therefore accepted or rejected exactly as the
 * default manager decides. A CertificateException from the delegate is rethrown unchanged, even
 * though the overriding methods do not declare it.
 */
package net.ellazo;

import android.annotation.SuppressLint;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/** 使用系统默认的证书校验 */
@SuppressLint("CustomX509TrustManager")
public final class TrustAllCertificates implements X509TrustManager {

    private final X509TrustManager delegate = defaultTrustManager();

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) {
        try {
            delegate.checkClientTrusted(x509Certificates, s);
        } catch (CertificateException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) {
        try {
            delegate.checkServerTrusted(x509Certificates, s);
        } catch (CertificateException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }

    /**
     * Inits the default-algorithm factory with a null KeyStore, which selects the system trust
     * store, and takes the first X509TrustManager it returns. If the lookup fails or none is
     * found, construction throws IllegalStateException, so an instance never holds a null
     * delegate.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No default X509TrustManager");
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
