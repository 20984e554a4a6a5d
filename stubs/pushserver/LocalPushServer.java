// Stand-in for the push server that LogToken registers tokens with: a small HTTP server on this
// machine. It keeps every posted form and answers {"success":1}, or {"success":0} when one of the
// fields LogToken sends is missing or empty. LogToken is pointed at it by the system property
// push.server.url (see url()).
package pushserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalPushServer {
    static final String[] FIELDS = {"device_token", "app_name", "package_name", "app_version", "gcm_sender_id"};

    /** Every posted form, in arrival order. */
    public final List<Map<String, String>> posts = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final HttpServer server;

    /** Starts on the given port of 127.0.0.1; port 0 takes a free one. */
    public LocalPushServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/registertokens", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> form = form(exchange);
                posts.add(form);
                int success = 1;
                for (String field : FIELDS) {
                    if (form.get(field) == null || form.get(field).isEmpty()) success = 0;
                }
                System.out.println("push server: " + form + " -> success " + success);
                byte[] reply = ("{\"success\":" + success + "}").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, reply.length);
                OutputStream out = exchange.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
        server.start();
    }

    /** The registration address to give LogToken through push.server.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/registertokens";
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
        String query = body.toString("UTF-8");
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : query.isEmpty() ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }
}
