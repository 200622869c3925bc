/*
 * Stand-in for the app's own server (https://api.example), which can't be had: answers the app's
 * requests on loopback from the data files in stubs/data, writing its own address where a file
 * says {base}. Tests start it in-process; `java stubs/server/standin/StandInServer.java [port]`
 * runs it alone.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandInServer {
    private final HttpServer server;
    private final Path data;
    private final String base;
    /** Every path asked for, in order. */
    public final List<String> requested = Collections.synchronizedList(new ArrayList<>());

    private StandInServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the port (0 picks a free one) over the data folder. */
    public static StandInServer start(int port, Path data) throws IOException {
        return new StandInServer(port, data);
    }

    public String base() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requested.add(path);
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.equals("/wicca/getApps.php")) {
            body = text("getApps.json");
        } else if (path.equals("/wicca/getContent.php")) {
            body = text("getContent.json");
        } else if (path.equals("/wicca/getReverses.php")) {
            body = text("getReverses.json");
        } else if (path.equals("/wicca/aiReading.php")) {
            body = reading(form.getOrDefault("prompt", ""), form.getOrDefault("type", ""));
        } else if (path.startsWith("/img/") && Files.isRegularFile(data.resolve(path.substring(1)))) {
            body = Files.readAllBytes(data.resolve(path.substring(1)));
            type = "image/png";
        } else {
            body = null;
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private byte[] text(String file) throws IOException {
        return Files.readString(data.resolve(file)).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The reading server's stand-in, no AI: it writes the cards and the question it was sent back
     * as the reading, with the bold marks the app types out. An empty prompt gets an empty answer.
     */
    private static byte[] reading(String prompt, String type) {
        if (prompt.isBlank()) {
            return new byte[0];
        }
        String reading = "**Lectura de prueba** (servidor de sustitución, sin IA)\n\n"
                + prompt.replace("Las cartas que han salido son: ", "**Tus cartas:** ").replace("Pregunta del usuario: ", "\n**Tu pregunta:** ")
                + "\n\nTipo de lectura: " + type;
        return reading.getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, Path.of("stubs/data"));
        System.out.println("Stand-in server at " + server.base());
    }
}
