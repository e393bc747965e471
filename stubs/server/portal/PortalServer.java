/*
 * Stand-in for the exam portal's server (its PHP endpoints), which cannot be had: a small working
 * replacement on the JDK's HTTP server, on 127.0.0.1 at the port given when it starts. It serves
 * the payment paths that Constant names and keeps what it was sent, for tests to read.
 * On its own: java -cp target/test-classes portal.PortalServer PORT
 */
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class PortalServer {
    private static final String[] CHECKSUM_FIELDS = {"ORDER_ID", "MID", "CUST_ID", "CHANNEL_ID",
            "INDUSTRY_TYPE_ID", "WEBSITE", "TXN_AMOUNT", "CALLBACK_URL", "MERC_UNQ_REF"};

    public final List<Map<String, String>> paymentRequests = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> orders = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> payments = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> checksums = new CopyOnWriteArrayList<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final byte[] merchantKey = new byte[32];
    private final HttpServer server;

    public PortalServer(int port) throws IOException {
        new SecureRandom().nextBytes(merchantKey);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/paymentgateway/instamojo/access_token.php", exchange -> {
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            reply(exchange, token);
        });
        serve("/paymentgateway/instamojo/payment_request.php", this::paymentRequest);
        serve("/paymentgateway/instamojo/create_order.php", this::createOrder);
        serve("/paymentgateway/PaytmKit/generateChecksum.php", this::checksum);
        serve("/admin/json/sendpaymentmail.php", this::paymentMail);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private String paymentRequest(Map<String, String> form) {
        if (!tokens.contains(form.remove("access_token"))) {
            return json("message", "Invalid access token.");
        }
        try {
            if (new BigDecimal(form.get("amount")).signum() <= 0) {
                return json("message", "Amount must be more than zero.");
            }
        } catch (NumberFormatException | NullPointerException e) {
            return json("message", "Amount must be a number.");
        }
        String id = UUID.randomUUID().toString();
        form.put("id", id);
        paymentRequests.add(form);
        return json("id", id);
    }

    private String createOrder(Map<String, String> form) {
        String id = form.get("id");
        if (!tokens.contains(form.get("access_token"))
                || paymentRequests.stream().noneMatch(request -> request.get("id").equals(id))) {
            return json("message", "No such payment request.");
        }
        String orderId = UUID.randomUUID().toString();
        Map<String, String> order = new HashMap<>();
        order.put("id", id);
        order.put("order_id", orderId);
        orders.add(order);
        return json("order_id", orderId);
    }

    private String checksum(Map<String, String> form) {
        for (String required : new String[]{"ORDER_ID", "MID", "TXN_AMOUNT"}) {
            if (form.getOrDefault(required, "").isEmpty()) {
                return json("message", required + " is missing.");
            }
        }
        StringBuilder fields = new StringBuilder();
        for (String field : CHECKSUM_FIELDS) {
            fields.append(form.getOrDefault(field, "")).append('|');
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(merchantKey, "HmacSHA256"));
            // The hash is an HMAC-SHA256 of the pipe-joined fields under a key drawn at random for
            // each server, so unlike a checksum made with the real merchant key, Paytm could never
            // verify it.
            String hash = Base64.getEncoder().encodeToString(mac.doFinal(fields.toString().getBytes(StandardCharsets.UTF_8)));
            form.put("CHECKSUMHASH", hash);
            checksums.add(form);
            return json("CHECKSUMHASH", hash);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Instamojo reports "1" for paid, Paytm its RESPCODE "01"; any other status is unpaid. */
    private String paymentMail(Map<String, String> form) {
        String status = form.get("status");
        form.put("result", "1".equals(status) || "01".equals(status) ? "Payment Success." : "Payment Failed.");
        payments.add(form);
        return json("result", form.get("result"));
    }

    private void serve(String path, Function<Map<String, String>, String> answer) {
        server.createContext(path, exchange -> {
            Map<String, String> form = new HashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
            reply(exchange, answer.apply(form));
        });
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String json(String name, String value) {
        return "{\"" + name + "\":\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
    }

    public static void main(String[] args) throws IOException {
        PortalServer portal = new PortalServer(Integer.parseInt(args[0]));
        System.out.println("Portal stand-in on http://127.0.0.1:" + portal.port() + "/");
    }
}
