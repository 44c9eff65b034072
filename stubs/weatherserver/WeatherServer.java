package weatherserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the app's weather server, which can't be had here. On this machine's loopback it
 * answers GET /weather/now?location=X with {"data": ...} from locations.json in its folder (data
 * null for a location that the file lacks), and serves the files of icons/ beside it.
 */
public final class WeatherServer {

    public static HttpServer start(int port, File dir) throws IOException {
        JsonObject locations = JsonParser.parseString(
                new String(Files.readAllBytes(new File(dir, "locations.json").toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/weather/now", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String location = query == null ? "" : query.replaceFirst("^(?:.*&)?location=([^&]*).*$", "$1");
            JsonElement found = locations.get(location);
            JsonObject data = found == null ? null : found.getAsJsonObject().deepCopy();
            if (data != null) {
                String host = exchange.getRequestHeaders().getFirst("Host");
                data.addProperty("icon", "http://" + host + "/icons/" + data.get("icon").getAsString());
            }
            JsonObject body = new JsonObject();
            body.add("data", data);
            send(exchange, 200, body.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/icons/", exchange -> {
            File icon = new File(dir, "icons/" + new File(exchange.getRequestURI().getPath()).getName());
            if (icon.isFile()) {
                send(exchange, 200, Files.readAllBytes(icon.toPath()));
            } else {
                send(exchange, 404, new byte[0]);
            }
        });
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Arguments: the port (8080 when none is given). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port, new File("stubs/weatherserver"));
        System.out.println("Weather server stand-in on http://localhost:" + port + "/");
    }
}
