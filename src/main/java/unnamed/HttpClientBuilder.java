/*
 * Holds the mutable settings used to build an HTTP client, filled with defaults when constructed.
 * The defaults are a new dispatcher and connection pool, the client's default protocols and
 * connection specs, and system DNS. They also set the default socket factory and hostname
 * verifier, timeouts of 10000 each, and retry and redirects turned on. The route database, cache,
 * proxy selector, SSL socket factory, trust manager and chain cleaner start null.
 */
package unnamed;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.Util;
import okhttp3.internal.connection.RouteDatabase;
import okhttp3.internal.tls.CertificateChainCleaner;
import okhttp3.internal.tls.OkHostnameVerifier;

public final class HttpClientBuilder {
    public RouteDatabase routeDatabase;
    public ResponseCache cache;
    public ProxySelector proxySelector;
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;
    public CertificateChainCleaner certificateChainCleaner;
    public Dispatcher dispatcher = new Dispatcher();
    public ConnectionPool connectionPool = new ConnectionPool();
    /**
     * Both lists are final: callers add to them, but the list objects are never replaced.
     */
    public final ArrayList interceptors = new ArrayList();
    public final ArrayList networkInterceptors = new ArrayList();
    public EventListenerFactory eventListenerFactory;
    public boolean retryOnConnectionFailure = true;
    public Authenticator authenticator = AuthenticatorDefaults.DEFAULT;
    public boolean followRedirects = true;
    public boolean followSslRedirects = true;
    public Dns dns = SystemDns.INSTANCE;
    public Authenticator cookieJar;
    public Authenticator proxyAuthenticator;
    public SocketFactory socketFactory;
    public List protocols;
    public List connectionSpecs;
    public OkHostnameVerifier hostnameVerifier;
    public CertificatePinner certificatePinner;

    /**
     * The instance block below sets all three timeouts to 10000.
     */
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    public long minWebSocketMessageSize;

    {
        eventListenerFactory = Util.asFactory(EventListener.NONE);
        cookieJar = Policies.RETRY_POLICY;
        // This reads authenticator safely because field initializers and this block run in textual
        // order, so it already holds AuthenticatorDefaults.DEFAULT here.
        proxyAuthenticator = authenticator;
        SocketFactory socketFactory = SocketFactory.getDefault();
        this.socketFactory = socketFactory;
        protocols = HttpClient.DEFAULT_PROTOCOLS;
        connectionSpecs = HttpClient.DEFAULT_CONNECTION_SPECS;
        hostnameVerifier = OkHostnameVerifier.INSTANCE;
        certificatePinner = CertificatePinner.DEFAULT;
        connectTimeout = 10000;
        readTimeout = 10000;
        writeTimeout = 10000;
        minWebSocketMessageSize = 1024L;
    }
}
