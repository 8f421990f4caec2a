/*
 * Stand-in for the promo server behind cdn.sampleapps.example (test scope): serves the folder
 * stubs/server/files, or the one that promoserver.root names, on loopback, and routes the host to it.
 */
package promoserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class PromoServer {
    public static final String ROOT_PROPERTY = "promoserver.root";
    private static final String HOST = "cdn.sampleapps.example";
    private static final String PORT_PROPERTY = "promoserver.port";

    private PromoServer() {
    }

    /** Starts once per JVM, though each Robolectric sandbox loads this class again. */
    public static synchronized void start() throws IOException {
        if (System.getProperty(PORT_PROPERTY) != null) {
            return;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            Path file = Paths.get(System.getProperty(ROOT_PROPERTY, "stubs/server/files"),
                    exchange.getRequestURI().getPath());
            byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        String local = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                + server.getAddress().getPort();
        URL jdkHttps = new URL("https://" + HOST + "/"); // made first, it keeps the JDK's handler
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                return HOST.equals(url.getHost()) ? new URL(local + url.getFile()).openConnection()
                        : new URL(jdkHttps, url.toString()).openConnection();
            }
        });
        System.setProperty(PORT_PROPERTY, local);
    }
}
