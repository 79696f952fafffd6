// The project's stand-in for its backend (market side): prices from the rate table data file
// (data/rates.json), fiat conversion, k-line candles and market figures derived from it, the
// constant-product swap math and the MoonPay widget URL signature (HMAC-SHA256).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Market {
    static final MathContext MC = MathContext.DECIMAL64;
    private final JsonObject fiat;
    private final JsonObject coins;

    Market(JsonObject rates) {
        fiat = rates.getAsJsonObject("fiat");
        coins = rates.getAsJsonObject("coins");
    }

    /** Units of the fiat currency per US dollar. */
    BigDecimal fiatRate(String currency) {
        String c = currency == null || currency.isBlank() ? "USD" : currency.toUpperCase();
        if (!hasFiat(c)) throw new StubServer.Fail(404, "no rate for currency " + c);
        return fiat.get(c).getAsBigDecimal();
    }

    boolean hasFiat(String currency) {
        return fiat.has(currency.toUpperCase());
    }

    boolean has(String symbol) {
        return symbol != null && coins.has(symbol.toUpperCase());
    }

    private JsonObject coin(String symbol) {
        if (!has(symbol)) throw new StubServer.Fail(404, "no rate for " + symbol);
        return coins.getAsJsonObject(symbol.toUpperCase());
    }

    BigDecimal usd(String symbol) {
        return coin(symbol).get("usd").getAsBigDecimal();
    }

    /** Current price of one coin in the currency. */
    BigDecimal price(String symbol, String currency) {
        return usd(symbol).multiply(fiatRate(currency), MC);
    }

    /** Price 24 hours ago (the table's 1d opening price) in the currency. */
    BigDecimal bench(String symbol, String currency) {
        return open(symbol, "1d").multiply(fiatRate(currency), MC);
    }

    private BigDecimal open(String symbol, String interval) {
        JsonObject open = coin(symbol).getAsJsonObject("open");
        return open.has(interval) ? open.get(interval).getAsBigDecimal() : usd(symbol);
    }

    /** circulatingSupply, marketCap (circulating x price) and totalSupply in the currency. */
    JsonObject quotes(String symbol, String currency) {
        JsonObject c = coin(symbol), q = new JsonObject();
        BigDecimal circulating = c.get("circulatingSupply").getAsBigDecimal();
        q.addProperty("circulatingSupply", circulating);
        q.addProperty("marketCap", circulating.multiply(price(symbol, currency), MC).setScale(2, RoundingMode.HALF_UP));
        q.addProperty("totalSupply", c.get("totalSupply").getAsBigDecimal());
        return q;
    }

    private static final Map<String, long[]> INTERVALS = Map.of(
            // interval -> {candles, candle length in ms}; the 1d series has one extra candle that
            // the app drops
            "1d", new long[]{25, 3_600_000L},
            "7d", new long[]{42, 4 * 3_600_000L},
            "1m", new long[]{30, 86_400_000L},
            "1y", new long[]{52, 7 * 86_400_000L},
            "3y", new long[]{36, 30 * 86_400_000L});

    /**
     * Candles from the table's opening price of the interval to the current price: a geometric
     * path with a deterministic ripple of the coin's volatility, so the same request gives the
     * same chart within one candle period.
     */
    JsonArray kline(String symbol, String currency, String interval, long now) {
        long[] spec = INTERVALS.getOrDefault(interval, INTERVALS.get("1d"));
        int n = (int) spec[0];
        long step = spec[1];
        double from = open(symbol, INTERVALS.containsKey(interval) ? interval : "1d").doubleValue();
        double to = usd(symbol).doubleValue();
        double vol = coin(symbol).has("vol") ? coin(symbol).get("vol").getAsDouble() : 0.01;
        double volume = coin(symbol).get("volume24hUsd").getAsDouble() * step / 86_400_000d;
        double fx = fiatRate(currency).doubleValue();
        long end = (now / step + 1) * step;
        JsonArray out = new JsonArray();
        double prevClose = from;
        for (int i = 0; i < n; i++) {
            double base = from * Math.pow(to / from, (i + 1) / (double) n);
            double close = i == n - 1 ? to : base * (1 + vol * ripple(symbol, interval, i, 0));
            double high = Math.max(prevClose, close) * (1 + vol * Math.abs(ripple(symbol, interval, i, 1)) / 2);
            double low = Math.min(prevClose, close) * (1 - vol * Math.abs(ripple(symbol, interval, i, 2)) / 2);
            long timeEnd = end - (long) (n - 1 - i) * step;
            JsonObject k = Ledger.obj("symbol", symbol.toUpperCase(), "convertCoin", currency.toUpperCase(), "intervals", interval,
                    "open", money(prevClose * fx), "close", money(close * fx), "high", money(high * fx), "low", money(low * fx),
                    "volume", money(volume * fx * (1 + ripple(symbol, interval, i, 3) / 4)), "timeStart", timeEnd - step,
                    "timeEnd", timeEnd, "timestamp", timeEnd);
            out.add(k);
            prevClose = close;
        }
        return out;
    }

    /** A fixed pseudo-random number in [-1, 1] for one candle. */
    private static double ripple(String symbol, String interval, int i, int salt) {
        int h = (symbol.toUpperCase() + "|" + interval + "|" + i + "|" + salt).hashCode() * 0x9E3779B1;
        return ((h >>> 8) / (double) (1 << 24)) * 2 - 1;
    }

    private static BigDecimal money(double v) {
        return Ledger.plain(new BigDecimal(v, MC).setScale(8, RoundingMode.HALF_UP));
    }

    /**
     * Constant-product swap against a pool holding liquidityUsd on each side: x dollars in (after
     * the pool fee) give L*x/(L+x) dollars out. Returns {amountOut, priceImpact}.
     */
    BigDecimal[] swapOut(String fromSymbol, String toSymbol, BigDecimal amountIn, BigDecimal liquidityUsd, BigDecimal feeRate, int decimalsOut) {
        BigDecimal x = amountIn.multiply(usd(fromSymbol), MC).multiply(BigDecimal.ONE.subtract(feeRate), MC);
        BigDecimal outUsd = liquidityUsd.multiply(x, MC).divide(liquidityUsd.add(x), MC);
        BigDecimal out = outUsd.divide(usd(toSymbol), MC).setScale(decimalsOut, RoundingMode.DOWN);
        BigDecimal impact = x.divide(liquidityUsd.add(x), MC).setScale(6, RoundingMode.HALF_UP);
        return new BigDecimal[]{out, impact};
    }

    /**
     * MoonPay's URL signing: base64 of HMAC-SHA256 over the query string including the leading
     * "?", appended as the URL-encoded signature parameter.
     */
    static String signUrl(String url, String secret) {
        int q = url.indexOf('?');
        String query = q < 0 ? "" : url.substring(q);
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String sig = Base64.getEncoder().encodeToString(mac.doFinal(query.getBytes(StandardCharsets.UTF_8)));
            return url + (q < 0 ? "?" : "&") + "signature=" + URLEncoder.encode(sig, StandardCharsets.UTF_8);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
