// The project's stand-in for its backend: one HTTP server (JDK HttpServer) that serves every
// endpoint the app's Retrofit interfaces name, in the {code, msg, data} envelope that
// com.braravel.http's BaseResponseInterceptor unwraps (code 200 = success, any other code
// becomes the app's BusinessHttpException), the CDN index and section files, DApp manifests,
// a faucet and the other test controls under /stub/, and a websocket that pushes notifications.
//
// Every host the app names (api.wallet.example, api.wallet-service.example, api.service.example,
// api.backend.example, cdn-index.example, cdn-detail.example, dapps.example) is served at this one
// origin under its original path. Start: mvn -B -q -pl stubs/server compile exec:java
// (settings: -Dstub.host, -Dstub.port, -Dstub.wsPort; data/config.json holds the defaults).
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public final class StubServer {
    /** A business error: answered as an envelope with this code and message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Who is asking: the headers com.braravel.http's BasicInterceptor adds to every call. */
    record Req(String device, String appVersion, JsonElement body) {
        JsonObject obj() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    interface Route {
        JsonElement handle(Req r);
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer http;
    private final Push ws;
    final Ledger ledger;
    private final Map<String, Route> routes = new HashMap<>();

    private StubServer(String host, int port, int wsPort) throws IOException {
        JsonObject config = json("config.json").getAsJsonObject();
        ws = new Push(new InetSocketAddress(host, wsPort));
        ledger = new Ledger(config, new Market(json("rates.json").getAsJsonObject()), json("cdn/wallet/baseChainInfo.json").getAsJsonArray(),
                json("blacklist.json").getAsJsonArray(), json("cdn/wallet/dappConfig.json").getAsJsonArray(), ws::send);
        Ledger l = ledger;
        String b = "/business/";
        // com.zaldatix.chain.network.WalletApi
        routes.put(b + "wallet/checkOwnAddress", r -> l.checkOwnAddress(r.obj(), r.device()));
        routes.put(b + "wallet/check/address", r -> l.checkAddress(r.obj()));
        routes.put(b + "wallet/putWallets", r -> l.putWallets(r.body().getAsJsonArray(), r.device()));
        routes.put(b + "wallet/edit", r -> l.editWallet(r.obj()));
        routes.put(b + "wallet/query", r -> l.queryWallet(r.obj()));
        routes.put(b + "wallet/delete", r -> l.deleteWallet(r.obj()));
        routes.put(b + "wallet/tokens/add", r -> l.editToken(r.obj(), true));
        routes.put(b + "wallet/tokens/delete", r -> l.editToken(r.obj(), false));
        routes.put(b + "blockchain/send", r -> l.buildTron(r.obj()));
        routes.put(b + "blockchain/solLastedBlock", r -> l.solLatestBlock());
        routes.put(b + "blockchain/tonSeqno", r -> l.tonSeqno(r.obj()));
        routes.put(b + "blockchain/send/broadcast", r -> l.broadcast(r.obj(), r.device()));
        routes.put(b + "blockchain/quote", r -> l.quote(r.obj()));
        routes.put(b + "blockchain/prepare", r -> l.prepare(r.obj()));
        routes.put(b + "transaction/buy/detail", r -> l.buyDetail(r.obj()));
        routes.put(b + "transaction/buy/list", r -> l.buyList(r.obj()));
        routes.put(b + "transaction/history/list", r -> l.sendReceive(r.obj()));
        routes.put(b + "transaction/swap/list", r -> l.swapList(r.obj()));
        routes.put(b + "transaction/query", r -> l.tokenHistory(r.obj()));
        routes.put(b + "transaction/queryDetail", r -> l.txDetail(r.obj()));
        routes.put(b + "blockchain/nft", r -> l.loadNfts(r.obj()));
        routes.put(b + "blockchain/getFee", r -> l.getFee(r.obj()));
        routes.put(b + "blockchain/feeLevel", r -> l.feeLevel(r.obj()));
        routes.put(b + "blockchain/getAccountAta", r -> l.accountAta(r.obj()));
        routes.put(b + "blacklist/checkBlacklist", r -> l.checkBlacklist(r.obj()));
        // com.zaldatix.wallet.moduleWallet.network.WalletApi and com.dz.moduleExchange.api.ExchangeApi
        routes.put(b + "rate", r -> rate(l, r.obj()));
        routes.put(b + "kline", r -> l.market.kline(symbol(l, Ledger.str(r.obj(), "symbol")), Ledger.str(r.obj(), "convertCoin"),
                Ledger.str(r.obj(), "intervals"), Ledger.now()));
        routes.put(b + "queryMarketConditions", r -> l.market.quotes(symbol(l, Ledger.str(r.obj(), "symbols")), Ledger.str(r.obj(), "convert")));
        routes.put(b + "moon-pay/signUrl", r -> l.signUrl(r.obj()));
        routes.put(b + "points/records", r -> l.pointRecords(r.obj(), r.device()));
        routes.put(b + "points/query", r -> l.devicePoints(r.device()));
        routes.put(b + "blockchain/supportSwap", r -> l.supportSwap(r.obj()));
        routes.put(b + "blockchain/swapToken", r -> l.swapTokens(r.body().getAsJsonArray()));
        routes.put(b + "blockchain/allowance", r -> l.allowance(r.obj(), r.device()));
        routes.put(b + "blockchain/approve", r -> l.approve(r.obj()));
        routes.put(b + "blockchain/swap", r -> l.swap(r.obj()));
        // DiscoverApi, NotificationApi, UpgradeApi, AppApi
        routes.put(b + "search", r -> l.search(r.obj()));
        routes.put(b + "notification/query", r -> l.notifications(r.obj(), r.device()));
        routes.put(b + "notification/getUnread", r -> l.unread(r.device()));
        routes.put(b + "notification", r -> l.read(r.obj(), r.device()));
        routes.put(b + "upgradeVersion", r -> {
            JsonObject v = l.upgrade(r.appVersion());
            if (v == null) throw new Fail(1001, "already the latest version");
            return v;
        });
        routes.put(b + "wallet/getUserIdByAddress", r -> l.userId(r.obj()));
        // test controls of this stand-in (what a test network's faucet and a provider's console do)
        routes.put("/stub/faucet", r -> l.faucet(r.obj()));
        routes.put("/stub/notify", r -> l.postNotice(r.obj()));
        routes.put("/stub/buy/complete", r -> l.completeOrder(r.obj()));
        routes.put("/stub/upgrade", r -> l.setUpgrade(r.obj()));

        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    /** Starts the server; port 0 picks free ports. */
    public static StubServer start(String host, int port, int wsPort) throws IOException {
        StubServer s = new StubServer(host, port, wsPort);
        s.ws.setReuseAddr(true);
        s.ws.start();
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public int wsPort() {
        return ws.getPort();
    }

    public void stop() throws InterruptedException {
        http.stop(0);
        ws.stop(1000);
    }

    public static void main(String[] args) throws Exception {
        JsonObject config = json("config.json").getAsJsonObject();
        String host = System.getProperty("stub.host", config.get("host").getAsString());
        int port = Integer.getInteger("stub.port", config.get("port").getAsInt());
        int wsPort = Integer.getInteger("stub.wsPort", config.get("wsPort").getAsInt());
        StubServer s = start(host, port, wsPort);
        System.out.println("stub backend on http://" + host + ":" + s.port() + "  notifications on ws://" + host + ":" + s.wsPort() + "/notification");
        Thread.currentThread().join();
    }

    static JsonElement json(String name) {
        InputStream in = StubServer.class.getResourceAsStream("/data/" + name);
        if (in == null) throw new IllegalStateException("missing data file " + name);
        return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonElement.class);
    }

    static String symbol(Ledger l, String nameOrSymbol) {
        if (l.market.has(nameOrSymbol)) return nameOrSymbol;
        return l.tokens.values().stream().filter(t -> t.name().equalsIgnoreCase(nameOrSymbol)).map(Ledger.Token::symbol).findFirst()
                .orElseThrow(() -> new Fail(404, "no rate for " + nameOrSymbol));
    }

    /** The coin is named by its symbol or, as Send asks, by its token name ("TRON" for TRX). */
    static JsonElement rate(Ledger l, JsonObject b) {
        String coin = Ledger.str(b, "convertCoin"), fiat = Ledger.str(b, "symbol");
        return Ledger.obj("convertCoin", coin, "dateTimestamp", String.valueOf(Ledger.now()), "rate", Ledger.money(l.market.price(symbol(l, coin), fiat)),
                "symbol", fiat);
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            respond(ex, URI.create(ex.getRequestURI().toString()).getPath());
        }
    }

    private void respond(HttpExchange ex, String path) throws IOException {
        try {
            if (ex.getRequestMethod().equals("GET") && path.startsWith("/wallet/") && path.endsWith(".json")) {
                // CDN: the index (cdn-index host) and the section files (cdn-detail host), raw JSON
                InputStream in = StubServer.class.getResourceAsStream("/data/cdn" + path.replace("..", ""));
                reply(ex, in == null ? 404 : 200, in == null ? "{}" : new String(in.readAllBytes(), StandardCharsets.UTF_8));
                return;
            }
            if (ex.getRequestMethod().equals("GET") && path.matches("/dapps/[^/]+/tonconnect-manifest\\.json")) {
                JsonObject m = ledger.manifest(path.split("/")[2]);
                reply(ex, m == null ? 404 : 200, m == null ? "{}" : GSON.toJson(m));
                return;
            }
            if (path.startsWith("/api/v2/")) {
                reply(ex, 200, toncenter(ex, path.substring("/api/v2/".length())));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                reply(ex, 404, envelope(404, "no endpoint " + path, JsonNull.INSTANCE));
                return;
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement body = text.isBlank() ? JsonNull.INSTANCE : GSON.fromJson(text, JsonElement.class);
            String device = header(ex, "device-no", header(ex, "user-id", "anonymous"));
            JsonElement data;
            synchronized (ledger) {
                data = route.handle(new Req(device, header(ex, "app-version", "0"), body));
            }
            reply(ex, 200, envelope(200, "success", data));
        } catch (Fail f) {
            reply(ex, 200, envelope(f.code, f.getMessage(), JsonNull.INSTANCE));
        } catch (RuntimeException | Error e) {
            e.printStackTrace();
            reply(ex, 200, envelope(500, e.getClass().getSimpleName() + ": " + e.getMessage(), JsonNull.INSTANCE));
        }
    }

    /** The toncenter API v2 calls of the app's TON adapter, answered in toncenter's {ok, result | error} shape. */
    private String toncenter(HttpExchange ex, String method) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            // a '+' inside a TON address is part of it, not an encoded space
            if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1).replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body = text.isBlank() ? new JsonObject() : GSON.fromJson(text, JsonObject.class);
        try {
            JsonElement result;
            synchronized (ledger) {
                result = switch (method) {
                    case "getAddressInformation" -> ledger.tonAddressInformation(q.getOrDefault("address", ""));
                    case "runGetMethod" -> ledger.tonRunGetMethod(q.getOrDefault("address", ""), q.getOrDefault("method", ""));
                    case "sendBocReturnHash" -> ledger.tonSendBoc(Ledger.str(body, "boc"), header(ex, "device-no", "anonymous"));
                    // Only the three toncenter methods above are answered here; any other method
                    // name comes back as ok false with code 404, whereas toncenter itself serves
                    // many more API v2 methods.
                    default -> throw new Fail(404, "no method " + method);
                };
            }
            return GSON.toJson(Ledger.obj("ok", true, "result", result));
        } catch (RuntimeException e) {
            return GSON.toJson(Ledger.obj("ok", false, "error", e.getMessage(), "code", e instanceof Fail f ? f.code : 500));
        }
    }

    private static String header(HttpExchange ex, String name, String fallback) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null || v.isBlank() ? fallback : v;
    }

    static String envelope(int code, String msg, JsonElement data) {
        JsonObject o = Ledger.obj("code", code, "msg", msg, "data", data);
        return GSON.toJson(o);
    }

    private static void reply(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /**
     * Notification websocket for com.zaldatix.business.setting.NotificationManager: a client that
     * names its device (query parameter or header device-no) gets that device's notifications as
     * NotificationModel JSON; one that names none gets all of them.
     */
    static final class Push extends WebSocketServer {
        private final Map<WebSocket, String> devices = new ConcurrentHashMap<>();

        Push(InetSocketAddress address) {
            super(address);
        }

        void send(String device, JsonObject model) {
            String text = GSON.toJson(model);
            devices.forEach((c, d) -> {
                if ((d.isEmpty() || d.equals(device)) && c.isOpen()) c.send(text);
            });
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            String device = handshake.getFieldValue("device-no");
            String query = URI.create(handshake.getResourceDescriptor()).getQuery();
            if (query != null) for (String kv : query.split("&")) if (kv.startsWith("device-no=")) device = kv.substring(10);
            devices.put(conn, device == null ? "" : device);
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            devices.remove(conn);
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            if (message.equalsIgnoreCase("ping")) conn.send("pong");
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn != null) devices.remove(conn);
        }

        @Override
        public void onStart() {
        }
    }
}
