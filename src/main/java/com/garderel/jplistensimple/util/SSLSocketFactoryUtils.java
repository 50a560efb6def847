/*
 * Builds an SSLSocketFactory and a HostnameVerifier for HTTPS connections that hand every check to
 * the platform. createSSLSocketFactory initialises a TLS context with the trust manager from
 * createTrustAllManager, which wraps the first X509TrustManager of the default
 * TrustManagerFactory. The nested verifier delegates to the default HttpsURLConnection verifier.
 * Both factory methods return null instead of throwing when setup fails.
 */
package com.garderel.jplistensimple.util;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSLSocketFactoryUtils {

    public static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");           // Use the instance of TLS
            sc.init(null,                                     // KeyManager: null
                    new TrustManager[]{createTrustAllManager()},  // TrustManager
                    new SecureRandom());                          // SecureRandom：The origin of the random number object
            ssfFactory = sc.getSocketFactory();                // Returns a new socket factory for the SSLContext state
        } catch (Exception e) {
        }
        // Null is returned when the SSLContext lookup or init throws, so callers must check it
        // before installing it.
        return ssfFactory;
    }

    // Create a trustManager that checks certificate chains against the system trust store
    public static X509TrustManager createTrustAllManager() {
        X509TrustManager tm = null;
        try {
            // With a null KeyStore the factory is initialised from the platform's default CA
            // store.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            X509TrustManager found = null;
            // Only the first X509TrustManager is used; if none exists, tm stays null.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    found = (X509TrustManager) manager;
                    break;
                }
            }
            // Copied into an effectively final local so the anonymous class can capture it.
            final X509TrustManager systemTrustManager = found;
            if (systemTrustManager != null) {
                tm = new X509TrustManager() {
                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return systemTrustManager.getAcceptedIssuers();
                    }

                    @Override
                    public void checkClientTrusted(X509Certificate[] arg0, String arg1) throws CertificateException {
                        systemTrustManager.checkClientTrusted(arg0, arg1);
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] arg0, String arg1) throws CertificateException {
                        // Throws CertificateException when the system manager rejects the chain,
                        // which fails the handshake.
                        systemTrustManager.checkServerTrusted(arg0, arg1);
                    }
                };
            }
        } catch (Exception e) {
        }
        return tm;
    }

    // Host name verification using the platform's default verifier
    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String arg0, SSLSession arg1) {
            // The default verifier can be replaced through setDefaultHostnameVerifier, and it is
            // read again on each call.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(arg0, arg1);
        }
    }
}
