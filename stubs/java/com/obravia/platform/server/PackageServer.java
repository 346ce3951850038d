// Stand-in for the download server that the upgrade server's package URLs point at (the app asks it
// for the Content-MD5 of a new app package before it offers the update, and the download manager
// fetches the package from it): a small HTTP server on 127.0.0.1 serving the files put on it, each
// with its Content-MD5 header (hex MD5 of the file, the form AppUtils.installApk compares). It also
// serves, as an HTTP proxy (the http.proxyHost/http.proxyPort settings point at it), the files that
// the code fetches from fixed hosts (the documents the about screen opens), so those hosts are never
// contacted: a request is answered by its path whatever host it names.
package com.obravia.platform.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Usage: {@code PackageServer packages = new PackageServer().start();
 * String url = packages.put("app.apk", bytes);} then hand the url to
 * {@link PlatformServer#setNewestVersion}. Unknown paths answer 404.
 */
public class PackageServer {
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private HttpServer http;

    public synchronized PackageServer start() throws IOException {
        if (http != null) {
            return this;
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /**
     * Serves the content under /name from now on; returns its URL.
     */
    public synchronized String put(String name, byte[] content) {
        files.put("/" + name, content.clone());
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/" + name;
    }

    /**
     * The hex MD5 the server sends for the content.
     */
    public static String md5(byte[] content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] content = files.get(exchange.getRequestURI().getPath());
        try {
            if (content == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            exchange.getResponseHeaders().set("Content-MD5", md5(content));
            exchange.sendResponseHeaders(200, content.length);
            OutputStream body = exchange.getResponseBody();
            body.write(content);
            body.close();
        } finally {
            exchange.close();
        }
    }
}
