package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's server, which can't be had here: HTTP on 127.0.0.1:80 and HTTPS on
 * 127.0.0.1:443, reached under the app's own host names through stubs/server/hosts. It issues
 * access tokens, answers the home-address and upgrade checks for a token it issued, sent over
 * HTTPS, from stubs/server/backend.properties, and serves the files of stubs/server/www. Answers
 * are JSON with "code" 1 on success, else "code" 0 and "msg".
 */
public final class BackendServer implements HttpHandler {
    public static final Path HOME = Paths.get("stubs/server");

    /** The answers; a test may change them while the server runs. */
    public final Properties settings = new Properties();
    public final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final HttpServer http;
    private final HttpsServer https;

    public BackendServer() throws Exception {
        try (Reader in = Files.newBufferedReader(HOME.resolve("backend.properties"))) {
            settings.load(in);
        }
        // The key that the build made: the same file is the app's trust store.
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        http.createContext("/", this);
        https.createContext("/", this);
        http.start();
        https.start();
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> params = new HashMap<>();
            read(params, exchange.getRequestURI().getRawQuery());
            read(params, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String token = exchange.getRequestHeaders().getFirst("access_token");
            if (token == null) {
                token = params.get("access_token");
            }
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/api/auth/token")) {
                if (settings.getProperty("appid").equals(params.get("appid"))) {
                    String issued = UUID.randomUUID().toString();
                    tokens.add(issued);
                    answer(exchange, 200, "{\"code\":1,\"data\":{\"access_token\":" + quote(issued) + "}}");
                } else {
                    answer(exchange, 200, "{\"code\":0,\"msg\":\"appid无效\"}");
                }
            } else if (path.startsWith("/api/") && (!tokens.contains(token) || !(exchange instanceof HttpsExchange))) {
                answer(exchange, 200, "{\"code\":0,\"msg\":\"access_token无效\"}");
            } else if (path.equals("/api/app/url")) {
                answer(exchange, 200, "{\"code\":1,\"data\":{\"url\":" + quote(settings.getProperty("url"))
                        + ",\"version\":" + quote(settings.getProperty("web.version")) + "}}");
            } else if (path.equals("/api/app/upgrade")) {
                String appurl = settings.getProperty("app.url", "");
                answer(exchange, 200, "{\"code\":1,\"data\":{\"version\":" + quote(settings.getProperty("app.version"))
                        + ",\"appurl\":" + (appurl.isEmpty() ? "null" : quote(appurl)) + "}}");
            } else {
                Path file = HOME.resolve("www").resolve(path.equals("/") ? "index.html" : path.substring(1)).normalize();
                if (!file.startsWith(HOME.resolve("www")) || !Files.isRegularFile(file)) {
                    answer(exchange, 404, "{\"code\":0,\"msg\":\"not found\"}");
                } else {
                    exchange.sendResponseHeaders(200, Files.size(file));
                    Thread.sleep(Long.parseLong(settings.getProperty("www.delay.ms", "0")));
                    try (OutputStream out = exchange.getResponseBody()) {
                        Files.copy(file, out);
                    }
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            exchange.close();
        }
    }

    private static void read(Map<String, String> into, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
