// The project's stand-in for its backend (chain side): address rules of TRON, Solana and TON,
// the unsigned transactions the server hands out, and the decoding and signature checks of the
// signed transactions the app's chain adapters broadcast. Built on web3j, BouncyCastle, sol4k
// and ton4j, the crypto libraries the app itself uses.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.sol4k.AccountMeta;
import org.sol4k.Base58;
import org.sol4k.PublicKey;
import org.sol4k.TransactionMessage;
import org.sol4k.instruction.Instruction;
import org.sol4k.instruction.SetComputeUnitLimitInstruction;
import org.ton.java.address.Address;
import org.ton.java.cell.Cell;
import org.ton.java.cell.CellSlice;
import org.ton.java.tlb.ExternalMessageInInfo;
import org.ton.java.tlb.InternalMessageInfoRelaxed;
import org.ton.java.tlb.Message;
import org.ton.java.tlb.MessageRelaxed;
import org.web3j.crypto.ECDSASignature;
import org.web3j.crypto.Hash;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

final class Chains {
    static final String TRON = "TRON", SOL = "SOL", TON = "TON";
    static final HexFormat HEX = HexFormat.of();
    static final Gson GSON = new Gson();

    private Chains() {}

    /** Canonical chain name (the app's Chain.simpleName) for any spelling the app sends. */
    static String canon(String name) {
        if (name == null) return null;
        switch (name.trim().toUpperCase()) {
            case "TRON": case "TRX": return TRON;
            case "SOL": case "SOLANA": return SOL;
            case "TON": return TON;
            default: return null;
        }
    }

    static String nativeSymbol(String chain) {
        return TRON.equals(chain) ? "TRX" : SOL.equals(chain) ? "SOL" : "TON";
    }

    static int nativeDecimals(String chain) {
        return TRON.equals(chain) ? 6 : 9;
    }

    /** Block interval per chain, in ms (TRON 3 s, Solana 400 ms slots, TON 5 s). */
    static long blockMs(String chain) {
        return TRON.equals(chain) ? 3000 : SOL.equals(chain) ? 400 : 5000;
    }

    static String txUrl(String chain, String hash) {
        if (TRON.equals(chain)) return "https://shasta.tronscan.org/#transaction/" + hash;
        if (SOL.equals(chain)) return "https://solscan.io/tx/" + hash + "?cluster=devnet";
        return "https://testnet.tonscan.org/tx/" + hash;
    }

    static String addressUrl(String chain, String address) {
        if (TRON.equals(chain)) return "https://shasta.tronscan.org/#/address/" + address;
        if (SOL.equals(chain)) return "https://solscan.io/account/" + address + "?cluster=devnet";
        return "https://testnet.tonscan.org/address/" + address;
    }

    // ---------------------------------------------------------------- addresses

    /** null when valid, else the reason the address breaks the chain's rules. */
    static String addressError(String chain, String address) {
        if (address == null || address.isBlank()) return "empty address";
        try {
            if (TRON.equals(chain)) {
                return tronDecode(address) == null ? "not a Base58Check TRON address (0x41 prefix)" : null;
            }
            if (SOL.equals(chain)) {
                return Base58.decode(address).length == 32 ? null : "not a 32-byte Base58 Solana key";
            }
            if (TON.equals(chain)) {
                Address.of(address);
                return null;
            }
        } catch (RuntimeException | Error e) {
            // ton4j reports a malformed address with java.lang.Error
            return "malformed " + chain + " address: " + e.getMessage();
        }
        return "unknown chain";
    }

    /** The key the ledger files an address under: TON in the app's user-friendly form, others as given. */
    static String norm(String chain, String address) {
        if (TON.equals(chain)) return Address.of(address).toString(true, true, false, false);
        return address;
    }

    static byte[] tronDecode(String address) {
        byte[] raw = Base58.decode(address);
        if (raw.length != 25 || raw[0] != 0x41) return null;
        byte[] body = Arrays.copyOf(raw, 21);
        byte[] check = Hash.sha256(Hash.sha256(body));
        for (int i = 0; i < 4; i++) if (check[i] != raw[21 + i]) return null;
        return body;
    }

