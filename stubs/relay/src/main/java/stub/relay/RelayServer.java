// Stand-in for the pairing relay that the renamed pairing/sign SDK (com.valtatix, stubs/java) talks to: a websocket
// publish/subscribe server for the RelayDTO JSON-RPC messages.
//   irn_subscribe   {topic}                        -> result: subscription id; held messages of the topic follow
//   irn_publish     {topic, message, ttl, tag}     -> result: true; sent to the topic's other subscribers and held ttl s
//   irn_unsubscribe {topic, id}                    -> result: true
//   to a subscriber: irn_subscription {id: subscription id, data: {topic, message, publishedAt, tag}}, answered
//   with result true.
// Messages are opaque to the relay (sealed by the clients). A message is never sent back to the connection that
// published it. Start: mvn -B -q -pl stubs/relay exec:java (settings: -Drelay.host, default 127.0.0.1, and
// -Drelay.port, default 8702); tests can call RelayServer.start(host, port) in-process.
package stub.relay;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public final class RelayServer extends WebSocketServer {
    private static final Gson GSON = new Gson();
    private static final long MAX_TTL_SECONDS = 30 * 24 * 3600L;

    private record Held(String topic, String message, long publishedAt, int tag, WebSocket publisher, long expiresAt) {}

    /** topic -> (connection -> subscription id); guarded by this. */
    private final Map<String, Map<WebSocket, String>> subscribers = new HashMap<>();
    /** topic -> messages kept for subscribers that come later; guarded by this. */
    private final Map<String, List<Held>> held = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis() * 1000);
    private final SecureRandom random = new SecureRandom();
    private boolean started;

    private RelayServer(InetSocketAddress address) {
        super(address);
        setReuseAddr(true);
    }

    public static RelayServer start(String host, int port) throws InterruptedException {
        RelayServer server = new RelayServer(new InetSocketAddress(host, port));
        server.start();
        synchronized (server) {
            while (!server.started) server.wait();
        }
        return server;
    }

    @Override
    public synchronized void onStart() {
        started = true;
        notifyAll();
    }

    /**
     * Every connection is accepted as it opens. The public pairing relay first checks an auth
     * token (a signed JWT) carried in the connection URL, and it refuses a connection that has
     * none.
     */
    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
        subscribers.values().forEach(s -> s.remove(conn));
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) ex.printStackTrace();
    }

    @Override
    public synchronized void onMessage(WebSocket conn, String text) {
        JsonObject request;
        try {
            request = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            conn.send(error(JsonNull.INSTANCE, -32700, "Parse error"));
            return;
        }
        JsonElement id = request.has("id") ? request.get("id") : JsonNull.INSTANCE;
        if (!request.has("method")) return; // a client's answer to irn_subscription
        JsonObject params = request.has("params") && request.get("params").isJsonObject()
                ? request.getAsJsonObject("params") : new JsonObject();
        String method = request.get("method").getAsString();
        if (!params.has("topic") || params.get("topic").getAsString().isEmpty()) {
            conn.send(error(id, -32602, "Missing topic"));
            return;
        }
        String topic = params.get("topic").getAsString();
        switch (method) {
            case "irn_subscribe" -> subscribe(conn, id, topic);
            case "irn_publish" -> publish(conn, id, topic, params);
            // The id parameter is ignored here, so the connection's subscription on the topic is
            // dropped whatever id the request names. On the public relay the id picks the
            // subscription that ends.
            case "irn_unsubscribe" -> {
                Map<WebSocket, String> s = subscribers.get(topic);
                if (s != null) s.remove(conn);
                conn.send(result(id, new JsonPrimitive(true)));
            }
            // Only the three methods above get an answer. Batch methods of the public relay
            // protocol, such as irn_batchSubscribe, get Method not found here.
            default -> conn.send(error(id, -32601, "Method not found: " + method));
        }
    }

    private void subscribe(WebSocket conn, JsonElement id, String topic) {
        String subscriptionId = subscribers.computeIfAbsent(topic, t -> new HashMap<>()).computeIfAbsent(conn, c -> {
            byte[] bytes = new byte[32];
            random.nextBytes(bytes);
            return HexFormat.of().formatHex(bytes);
        });
        conn.send(result(id, new JsonPrimitive(subscriptionId)));
        for (Held h : kept(topic)) if (h.publisher() != conn) deliver(conn, subscriptionId, h);
    }

    private void publish(WebSocket conn, JsonElement id, String topic, JsonObject params) {
        if (!params.has("message")) {
            conn.send(error(id, -32602, "Missing message"));
            return;
        }
        long ttl = params.has("ttl") ? Math.min(params.get("ttl").getAsLong(), MAX_TTL_SECONDS) : 300;
        int tag = params.has("tag") ? params.get("tag").getAsInt() : 0;
        long now = System.currentTimeMillis();
        Held h = new Held(topic, params.get("message").getAsString(), now, tag, conn, now + ttl * 1000);
        kept(topic).add(h);
        subscribers.getOrDefault(topic, Map.of()).forEach((c, subscriptionId) -> {
            if (c != conn && c.isOpen()) deliver(c, subscriptionId, h);
        });
        conn.send(result(id, new JsonPrimitive(true)));
    }

    /** The topic's held messages, expired ones dropped. */
    private List<Held> kept(String topic) {
        long now = System.currentTimeMillis();
        List<Held> kept = held.computeIfAbsent(topic, t -> new ArrayList<>());
        kept.removeIf(h -> h.expiresAt() < now);
        return kept;
    }

    private void deliver(WebSocket conn, String subscriptionId, Held h) {
        JsonObject data = new JsonObject();
        data.addProperty("topic", h.topic());
        data.addProperty("message", h.message());
        data.addProperty("publishedAt", h.publishedAt());
        data.addProperty("tag", h.tag());
        JsonObject params = new JsonObject();
        params.addProperty("id", subscriptionId);
        params.add("data", data);
        JsonObject request = new JsonObject();
        request.addProperty("id", ids.incrementAndGet());
        request.addProperty("jsonrpc", "2.0");
        request.addProperty("method", "irn_subscription");
        request.add("params", params);
        conn.send(GSON.toJson(request));
    }

    private static String result(JsonElement id, JsonElement result) {
        JsonObject response = new JsonObject();
        response.add("id", id);
        response.addProperty("jsonrpc", "2.0");
        response.add("result", result);
        return GSON.toJson(response);
    }

    private static String error(JsonElement id, int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject response = new JsonObject();
        response.add("id", id);
        response.addProperty("jsonrpc", "2.0");
        response.add("error", error);
        return GSON.toJson(response);
    }

    public static void main(String[] args) throws InterruptedException {
        String host = System.getProperty("relay.host", "127.0.0.1");
        int port = Integer.getInteger("relay.port", 8702);
        start(host, port);
        System.out.println("pairing relay on ws://" + host + ":" + port);
    }
}
