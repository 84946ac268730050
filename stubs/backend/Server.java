// Stand-in for the app's back-end: the HTTPS server, SOAP / ASMX form unwrapping and the ASMX reply wrapper.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Listens on 127.0.0.1:443 (-Dbackend.host, -Dbackend.port) with the key pair in -Dbackend.keystore (PKCS12,
 * password -Dbackend.keystore.password, default "changeit"). Every path is served:
 * .../X.asmx = SOAP 1.2 (method = body element), .../X.asmx/Method = ASMX form post
 * (sRequest=...), anything else = plain request (method = last path segment, fields = query).
 * A handler's byte[] answer (a picture) is sent as it is, as image/png.
 */
final class Server implements HttpHandler {

    private static final Pattern BODY = Pattern.compile("<(?:[\\w.-]+:)?Body\\b[^>]*>\\s*<(?:[\\w.-]+:)?([\\w.-]+)", Pattern.DOTALL);
    private static final Pattern HEADER = Pattern.compile("<(?:[\\w.-]+:)?Header\\b[^>]*>\\s*<[^>]+>(.*?)</(?:[\\w.-]+:)?Header>", Pattern.DOTALL);
    private static final Pattern SREQUEST = Pattern.compile("<sRequest>(.*?)</sRequest>", Pattern.DOTALL);

    /**
     * One HTTPS server per JVM, kept in the system properties: each Robolectric sandbox loads
     * these classes anew, and its start() points the running server at its own handler and state.
     */
    Server() {
        attach();
    }

    /** Points the running server at this sandbox's handler (a test class with its own sandbox may have taken it). */
    void attach() {
        Object running = System.getProperties().get("backend.server");
        HttpsServer http = running instanceof HttpsServer ? (HttpsServer) running : create();
        if (System.getProperties().get("backend.handler") == this) return;
        try {
            http.removeContext("/");
        } catch (IllegalArgumentException none) {
            // first start
        }
        http.createContext("/", this);
        System.getProperties().put("backend.handler", this);
    }