    static String tronEncode(byte[] body21) {
        byte[] check = Hash.sha256(Hash.sha256(body21));
        byte[] raw = Arrays.copyOf(body21, 25);
        System.arraycopy(check, 0, raw, 21, 4);
        return Base58.encode(raw);
    }

    /** A TRON address whose 20 bytes are the start of sha256(seed): the server's own contracts. */
    static String tronAddressOf(String seed) {
        byte[] body = new byte[21];
        body[0] = 0x41;
        System.arraycopy(Hash.sha256(seed.getBytes(StandardCharsets.UTF_8)), 0, body, 1, 20);
        return tronEncode(body);
    }

    static String solAddressOf(String seed) {
        return Base58.encode(Hash.sha256(seed.getBytes(StandardCharsets.UTF_8)));
    }

    static String ata(String owner, String mint) {
        return PublicKey.findProgramDerivedAddress(new PublicKey(owner), new PublicKey(mint)).getPublicKey().toBase58();
    }

    // ---------------------------------------------------------------- TRON

    /** Selectors of the TRC20 calls and of the server's swap router call. */
    static final String TRC20_TRANSFER = "a9059cbb", TRC20_APPROVE = "095ea7b3";

    static String selector(String signature) {
        return HEX.formatHex(Arrays.copyOf(Hash.sha3(signature.getBytes(StandardCharsets.UTF_8)), 4));
    }

    static String abiAddress(String tronAddress) {
        byte[] body = tronDecode(tronAddress);
        if (body == null) throw new IllegalArgumentException("bad TRON address " + tronAddress);
        return "000000000000000000000000" + HEX.formatHex(body, 1, 21);
    }

    static String abiUint(BigInteger v) {
        String h = v.toString(16);
        return "0".repeat(64 - h.length()) + h;
    }

    /**
     * One unsigned TRON transaction: raw_data as the node would return it, raw_data_hex the bytes
     * that are signed (here the UTF-8 JSON of raw_data), txID = sha256(raw bytes).
     */
    static JsonObject tronTransaction(String type, JsonObject value, long feeLimit, long block, long now) {
        JsonObject parameter = Ledger.obj("type_url", "type.googleapis.com/protocol." + type, "value", value);
        JsonObject contract = Ledger.obj("parameter", parameter, "type", type);
        JsonObject raw = new JsonObject();
        com.google.gson.JsonArray contracts = new com.google.gson.JsonArray();
        contracts.add(contract);
        raw.add("contract", contracts);
        byte[] blockId = tronBlockId(block);
        raw.addProperty("ref_block_bytes", HEX.formatHex(blockId, 6, 8));
        raw.addProperty("ref_block_hash", HEX.formatHex(blockId, 8, 16));
        raw.addProperty("expiration", now + 60_000);
        if (feeLimit > 0) raw.addProperty("fee_limit", feeLimit);
        raw.addProperty("timestamp", now);
        byte[] rawBytes = GSON.toJson(raw).getBytes(StandardCharsets.UTF_8);
        return Ledger.obj("raw_data", raw, "raw_data_hex", HEX.formatHex(rawBytes), "txID", HEX.formatHex(Hash.sha256(rawBytes)),
                "visible", true);
    }

    /** TRON block id: the 8-byte block number followed by the last 24 bytes of a hash. */
    static byte[] tronBlockId(long block) {
        // Here the last 24 bytes come from hashing a fixed text plus the block number, so the
        // number alone rebuilds the id. On TRON those bytes are taken from the hash of the real
        // block header.
        byte[] id = Hash.sha256(("tron-block-" + block).getBytes(StandardCharsets.UTF_8));
        ByteBuffer.wrap(id).putLong(block);
        return id;
    }

