// The project's stand-in for its backend (state side): an in-memory ledger per chain (balances
// per address and token, credited by the faucet), the wallets registered by putWallets, the
// transactions built, verified, applied and kept with their status, allowances, swap and buy
// orders, points, notifications and user ids. Every call runs under the server's single lock.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;
import org.web3j.crypto.Hash;

final class Ledger {
    /** system: the chain's native coin (tokenType NATIVE; the data's own "system" flag is the app's). */
    record Token(String id, String chain, String symbol, String name, String contract, String protocol,
                 String icon, int decimals, boolean system, boolean hot) {}

    static final class Wallet {
        String walletNo, name, device;
        int type, signBack;
        final Map<String, String> chains = new LinkedHashMap<>();
        final Set<String> tokens = new LinkedHashSet<>();
    }

    static final class Tx {
        String hash, chain, kind, from, to, tokenId, memo = "", status, reason = "", orderNo;
        BigDecimal amount, fee = BigDecimal.ZERO;
        long time, block, confirmAt;
    }

    static final class Swap {
        String orderNo, fromChain, fromToken, toChain, toToken, fromAddress, receiver, status = "pending", txHash = "", provider;
        BigDecimal amountIn, amountOut, amountOutMin, slippage, fee = BigDecimal.ZERO;
        long createTime, time;
    }

    static final class Quote {
        String id, fromChain, fromToken, toChain, toToken;
        BigDecimal amountIn, amountOut, amountOutMin, slippage, impact;
        long time;
    }

    static final class Order {
        String orderNo, chain, tokenId, address, currency, status = "pending", txHash = "";
        BigDecimal coinNum, rate, amount;
        long createTime, time;
    }

    final JsonObject config;
    final Market market;
    final Map<String, Token> tokens = new LinkedHashMap<>();
    final Map<String, String> blacklist = new HashMap<>();
    final JsonArray dapps;
    final BiConsumer<String, JsonObject> push;
    final long start = System.currentTimeMillis();

    final Map<String, Wallet> wallets = new LinkedHashMap<>();
    final Map<String, BigDecimal> balances = new HashMap<>();
    final Map<String, Tx> txs = new LinkedHashMap<>();
    final Map<String, Long> tonSeqno = new HashMap<>();
    final Map<String, byte[]> tonKeys = new HashMap<>();
    final Map<String, String[]> atas = new HashMap<>();
    final Map<String, BigDecimal> allowances = new HashMap<>();
    final Map<String, Quote> quotes = new HashMap<>();
    final Map<String, Swap> swaps = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> notices = new HashMap<>();
    final Map<String, List<JsonObject>> points = new HashMap<>();
    final Map<String, String> userIds = new HashMap<>();
    final List<JsonObject> nfts = new ArrayList<>();
    long seq = 1;

