// Stand-in for Trust Wallet Core's Utxo proto messages (wallet.core.jni.proto.Utxo): only the
// TransactionInput / TransactionOutput message types that Zcash.Transaction repeats, as
// field-less lite messages on the served protobuf-javalite runtime.
package wallet.core.jni.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Utxo {
  private Utxo() {}

  public interface TransactionInputOrBuilder extends MessageLiteOrBuilder {}

  public interface TransactionOutputOrBuilder extends MessageLiteOrBuilder {}

  public static final class TransactionInput
      extends GeneratedMessageLite<TransactionInput, TransactionInput.Builder>
      implements TransactionInputOrBuilder {
    private static final TransactionInput DEFAULT_INSTANCE = new TransactionInput();
    static {
      GeneratedMessageLite.registerDefaultInstance(TransactionInput.class, DEFAULT_INSTANCE);
    }

    private TransactionInput() {}

    public static TransactionInput getDefaultInstance() { return DEFAULT_INSTANCE; }

    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }

    public static final class Builder extends GeneratedMessageLite.Builder<TransactionInput, Builder>
        implements TransactionInputOrBuilder {
      private Builder() { super(DEFAULT_INSTANCE); }
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new TransactionInput();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: return new DefaultInstanceBasedParser<TransactionInput>(DEFAULT_INSTANCE);
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
        default: throw new UnsupportedOperationException();
      }
    }
  }

  public static final class TransactionOutput
      extends GeneratedMessageLite<TransactionOutput, TransactionOutput.Builder>
      implements TransactionOutputOrBuilder {
    private static final TransactionOutput DEFAULT_INSTANCE = new TransactionOutput();
    static {
      GeneratedMessageLite.registerDefaultInstance(TransactionOutput.class, DEFAULT_INSTANCE);
    }

    private TransactionOutput() {}

    public static TransactionOutput getDefaultInstance() { return DEFAULT_INSTANCE; }

    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }

    public static final class Builder extends GeneratedMessageLite.Builder<TransactionOutput, Builder>
        implements TransactionOutputOrBuilder {
      private Builder() { super(DEFAULT_INSTANCE); }
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new TransactionOutput();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER: return new DefaultInstanceBasedParser<TransactionOutput>(DEFAULT_INSTANCE);
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
        default: throw new UnsupportedOperationException();
      }
    }
  }
}
