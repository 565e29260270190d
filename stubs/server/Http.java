// Http.java: part of the replacement of the app's backend server (stubs/server), for the tests and the
// start command. The JDK's HttpServer on 127.0.0.1:80 and HttpsServer on 127.0.0.1:443, reading of the
// query string, form-urlencoded and multipart bodies, and a small JSON writer. Plain JDK, no other code.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Http {

    /** One request: its path (repeated slashes folded), every parameter, the uploaded files, the token header. */
    public static class Req {
        String path, token;
        final Map<String, String> params = new HashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();

        String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }
    }

    public static class Part {
        String filename;
        byte[] data;
    }

    public static class Res {
        final int status;
        final String type;
        final byte[] body;

        Res(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    public interface Handler {
        Res handle(Req req) throws Exception;
    }

    static void log(String line) {
        System.out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + " " + line);
    }

    /** Starts both servers on one handler; the https one with the key in the PKCS12 file. */
    static void serve(Handler handler, File keystore, char[] password) throws Exception {
        HttpHandler h = ex -> {
            Res res;
            Req req = null;
            try {
                req = parse(ex);
                res = handler.handle(req);
            } catch (Exception e) {
                e.printStackTrace(System.out);
                res = new Res(500, "text/plain; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8));
            }
            String shown = res.type.startsWith("application/json") ? new String(res.body, StandardCharsets.UTF_8) : res.body.length + " bytes";
            log(ex.getRequestMethod() + " " + (ex instanceof HttpsExchange ? "https://" : "http://") + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI()
                    + (req == null ? "" : " token=" + req.token + " params=" + req.params.keySet() + " files=" + req.files.keySet())
                    + " -> " + res.status + " " + (shown.length() > 300 ? shown.substring(0, 300) + "..." : shown));
            ex.getResponseHeaders().set("Content-Type", res.type);
            ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
            if (res.body.length > 0) ex.getResponseBody().write(res.body);
            ex.close();
        };
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keystore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", h);
        https.setExecutor(Executors.newFixedThreadPool(8));
        https.start();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50); // last: start.sh waits for it
        http.createContext("/", h);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.start();
        log("listening on 127.0.0.1:80 (http) and 127.0.0.1:443 (https)");
    }

    static Req parse(HttpExchange ex) throws Exception {
        Req r = new Req();
        String uri = ex.getRequestURI().toString(); // not getPath(): "//api/x" would parse as host "api"
        int q = uri.indexOf('?');
        r.path = (q < 0 ? uri : uri.substring(0, q)).replaceAll("/{2,}", "/");
        r.token = ex.getRequestHeaders().getFirst("token");
        if (q >= 0) form(r, uri.substring(q + 1));
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            multipart(r, body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (body.length > 0) {
            form(r, new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    static void form(Req r, String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            r.params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart/form-data body: parts with a filename are files, the others parameters. */
    static void multipart(Req r, byte[] body, String boundary) {
        String s = new String(body, StandardCharsets.ISO_8859_1); // one char per byte, so indexes match
        String delim = "--" + boundary;
        int at = s.indexOf(delim);
        while (at >= 0) {
            int headStart = at + delim.length();
            if (s.startsWith("--", headStart)) break;
            int headEnd = s.indexOf("\r\n\r\n", headStart);
            int next = s.indexOf("\r\n" + delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(s.substring(headStart, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next);
            String name = head.replaceAll("(?s).*[; ]name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                Part p = new Part();
                p.filename = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                p.data = data;
                r.files.put(name, p);
            } else {
                r.params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            at = next + 2;
        }
    }

    // ---- JSON output ----

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String json(Object o) {
        StringBuilder b = new StringBuilder();
        write(b, o);
        return b.toString();
    }

    private static void write(StringBuilder b, Object o) {
        if (o == null) {
            b.append("null");
        } else if (o instanceof Map) {
            b.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                b.append(sep);
                string(b, String.valueOf(e.getKey()));
                b.append(':');
                write(b, e.getValue());
                sep = ",";
            }
            b.append('}');
        } else if (o instanceof Collection) {
            b.append('[');
            String sep = "";
            for (Object e : (Collection<?>) o) {
                b.append(sep);
                write(b, e);
                sep = ",";
            }
            b.append(']');
        } else if (o instanceof Number || o instanceof Boolean) {
            b.append(o);
        } else {
            string(b, o.toString());
        }
    }

    private static void string(StringBuilder b, String s) {
        b.append('"');
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c == '\n') b.append("\\n");
            else if (c == '\r') b.append("\\r");
            else if (c == '\t') b.append("\\t");
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        b.append('"');
    }
}
