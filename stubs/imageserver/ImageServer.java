// Stand-in for the app's image server (http://images-server.example/loveimagescategory/...), which
// cannot be had here. It serves what stubs/server-data holds: the products built from the files in
// images/ (each file's category uid is the part of its name before '_'), those images, the banner
// list in banners.txt ("name url" per line) and the files in banner/. Anything else answers 404.
// Tests and the start run it in-process; it answers proxy-style requests (absolute URI), and start()
// points the JVM's http.proxyHost/http.proxyPort at it, so the app keeps its URLs.
package imageserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public final class ImageServer {
    public static final File DATA = new File("stubs/server-data");
    private static final String ROOT = "/loveimagescategory/";

    /** Starts the server on a free loopback port and routes the JVM's plain HTTP through it. */
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                respond(exchange);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    private static void respond(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        try {
            if (path.equals(ROOT + "get_all_products.php")) {
                body = products();
            } else if (path.equals(ROOT + "get_all_banners.php")) {
                body = banners();
            } else if (path.startsWith(ROOT + "image/")) {
                body = file("images", path.substring((ROOT + "image/").length()));
            } else if (path.startsWith(ROOT + "banner/")) {
                body = file("banner", path.substring((ROOT + "banner/").length()));
            } else {
                body = null;
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    private static byte[] products() throws JSONException {
        String[] names = new File(DATA, "images").list();
        Arrays.sort(names);
        JSONArray products = new JSONArray();
        for (int i = 0; i < names.length; i++) {
            products.put(new JSONObject().put("pid", String.valueOf(i + 1)).put("name", names[i])
                    .put("uid", names[i].substring(0, names[i].indexOf('_'))));
        }
        return new JSONObject().put("success", 1).put("products", products).toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] banners() throws IOException, JSONException {
        JSONArray banners = new JSONArray();
        for (String line : Files.readAllLines(new File(DATA, "banners.txt").toPath())) {
            String[] parts = line.trim().split("\\s+", 2);
            if (parts.length == 2) {
                banners.put(new JSONObject().put("name", parts[0]).put("url", parts[1]));
            }
        }
        return new JSONObject().put("success", 1).put("banners", banners).toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] file(String folder, String name) throws IOException {
        File file = new File(new File(DATA, folder), name);
        return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }
}
