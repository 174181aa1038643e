// Stand-in for the feedback server (not to be had here): takes POST property/feedback on this machine.
// Run on its own: java stubs/feedback/FeedbackServer.java [port]   (port 8080 by default)
package feedback;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each feedback that has all four form fields and answers {"code":1,"msg":...}; a request
 * that lacks one is refused with {"code":0,"msg":...}.
 */
public class FeedbackServer {
    static final String[] FIELDS = {"device_no", "feedback", "name", "tel"};
    public final List<Map<String, String>> accepted = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    public FeedbackServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/property/feedback", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, 0, "只接受POST");
            return;
        }
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        for (String field : FIELDS) {
            if (form.getOrDefault(field, "").trim().isEmpty()) {
                answer(exchange, 400, 0, "缺少" + field);
                return;
            }
        }
        accepted.add(form);
        System.out.println("feedback: " + form);
        answer(exchange, 200, 1, "提交成功，感谢您的反馈");
    }

    private static void answer(HttpExchange exchange, int status, int code, String msg) throws IOException {
        byte[] bytes = ("{\"code\":" + code + ",\"msg\":\"" + msg + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        FeedbackServer server = new FeedbackServer(port);
        System.out.println("feedback server on 127.0.0.1:" + server.getPort() + " (POST /property/feedback)");
    }
}