    private static HttpsServer create() {
        try {
            char[] password = System.getProperty("backend.keystore.password", "changeit").toCharArray();
            String file = System.getProperty("backend.keystore");
            if (file == null) throw new IllegalStateException("-Dbackend.keystore=<stub-server.p12> is not set");
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(file)) {
                ks.load(in, password);
            }
            // The first TLS provider: under Robolectric that is Conscrypt (the JDK's SunJSSE
            // cannot start once Conscrypt is first), elsewhere the JDK's own.
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            int port = Integer.parseInt(System.getProperty("backend.port", "443"));
            HttpsServer http = HttpsServer.create(new InetSocketAddress(System.getProperty("backend.host", "127.0.0.1"), port), 50);
            http.setHttpsConfigurator(new HttpsConfigurator(tls));
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            // Started from a daemon thread, so the server's dispatcher thread is a daemon too and
            // does not keep a launcher's JVM alive.
            Thread starter = new Thread(http::start, "backend-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            System.getProperties().put("backend.server", http);
            return http;
        } catch (Exception e) {
            throw new IllegalStateException("back-end stand-in did not start: " + e, e);
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            Request r = read(ex);
            Object out = Backend.dispatch(r);
            if (out instanceof byte[]) {
                ex.getResponseHeaders().set("Content-Type", "image/png");
                ex.sendResponseHeaders(200, ((byte[]) out).length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write((byte[]) out);
                }
                return;
            }
            String body;
            String type;
            if (out instanceof String) {
                body = (String) out;
                type = body.startsWith("<!DOCTYPE html>") ? "text/html; charset=utf-8" : "text/xml; charset=utf-8";
            } else if (r.form) {
                body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<string xmlns=\"http://tempuri.org/\">"
                        + json("{\"MRRESP\":", out) + "}</string>";
                type = "text/xml; charset=utf-8";
            } else {
                body = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\""
                        + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body><"
                        + r.method + "Response xmlns=\"http://tempuri.org/\"><" + r.method + "Result>"
                        + json("{\"MRRESP\":", out) + "}</" + r.method + "Result></" + r.method + "Response></soap:Body></soap:Envelope>";
                type = "application/soap+xml; charset=utf-8";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static Request read(HttpExchange ex) throws IOException {
        Request r = new Request();
        r.host = ex.getRequestHeaders().getFirst("Host");
        r.path = ex.getRequestURI().getPath();
        String body = readAll(ex.getRequestBody());
        String lower = r.path.toLowerCase(Locale.ROOT);
        int form = lower.indexOf(".asmx/");
        if (form >= 0) {
            r.form = true;
            r.method = r.path.substring(form + 6);
            inner(r, param(body, "sRequest"));
        } else if (lower.endsWith(".asmx")) {
            Matcher m = BODY.matcher(body);
            r.method = m.find() ? m.group(1) : "";
            Matcher h = HEADER.matcher(body);
            if (h.find()) r.header.putAll(children(h.group(1)));
            Matcher s = SREQUEST.matcher(body);
            String req = s.find() ? unescape(s.group(1)).trim() : "";
            inner(r, req.startsWith("<") ? req : decode(req));
        } else {
            r.method = r.path.substring(r.path.lastIndexOf('/') + 1);
            r.xml = body;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) r.fields.put(decode(kv.substring(0, eq)), decode(kv.substring(eq + 1)));
            }
        }
        return r;
    }

    /** Takes the decoded inner request: root element name and its children. */
    private static void inner(Request r, String xml) {
        r.xml = xml == null ? "" : xml.trim();
        Matcher m = Pattern.compile("<([\\w.-]+)>").matcher(r.xml);
        if (!m.find()) return;
        r.root = m.group(1);
        int end = r.xml.lastIndexOf("</" + r.root + ">");
        r.fields.putAll(children(r.xml.substring(m.end(), end > m.end() ? end : r.xml.length())));
    }

    /** Top-level child elements of an XML fragment, values entity-decoded; lenient about unescaped text. */
    static Map<String, String> children(String xml) {
        Map<String, String> out = new java.util.LinkedHashMap<>();
        int i = 0;
        while ((i = xml.indexOf('<', i)) >= 0) {
            int gt = xml.indexOf('>', i);
            if (gt < 0) break;
            String tag = xml.substring(i + 1, gt).trim();
            if (tag.startsWith("/") || tag.startsWith("?") || tag.startsWith("!")) {
                i = gt + 1;
                continue;
            }
            boolean empty = tag.endsWith("/");
            String name = tag.split("[\\s/]")[0];
            if (name.indexOf(':') >= 0) name = name.substring(name.indexOf(':') + 1);
            if (empty) {
                if (!out.containsKey(name)) out.put(name, "");
                i = gt + 1;
                continue;
            }
            String close = "</" + tag.split("[\\s/]")[0] + ">";
            int end = xml.indexOf(close, gt + 1);
            if (end < 0) {
                i = gt + 1;
                continue;
            }
            if (!out.containsKey(name)) out.put(name, unescape(xml.substring(gt + 1, end)));
            i = end + close.length();
        }
        return out;
    }

    private static String param(String form, String name) {
        for (String kv : form.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0 && decode(kv.substring(0, eq)).equals(name)) return decode(kv.substring(eq + 1));
        }
        return "";
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String unescape(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&#39;", "'").replace("&amp;", "&");
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * JSON text of a Map / Collection / array / String / Number / Boolean, appended to prefix.
     * &lt; &gt; &amp; go out as \\u escapes, so the text needs no XML escaping inside the ASMX element.
     */
    static String json(String prefix, Object v) {
        StringBuilder b = new StringBuilder(prefix);
        write(b, v);
        return b.toString();
    }

    private static void write(StringBuilder b, Object v) {
        if (v == null) {
            b.append("null");
        } else if (v instanceof Map) {
            b.append('{');
            Iterator<? extends Map.Entry<?, ?>> it = ((Map<?, ?>) v).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<?, ?> e = it.next();
                write(b, String.valueOf(e.getKey()));
                b.append(':');
                write(b, e.getValue());
                if (it.hasNext()) b.append(',');
            }
            b.append('}');
        } else if (v instanceof Collection || v.getClass().isArray()) {
            Object[] items = v instanceof Collection ? ((Collection<?>) v).toArray() : new Object[Array.getLength(v)];
            if (!(v instanceof Collection)) for (int i = 0; i < items.length; i++) items[i] = Array.get(v, i);
            b.append('[');
            for (int i = 0; i < items.length; i++) {
                if (i > 0) b.append(',');
                write(b, items[i]);
            }
            b.append(']');
        } else if (v instanceof Number || v instanceof Boolean) {
            b.append(v);
        } else {
            String s = v.toString();
            b.append('"');
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20 || c == '<' || c == '>' || c == '&') b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }
}
