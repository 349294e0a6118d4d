// Stand-in for the two servers that SplashActivity names, started in-process by the start and the tests:
// https://config.example/config.txt answers the config.txt of the data folder, and
// http://ip-api.com/json/ looks the caller's address up in its ip.csv (address,country,regionName,city).
// stubs/data/hosts points both names at this machine; stubs/data/keystore.p12 is the certificate and the trust store.
package stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServers {
    /** The data folder the servers answer from. */
    public static volatile File dir = new File("stubs/data");
    private static boolean started;

    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/data/keystore.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer config = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        config.setHttpsConfigurator(new HttpsConfigurator(ssl));
        config.createContext("/config.txt", exchange -> {
            File file = new File(dir, "config.txt");
            answer(exchange, file.exists() ? Files.readAllBytes(file.toPath()) : null);
        });
        config.start();
        HttpServer ip = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        ip.createContext("/json/", exchange -> answer(exchange, lookup(exchange.getRemoteAddress().getAddress().getHostAddress())));
        ip.start();
        started = true;
    }

    private static byte[] lookup(String address) throws IOException {
        File table = new File(dir, "ip.csv");
        if (!table.exists()) {
            return null;
        }
        for (String line : Files.readAllLines(table.toPath())) {
            String[] fields = line.split(",");
            if (fields[0].equals(address)) {
                // Only status, country, regionName, city and query are returned, whereas
                // ip-api.com also sends fields such as countryCode, region, lat, lon, timezone and
                // isp.
                Map<String, String> json = new LinkedHashMap<>();
                json.put("status", "success");
                json.put("country", fields[1]);
                json.put("regionName", fields[2]);
                json.put("city", fields[3]);
                json.put("query", address);
                return new Gson().toJson(json).getBytes(StandardCharsets.UTF_8);
            }
        }
        // An address not in the table gets a 404 here, while ip-api.com answers 200 for any
        // address, with status fail for private or reserved ones.
        return null;
    }

    /** 200 with the body, or 404 when there is none. */
    private static void answer(HttpExchange exchange, byte[] body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }
}