    /** A TRON transaction as broadcast, after the txID and signature checks. */
    record TronSigned(String txID, JsonObject raw, String signer) {}

    /**
     * Accepts the object the app sends (native: signature list; contract: one signature string),
     * or the same as JSON text. Returns the decoded raw data and the address that signed it.
     */
    static TronSigned tronVerify(com.google.gson.JsonElement signed) {
        JsonObject tx = signed.isJsonPrimitive() ? GSON.fromJson(signed.getAsString(), JsonObject.class) : signed.getAsJsonObject();
        if (tx.has("transaction") && !tx.has("raw_data_hex")) tx = tx.getAsJsonObject("transaction");
        byte[] rawBytes = HEX.parseHex(tx.get("raw_data_hex").getAsString());
        byte[] digest = Hash.sha256(rawBytes);
        String txID = HEX.formatHex(digest);
        if (tx.has("txID") && !txID.equalsIgnoreCase(tx.get("txID").getAsString())) {
            throw new IllegalArgumentException("txID does not match raw_data_hex");
        }
        com.google.gson.JsonElement sigEl = tx.get("signature");
        if (sigEl == null || sigEl.isJsonNull()) throw new IllegalArgumentException("transaction is not signed");
        // Only the first signature of a list is checked, and any further entries are ignored. A
        // TRON node checks every signature in the list against the account's permission, which is
        // how multi-signature accounts work there.
        String sigHex = sigEl.isJsonArray() ? sigEl.getAsJsonArray().get(0).getAsString() : sigEl.getAsString();
        byte[] sig = Numeric.hexStringToByteArray(sigHex);
        if (sig.length != 65) throw new IllegalArgumentException("signature must be 65 bytes (r, s, v)");
        int v = sig[64] & 0xff;
        int recId = v >= 27 ? v - 27 : v;
        BigInteger r = new BigInteger(1, Arrays.copyOfRange(sig, 0, 32));
        BigInteger s = new BigInteger(1, Arrays.copyOfRange(sig, 32, 64));
        BigInteger pub = Sign.recoverFromSignature(recId, new ECDSASignature(r, s), digest);
        if (pub == null) throw new IllegalArgumentException("signature does not recover a key");
        byte[] body = new byte[21];
        body[0] = 0x41;
        System.arraycopy(Hash.sha3(Numeric.toBytesPadded(pub, 64)), 12, body, 1, 20);
        JsonObject raw = GSON.fromJson(new String(rawBytes, StandardCharsets.UTF_8), JsonObject.class);
        return new TronSigned(txID, raw, tronEncode(body));
    }

    // ---------------------------------------------------------------- Solana

    static final String SYSTEM_PROGRAM = "11111111111111111111111111111111";
    static final String TOKEN_PROGRAM = "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA";
    static final String ATA_PROGRAM = "ATokenGPvbdGVxr1b2hvZbsiqW5xWH25efTNsLJA8knL";
    static final String COMPUTE_BUDGET = "ComputeBudget111111111111111111111111111111";
    static final String SWAP_PROGRAM = solAddressOf("stub-swap-program");

    record SolIx(String program, List<String> accounts, byte[] data) {}

    record SolTx(String hash, List<String> signers, String blockhash, List<SolIx> instructions) {}

