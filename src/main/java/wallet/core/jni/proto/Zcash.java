package wallet.core.jni.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Zcash {
  private Zcash() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public interface TransactionBuilderExtraDataOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    com.google.protobuf.ByteString getBranchId();

    @Override
    MessageLite getDefaultInstanceForType();

    int getExpiryHeight();

    boolean getZip0317();

    @Override
    boolean isInitialized();
  }

  public  static final class TransactionBuilderExtraData extends
      com.google.protobuf.GeneratedMessageLite<
          TransactionBuilderExtraData, TransactionBuilderExtraData.Builder> implements
      TransactionBuilderExtraDataOrBuilder {
    private TransactionBuilderExtraData() {
      branchId_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int BRANCH_ID_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString branchId_;

    @java.lang.Override
    public com.google.protobuf.ByteString getBranchId() {
      return branchId_;
    }

    private void setBranchId(com.google.protobuf.ByteString value) {
      value.getClass();

      branchId_ = value;
    }

    private void clearBranchId() {

      branchId_ = getDefaultInstance().getBranchId();
    }

    public static final int EXPIRY_HEIGHT_FIELD_NUMBER = 2;
    private int expiryHeight_;

    @java.lang.Override
    public int getExpiryHeight() {
      return expiryHeight_;
    }

    private void setExpiryHeight(int value) {

      expiryHeight_ = value;
    }

    private void clearExpiryHeight() {

      expiryHeight_ = 0;
    }

    public static final int ZIP_0317_FIELD_NUMBER = 3;
    private boolean zip0317_;

    @java.lang.Override
    public boolean getZip0317() {
      return zip0317_;
    }

    private void setZip0317(boolean value) {

      zip0317_ = value;
    }

    private void clearZip0317() {

      zip0317_ = false;
    }

    public static void setBranchIdOf(wallet.core.jni.proto.Zcash.TransactionBuilderExtraData instance,  com.google.protobuf.ByteString value) {
      instance.setBranchId(value);
    }

    public static void clearBranchIdOf(wallet.core.jni.proto.Zcash.TransactionBuilderExtraData instance) {
      instance.clearBranchId();
    }

    public static void setExpiryHeightOf(wallet.core.jni.proto.Zcash.TransactionBuilderExtraData instance,  int value) {

      instance.setExpiryHeight(value);
    }

    public static void clearExpiryHeightOf(wallet.core.jni.proto.Zcash.TransactionBuilderExtraData instance) {
      instance.clearExpiryHeight();
    }

    public static void setZip0317Of(wallet.core.jni.proto.Zcash.TransactionBuilderExtraData instance,  boolean value) {

      instance.setZip0317(value);
    }

    public static void clearZip0317Of(wallet.core.jni.proto.Zcash.TransactionBuilderExtraData instance) {
      instance.clearZip0317();
    }

    public static TransactionBuilderExtraData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static TransactionBuilderExtraData builderDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static TransactionBuilderExtraData.Builder newBuilder() {
      return (TransactionBuilderExtraData.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TransactionBuilderExtraData.Builder newBuilder(TransactionBuilderExtraData prototype) {
      return (TransactionBuilderExtraData.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static TransactionBuilderExtraData parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TransactionBuilderExtraData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static wallet.core.jni.proto.Zcash.TransactionBuilderExtraData parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }

    public static TransactionBuilderExtraData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TransactionBuilderExtraData parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TransactionBuilderExtraData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TransactionBuilderExtraData parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TransactionBuilderExtraData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TransactionBuilderExtraData parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TransactionBuilderExtraData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TransactionBuilderExtraData parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TransactionBuilderExtraData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.google.protobuf.Parser<TransactionBuilderExtraData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TransactionBuilderExtraData();
        }
        case NEW_BUILDER: {
          return new TransactionBuilderExtraData.Builder(0);
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "branchId_",
            "expiryHeight_",
            "zip0317_",
          };
          // Encoded field layout for the lite runtime
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\n\u0002\u000b\u0003\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<TransactionBuilderExtraData> parser = PARSER;
          if (parser == null) {
            synchronized (TransactionBuilderExtraData.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<TransactionBuilderExtraData>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          TransactionBuilderExtraData, Builder> implements
        TransactionBuilderExtraDataOrBuilder {
      public Builder(int ignored) {
        this();
      }

      private Builder() {
        super(TransactionBuilderExtraData.builderDefaultInstance());
      }

      public Builder clearBranchId() {
        copyOnWrite();
        clearBranchIdOf(instance);
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.ByteString getBranchId() {
        return instance.getBranchId();
      }
      public Builder setBranchId(com.google.protobuf.ByteString value) {
        copyOnWrite();
        setBranchIdOf(instance, value);
        return this;
      }

      public Builder clearExpiryHeight() {
        copyOnWrite();
        clearExpiryHeightOf(instance);
        return this;
      }

      @java.lang.Override
      public int getExpiryHeight() {
        return instance.getExpiryHeight();
      }
      public Builder setExpiryHeight(int value) {
        copyOnWrite();
        setExpiryHeightOf(instance, value);
        return this;
      }

      public Builder clearZip0317() {
        copyOnWrite();
        clearZip0317Of(instance);
        return this;
      }

      @java.lang.Override
      public boolean getZip0317() {
        return instance.getZip0317();
      }
      public Builder setZip0317(boolean value) {
        copyOnWrite();
        setZip0317Of(instance, value);
        return this;
      }
    }

    private static final TransactionBuilderExtraData DEFAULT_INSTANCE;
    private static volatile Parser<TransactionBuilderExtraData> PARSER;
    static {
      TransactionBuilderExtraData defaultInstance = new TransactionBuilderExtraData();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        TransactionBuilderExtraData.class, defaultInstance);
    }
  }

  public interface TransactionOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getVersion();

    int getVersionGroupId();

    java.util.List<wallet.core.jni.proto.Utxo.TransactionInput>
    getInputsList();

    wallet.core.jni.proto.Utxo.TransactionInput getInputs(int index);

    int getInputsCount();

    java.util.List<wallet.core.jni.proto.Utxo.TransactionOutput>
    getOutputsList();

    wallet.core.jni.proto.Utxo.TransactionOutput getOutputs(int index);

    int getOutputsCount();

    int getLockTime();

    int getExpiryHeight();

    long getSaplingValueBalance();

    com.google.protobuf.ByteString getBranchId();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }

  public  static final class Transaction extends
      com.google.protobuf.GeneratedMessageLite<
          Transaction, Transaction.Builder> implements
      TransactionOrBuilder {
    private Transaction() {
      inputs_ = emptyProtobufList();
      outputs_ = emptyProtobufList();
      branchId_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    @java.lang.Override
    public int getVersion() {
      return version_;
    }

    private void setVersion(int value) {

      version_ = value;
    }

    private void clearVersion() {

      version_ = 0;
    }

    public static final int VERSION_GROUP_ID_FIELD_NUMBER = 2;
    private int versionGroupId_;

    @java.lang.Override
    public int getVersionGroupId() {
      return versionGroupId_;
    }

    private void setVersionGroupId(int value) {

      versionGroupId_ = value;
    }

    private void clearVersionGroupId() {

      versionGroupId_ = 0;
    }

    public static final int INPUTS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<wallet.core.jni.proto.Utxo.TransactionInput> inputs_;

    @java.lang.Override
    public java.util.List<wallet.core.jni.proto.Utxo.TransactionInput> getInputsList() {
      return inputs_;
    }
    public java.util.List<? extends wallet.core.jni.proto.Utxo.TransactionInputOrBuilder>
    getInputsOrBuilderList() {
      return inputs_;
    }

    @java.lang.Override
    public int getInputsCount() {
      return inputs_.size();
    }

    @java.lang.Override
    public wallet.core.jni.proto.Utxo.TransactionInput getInputs(int index) {
      return inputs_.get(index);
    }

    public wallet.core.jni.proto.Utxo.TransactionInputOrBuilder getInputsOrBuilder(
        int index) {
      return inputs_.get(index);
    }
    private void ensureInputsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<wallet.core.jni.proto.Utxo.TransactionInput> tmp = inputs_;
      if (!tmp.isModifiable()) {
        inputs_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setInputs(
        int index, wallet.core.jni.proto.Utxo.TransactionInput value) {
      value.getClass();
  ensureInputsIsMutable();
      inputs_.set(index, value);
    }

    private void addInputs(wallet.core.jni.proto.Utxo.TransactionInput value) {
      value.getClass();
  ensureInputsIsMutable();
      inputs_.add(value);
    }

    private void addInputs(
        int index, wallet.core.jni.proto.Utxo.TransactionInput value) {
      value.getClass();
  ensureInputsIsMutable();
      inputs_.add(index, value);
    }

    private void addAllInputs(
        java.lang.Iterable<? extends wallet.core.jni.proto.Utxo.TransactionInput> values) {
      ensureInputsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, inputs_);
    }

    private void clearInputs() {
      inputs_ = emptyProtobufList();
    }

    private void removeInputs(int index) {
      ensureInputsIsMutable();
      inputs_.remove(index);
    }

    public static final int OUTPUTS_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<wallet.core.jni.proto.Utxo.TransactionOutput> outputs_;

    @java.lang.Override
    public java.util.List<wallet.core.jni.proto.Utxo.TransactionOutput> getOutputsList() {
      return outputs_;
    }
    public java.util.List<? extends wallet.core.jni.proto.Utxo.TransactionOutputOrBuilder>
    getOutputsOrBuilderList() {
      return outputs_;
    }

    @java.lang.Override
    public int getOutputsCount() {
      return outputs_.size();
    }

    @java.lang.Override
    public wallet.core.jni.proto.Utxo.TransactionOutput getOutputs(int index) {
      return outputs_.get(index);
    }

    public wallet.core.jni.proto.Utxo.TransactionOutputOrBuilder getOutputsOrBuilder(
        int index) {
      return outputs_.get(index);
    }
    private void ensureOutputsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<wallet.core.jni.proto.Utxo.TransactionOutput> tmp = outputs_;
      if (!tmp.isModifiable()) {
        outputs_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setOutputs(
        int index, wallet.core.jni.proto.Utxo.TransactionOutput value) {
      value.getClass();
  ensureOutputsIsMutable();
      outputs_.set(index, value);
    }

    private void addOutputs(wallet.core.jni.proto.Utxo.TransactionOutput value) {
      value.getClass();
  ensureOutputsIsMutable();
      outputs_.add(value);
    }

    private void addOutputs(
        int index, wallet.core.jni.proto.Utxo.TransactionOutput value) {
      value.getClass();
  ensureOutputsIsMutable();
      outputs_.add(index, value);
    }

    private void addAllOutputs(
        java.lang.Iterable<? extends wallet.core.jni.proto.Utxo.TransactionOutput> values) {
      ensureOutputsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, outputs_);
    }

    private void clearOutputs() {
      outputs_ = emptyProtobufList();
    }

    private void removeOutputs(int index) {
      ensureOutputsIsMutable();
      outputs_.remove(index);
    }

    public static final int LOCK_TIME_FIELD_NUMBER = 5;
    private int lockTime_;

    @java.lang.Override
    public int getLockTime() {
      return lockTime_;
    }

    private void setLockTime(int value) {

      lockTime_ = value;
    }

    private void clearLockTime() {

      lockTime_ = 0;
    }

    public static final int EXPIRY_HEIGHT_FIELD_NUMBER = 6;
    private int expiryHeight_;

    @java.lang.Override
    public int getExpiryHeight() {
      return expiryHeight_;
    }

    private void setExpiryHeight(int value) {

      expiryHeight_ = value;
    }

    private void clearExpiryHeight() {

      expiryHeight_ = 0;
    }

    public static final int SAPLING_VALUE_BALANCE_FIELD_NUMBER = 7;
    private long saplingValueBalance_;

    @java.lang.Override
    public long getSaplingValueBalance() {
      return saplingValueBalance_;
    }

    private void setSaplingValueBalance(long value) {

      saplingValueBalance_ = value;
    }

    private void clearSaplingValueBalance() {

      saplingValueBalance_ = 0L;
    }

    public static final int BRANCH_ID_FIELD_NUMBER = 8;
    private com.google.protobuf.ByteString branchId_;

    @java.lang.Override
    public com.google.protobuf.ByteString getBranchId() {
      return branchId_;
    }

    private void setBranchId(com.google.protobuf.ByteString value) {
      value.getClass();

      branchId_ = value;
    }

    private void clearBranchId() {

      branchId_ = getDefaultInstance().getBranchId();
    }

    public static void setVersionOf(wallet.core.jni.proto.Zcash.Transaction instance,  int value) {

      instance.setVersion(value);
    }

    public static void clearVersionOf(wallet.core.jni.proto.Zcash.Transaction instance) {
      instance.clearVersion();
    }

    public static void setVersionGroupIdOf(wallet.core.jni.proto.Zcash.Transaction instance,  int value) {

      instance.setVersionGroupId(value);
    }

    public static void clearVersionGroupIdOf(wallet.core.jni.proto.Zcash.Transaction instance) {
      instance.clearVersionGroupId();
    }

    public static void setInputsOf(wallet.core.jni.proto.Zcash.Transaction instance,  int index, wallet.core.jni.proto.Utxo.TransactionInput value) {
      instance.setInputs(index, value);
    }

    public static void addInputsOf(wallet.core.jni.proto.Zcash.Transaction instance,  wallet.core.jni.proto.Utxo.TransactionInput value) {
      instance.addInputs(value);
    }

    public static void addInputsAt(wallet.core.jni.proto.Zcash.Transaction instance,  int index, wallet.core.jni.proto.Utxo.TransactionInput value) {
      instance.addInputs(index, value);
    }

    public static void addAllInputsOf(wallet.core.jni.proto.Zcash.Transaction instance,  java.lang.Iterable<? extends wallet.core.jni.proto.Utxo.TransactionInput> values) {
      instance.addAllInputs(values);
    }

    public static void clearInputsOf(wallet.core.jni.proto.Zcash.Transaction instance) {
      instance.clearInputs();
    }

    public static void removeInputsOf(wallet.core.jni.proto.Zcash.Transaction instance,  int index) {
      instance.removeInputs(index);
    }

    public static void setOutputsOf(wallet.core.jni.proto.Zcash.Transaction instance,  int index, wallet.core.jni.proto.Utxo.TransactionOutput value) {
      instance.setOutputs(index, value);
    }

    public static void addOutputsOf(wallet.core.jni.proto.Zcash.Transaction instance,  wallet.core.jni.proto.Utxo.TransactionOutput value) {
      instance.addOutputs(value);
    }

    public static void addOutputsAt(wallet.core.jni.proto.Zcash.Transaction instance,  int index, wallet.core.jni.proto.Utxo.TransactionOutput value) {
      instance.addOutputs(index, value);
    }

    public static void addAllOutputsOf(wallet.core.jni.proto.Zcash.Transaction instance,  java.lang.Iterable<? extends wallet.core.jni.proto.Utxo.TransactionOutput> values) {
      instance.addAllOutputs(values);
    }

    public static void clearOutputsOf(wallet.core.jni.proto.Zcash.Transaction instance) {
      instance.clearOutputs();
    }

    public static void removeOutputsOf(wallet.core.jni.proto.Zcash.Transaction instance,  int index) {
      instance.removeOutputs(index);
    }

    public static void setLockTimeOf(wallet.core.jni.proto.Zcash.Transaction instance,  int value) {

      instance.setLockTime(value);
    }

    public static void clearLockTimeOf(wallet.core.jni.proto.Zcash.Transaction instance) {
      instance.clearLockTime();
    }

    public static void setExpiryHeightOf(wallet.core.jni.proto.Zcash.Transaction instance,  int value) {

      instance.setExpiryHeight(value);
    }

    public static void clearExpiryHeightOf(wallet.core.jni.proto.Zcash.Transaction instance) {
      instance.clearExpiryHeight();
    }

    public static void setSaplingValueBalanceOf(wallet.core.jni.proto.Zcash.Transaction instance,  long value) {

      instance.setSaplingValueBalance(value);
    }

    public static void clearSaplingValueBalanceOf(wallet.core.jni.proto.Zcash.Transaction instance) {
      instance.clearSaplingValueBalance();
    }

    public static void setBranchIdOf(wallet.core.jni.proto.Zcash.Transaction instance,  com.google.protobuf.ByteString value) {
      instance.setBranchId(value);
    }

    public static void clearBranchIdOf(wallet.core.jni.proto.Zcash.Transaction instance) {
      instance.clearBranchId();
    }

    public static Transaction getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Transaction builderDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Transaction.Builder newBuilder() {
      return (Transaction.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Transaction.Builder newBuilder(Transaction prototype) {
      return (Transaction.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Transaction parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Transaction parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static wallet.core.jni.proto.Zcash.Transaction parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }

    public static Transaction parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Transaction parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Transaction parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Transaction parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Transaction parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Transaction parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Transaction parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Transaction parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Transaction parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.google.protobuf.Parser<Transaction> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    @java.lang.Override
    @SuppressWarnings({"unchecked"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new wallet.core.jni.proto.Zcash.Transaction();
        }
        case NEW_BUILDER: {
          return new wallet.core.jni.proto.Zcash.Transaction.Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "version_",
              "versionGroupId_",
              "inputs_",
              wallet.core.jni.proto.Utxo.TransactionInput.class,
              "outputs_",
              wallet.core.jni.proto.Utxo.TransactionOutput.class,
              "lockTime_",
              "expiryHeight_",
              "saplingValueBalance_",
              "branchId_",
            };
            // Encoded field layout for the lite runtime
            java.lang.String info =
                "\u0000\u0008\u0000\u0000\u0001\b\b\u0000\u0002\u0000\u0001\u000b\u0002\u000b\u0003" +
                "\u001b\u0004\u001b\u0005\u000b\u0006\u000b\u0007\u0002\b\n";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<wallet.core.jni.proto.Zcash.Transaction> parser = PARSER;
          if (parser == null) {
            synchronized (wallet.core.jni.proto.Zcash.Transaction.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<wallet.core.jni.proto.Zcash.Transaction>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Transaction, Builder> implements
        TransactionOrBuilder {
      public Builder(int ignored) {
        this();
      }

      private Builder() {
        super(Transaction.builderDefaultInstance());
      }

      public Builder clearVersion() {
        copyOnWrite();
        clearVersionOf(instance);
        return this;
      }

      @java.lang.Override
      public int getVersion() {
        return instance.getVersion();
      }
      public Builder setVersion(int value) {
        copyOnWrite();
        setVersionOf(instance, value);
        return this;
      }

      public Builder clearVersionGroupId() {
        copyOnWrite();
        clearVersionGroupIdOf(instance);
        return this;
      }

      @java.lang.Override
      public int getVersionGroupId() {
        return instance.getVersionGroupId();
      }
      public Builder setVersionGroupId(int value) {
        copyOnWrite();
        setVersionGroupIdOf(instance, value);
        return this;
      }

      @java.lang.Override
      public java.util.List<wallet.core.jni.proto.Utxo.TransactionInput> getInputsList() {
        return java.util.Collections.unmodifiableList(
            instance.getInputsList());
      }

      @java.lang.Override
      public int getInputsCount() {
        return instance.getInputsCount();
      }

      @java.lang.Override
      public wallet.core.jni.proto.Utxo.TransactionInput getInputs(int index) {
        return instance.getInputs(index);
      }

      public Builder setInputs(
          int index, wallet.core.jni.proto.Utxo.TransactionInput value) {
        copyOnWrite();
        setInputsOf(instance, index, value);
        return this;
      }

      public Builder setInputs(
          int index, wallet.core.jni.proto.Utxo.TransactionInput.Builder builderForValue) {
        copyOnWrite();
        setInputsOf(instance,index,builderForValue.build());
        return this;
      }

      public Builder addInputs(wallet.core.jni.proto.Utxo.TransactionInput value) {
        copyOnWrite();
        addInputsOf(instance,value);
        return this;
      }

      public Builder addInputs(
          int index, wallet.core.jni.proto.Utxo.TransactionInput value) {
        copyOnWrite();
        addInputsAt(instance,index,value);
        return this;
      }

      public Builder addInputs(
          wallet.core.jni.proto.Utxo.TransactionInput.Builder builderForValue) {
        copyOnWrite();
        addInputsOf(instance,builderForValue.build());
        return this;
      }

      public Builder addInputs(
          int index, wallet.core.jni.proto.Utxo.TransactionInput.Builder builderForValue) {
        copyOnWrite();
        addInputsAt(instance,index,builderForValue.build());
        return this;
      }

      public Builder addAllInputs(
          java.lang.Iterable<? extends wallet.core.jni.proto.Utxo.TransactionInput> values) {
        copyOnWrite();
        addAllInputsOf(instance,values);
        return this;
      }

      public Builder clearInputs() {
        copyOnWrite();
        clearInputsOf(instance);
        return this;
      }

      public Builder removeInputs(int index) {
        copyOnWrite();
        removeInputsOf(instance,index);
        return this;
      }

      @java.lang.Override
      public java.util.List<wallet.core.jni.proto.Utxo.TransactionOutput> getOutputsList() {
        return java.util.Collections.unmodifiableList(
            instance.getOutputsList());
      }

      @java.lang.Override
      public int getOutputsCount() {
        return instance.getOutputsCount();
      }

      @java.lang.Override
      public wallet.core.jni.proto.Utxo.TransactionOutput getOutputs(int index) {
        return instance.getOutputs(index);
      }

      public Builder setOutputs(
          int index, wallet.core.jni.proto.Utxo.TransactionOutput value) {
        copyOnWrite();
        setOutputsOf(instance, index, value);
        return this;
      }

      public Builder setOutputs(
          int index, wallet.core.jni.proto.Utxo.TransactionOutput.Builder builderForValue) {
        copyOnWrite();
        setOutputsOf(instance,index,builderForValue.build());
        return this;
      }

      public Builder addOutputs(wallet.core.jni.proto.Utxo.TransactionOutput value) {
        copyOnWrite();
        addOutputsOf(instance,value);
        return this;
      }

      public Builder addOutputs(
          int index, wallet.core.jni.proto.Utxo.TransactionOutput value) {
        copyOnWrite();
        addOutputsAt(instance,index,value);
        return this;
      }

      public Builder addOutputs(
          wallet.core.jni.proto.Utxo.TransactionOutput.Builder builderForValue) {
        copyOnWrite();
        addOutputsOf(instance,builderForValue.build());
        return this;
      }

      public Builder addOutputs(
          int index, wallet.core.jni.proto.Utxo.TransactionOutput.Builder builderForValue) {
        copyOnWrite();
        addOutputsAt(instance,index,builderForValue.build());
        return this;
      }

      public Builder addAllOutputs(
          java.lang.Iterable<? extends wallet.core.jni.proto.Utxo.TransactionOutput> values) {
        copyOnWrite();
        addAllOutputsOf(instance,values);
        return this;
      }

      public Builder clearOutputs() {
        copyOnWrite();
        clearOutputsOf(instance);
        return this;
      }

      public Builder removeOutputs(int index) {
        copyOnWrite();
        removeOutputsOf(instance,index);
        return this;
      }

      public Builder clearLockTime() {
        copyOnWrite();
        clearLockTimeOf(instance);
        return this;
      }

      @java.lang.Override
      public int getLockTime() {
        return instance.getLockTime();
      }
      public Builder setLockTime(int value) {
        copyOnWrite();
        setLockTimeOf(instance, value);
        return this;
      }

      public Builder clearExpiryHeight() {
        copyOnWrite();
        clearExpiryHeightOf(instance);
        return this;
      }

      @java.lang.Override
      public int getExpiryHeight() {
        return instance.getExpiryHeight();
      }
      public Builder setExpiryHeight(int value) {
        copyOnWrite();
        setExpiryHeightOf(instance, value);
        return this;
      }

      public Builder clearSaplingValueBalance() {
        copyOnWrite();
        clearSaplingValueBalanceOf(instance);
        return this;
      }

      @java.lang.Override
      public long getSaplingValueBalance() {
        return instance.getSaplingValueBalance();
      }
      public Builder setSaplingValueBalance(long value) {
        copyOnWrite();
        setSaplingValueBalanceOf(instance, value);
        return this;
      }

      public Builder clearBranchId() {
        copyOnWrite();
        clearBranchIdOf(instance);
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.ByteString getBranchId() {
        return instance.getBranchId();
      }
      public Builder setBranchId(com.google.protobuf.ByteString value) {
        copyOnWrite();
        setBranchIdOf(instance, value);
        return this;
      }
    }

    private static final wallet.core.jni.proto.Zcash.Transaction DEFAULT_INSTANCE;
    private static volatile Parser<Transaction> PARSER;
    static {
      Transaction defaultInstance = new Transaction();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Transaction.class, defaultInstance);
    }
  }
}