    Ledger(JsonObject config, Market market, JsonArray chainInfo, JsonArray blacklistData, JsonArray dapps, BiConsumer<String, JsonObject> push) {
        this.config = config;
        this.market = market;
        this.dapps = dapps;
        this.push = push;
        for (JsonElement c : chainInfo) {
            String chain = Chains.canon(c.getAsJsonObject().get("chain").getAsString());
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("tokens")) {
                JsonObject t = e.getAsJsonObject();
                tokens.put(t.get("tokenId").getAsString(), new Token(t.get("tokenId").getAsString(), chain,
                        t.get("symbol").getAsString(), t.get("name").getAsString(), t.get("contractAddress").getAsString(),
                        t.get("protocol").getAsString(), t.get("icon").getAsString(), t.get("decimal").getAsInt(),
                        "NATIVE".equals(t.get("tokenType").getAsString()), t.has("hot") && t.get("hot").getAsBoolean()));
            }
        }
        for (JsonElement e : blacklistData) {
            JsonObject b = e.getAsJsonObject();
            String chain = Chains.canon(b.get("chain").getAsString());
            blacklist.put(Chains.norm(chain, b.get("address").getAsString()), b.get("reason").getAsString());
        }
    }

    // ---------------------------------------------------------------- helpers

    static long now() {
        return System.currentTimeMillis();
    }

    /** A JSON object from key, value pairs (String, Number, Boolean, JsonElement or null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], Chains.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static StubServer.Fail fail(String msg) {
        return new StubServer.Fail(400, msg);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static BigDecimal dec(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
        } catch (NumberFormatException e) {
            throw fail(key + " is not a number: " + s);
        }
    }

    static String chainOf(String name) {
        String c = Chains.canon(name);
        if (c == null) throw fail("unknown chain " + name);
        return c;
    }

    String hash(String... parts) {
        return Chains.HEX.formatHex(Hash.sha256(String.join("|", parts).concat("|" + (seq++)).getBytes(StandardCharsets.UTF_8)));
    }

    long block(String chain) {
        return 1_000_000 + (now() - start) / Chains.blockMs(chain);
    }

    /** Recent Solana blockhash of a slot. */
    String blockhash(long slot) {
        return org.sol4k.Base58.encode(Hash.sha256(("sol-slot-" + start + "-" + slot).getBytes(StandardCharsets.UTF_8)));
    }

    Token nativeToken(String chain) {
        return tokens.values().stream().filter(t -> t.chain.equals(chain) && t.system).findFirst().orElseThrow();
    }

    /** A token of the chain by id, symbol, contract or the app's native placeholders; "" is native. */
    Token token(String chain, String key) {
        if (key == null || key.isBlank() || key.equals("0x0000000000000000000000000000000000000000")
                || key.equals("So11111111111111111111111111111111111111111")) return nativeToken(chain);
        for (Token t : tokens.values()) {
            if (!t.chain.equals(chain)) continue;
            if (t.id.equalsIgnoreCase(key) || t.symbol.equalsIgnoreCase(key) || t.contract.equals(key)) return t;
            if (Chains.TON.equals(chain) && Chains.addressError(chain, key) == null && Chains.addressError(chain, t.contract) == null
                    && Chains.norm(chain, key).equals(Chains.norm(chain, t.contract))) return t;
        }
        throw new StubServer.Fail(404, "unknown token " + key + " on " + chain);
    }

    String validAddress(String chain, String address) {
        String err = Chains.addressError(chain, address);
        if (err != null) throw fail(err);
        return Chains.norm(chain, address);
    }

    BigDecimal balance(String chain, String address, String tokenId) {
        return balances.getOrDefault(chain + "|" + address + "|" + tokenId, BigDecimal.ZERO);
    }

    boolean accountExists(String chain, String address) {
        String prefix = chain + "|" + address + "|";
        return balances.keySet().stream().anyMatch(k -> k.startsWith(prefix));
    }

    Wallet wallet(String walletNo) {
        Wallet w = wallets.get(walletNo);
        if (w == null) throw new StubServer.Fail(404, "unknown wallet " + walletNo);
        return w;
    }

    Set<String> devicesOf(String chain, String address) {
        return wallets.values().stream().filter(w -> address.equals(w.chains.get(chain))).map(w -> w.device).collect(Collectors.toSet());
    }

    static <T> JsonObject page(List<T> all, int pageNum, int pageSize, java.util.function.Function<T, JsonObject> f) {
        int size = pageSize <= 0 ? 20 : pageSize, from = Math.max(0, (Math.max(pageNum, 1) - 1) * size);
        JsonArray out = new JsonArray();
        all.stream().skip(from).limit(size).map(f).forEach(out::add);
        return obj("transactions", out, "hasRemain", all.size() > from + size);
    }

    // ---------------------------------------------------------------- wallets

    JsonElement putWallets(JsonArray beans, String device) {
        JsonArray out = new JsonArray();
        for (JsonElement e : beans) {
            JsonObject b = e.getAsJsonObject();
            String no = str(b, "walletNo");
            if (no.isEmpty()) no = "W" + UUID.randomUUID().toString().replace("-", "").substring(0, 20).toUpperCase();
            Wallet w = wallets.get(no);
            if (w == null) {
                w = new Wallet();
                w.walletNo = no;
                wallets.put(no, w);
                for (Token t : tokens.values()) if (t.system || t.hot) w.tokens.add(t.id);
            }
            w.name = str(b, "walletName");
            w.type = b.has("walletType") ? b.get("walletType").getAsInt() : 1;
            w.signBack = b.has("signBack") ? b.get("signBack").getAsInt() : 0;
            w.device = device;
            w.chains.clear();
            if (b.has("chains")) for (JsonElement c : b.getAsJsonArray("chains")) {
                String chain = Chains.canon(str(c.getAsJsonObject(), "chain"));
                String address = str(c.getAsJsonObject(), "address");
                if (chain != null && Chains.addressError(chain, address) == null) w.chains.put(chain, Chains.norm(chain, address));
            }
            out.add(walletBean(w));
        }
        return out;
    }

    JsonObject walletBean(Wallet w) {
        JsonArray chains = new JsonArray();
        w.chains.forEach((c, a) -> {
            JsonObject o = obj("address", a, "chain", c);
            chains.add(o);
        });
        return obj("chains", chains, "walletNo", w.walletNo, "walletName", w.name, "walletType", w.type, "signBack", w.signBack);
    }

    JsonElement editWallet(JsonObject b) {
        Wallet w = wallet(str(b, "walletNo"));
        if (!str(b, "walletName").isEmpty()) w.name = str(b, "walletName");
        if (b.has("signBack")) w.signBack = b.get("signBack").getAsInt();
        return walletBean(w);
    }

    JsonElement deleteWallet(JsonObject b) {
        return new com.google.gson.JsonPrimitive(wallets.remove(str(b, "walletNo")) != null);
    }

    /** Balances of the wallet's shown tokens with their value in the requested currency. */
    JsonElement queryWallet(JsonObject b) {
        Wallet w = wallet(str(b, "walletNo"));
        String currency = str(b, "currency").isEmpty() ? "USD" : str(b, "currency");
        JsonArray addresses = new JsonArray();
        BigDecimal totalNow = BigDecimal.ZERO, totalBench = BigDecimal.ZERO;
        for (Map.Entry<String, String> c : w.chains.entrySet()) {
            JsonArray list = new JsonArray();
            BigDecimal now = BigDecimal.ZERO, bench = BigDecimal.ZERO;
            for (String id : w.tokens) {
                Token t = tokens.get(id);
                if (t == null || !t.chain.equals(c.getKey())) continue;
                BigDecimal amount = balance(t.chain, c.getValue(), t.id);
                BigDecimal rate = market.has(t.symbol) ? market.price(t.symbol, currency) : BigDecimal.ZERO;
                BigDecimal benchRate = market.has(t.symbol) ? market.bench(t.symbol, currency) : BigDecimal.ZERO;
                JsonObject tb = obj("tokenId", t.id, "amount", plain(amount), "benchPrice", money(amount.multiply(benchRate)),
                        "currentPrice", money(amount.multiply(rate)), "symbol", t.symbol, "contractAddress", t.contract,
                        "tokenIcon", t.icon, "benchRate", money(benchRate), "currentRate", money(rate));
                list.add(tb);
                now = now.add(amount.multiply(rate));
                bench = bench.add(amount.multiply(benchRate));
            }
            JsonObject cb = obj("address", c.getValue(), "balance", plain(balance(c.getKey(), c.getValue(), nativeToken(c.getKey()).id)),
                    "benchPrice", money(bench), "chain", c.getKey(), "currentPrice", money(now),
                    "status", accountExists(c.getKey(), c.getValue()) ? 1 : 0, "tokenBalance", list);
            addresses.add(cb);
            totalNow = totalNow.add(now);
            totalBench = totalBench.add(bench);
        }
        return obj("addresses", addresses, "benchPrice", money(totalBench), "currentPrice", money(totalNow), "name", w.name);
    }

    static BigDecimal money(BigDecimal v) {
        return plain(v.setScale(8, RoundingMode.HALF_UP));
    }

    /** Without trailing zeros and never in exponent form (Gson writes BigDecimal.toString()). */
    static BigDecimal plain(BigDecimal v) {
        BigDecimal s = v.stripTrailingZeros();
        return s.scale() < 0 ? s.setScale(0) : s;
    }

    JsonElement editToken(JsonObject b, boolean add) {
        Wallet w = wallet(str(b, "walletNo"));
        Token t = tokens.get(str(b, "tokenId"));
        boolean ok = t != null && (add ? w.tokens.add(t.id) | true : !t.system && w.tokens.remove(t.id));
        return obj("tokenId", str(b, "tokenId"), "success", ok);
    }

    JsonElement checkAddress(JsonObject b) {
        String chain = Chains.canon(str(b, "chain"));
        String err = chain == null ? "unknown chain " + str(b, "chain") : Chains.addressError(chain, str(b, "address"));
        return obj("valid", err == null, "message", err == null ? "" : err);
    }

    /** True when the address belongs to one of the wallets this device registered. */
    JsonElement checkOwnAddress(JsonObject b, String device) {
        String chain = Chains.canon(str(b, "chain")), address = str(b, "address");
        boolean own = wallets.values().stream().filter(w -> device.equals(w.device)).anyMatch(w -> w.chains.entrySet().stream()
                .anyMatch(c -> (chain == null || chain.equals(c.getKey())) && Chains.addressError(c.getKey(), address) == null
                        && Chains.norm(c.getKey(), address).equals(c.getValue())));
        JsonObject o = new JsonObject();
        o.addProperty("valid", own);
        return o;
    }

    JsonElement checkBlacklist(JsonObject b) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.getAsJsonArray("addressList")) {
            String a = e.getAsString();
            boolean listed = blacklist.containsKey(a) || (Chains.addressError(Chains.TON, a) == null && blacklist.containsKey(Chains.norm(Chains.TON, a)));
            JsonObject o = obj("addressList", a, "result", listed);
            out.add(o);
        }
        return out;
    }

    JsonElement userId(JsonObject b) {
        String address = str(b, "address");
        if (address.isEmpty()) throw fail("address is required");
        return obj("address", address,
                "userId", userIds.computeIfAbsent(address, a -> UUID.randomUUID().toString().replace("-", "")));
    }

    // ---------------------------------------------------------------- faucet, fees

    /** Credits an address as a test network's faucet would; optionally mints an NFT. */
    JsonElement faucet(JsonObject b) {
        String chain = chainOf(str(b, "chain"));
        String address = validAddress(chain, str(b, "address"));
        JsonObject o = new JsonObject();
        if (!str(b, "nft").isEmpty()) {
            JsonObject nft = new JsonObject();
            String id = hash(chain, address, "nft");
            nft.addProperty("name", str(b, "nft"));
            nft.addProperty("icon", str(b, "icon"));
            nft.addProperty("link", Chains.addressUrl(chain, address) + "#nft-" + id.substring(0, 12));
            nft.addProperty("chain", chain);
            nft.addProperty("address", address);
            nfts.add(nft);
            o.add("nft", nft);
            return o;
        }
        Token t = token(chain, str(b, "token"));
        BigDecimal amount = dec(b, "amount");
        if (amount.signum() <= 0) throw fail("amount must be positive");
        Book book = new Book(chain);
        book.credit(address, t, amount);
        if (Chains.SOL.equals(chain) && !t.system) book.atas.put(Chains.ata(address, t.contract), new String[]{address, t.contract});
        // The credit has no sending account behind it and costs no fee. A test network's faucet
        // pays from its own address in an ordinary transfer.
        Tx tx = book.draft("faucet", "faucet", address, t, amount, "");
        book.commit(null);
        o.addProperty("txHash", tx.hash);
        o.addProperty("balance", plain(balance(chain, address, t.id)));
        return o;
    }

    static BigDecimal units(long base, int decimals) {
        return plain(BigDecimal.valueOf(base).movePointLeft(decimals));
    }

    long cfg(String chain, String key) {
        return config.getAsJsonObject("fees").getAsJsonObject(chain).get(key).getAsLong();
    }

    /** TRON fee in sun: bandwidth, plus energy for contract calls, plus account activation. */
    long tronFee(String kind, boolean newAccount, boolean newHolder) {
        // Every byte and energy unit is billed here as burned sun. A TRON node first draws on the
        // account's free daily bandwidth and on any staked bandwidth or energy, so many plain
        // transfers cost nothing there.
        long sun;
        switch (kind) {
            case "transfer": sun = cfg("TRON", "transferBytes") * cfg("TRON", "bandwidthSunPerByte"); break;
            case "trc20": sun = cfg("TRON", "contractBytes") * cfg("TRON", "bandwidthSunPerByte")
                    + cfg("TRON", newHolder ? "trc20NewHolderEnergy" : "trc20Energy") * cfg("TRON", "energyPriceSun"); break;
            case "approve": sun = cfg("TRON", "contractBytes") * cfg("TRON", "bandwidthSunPerByte") + cfg("TRON", "approveEnergy") * cfg("TRON", "energyPriceSun"); break;
            default: sun = cfg("TRON", "contractBytes") * cfg("TRON", "bandwidthSunPerByte") + cfg("TRON", "swapEnergy") * cfg("TRON", "energyPriceSun");
        }
        return sun + (newAccount ? cfg("TRON", "newAccountSun") : 0);
    }

    JsonElement getFee(JsonObject b) {
        String chain = chainOf(str(b, "chainType"));
        Token t = token(chain, str(b, "token"));
        String to = str(b, "toAddress");
        boolean toValid = Chains.addressError(chain, to) == null;
        String toKey = toValid ? Chains.norm(chain, to) : "";
        BigDecimal fee;
        if (Chains.TRON.equals(chain)) {
            fee = units(tronFee(t.system ? "transfer" : "trc20", t.system && toValid && !accountExists(chain, toKey),
                    !t.system && balance(chain, toKey, t.id).signum() == 0), 6);
        } else if (Chains.SOL.equals(chain)) {
            boolean newAta = !t.system && toValid && !atas.containsKey(Chains.ata(toKey, t.contract));
            fee = units(cfg("SOL", "lamportsPerSignature") + (newAta ? cfg("SOL", "ataRentLamports") : 0), 9);
        } else {
            fee = units(cfg("TON", t.system ? "transferNano" : "jettonNano"), 9);
        }
        return obj("chain", chain, "symbol", Chains.nativeSymbol(chain), "fee", fee.toPlainString());
    }

    JsonElement feeLevel(JsonObject b) {
        String chain = chainOf(str(b, "chain"));
        return obj("chain", chain, "feeLevel", config.getAsJsonObject("feeLevels").getAsJsonArray(chain));
    }

    JsonElement solLatestBlock() {
        long slot = block(Chains.SOL);
        return obj("blockNumber", slot, "blockHash", blockhash(slot));
    }

    JsonElement tonSeqno(JsonObject b) {
        return new com.google.gson.JsonPrimitive(tonSeqno.getOrDefault(validAddress(Chains.TON, str(b, "address")), 0L));
    }

    JsonElement accountAta(JsonObject b) {
        String address = validAddress(Chains.SOL, str(b, "address")), mint = str(b, "token");
        String ata = Chains.ata(address, mint);
        Token t = tokens.values().stream().filter(x -> x.chain.equals(Chains.SOL) && x.contract.equals(mint)).findFirst().orElse(null);
        return obj("address", address, "token", mint, "amount", t == null ? BigDecimal.ZERO : balance(Chains.SOL, address, t.id),
                "decimals", t == null ? 0 : t.decimals, "ataAddress", ata, "ataFlag", atas.containsKey(ata),
                "program", Chains.TOKEN_PROGRAM);
    }

    JsonElement loadNfts(JsonObject b) {
        Wallet w = wallet(str(b, "walletNo"));
        JsonArray out = new JsonArray();
        for (JsonObject n : nfts) if (str(n, "address").equals(w.chains.get(str(n, "chain")))) out.add(n);
        return out;
    }

    // ---------------------------------------------------------------- building transactions

    String router(String chain) {
        return Chains.TRON.equals(chain) ? Chains.tronAddressOf("stub-swap-router") : Chains.SWAP_PROGRAM;
    }

    static final String SWAP_METHOD = "swapExactInput(bytes)";

    /** blockchain/send: the unsigned TRON transaction of a transfer, or of a swap order's call. */
    JsonElement buildTron(JsonObject b) {
        if (!Chains.TRON.equals(chainOf(str(b, "chainType")))) throw fail("blockchain/send builds TRON transactions only");
        String from = wallet(str(b, "walletNo")).chains.get(Chains.TRON);
        if (from == null) throw fail("wallet has no TRON address");
        long now = now(), block = block(Chains.TRON);
        JsonObject v = new JsonObject();
        v.addProperty("owner_address", from);
        JsonObject tx;
        boolean contract = false;
        if ("swap".equals(str(b, "sendType"))) {
            Swap s = swaps.get(str(b, "arguments"));
            if (s == null || !s.fromAddress.equals(from)) throw fail("no swap order " + str(b, "arguments") + " for this wallet");
            v.addProperty("contract_address", router(Chains.TRON));
            v.addProperty("data", Chains.selector(SWAP_METHOD) + Chains.HEX.formatHex(s.orderNo.getBytes(StandardCharsets.UTF_8)));
            tx = Chains.tronTransaction("TriggerSmartContract", v, 150_000_000, block, now);
        } else {
            String to = validAddress(Chains.TRON, str(b, "toAddress"));
            Token t = token(Chains.TRON, str(b, "token"));
            BigDecimal amount = dec(b, "amount");
            if (amount.signum() <= 0) throw fail("amount must be positive");
            BigInteger base = amount.movePointRight(t.decimals).toBigIntegerExact();
            if (t.system) {
                v.addProperty("amount", base);
                v.addProperty("to_address", to);
                tx = Chains.tronTransaction("TransferContract", v, 0, block, now);
            } else {
                contract = true;
                v.addProperty("contract_address", t.contract);
                v.addProperty("data", Chains.TRC20_TRANSFER + Chains.abiAddress(to) + Chains.abiUint(base));
                tx = Chains.tronTransaction("TriggerSmartContract", v, 100_000_000, block, now);
            }
        }
        return obj("transaction", Chains.GSON.toJson(contract ? contractResult(tx) : tx), "txHash", tx.get("txID").getAsString());
    }

    static JsonObject contractResult(JsonObject tx) {
        JsonObject result = new JsonObject(), o = new JsonObject();
        result.addProperty("result", true);
        o.add("result", result);
        o.add("transaction", tx);
        return o;
    }

    // ---------------------------------------------------------------- broadcast

    /**
     * Pending changes of one transaction: balance deltas, new token accounts, allowance changes
     * and the history rows it produces; commit applies them, fail keeps only failed rows.
     */
    final class Book {
        final String chain;
        final Map<String, BigDecimal> delta = new HashMap<>();
        final Map<String, String[]> atas = new HashMap<>();
        final Map<String, BigDecimal> allowance = new HashMap<>();
        final List<Tx> rows = new ArrayList<>();
        final List<Swap> swapsDone = new ArrayList<>();
        String hash, signer = "";

        Book(String chain) {
            this.chain = chain;
        }

        BigDecimal bal(String chain, String address, Token t) {
            String k = chain + "|" + address + "|" + t.id;
            return balances.getOrDefault(k, BigDecimal.ZERO).add(delta.getOrDefault(k, BigDecimal.ZERO));
        }

        void credit(String address, Token t, BigDecimal amount) {
            delta.merge(t.chain + "|" + address + "|" + t.id, amount, BigDecimal::add);
        }

        void debit(String address, Token t, BigDecimal amount) {
            if (bal(t.chain, address, t).compareTo(amount) < 0) {
                throw fail("insufficient " + t.symbol + " balance of " + address + ": has " + bal(t.chain, address, t).toPlainString() + ", needs " + amount.toPlainString());
            }
            credit(address, t, amount.negate());
        }

        String[] ata(String address) {
            String[] a = atas.get(address);
            return a != null ? a : Ledger.this.atas.get(address);
        }

        Tx draft(String kind, String from, String to, Token t, BigDecimal amount, String memo) {
            Tx tx = new Tx();
            tx.hash = hash == null ? hash(chain, kind, from, to) : rows.isEmpty() ? hash : hash + "-" + rows.size();
            tx.chain = t.chain;
            tx.kind = kind;
            tx.from = from;
            tx.to = to;
            tx.tokenId = t.id;
            tx.amount = plain(amount);
            tx.memo = memo;
            rows.add(tx);
            return tx;
        }

        void commit(String device) {
            delta.forEach((k, v) -> balances.merge(k, v, BigDecimal::add));
            Ledger.this.atas.putAll(atas);
            allowances.putAll(allowance);
            long now = now();
            for (Tx tx : rows) store(tx, "success", "", now);
            for (Swap s : swapsDone) {
                s.status = "success";
                s.txHash = hash;
                s.time = now;
                if (device != null) earn(device, s);
                for (String d : devicesOf(s.toChain, s.receiver)) notifyDevice(d, "SWAP", "Swapped " + s.amountIn.toPlainString() + " "
                        + tokens.get(s.fromToken).symbol + " for " + s.amountOut.toPlainString() + " " + tokens.get(s.toToken).symbol, s.txHash, s.toChain);
            }
            for (Tx tx : rows) {
                Token t = tokens.get(tx.tokenId);
                String what = tx.amount.toPlainString() + " " + t.symbol;
                if (!tx.kind.equals("transfer") && !tx.kind.equals("faucet") && !tx.kind.equals("buy")) continue;
                for (String d : devicesOf(tx.chain, tx.to)) notifyDevice(d, "RECEIVE", "Received " + what + " from " + tx.from, tx.hash, tx.chain);
                for (String d : devicesOf(tx.chain, tx.from)) notifyDevice(d, "SEND", "Sent " + what + " to " + tx.to, tx.hash, tx.chain);
            }
        }

        /**
         * Failed rows carry no fee, and no balance changes are applied. On Solana, a transaction
         * that lands and then fails an instruction still pays its fee.
         */
        void reject(String reason) {
            long now = now();
            if (rows.isEmpty()) draft("transfer", signer, signer, nativeToken(chain), BigDecimal.ZERO, "");
            for (Tx tx : rows) store(tx, "failed", reason, now);
            for (Swap s : swapsDone) {
                s.status = "failed";
                s.txHash = hash;
                s.time = now;
            }
        }
    }

    void store(Tx tx, String status, String reason, long now) {
        tx.status = status;
        tx.reason = reason;
        tx.time = now;
        tx.block = block(tx.chain);
        tx.confirmAt = now + Chains.blockMs(tx.chain);
        txs.put(tx.hash, tx);
    }

    static JsonObject result(String chain, boolean ok, String hash, String raw, String code, String msg) {
        return obj("chain", chain, "success", ok, "txHash", hash, "rawData", raw, "errorCode", code, "errorMessage", msg);
    }

    /** blockchain/send/broadcast for the three chains; the body's chainType picks the decoder. */
    JsonElement broadcast(JsonObject b, String device) {
        String chain = chainOf(str(b, "chainType"));
        JsonElement signed = b.get("signedTransaction");
        if (signed == null || signed.isJsonNull()) throw fail("signedTransaction is required");
        String raw = signed.isJsonPrimitive() ? signed.getAsString() : Chains.GSON.toJson(signed);
        Book book = new Book(chain);
        try {
            if (Chains.TRON.equals(chain)) tronApply(signed, book);
            else if (Chains.SOL.equals(chain)) solApply(signed.getAsString(), book);
            else tonApply(signed.getAsString(), book);
        } catch (StubServer.Fail e) {
            book.reject(e.getMessage());
            return result(chain, false, book.hash, raw, "CONTRACT_VALIDATE_ERROR", e.getMessage());
        } catch (RuntimeException e) {
            // undecodable, badly signed, expired or replayed: rejected without a trace, as a node would
            return result(chain, false, book.hash, raw, "SIGERROR", "rejected: " + e.getMessage());
        }
        book.commit(device);
        return result(chain, true, book.hash, raw, "", "");
    }

    String tronApply(JsonElement signed, Book book) {
        Chains.TronSigned ts = Chains.tronVerify(signed);
        if (txs.containsKey(ts.txID())) throw new IllegalArgumentException("DUP_TRANSACTION_ERROR: " + ts.txID());
        book.hash = ts.txID();
        // Only expiration is checked here. A TRON node also rejects a transaction whose
        // ref_block_bytes and ref_block_hash do not match one of its recent blocks.
        if (ts.raw().get("expiration").getAsLong() < now()) throw new IllegalArgumentException("transaction expired");
        JsonObject c = ts.raw().getAsJsonArray("contract").get(0).getAsJsonObject();
        JsonObject v = c.getAsJsonObject("parameter").getAsJsonObject("value");
        // An empty owner_address, such as the one approve builds, is taken to be the signer. A
        // TRON node requires a valid owner_address in the contract and rejects an empty one.
        String owner = str(v, "owner_address").isEmpty() ? ts.signer() : str(v, "owner_address");
        if (!owner.equals(ts.signer())) throw new IllegalArgumentException("signature is not from owner_address " + owner);
        book.signer = owner;
        Token trx = nativeToken(Chains.TRON);
        String type = str(c, "type");
        if (type.equals("TransferContract")) {
            String to = validAddress(Chains.TRON, str(v, "to_address"));
            BigDecimal amount = units(v.get("amount").getAsLong(), trx.decimals);
            BigDecimal fee = units(tronFee("transfer", !accountExists(Chains.TRON, to), false), 6);
            book.debit(owner, trx, amount.add(fee));
            book.credit(to, trx, amount);
            book.draft("transfer", owner, to, trx, amount, "").fee = fee;
            return owner;
        }
        if (!type.equals("TriggerSmartContract")) throw new IllegalArgumentException("unsupported contract type " + type);
        String target = str(v, "contract_address"), data = str(v, "data");
        if (target.equals(router(Chains.TRON))) {
            BigDecimal fee = units(tronFee("swap", false, false), 6);
            book.debit(owner, trx, fee);
            String orderNo = new String(Chains.HEX.parseHex(data.substring(8)), StandardCharsets.UTF_8);
            executeSwap(book, Chains.TRON, orderNo, owner).fee = fee;
            return owner;
        }
        Token t = token(Chains.TRON, target);
        String selector = data.substring(0, 8);
        byte[] a21 = new byte[21];
        a21[0] = 0x41;
        System.arraycopy(Chains.HEX.parseHex(data.substring(32, 72)), 0, a21, 1, 20);
        String party = Chains.tronEncode(a21);
        BigDecimal amount = new BigDecimal(new BigInteger(data.substring(72, 136), 16), t.decimals);
        if (selector.equals(Chains.TRC20_TRANSFER)) {
            BigDecimal fee = units(tronFee("trc20", false, book.bal(Chains.TRON, party, t).signum() == 0), 6);
            book.debit(owner, trx, fee);
            book.debit(owner, t, amount);
            book.credit(party, t, amount);
            book.draft("transfer", owner, party, t, amount, "").fee = fee;
        } else if (selector.equals(Chains.TRC20_APPROVE)) {
            BigDecimal fee = units(tronFee("approve", false, false), 6);
            book.debit(owner, trx, fee);
            book.allowance.put(owner + "|" + t.id + "|" + party, plain(amount));
            book.draft("approve", owner, party, t, amount, "").fee = fee;
        } else {
            throw new IllegalArgumentException("unsupported TRC20 call " + selector);
        }
        return owner;
    }

    String solApply(String base64, Book book) {
        Chains.SolTx tx = Chains.solVerify(base64);
        if (txs.containsKey(tx.hash())) throw new IllegalArgumentException("transaction already processed");
        book.hash = tx.hash();
        long slot = block(Chains.SOL);
        boolean recent = false;
        for (long s = slot; s >= slot - 150 && !recent; s--) recent = blockhash(s).equals(tx.blockhash());
        if (!recent) throw new IllegalArgumentException("Blockhash not found");
        String payer = tx.signers().get(0);
        book.signer = payer;
        Token sol = nativeToken(Chains.SOL);
        long limit = -1, price = 0, work = 0, rent = 0;
        Tx first = null;
        for (Chains.SolIx ix : tx.instructions()) {
            byte[] d = ix.data();
            List<String> acc = ix.accounts();
            switch (ix.program()) {
                case Chains.COMPUTE_BUDGET:
                    if (d[0] == 2) limit = Chains.u32(d, 1);
                    if (d[0] == 3) price = Chains.u64(d, 1);
                    continue;
                case Chains.SYSTEM_PROGRAM: {
                    if (Chains.u32(d, 0) != 2) throw new IllegalArgumentException("unsupported system instruction");
                    signer(tx, acc.get(0));
                    BigDecimal amount = units(Chains.u64(d, 4), 9);
                    // There is no rent-exemption check here. On Solana, a transfer that leaves a
                    // new recipient account below the rent-exempt minimum fails.
                    book.debit(acc.get(0), sol, amount);
                    book.credit(acc.get(1), sol, amount);
                    Tx row = book.draft("transfer", acc.get(0), acc.get(1), sol, amount, "");
                    if (first == null) first = row;
                    break;
                }
                case Chains.ATA_PROGRAM: {
                    String ata = acc.get(1), owner = acc.get(2), mint = acc.get(3);
                    if (!ata.equals(Chains.ata(owner, mint))) throw new IllegalArgumentException("associated account does not derive from owner and mint");
                    if (book.ata(ata) != null) {
                        if (d.length == 0 || d[0] != 1) throw fail("account " + ata + " already in use");
                        break;
                    }
                    signer(tx, acc.get(0));
                    book.atas.put(ata, new String[]{owner, mint});
                    rent += cfg("SOL", "ataRentLamports");
                    break;
                }
                case Chains.TOKEN_PROGRAM: {
                    boolean checked = d[0] == 12;
                    if (!checked && d[0] != 3) throw new IllegalArgumentException("unsupported token instruction " + d[0]);
                    String src = acc.get(0), dst = acc.get(checked ? 2 : 1), owner = acc.get(checked ? 3 : 2);
                    // Only the owner recorded for the source token account may sign here. The SPL
                    // token program also accepts a delegate that the owner approved.
                    signer(tx, owner);
                    String[] from = book.ata(src), to = book.ata(dst);
                    if (from == null || !from[0].equals(owner)) throw fail("source token account " + src + " is not owned by " + owner);
                    if (to == null || !to[1].equals(from[1])) throw fail("destination token account " + dst + " does not exist for mint " + from[1]);
                    Token t = token(Chains.SOL, from[1]);
                    if (checked && d[9] != t.decimals) throw fail("decimals mismatch: mint has " + t.decimals);
                    BigDecimal amount = units(Chains.u64(d, 1), t.decimals);
                    book.debit(owner, t, amount);
                    book.credit(to[0], t, amount);
                    Tx row = book.draft("transfer", owner, to[0], t, amount, "");
                    if (first == null) first = row;
                    break;
                }
                default:
                    if (!ix.program().equals(Chains.SWAP_PROGRAM)) throw new IllegalArgumentException("unsupported program " + ix.program());
                    signer(tx, acc.get(0));
                    String text = new String(d, StandardCharsets.UTF_8);
                    if (!text.startsWith("SWAP")) throw new IllegalArgumentException("unknown swap instruction");
                    Tx row = executeSwap(book, Chains.SOL, text.substring(4), acc.get(0));
                    if (first == null) first = row;
            }
            work++;
        }
        long units = limit >= 0 ? limit : 200_000 * Math.max(work, 1);
        long lamports = cfg("SOL", "lamportsPerSignature") * tx.signers().size() + (units * price + 999_999) / 1_000_000 + rent;
        BigDecimal fee = units(lamports, 9);
        book.debit(payer, sol, fee);
        if (first != null) first.fee = fee;
        return payer;
    }

    private static void signer(Chains.SolTx tx, String account) {
        if (!tx.signers().contains(account)) throw new IllegalArgumentException(account + " did not sign");
    }

    String tonApply(String boc, Book book) {
        Chains.TonExt m = Chains.tonDecode(boc);
        if (txs.containsKey(m.hash())) throw new IllegalArgumentException("duplicate message");
        book.hash = m.hash();
        String wallet = m.wallet();
        byte[] key = tonKeys.containsKey(wallet) ? tonKeys.get(wallet) : m.statePubKey();
        if (key == null) throw new IllegalArgumentException("wallet " + wallet + " is not deployed and the message has no stateInit");
        if (!Chains.ed25519Verify(key, m.signedHash(), m.signature())) throw new IllegalArgumentException("invalid wallet signature");
        if (m.walletId() != Chains.TON_WALLET_ID) throw new IllegalArgumentException("wrong wallet id " + m.walletId());
        if (m.validUntil() < now() / 1000) throw new IllegalArgumentException("message expired");
        long seqno = tonSeqno.getOrDefault(wallet, 0L);
        if (m.seqno() != seqno) throw new IllegalArgumentException("seqno " + m.seqno() + " does not match the wallet's " + seqno);
        book.signer = wallet;
        tonKeys.putIfAbsent(wallet, key);
        tonSeqno.put(wallet, seqno + 1);
        Token ton = nativeToken(Chains.TON);
        // The send mode of each out message plays no part: the amount plus the configured fee is
        // always debited. On TON, mode 128 sends the whole remaining balance, and mode flag 1 pays
        // the fees apart from the value.
        for (Chains.TonOut out : m.outs()) {
            Token jetton = null;
            // A jetton is recognised here only when the out message goes to the token's own
            // contract address. On TON, a jetton transfer is sent to the sender's own jetton
            // wallet contract, whose address differs from the token contract and from one owner to
            // the next.
            for (Token t : tokens.values()) {
                if (t.chain.equals(Chains.TON) && !t.system && Chains.norm(Chains.TON, t.contract).equals(out.dest())) jetton = t;
            }
            Chains.JettonTransfer jt = jetton == null ? null : Chains.jettonTransfer(out.body());
            if (jt != null) {
                if (jt.destination() == null) throw fail("jetton transfer without a destination");
                BigDecimal fee = units(cfg("TON", "jettonNano"), 9);
                BigDecimal amount = new BigDecimal(jt.amount(), jetton.decimals);
                // Only the configured fee is debited in TON here. The coins the message carries
                // are not debited, although on TON they leave the wallet with the message.
                book.debit(wallet, ton, fee);
                book.debit(wallet, jetton, amount);
                book.credit(jt.destination(), jetton, amount);
                book.draft("transfer", wallet, jt.destination(), jetton, amount, jt.memo()).fee = fee;
            } else {
                BigDecimal fee = units(cfg("TON", "transferNano"), 9);
                BigDecimal amount = new BigDecimal(out.coins(), 9);
                book.debit(wallet, ton, amount.add(fee));
                book.credit(out.dest(), ton, amount);
                book.draft("transfer", wallet, out.dest(), ton, amount, Chains.textComment(out.body())).fee = fee;
            }
        }
        return wallet;
    }

    // ---------------------------------------------------------------- toncenter (HTTP API v2)

    /** getAddressInformation: the wallet's TON balance in nano and whether its contract is deployed. */
    JsonObject tonAddressInformation(String address) {
        String wallet = validAddress(Chains.TON, address);
        BigDecimal ton = balance(Chains.TON, wallet, nativeToken(Chains.TON).id);
        // Only balance and state are returned here. Toncenter's getAddressInformation also carries
        // the contract's code and data and its last transaction id, and its state can also be
        // frozen.
        return obj("balance", ton.movePointRight(9).toBigInteger().toString(), "state", tonKeys.containsKey(wallet) ? "active" : "uninitialized");
    }

    /** runGetMethod: the wallet contract's seqno getter, one number on the stack. */
    JsonObject tonRunGetMethod(String address, String method) {
        if (!method.equals("seqno")) throw fail("no get method " + method);
        JsonArray stack = new JsonArray();
        stack.add(obj("type", "num", "value", "0x" + Long.toHexString(tonSeqno.getOrDefault(validAddress(Chains.TON, address), 0L))));
        return obj("exit_code", 0, "stack", stack);
    }

    /** sendBocReturnHash: the external message is checked and applied as blockchain/send/broadcast does. */
    JsonObject tonSendBoc(String boc, String device) {
        Book book = new Book(Chains.TON);
        try {
            tonApply(boc, book);
        } catch (StubServer.Fail e) {
            book.reject(e.getMessage());
            throw e;
        }
        book.commit(device);
        return obj("hash", book.hash);
    }

    // ---------------------------------------------------------------- history

    static String status(Tx tx) {
        return tx.status.equals("success") && now() < tx.confirmAt ? "pending" : tx.status;
    }

    List<Tx> history(java.util.function.Predicate<Tx> p) {
        return txs.values().stream().filter(p).sorted(Comparator.comparingLong((Tx t) -> t.time).reversed()).collect(Collectors.toList());
    }

    JsonObject txJson(Tx tx, boolean sent) {
        Token t = tokens.get(tx.tokenId);
        return obj("txHash", tx.hash, "txType", sent ? "send" : "receive", "fromAddress", tx.from, "toAddress", tx.to,
                "amount", tx.amount, "chain", tx.chain, "chainType", tx.chain, "status", status(tx), "reason", tx.reason, "memo", tx.memo,
                "transactionTime", tx.time, "blockNum", tx.block, "fee", tx.fee, "mainSymbol", Chains.nativeSymbol(tx.chain),
                "protocol", t.protocol, "contractAddress", t.contract, "symbol", t.symbol, "tokenId", t.id, "token", t.id,
                "scanUrl", Chains.txUrl(tx.chain, tx.hash), "scanAddressUrl", Chains.addressUrl(tx.chain, sent ? tx.from : tx.to));
    }

    /** transaction/history/list: transfers of the wallet; queryType 1 = sent, 2 = received, else both. */
    JsonElement sendReceive(JsonObject b) {
        Wallet w = wallet(str(b, "walletNo"));
        int type = b.has("queryType") ? b.get("queryType").getAsInt() : 0;
        String hash = str(b, "txHash");
        List<Tx> list = history(tx -> !tx.kind.equals("approve") && !tx.kind.equals("swap") && (hash.isEmpty() || tx.hash.equals(hash))
                && ((type != 2 && tx.from.equals(w.chains.get(tx.chain))) || (type != 1 && tx.to.equals(w.chains.get(tx.chain)))));
        return page(list, b.has("pageNum") ? b.get("pageNum").getAsInt() : 1, b.has("pageSize") ? b.get("pageSize").getAsInt() : 20,
                tx -> txJson(tx, tx.from.equals(w.chains.get(tx.chain))));
    }

    /** transaction/query: one token's history at the wallet's address, older than last, 20 at a time. */
    JsonElement tokenHistory(JsonObject b) {
        Wallet w = wallet(str(b, "walletNo"));
        String chain = chainOf(str(b, "chain"));
        String address = w.chains.get(chain);
        Token t = tokens.containsKey(str(b, "tokenId")) ? tokens.get(str(b, "tokenId")) : token(chain, str(b, "tokenId"));
        long last = b.has("last") ? b.get("last").getAsLong() : 0;
        List<Tx> list = history(tx -> tx.chain.equals(chain) && tx.tokenId.equals(t.id) && !tx.kind.equals("approve")
                && (tx.from.equals(address) || tx.to.equals(address)) && (last <= 0 || tx.time < last));
        JsonArray out = new JsonArray();
        list.stream().limit(20).forEach(tx -> out.add(txJson(tx, tx.from.equals(address))));
        return obj("scanAddressUrl", address == null ? "" : Chains.addressUrl(chain, address), "hasRemain", list.size() > 20,
                "lastTransactionTime", list.isEmpty() ? 0 : list.get(Math.min(20, list.size()) - 1).time, "transactions", out);
    }

    JsonElement txDetail(JsonObject b) {
        Tx tx = txs.get(str(b, "hashId"));
        if (tx == null) throw new StubServer.Fail(404, "unknown transaction " + str(b, "hashId"));
        return txJson(tx, true);
    }

    // ---------------------------------------------------------------- swaps

    Token swapToken(String chain, String key) {
        Token t = token(chainOf(chain), key);
        if (!market.has(t.symbol)) throw fail(t.symbol + " has no price to swap at");
        return t;
    }

    JsonObject supportJson(Token t) {
        return obj("contractAddress", t.contract, "decimals", t.decimals, "iconUrl", t.icon, "network", t.chain,
                "protocol", t.protocol, "tokenName", t.name, "tokenSymbol", t.symbol);
    }

    /** blockchain/supportSwap: every priced token the given one can be swapped into. */
    JsonElement supportSwap(JsonObject b) {
        Token from = swapToken(str(b, "chainType"), str(b, "token"));
        JsonArray out = new JsonArray();
        if (Chains.TON.equals(from.chain)) return out; // swaps from TON are not executed (see order)
        tokens.values().stream().filter(t -> t != from && market.has(t.symbol)).forEach(t -> out.add(supportJson(t)));
        return out;
    }

    JsonElement swapTokens(JsonArray body) {
        JsonArray out = new JsonArray();
        for (JsonElement e : body) out.add(supportJson(swapToken(str(e.getAsJsonObject(), "chainType"), str(e.getAsJsonObject(), "token"))));
        return out;
    }

    Quote quote(Token from, Token to, BigDecimal amount, BigDecimal slippage) {
        if (amount.signum() <= 0) throw fail("amount must be positive");
        JsonObject swap = config.getAsJsonObject("swap");
        BigDecimal[] r = market.swapOut(from.symbol, to.symbol, amount, swap.getAsJsonObject(from.chain).get("liquidityUsd").getAsBigDecimal(),
                swap.get("feeRate").getAsBigDecimal(), to.decimals);
        Quote q = new Quote();
        q.id = "Q" + hash(from.id, to.id, amount.toPlainString()).substring(0, 24);
        q.fromChain = from.chain;
        q.fromToken = from.id;
        q.toChain = to.chain;
        q.toToken = to.id;
        q.amountIn = amount;
        q.amountOut = r[0];
        q.impact = r[1];
        q.slippage = slippage;
        q.amountOutMin = plain(r[0].multiply(BigDecimal.ONE.subtract(slippage)).setScale(to.decimals, RoundingMode.DOWN));
        q.time = now();
        quotes.put(q.id, q);
        return q;
    }

    BigDecimal swapGas(String chain) {
        if (Chains.TRON.equals(chain)) return units(tronFee("swap", false, false), 6);
        if (Chains.SOL.equals(chain)) return units(cfg("SOL", "lamportsPerSignature"), 9);
        return units(cfg("TON", "jettonNano"), 9);
    }

    /** blockchain/quote: the exchange tab's quote (SwapTokenQuoteBody) or a chain adapter's (tokenIn/tokenOut map). */
    JsonElement quote(JsonObject b) {
        JsonObject swap = config.getAsJsonObject("swap");
        if (b.has("srcTokenBlockchain")) {
            Token from = swapToken(str(b, "srcTokenBlockchain"), str(b, "srcTokenAddress"));
            Token to = swapToken(str(b, "dsTokenBlockchain"), str(b, "dstTokenAddress"));
            Quote q = quote(from, to, dec(b, "amount"), dec(b, "slippage"));
            JsonObject p = swap.getAsJsonObject(from.chain);
            return obj("amountOutMin", q.amountOutMin, "currency", to.symbol, "destinationTokenAmount", q.amountOut,
                    "rate", plain(q.amountOut.divide(q.amountIn, 12, RoundingMode.HALF_UP)), "gasEstimate", swapGas(from.chain),
                    "quoteId", q.id, "raw", Chains.GSON.toJson(rawQuote(q)), "slippage", q.slippage, "approvalAddress", router(from.chain),
                    "swapService", str(p, "provider"), "swapServiceIcon", str(p, "icon"), "swapServiceUrl", str(p, "url"));
        }
        String chain = chainOf(str(b, "chain").isEmpty() ? str(b, "chainType") : str(b, "chain"));
        Token from = swapToken(chain, str(b, "tokenIn")), to = swapToken(chain, str(b, "tokenOut"));
        BigDecimal amount = dec(b, str(b, "inputAmount").isEmpty() ? "amount" : "inputAmount");
        Quote q = quote(from, to, amount, swap.get("defaultSlippage").getAsBigDecimal());
        JsonArray path = new JsonArray();
        path.add(str(b, "tokenIn"));
        path.add(str(b, "tokenOut"));
        return obj("chain", chain, "quotId", q.id, "amountOutMin", q.amountOutMin.toPlainString(), "path", path,
                "gasEstimate", swapGas(chain).toPlainString(), "raw", Chains.GSON.toJson(rawQuote(q)));
    }

    JsonObject rawQuote(Quote q) {
        return obj("quoteId", q.id, "inputMint", tokens.get(q.fromToken).contract, "outputMint", tokens.get(q.toToken).contract,
                "inAmount", q.amountIn.toPlainString(), "outAmount", q.amountOut.toPlainString(),
                "otherAmountThreshold", q.amountOutMin.toPlainString(), "slippageBps", q.slippage.movePointRight(4).intValue(),
                "priceImpactPct", q.impact.toPlainString());
    }

    Quote liveQuote(String id) {
        Quote q = quotes.get(id);
        if (q == null) throw fail("unknown quote " + id);
        if (now() - q.time > config.getAsJsonObject("swap").get("quoteTtlMs").getAsLong()) throw fail("quote " + id + " expired");
        return q;
    }

    Swap order(Quote q, String fromAddress, String receiver) {
        if (Chains.TON.equals(q.fromChain)) throw fail("swaps from TON are not supported");
        Swap s = new Swap();
        s.orderNo = "S" + hash(q.id, fromAddress).substring(0, 24);
        s.fromChain = q.fromChain;
        s.fromToken = q.fromToken;
        s.toChain = q.toChain;
        s.toToken = q.toToken;
        s.fromAddress = validAddress(q.fromChain, fromAddress);
        s.receiver = validAddress(q.toChain, receiver);
        s.amountIn = q.amountIn;
        s.amountOut = q.amountOut;
        s.amountOutMin = q.amountOutMin;
        s.slippage = q.slippage;
        s.provider = str(config.getAsJsonObject("swap").getAsJsonObject(q.fromChain), "provider");
        s.createTime = now();
        swaps.put(s.orderNo, s);
        return s;
    }

    /** blockchain/prepare: the unsigned transaction that executes a chain quote for walletAddress. */
    JsonElement prepare(JsonObject b) {
        String quoteId = str(b, "quoteId");
        if (quoteId.isEmpty() && !str(b, "raw").isEmpty()) quoteId = str(Chains.GSON.fromJson(str(b, "raw"), JsonObject.class), "quoteId");
        Quote q = liveQuote(quoteId);
        Swap s = order(q, str(b, "walletAddress"), str(b, "walletAddress"));
        return obj("chainType", s.fromChain, "transaction", unsignedSwap(s));
    }

    String unsignedSwap(Swap s) {
        if (Chains.SOL.equals(s.fromChain)) return Chains.solUnsignedSwap(s.fromAddress, blockhash(block(Chains.SOL)), s.orderNo);
        JsonObject v = obj("owner_address", s.fromAddress, "contract_address", router(Chains.TRON),
                "data", Chains.selector(SWAP_METHOD) + Chains.HEX.formatHex(s.orderNo.getBytes(StandardCharsets.UTF_8)));
        return Chains.GSON.toJson(Chains.tronTransaction("TriggerSmartContract", v, 150_000_000, block(Chains.TRON), now()));
    }

    /** blockchain/swap (exchange tab): an order from the quote, and what the source chain's adapter signs. */
    JsonElement swap(JsonObject b) {
        Quote q = liveQuote(str(b, "quoteId"));
        Token from = swapToken(str(b, "srcTokenBlockchain"), str(b, "srcTokenAddress"));
        Token to = swapToken(str(b, "dsTokenBlockchain"), str(b, "dstTokenAddress"));
        if (!from.id.equals(q.fromToken) || !to.id.equals(q.toToken)) throw fail("tokens differ from quote " + q.id);
        if (dec(b, "amount").compareTo(q.amountIn) != 0) q = quote(from, to, dec(b, "amount"), q.slippage);
        Swap s = order(q, str(b, "fromAddress"), str(b, "receiver"));
        JsonObject tron = new JsonObject(), sol = new JsonObject();
        boolean isTron = Chains.TRON.equals(s.fromChain);
        tron.addProperty("approvalAddress", isTron ? router(Chains.TRON) : "");
        tron.addProperty("arguments", isTron ? s.orderNo : "");
        tron.addProperty("method", isTron ? SWAP_METHOD : "");
        tron.addProperty("rawParameter", "");
        tron.addProperty("toTokenAddress", isTron ? to.contract : "");
        tron.addProperty("toAddress", isTron ? s.receiver : "");
        sol.addProperty("rawParameter", isTron ? "" : unsignedSwap(s));
        return obj("solanaSwapResp", sol, "srcTokenBlockchain", s.fromChain, "tronSwapResp", tron);
    }

    /** Runs a swap order inside a broadcast: the signer pays the source token, the receiver gets the output. */
    Tx executeSwap(Book book, String chain, String orderNo, String signer) {
        Swap s = swaps.get(orderNo);
        if (s == null || !s.status.equals("pending")) throw fail("no pending swap order " + orderNo);
        if (!s.fromChain.equals(chain) || !s.fromAddress.equals(signer)) throw fail("swap order " + orderNo + " belongs to " + s.fromAddress);
        Token from = tokens.get(s.fromToken), to = tokens.get(s.toToken);
        book.swapsDone.add(s);
        if (Chains.TRON.equals(chain) && !from.system) {
            String key = signer + "|" + from.id + "|" + router(chain);
            BigDecimal allowed = book.allowance.getOrDefault(key, allowances.getOrDefault(key, BigDecimal.ZERO));
            if (allowed.compareTo(s.amountIn) < 0) throw fail("allowance " + allowed.toPlainString() + " " + from.symbol + " is below " + s.amountIn.toPlainString());
            book.allowance.put(key, plain(allowed.subtract(s.amountIn)));
        }
        BigDecimal out = market.swapOut(from.symbol, to.symbol, s.amountIn, config.getAsJsonObject("swap").getAsJsonObject(from.chain)
                .get("liquidityUsd").getAsBigDecimal(), config.getAsJsonObject("swap").get("feeRate").getAsBigDecimal(), to.decimals)[0];
        if (out.compareTo(s.amountOutMin) < 0) throw fail("price moved: " + out.toPlainString() + " is below the minimum " + s.amountOutMin.toPlainString());
        s.amountOut = out;
        book.debit(signer, from, s.amountIn);
        book.credit(router(chain), from, s.amountIn);
        book.credit(s.receiver, to, out);
        Tx in = book.draft("swap", signer, router(chain), from, s.amountIn, s.orderNo);
        book.draft("swap", router(chain), s.receiver, to, out, s.orderNo);
        return in;
    }

    JsonElement allowance(JsonObject b, String device) {
        Token t = token(chainOf(str(b, "chainType")), str(b, "token"));
        String spender = str(b, "approvalAddress");
        // a native coin is spent without an approval: its allowance is unlimited (uint256 max)
        BigDecimal max = t.system ? new BigDecimal(BigInteger.TWO.pow(256).subtract(BigInteger.ONE), t.decimals) : BigDecimal.ZERO;
        for (Wallet w : wallets.values()) {
            String owner = w.chains.get(t.chain);
            if (device.equals(w.device) && owner != null) max = max.max(allowances.getOrDefault(owner + "|" + t.id + "|" + spender, BigDecimal.ZERO));
        }
        return obj("amount", max, "approvalAddress", spender, "chainType", t.chain, "token", str(b, "token"));
    }

    /** blockchain/approve: an unsigned TRC20 approve(spender, amount); the signer becomes the owner. */
    JsonElement approve(JsonObject b) {
        Token t = token(chainOf(str(b, "chainType")), str(b, "token"));
        if (!Chains.TRON.equals(t.chain) || t.system) throw fail("approve applies to TRC20 tokens only");
        String spender = validAddress(Chains.TRON, str(b, "approvalAddress"));
        JsonObject v = obj("owner_address", "", "contract_address", t.contract,
                "data", Chains.TRC20_APPROVE + Chains.abiAddress(spender) + Chains.abiUint(dec(b, "amount").movePointRight(t.decimals).toBigInteger()));
        JsonObject tx = Chains.tronTransaction("TriggerSmartContract", v, 100_000_000, block(Chains.TRON), now());
        return obj("approveRaw", Chains.GSON.toJson(contractResult(tx)), "chainType", t.chain,
                "txHash", tx.get("txID").getAsString());
    }

    JsonElement swapList(JsonObject b) {
        Wallet w = wallet(str(b, "walletNo"));
        String chain = Chains.canon(str(b, "chain")), hash = str(b, "txHash");
        List<Swap> list = swaps.values().stream().filter(s -> !s.txHash.isEmpty() && s.fromAddress.equals(w.chains.get(s.fromChain))
                        && (chain == null || chain.equals(s.fromChain)) && (hash.isEmpty() || hash.equals(s.txHash)))
                .sorted(Comparator.comparingLong((Swap s) -> s.time).reversed()).collect(Collectors.toList());
        return page(list, b.has("pageNum") ? b.get("pageNum").getAsInt() : 1, b.has("pageSize") ? b.get("pageSize").getAsInt() : 20, s -> {
            Token from = tokens.get(s.fromToken), to = tokens.get(s.toToken);
            JsonObject o = obj("orderNo", s.orderNo, "fromNetwork", s.fromChain, "fromCoin", from.symbol, "fromAmount", s.amountIn,
                    "toNetwork", s.toChain, "toCoin", to.symbol, "tokenId", to.id, "toAmount", s.amountOut,
                    "rate", plain(s.amountOut.divide(s.amountIn, 12, RoundingMode.HALF_UP)), "slip", s.slippage);
            Tx tx = txs.get(s.txHash);
            o.addProperty("fee", tx == null ? BigDecimal.ZERO : tx.fee);
            o.addProperty("txHash", s.txHash);
            o.addProperty("toAddress", s.receiver);
            o.addProperty("protocol", from.protocol);
            o.addProperty("status", s.status);
            o.addProperty("provider", s.provider);
            o.addProperty("transactionTime", s.time);
            o.addProperty("createTime", s.createTime);
            o.addProperty("scanUrl", Chains.txUrl(s.fromChain, s.txHash));
            o.addProperty("scanAddressUrl", Chains.addressUrl(s.fromChain, s.fromAddress));
            return o;
        });
    }

    // ---------------------------------------------------------------- buy orders

    /** Signs the widget URL; when it names a known coin for the wallet address, records a pending buy order. */
    JsonElement signUrl(JsonObject b) {
        String url = str(b, "url");
        if (url.isEmpty()) throw fail("url is required");
        Map<String, String> q = new HashMap<>();
        int i = url.indexOf('?');
        if (i >= 0) for (String kv : url.substring(i + 1).split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) q.put(kv.substring(0, eq), java.net.URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String address = q.getOrDefault("walletAddress", ""), code = q.getOrDefault("currencyCode", "");
        // The widget takes an unknown fiat code (the app sends the coin code there when it has no fiat) as its default, USD.
        String fiat = q.getOrDefault("baseCurrencyCode", "usd").toUpperCase();
        if (!market.hasFiat(fiat)) fiat = "USD";
        Token t = buyToken(code, address);
        if (t != null) {
            Order o = new Order();
            o.orderNo = "B" + hash(address, code).substring(0, 24);
            o.chain = t.chain;
            o.tokenId = t.id;
            o.address = Chains.norm(t.chain, address);
            o.currency = fiat;
            o.rate = market.price(t.symbol, fiat);
            // Without an amount in the URL the user enters it in the widget; the settlement then brings it.
            if (q.containsKey("baseCurrencyAmount")) price(o, new BigDecimal(q.get("baseCurrencyAmount")), t);
            o.createTime = now();
            orders.put(o.orderNo, o);
            url = url + "&externalTransactionId=" + o.orderNo;
        }
        JsonObject o = new JsonObject();
        o.addProperty("url", Market.signUrl(url, str(config, "moonPaySecretKey")));
        return o;
    }

    /** The coin a widget URL names, on the wallet address's chain: by symbol, by name, or by a symbol_chain code ("usdc_sol"). */
    Token buyToken(String code, String address) {
        String[] sc = code.split("_");
        for (Token t : tokens.values()) {
            if (!market.has(t.symbol) || Chains.addressError(t.chain, address) != null) continue;
            if (t.symbol.equalsIgnoreCase(code) || t.name.equalsIgnoreCase(code)
                    || sc.length == 2 && t.symbol.equalsIgnoreCase(sc[0]) && nativeToken(t.chain).symbol.equalsIgnoreCase(sc[1])) return t;
        }
        return null;
    }

    /** The fiat amount paid and the coins it buys at the order's rate. */
    void price(Order o, BigDecimal amount, Token t) {
        o.amount = amount;
        o.coinNum = plain(amount.divide(o.rate, t.decimals, RoundingMode.DOWN));
    }

    /** The provider's settlement of a buy order: success delivers the coins to the wallet address. */
    JsonElement completeOrder(JsonObject b) {
        Order o = orders.get(str(b, "orderNo"));
        if (o == null || !o.status.equals("pending")) throw fail("no pending order " + str(b, "orderNo"));
        o.time = now();
        if (str(b, "status").equalsIgnoreCase("failed")) {
            o.status = "failed";
            return orderJson(o);
        }
        Token t = tokens.get(o.tokenId);
        if (o.amount == null) {
            if (!b.has("amount")) throw fail("the order was opened without an amount: the settlement names the fiat paid");
            price(o, b.get("amount").getAsBigDecimal(), t);
        }
        Book book = new Book(o.chain);
        book.credit(o.address, t, o.coinNum);
        if (Chains.SOL.equals(o.chain) && !t.system) book.atas.put(Chains.ata(o.address, t.contract), new String[]{o.address, t.contract});
        Tx tx = book.draft("buy", "MoonPay", o.address, t, o.coinNum, o.orderNo);
        book.commit(null);
        o.status = "success";
        o.txHash = tx.hash;
        return orderJson(o);
    }

    /** An order as the detail shows it: amount is the fiat paid. */
    JsonObject orderJson(Order o) {
        Token t = tokens.get(o.tokenId);
        BigDecimal coins = o.coinNum == null ? BigDecimal.ZERO : o.coinNum, paid = o.amount == null ? BigDecimal.ZERO : o.amount;
        return obj("orderNo", o.orderNo, "network", o.chain, "symbol", t.symbol, "tokenId", t.id, "coinNum", coins,
                "rate", money(o.rate), "amount", paid, "currency", o.currency, "protocol", t.protocol, "status", o.status,
                "provider", "MoonPay", "txHash", o.txHash, "transactionTime", o.time, "createTime", o.createTime,
                "scanUrl", o.txHash.isEmpty() ? "" : Chains.txUrl(o.chain, o.txHash),
                "scanAddressUrl", Chains.addressUrl(o.chain, o.address));
    }

    JsonElement buyList(JsonObject b) {
        Wallet w = wallet(str(b, "walletNo"));
        String chain = Chains.canon(str(b, "chain")), hash = str(b, "txHash");
        List<Order> list = orders.values().stream().filter(o -> o.address.equals(w.chains.get(o.chain)) && (chain == null || chain.equals(o.chain))
                        && (hash.isEmpty() || hash.equals(o.txHash) || hash.equals(o.orderNo)))
                .sorted(Comparator.comparingLong((Order o) -> o.createTime).reversed()).collect(Collectors.toList());
        // A history record's amount is the quantity the row shows beside the coin's symbol.
        return page(list, b.has("pageNum") ? b.get("pageNum").getAsInt() : 1, b.has("pageSize") ? b.get("pageSize").getAsInt() : 20,
                o -> { JsonObject j = orderJson(o); j.add("amount", j.get("coinNum")); return j; });
    }

    JsonElement buyDetail(JsonObject b) {
        String hash = str(b, "txHash");
        return orders.values().stream().filter(o -> hash.equals(o.txHash) || hash.equals(o.orderNo)).findFirst().map(this::orderJson)
                .orElseThrow(() -> new StubServer.Fail(404, "unknown buy order " + hash));
    }

    // ---------------------------------------------------------------- points

    /** A completed swap earns the device one point per whole US dollar swapped (at least one). */
    void earn(String device, Swap s) {
        int pts = Math.max(1, s.amountIn.multiply(market.usd(tokens.get(s.fromToken).symbol)).intValue());
        JsonObject r = obj("id", seq++, "timestamp", now(), "amountOutMin", s.amountOutMin.toPlainString(), "points", pts, "type", "Earn");
        points.computeIfAbsent(device, d -> new ArrayList<>()).add(r);
    }

    JsonElement devicePoints(String device) {
        int sum = 0;
        for (JsonObject r : points.getOrDefault(device, List.of())) sum += r.get("type").getAsString().equals("Earn") ? r.get("points").getAsInt() : -r.get("points").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("points", sum);
        return o;
    }

    /** Newest first, 20 a page; lastId is the cursor of the previous page's last record. */
    static JsonObject cursorPage(List<JsonObject> all, long lastId, String listKey, String idKey) {
        List<JsonObject> newest = new ArrayList<>(all);
        newest.sort(Comparator.comparingLong((JsonObject o) -> o.get(idKey).getAsLong()).reversed());
        List<JsonObject> rest = newest.stream().filter(o -> lastId <= 0 || o.get(idKey).getAsLong() < lastId).collect(Collectors.toList());
        JsonArray out = new JsonArray();
        rest.stream().limit(20).forEach(out::add);
        JsonObject o = obj("hasRemain", rest.size() > 20,
                "lastId", out.isEmpty() ? lastId : out.get(out.size() - 1).getAsJsonObject().get(idKey).getAsLong());
        o.add(listKey, out);
        return o;
    }

    JsonElement pointRecords(JsonObject b, String device) {
        return cursorPage(points.getOrDefault(device, List.of()), b.has("lastId") ? b.get("lastId").getAsLong() : 0, "records", "id");
    }

    // ---------------------------------------------------------------- notifications

    void notifyDevice(String device, String type, String content, String hash, String chain) {
        JsonObject payload = new JsonObject(), data = new JsonObject();
        data.addProperty("txHash", Objects.toString(hash, ""));
        data.addProperty("chain", Objects.toString(chain, ""));
        payload.addProperty("json", Chains.GSON.toJson(data));
        addNotice(device, type, content, payload);
    }

    void addNotice(String device, String type, String content, JsonObject payload) {
        JsonObject n = obj("notifyType", type, "content", content, "timestamp", now(), "payload", payload, "notifyId", seq++,
                "read", false);
        notices.computeIfAbsent(device, d -> new ArrayList<>()).add(n);
        JsonObject model = obj("read", false, "notify", n.deepCopy());
        push.accept(device, model);
    }

    /** stub/notify: a notice to one device, or to every device that registered a wallet. */
    JsonElement postNotice(JsonObject b) {
        JsonObject payload = new JsonObject();
        payload.addProperty("json", b.has("payload") ? Chains.GSON.toJson(b.get("payload")) : "{}");
        if (b.has("payload") && b.get("payload").isJsonObject()) b.getAsJsonObject("payload").entrySet().forEach(e -> payload.add(e.getKey(), e.getValue()));
        Set<String> devices = str(b, "deviceNo").isEmpty() ? wallets.values().stream().map(w -> w.device).collect(Collectors.toSet()) : Set.of(str(b, "deviceNo"));
        for (String d : devices) addNotice(d, str(b, "notifyType").isEmpty() ? "SYSTEM" : str(b, "notifyType"), str(b, "content"), payload);
        JsonObject o = new JsonObject();
        o.addProperty("devices", devices.size());
        return o;
    }

    JsonElement notifications(JsonObject b, String device) {
        JsonObject page = cursorPage(notices.getOrDefault(device, List.of()), b.has("lastId") ? b.get("lastId").getAsLong() : 0, "notifies", "notifyId");
        page.add("unreadCount", unread(device).get("unreadCount"));
        return page;
    }

    JsonObject unread(String device) {
        JsonObject o = new JsonObject();
        o.addProperty("unreadCount", notices.getOrDefault(device, List.of()).stream().filter(n -> !n.get("read").getAsBoolean()).count());
        return o;
    }

    /** Marks one notice read, or all of the device's when notifyId is absent or null. */
    JsonElement read(JsonObject b, String device) {
        JsonElement id = b == null ? null : b.get("notifyId");
        for (JsonObject n : notices.getOrDefault(device, List.of())) {
            if (id == null || id.isJsonNull() || n.get("notifyId").getAsLong() == id.getAsLong()) n.addProperty("read", true);
        }
        return JsonNull.INSTANCE;
    }

    // ---------------------------------------------------------------- discover

    JsonElement search(JsonObject b) {
        String k = str(b, "keyword").trim().toLowerCase();
        JsonArray out = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonElement g : dapps) for (JsonElement e : g.getAsJsonObject().getAsJsonArray("dapps")) {
            JsonObject d = e.getAsJsonObject();
            if (k.isEmpty() || !(str(d, "name") + " " + str(d, "content") + " " + str(d, "url")).toLowerCase().contains(k) || !seen.add(str(d, "id"))) continue;
            JsonObject r = obj("content", str(d, "content"), "link", str(d, "url"), "title", str(d, "name"));
            out.add(r);
        }
        return out;
    }

    /** The TON Connect manifest of a DApp of dappConfig, or null. */
    JsonObject manifest(String id) {
        for (JsonElement g : dapps) for (JsonElement e : g.getAsJsonObject().getAsJsonArray("dapps")) {
            JsonObject d = e.getAsJsonObject();
            if (!str(d, "id").equals(id)) continue;
            return obj("url", str(d, "url"), "name", str(d, "name"), "iconUrl", str(d, "icon"),
                    "termsOfUseUrl", str(d, "url") + "terms", "privacyPolicyUrl", str(d, "url") + "privacy");
        }
        return null;
    }

    /** stub/upgrade: sets the latest and the minimum supported version and the release notes (none when not given), as a release console does. */
    JsonElement setUpgrade(JsonObject b) {
        JsonObject u = config.getAsJsonObject("upgrade");
        for (String k : List.of("latestVersion", "minVersion")) if (b.has(k)) u.add(k, b.get(k));
        u.add("content", b.has("content") ? b.get("content") : new JsonArray());
        return u;
    }

    /** The latest version when the app's version is older; null when it is current. */
    JsonObject upgrade(String appVersion) {
        JsonObject u = config.getAsJsonObject("upgrade");
        if (compareVersions(appVersion, str(u, "latestVersion")) >= 0) return null;
        return obj("version", str(u, "latestVersion"), "forced", compareVersions(appVersion, str(u, "minVersion")) < 0,
                "content", u.get("content"), "downloadUrl", str(u, "downloadUrl").replace("{version}", str(u, "latestVersion")));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\."), y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