    /** Decodes a base64 wire transaction (legacy or v0) and checks every required signature. */
    static SolTx solVerify(String base64) {
        ByteBuffer in = ByteBuffer.wrap(java.util.Base64.getDecoder().decode(base64)).order(ByteOrder.LITTLE_ENDIAN);
        int nSig = shortVec(in);
        List<byte[]> sigs = new ArrayList<>();
        for (int i = 0; i < nSig; i++) {
            byte[] s = new byte[64];
            in.get(s);
            sigs.add(s);
        }
        byte[] message = new byte[in.remaining()];
        in.get(message);
        ByteBuffer m = ByteBuffer.wrap(message).order(ByteOrder.LITTLE_ENDIAN);
        int first = m.get() & 0xff;
        boolean v0 = (first & 0x80) != 0;
        int required = v0 ? m.get() & 0xff : first;
        // The header's two read-only account counts are skipped, so no account is treated as
        // read-only here. The Solana runtime uses them to forbid writes to those accounts.
        m.get();
        m.get();
        int nKeys = shortVec(m);
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < nKeys; i++) {
            byte[] k = new byte[32];
            m.get(k);
            keys.add(Base58.encode(k));
        }
        byte[] bh = new byte[32];
        m.get(bh);
        int nIx = shortVec(m);
        List<SolIx> ixs = new ArrayList<>();
        for (int i = 0; i < nIx; i++) {
            int program = m.get() & 0xff;
            int nAcc = shortVec(m);
            List<String> acc = new ArrayList<>();
            for (int j = 0; j < nAcc; j++) acc.add(keys.get(m.get() & 0xff));
            byte[] data = new byte[shortVec(m)];
            m.get(data);
            ixs.add(new SolIx(keys.get(program), acc, data));
        }
        if (v0 && m.hasRemaining() && shortVec(m) > 0) throw new IllegalArgumentException("address lookup tables are not supported");
        if (nSig != required || required == 0) throw new IllegalArgumentException("signature count does not match the message header");
        for (int i = 0; i < required; i++) {
            if (!new PublicKey(keys.get(i)).verify(sigs.get(i), message)) {
                throw new IllegalArgumentException("invalid signature for " + keys.get(i));
            }
        }
        return new SolTx(Base58.encode(sigs.get(0)), keys.subList(0, required), Base58.encode(bh), ixs);
    }

    /**
     * This keeps reading bytes for as long as the continuation bit is set. Solana's compact-u16
     * stops at three bytes and rejects a longer encoding.
     */
    private static int shortVec(ByteBuffer b) {
        int v = 0;
        for (int shift = 0; ; shift += 7) {
            int x = b.get() & 0xff;
            v |= (x & 0x7f) << shift;
            if ((x & 0x80) == 0) return v;
        }
    }

    static long u64(byte[] data, int off) {
        return ByteBuffer.wrap(data, off, 8).order(ByteOrder.LITTLE_ENDIAN).getLong();
    }

    static long u32(byte[] data, int off) {
        return ByteBuffer.wrap(data, off, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xffffffffL;
    }

    /**
     * An unsigned v0 transaction paying from feePayer that calls the server's swap program with
     * the order number; the signature slot is zero until the wallet signs it.
     */
    static String solUnsignedSwap(String feePayer, String blockhash, String orderNo) {
        PublicKey payer = new PublicKey(feePayer);
        byte[] data = ("SWAP" + orderNo).getBytes(StandardCharsets.UTF_8);
        Instruction swap = new Instruction() {
            public byte[] getData() { return data; }
            public List<AccountMeta> getKeys() { return List.of(AccountMeta.signerAndWritable(payer)); }
            public PublicKey getProgramId() { return new PublicKey(SWAP_PROGRAM); }
        };
        byte[] message = TransactionMessage.newMessage(payer, blockhash, List.of(new SetComputeUnitLimitInstruction(200_000), swap)).serialize();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1);
        out.writeBytes(new byte[64]);
        out.writeBytes(message);
        return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
    }

    // ---------------------------------------------------------------- TON

    static final long TON_WALLET_ID = 698983191L;

    record TonOut(int mode, String dest, BigInteger coins, Cell body) {}

    record TonExt(String hash, String wallet, byte[] statePubKey, byte[] signature, byte[] signedHash,
                  long walletId, long validUntil, long seqno, List<TonOut> outs) {}

    /** Decodes a wallet V4R2 external message (BoC, base64); the signature is checked by tonVerify. */
    static TonExt tonDecode(String bocBase64) {
        Cell root = Cell.fromBoc(java.util.Base64.getDecoder().decode(bocBase64.trim()));
        Message msg = Message.deserialize(CellSlice.beginParse(root));
        if (!(msg.getInfo() instanceof ExternalMessageInInfo info)) throw new IllegalArgumentException("not an external message");
        Address wallet = info.getDstAddr().toAddress();
        byte[] statePub = null;
        if (msg.getInit() != null) {
            if (!Arrays.equals(msg.getInit().getAddress().hashPart, wallet.hashPart)) {
                throw new IllegalArgumentException("stateInit does not hash to the wallet address");
            }
            CellSlice data = CellSlice.beginParse(msg.getInit().getData());
            data.loadUint(32);
            data.loadUint(32);
            statePub = data.loadBytes(256);
        }
        CellSlice body = CellSlice.beginParse(msg.getBody());
        byte[] signature = body.loadBytes(512);
        Cell signed = body.sliceToCell();
        signed.calculateHashes();
        CellSlice rest = CellSlice.beginParse(signed);
        long walletId = rest.loadUint(32).longValue();
        long validUntil = rest.loadUint(32).longValue();
        long seqno = rest.loadUint(32).longValue();
        if (rest.getRestBits() >= 8 && rest.loadUint(8).intValue() != 0) throw new IllegalArgumentException("only simple sends (op 0) are supported");
        List<TonOut> outs = new ArrayList<>();
        while (rest.getRestBits() >= 8 && rest.getRefsCount() > 0) {
            int mode = rest.loadUint(8).intValue();
            MessageRelaxed out = MessageRelaxed.deserialize(CellSlice.beginParse(rest.loadRef()));
            InternalMessageInfoRelaxed oi = (InternalMessageInfoRelaxed) out.getInfo();
            outs.add(new TonOut(mode, oi.getDstAddr().toAddress().toString(true, true, false, false),
                    oi.getValue().getCoins(), out.getBody()));
        }
        return new TonExt(HEX.formatHex(root.hash()), wallet.toString(true, true, false, false), statePub,
                signature, signed.hash(), walletId, validUntil, seqno, outs);
    }

    static boolean ed25519Verify(byte[] publicKey, byte[] message, byte[] signature) {
        Ed25519Signer v = new Ed25519Signer();
        v.init(false, new Ed25519PublicKeyParameters(publicKey, 0));
        v.update(message, 0, message.length);
        return v.verifySignature(signature);
    }

    record JettonTransfer(BigInteger amount, String destination, String memo) {}

    /** TEP-74 jetton transfer body (op 0x0f8a7ea5), or null when the body is something else. */
    static JettonTransfer jettonTransfer(Cell body) {
        if (body == null) return null;
        CellSlice s = CellSlice.beginParse(body);
        if (s.getRestBits() < 32 || s.loadUint(32).longValue() != 0x0f8a7ea5L) return null;
        s.loadUint(64);
        BigInteger amount = s.loadCoins();
        String dest = msgAddress(s);
        msgAddress(s);
        if (s.loadBit()) s.loadRef();
        s.loadCoins();
        String memo = "";
        Cell payload = s.getRestBits() > 0 && s.loadBit() ? s.loadRef() : s.sliceToCell();
        if (payload != null) memo = textComment(payload);
        return new JettonTransfer(amount, dest, memo);
    }

    /** The text of a comment body (op 0 followed by a string), else "". */
    static String textComment(Cell body) {
        if (body == null) return "";
        CellSlice s = CellSlice.beginParse(body);
        if (s.getRestBits() < 32 || s.loadUint(32).longValue() != 0) return "";
        return s.loadSnakeString();
    }

    private static String msgAddress(CellSlice s) {
        int tag = s.loadUint(2).intValue();
        if (tag == 0) return null;
        if (tag != 2) throw new IllegalArgumentException("unsupported address kind");
        if (s.loadBit()) throw new IllegalArgumentException("anycast addresses are not supported");
        byte wc = s.loadInt(8).byteValue();
        return Address.of(wc + ":" + HEX.formatHex(s.loadBytes(256))).toString(true, true, false, false);
    }
}
