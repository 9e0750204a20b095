/*
 * Stand-in of the game's platform server (login, config, ad lists, reports, real-name check, update data).
 * The app's URLs stay as written: stubs/platform/hosts maps their hosts to this machine
 * (-Djdk.net.hosts.file) and this server answers them over HTTPS on 127.0.0.1:443 with a certificate that
 * the build makes with keytool (-Djavax.net.ssl.trustStore). Each area registers its endpoints in its own
 * *Endpoints class; answers come from the request and from the data files in stubs/platform/data.
 */
package platform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public final class PlatformServer {
    public static final String DATA = System.getProperty("platform.data", "stubs/platform/data");

    public interface Endpoint {
        /** A String (200, text), byte[] (200, binary) or null (404). */
        Object answer(Request r) throws Exception;
    }

    public static final class Request {
        public String method, host, path, query, body;
        public final Map<String, String> params = new LinkedHashMap<>();

        @Override
        public String toString() {
            return method + " " + host + path + (query == null ? "" : "?" + query) + (body == null || body.isEmpty() ? "" : " " + body);
        }
    }

    public static final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private static final TreeMap<String, Endpoint> routes = new TreeMap<>();
    private static HttpsServer server;

    private PlatformServer() {
    }

    public static synchronized void start() {
        if (server != null) return;
        try {
            if (routes.isEmpty()) registerAll();
            char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "platform").toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
                ks.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            String ip = "127.0.0.1";
            for (String line : Files.readAllLines(Paths.get(System.getProperty("jdk.net.hosts.file", "stubs/platform/hosts")))) {
                if (!line.startsWith("#") && !line.isBlank()) {
                    ip = line.trim().split("\\s+")[0];
                    break;
                }
            }
            server = HttpsServer.create(new InetSocketAddress(ip, 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.setExecutor(Executors.newCachedThreadPool());
            server.createContext("/", PlatformServer::handle);
            server.start();
        } catch (Exception e) {
            throw new IllegalStateException("platform server: " + e, e);
        }
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static synchronized void route(String prefix, Endpoint e) {
        routes.put(prefix, e);
    }

    /** Each area's endpoints. */
    static void registerAll() {
        LoginEndpoints.register();
        PromoEndpoints.register();
        UpdateEndpoints.register();
        ShareEndpoints.register();
        ReportEndpoints.register();
        CoreEndpoints.register();
    }

    public static String data(String name) {
        return new String(dataBytes(name), StandardCharsets.UTF_8);
    }

    public static byte[] dataBytes(String name) {
        try {
            return Files.readAllBytes(Paths.get(DATA, name));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        Request r = new Request();
        r.method = ex.getRequestMethod();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        r.path = ex.getRequestURI().getPath();
        r.query = ex.getRequestURI().getRawQuery();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(buf);
        r.body = buf.toString(StandardCharsets.UTF_8);
        parse(r.query, r.params);
        Object answer;
        try {
            if (r.body.startsWith("{")) {
                JSONObject o = new JSONObject(r.body);
                for (java.util.Iterator<String> it = o.keys(); it.hasNext(); ) {
                    String k = it.next();
                    r.params.put(k, String.valueOf(o.get(k)));
                }
            } else {
                parse(r.body, r.params);
            }
            requests.add(r);
            System.out.println("[platform] " + r);
            Endpoint e = find(r.host + r.path);
            answer = e == null ? null : e.answer(r);
        } catch (Exception e) {
            e.printStackTrace();
            answer = e;
        }
        byte[] out = answer instanceof byte[] ? (byte[]) answer
                : answer == null || answer instanceof Exception ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(answer == null ? 404 : answer instanceof Exception ? 500 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static synchronized Endpoint find(String url) {
        for (Map.Entry<String, Endpoint> e = routes.floorEntry(url); e != null; e = routes.lowerEntry(e.getKey())) {
            if (url.startsWith(e.getKey())) return e.getValue();
        }
        return null;
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i <= 0) continue;
            into.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }
}
