package com.norravex.bhs.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Plain stand-in for the platform's servers (config, V2/V3/file API, community config, IM/social
 * API, partner logins), which cannot be had here. It runs in-process on two loopback ports and is
 * reached through the JVM's proxy settings, so the app keeps its own URLs: plain http comes to one
 * server as proxied requests, https opens a CONNECT tunnel to the other, which speaks TLS with the
 * certificate in standin.p12 (made for every host the app names), and that store becomes the
 * JVM's trust store. Endpoints come from the Routes classes of this package; data from seed.json
 * and from what the app sends (Store).
 */
public final class StandIn {

    /** Path prefixes of the hosts the init config names (set from seed.json "init" at start). */
    public static String V2 = "/v2/", V3 = "/v3/", FILE = "/file/";
    /** Path prefix of the IM/social API, the same on every host that serves it. */
    public static final String IM = "/prod-app/api/";
    static final String STORE_PASSWORD = "standin";

    private static StandIn instance;
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    public final Store store;
    public final Router router = new Router();
    /** The signing secret (R.string.sign as src/main/res has it, else seed "sign"). */
    public static String signKey;
    /** The init config's site name (R.string.url as src/main/res has it), or null to serve any. */
    public static String site;
    private final MockWebServer plain = new MockWebServer();
    private final MockWebServer tls = new MockWebServer();

    /** Starts the stand-in once and points the JVM's proxy and trust settings at it. */
    public static synchronized StandIn start() {
        if (instance == null) {
            try {
                instance = new StandIn();
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        return instance;
    }

    private StandIn() throws Exception {
        JsonObject seed;
        try (InputStream in = StandIn.class.getResourceAsStream("/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        store = new Store(seed);
        JsonObject init = seed.getAsJsonObject("init");
        V2 = pathOf(Store.str(init, "v2"), V2);
        V3 = pathOf(Store.str(init, "v3"), V3);
        FILE = pathOf(Store.str(init, "file"), FILE);
        String sign = resString("sign");
        signKey = sign != null ? sign : Store.str(seed, "sign");
        site = resString("url");
        for (Routes routes : findRoutes()) routes.register(router, store);

        File trust = keystoreFile();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(trust.toPath())) {
            ks.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, STORE_PASSWORD.toCharArray());
        // A TLS context made with no trust managers (as AMap's SDKs make theirs, and this one) takes
        // the default factory's: Conscrypt's trusts nothing on the JVM, the JDK's SunX509 reads the
        // trust store.
        Security.setProperty("ssl.TrustManagerFactory.algorithm", "SunX509");
        System.setProperty("javax.net.ssl.trustStore", trust.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // the first provider's TLS (Conscrypt under Robolectric: the JDK's own TLS fails to start
        // when Conscrypt comes first)
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        SERVER_LOG.setLevel(Level.WARNING);
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        plain.setDispatcher(new Door(false));
        plain.start(loopback, 0);
        tls.useHttps(ssl.getSocketFactory(), true);
        tls.setProtocolNegotiationEnabled(false);
        tls.setDispatcher(new Door(true));
        tls.start(loopback, 0);

        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(plain.getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tls.getPort()));
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
        System.out.println("stand-in server: http on 127.0.0.1:" + plain.getPort() + ", https on 127.0.0.1:" + tls.getPort());
    }

    /** Both servers' doors: the TLS one first answers the proxy CONNECT, then the tunnelled requests. */
    private final class Door extends Dispatcher {
        private final boolean secure;

        Door(boolean secure) {
            this.secure = secure;
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            if ("CONNECT".equals(request.getMethod())) {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END).clearHeaders();
            }
            Req r = new Req(request, secure);
            try {
                (secure ? tls : plain).takeRequest(0, TimeUnit.MILLISECONDS); // the server keeps none
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            synchronized (store) {
                Router.Handler h = router.find(r);
                if (h == null) {
                    System.out.println("stand-in: no endpoint for " + r);
                    return Reply.notFound(r);
                }
                try {
                    return h.handle(r);
                } catch (Exception e) {
                    System.out.println("stand-in: " + r + " failed: " + e);
                    return Reply.json(500, Reply.envelope(false, 500, "server error: " + e.getMessage(), null));
                }
            }
        }

        @Override
        public MockResponse peek() {
            return secure ? new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END) : super.peek();
        }
    }

    private static String pathOf(String url, String fallback) {
        HttpUrl u = url == null ? null : HttpUrl.parse(url.endsWith("/") ? url : url + "/");
        return u == null ? fallback : u.encodedPath();
    }

    /** The trust/key store as a file (copied out when the class path holds it in a jar). */
    private static File keystoreFile() throws Exception {
        URL url = StandIn.class.getResource("/standin.p12");
        if (url == null) throw new IllegalStateException("standin.p12 is not on the class path");
        if ("file".equals(url.getProtocol())) return new File(url.toURI());
        File tmp = File.createTempFile("standin", ".p12");
        tmp.deleteOnExit();
        try (InputStream in = url.openStream()) {
            Files.copy(in, tmp.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return tmp;
    }

    /** A string resource of the app, read from src/main/res/values (below the working or class directory). */
    static String resString(String name) {
        List<File> roots = new ArrayList<>();
        roots.add(new File(System.getProperty("user.dir")));
        try {
            File f = new File(StandIn.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (int i = 0; i < 4 && f != null; i++, f = f.getParentFile()) roots.add(f);
        } catch (Exception ignored) {
            // the working directory alone
        }
        for (File root : roots) {
            File[] files = new File(root, "src/main/res/values").listFiles((d, n) -> n.endsWith(".xml"));
            if (files == null) continue;
            for (File xml : files) {
                try {
                    NodeList strings = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml)
                            .getElementsByTagName("string");
                    for (int i = 0; i < strings.getLength(); i++) {
                        Element e = (Element) strings.item(i);
                        if (name.equals(e.getAttribute("name"))) return e.getTextContent().trim();
                    }
                } catch (Exception ignored) {
                    // not a readable values file
                }
            }
            return null;
        }
        return null;
    }

    /** Every public Routes class of this package, by name. */
    private static List<Routes> findRoutes() throws Exception {
        String pkg = StandIn.class.getPackage().getName();
        List<String> names = new ArrayList<>();
        URL here = StandIn.class.getResource("StandIn.class");
        if ("jar".equals(here.getProtocol())) {
            Enumeration<JarEntry> entries = ((JarURLConnection) here.openConnection()).getJarFile().entries();
            String dir = pkg.replace('.', '/') + "/";
            while (entries.hasMoreElements()) {
                String n = entries.nextElement().getName();
                if (n.startsWith(dir) && n.indexOf('/', dir.length()) < 0) names.add(n.substring(dir.length()));
            }
        } else {
            String[] files = new File(here.toURI()).getParentFile().list();
            if (files != null) Collections.addAll(names, files);
        }
        Collections.sort(names);
        List<Routes> out = new ArrayList<>();
        for (String n : names) {
            if (!n.endsWith(".class") || n.contains("$")) continue;
            Class<?> c = Class.forName(pkg + "." + n.substring(0, n.length() - 6), true, StandIn.class.getClassLoader());
            if (Routes.class.isAssignableFrom(c) && !c.isInterface() && Modifier.isPublic(c.getModifiers())) {
                out.add((Routes) c.getDeclaredConstructor().newInstance());
            }
        }
        return out;
    }
}
