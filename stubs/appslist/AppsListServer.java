// Stand-in for the apps-list server, which cannot be had here: serves the file beside it over
// HTTP on this machine. The app reaches it as its proxy (-Dhttp.proxyHost=127.0.0.1
// -Dhttp.proxyPort=PORT), so every request gets the list.
package appslist;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class AppsListServer {

    public static HttpServer start(int port, String listFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            byte[] body = Files.readAllBytes(Paths.get(listFile));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args.length > 0 ? args[0] : "8080"), "stubs/appslist/myappslist.txt");
    }
}
