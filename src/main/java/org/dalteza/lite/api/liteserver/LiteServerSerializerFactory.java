/*
 * Supplies kotlinx serializers for lite-server response types, one per kind set at construction;
 * list kinds wrap an element serializer in a new ArrayListSerializer on each invoke.
 */
package org.dalteza.lite.api.liteserver;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import org.dalteza.api.tonnode.TonNodeBlockIdExt;

public final class LiteServerSerializerFactory implements Function0 {
    /**
     * Values 0 to 3 pick explicit cases; any other value returns the TonNodeBlockIdExt list used
     * by LiteServerTransactionList.
     */
    public final int kind;

    public LiteServerSerializerFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    LiteServerBlockTransactions.Companion companion = LiteServerBlockTransactions.Companion;
                    return new ArrayListSerializer(LiteServerTransactionId.$serializer.INSTANCE);
                }
            case 1:
                {
                    LiteServerPartialBlockProof.Companion companion = LiteServerPartialBlockProof.Companion;
                    // Block links are encoded polymorphically, so each element carries its
                    // concrete subtype; no annotations are passed, so the format's default
                    // discriminator applies.
                    return new ArrayListSerializer(new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(LiteServerBlockLink.class), new Annotation[0]));
                }
            case 2:
                // The singleton has no fields: it is written under the serial name
                // liteServer.queryPrefix, and decoding always yields
                // LiteServerQueryPrefix.INSTANCE.
                return new ObjectSerializer("liteServer.queryPrefix", LiteServerQueryPrefix.INSTANCE, new Annotation[0]);
            case 3:
                {
                    LiteServerSignatureSet.Companion companion = LiteServerSignatureSet.Companion;
                    return new ArrayListSerializer(LiteServerSignature.$serializer.INSTANCE);
                }
            default:
                {
                    LiteServerTransactionList.Companion companion = LiteServerTransactionList.Companion;
                    return new ArrayListSerializer(TonNodeBlockIdExt.$serializer.INSTANCE);
                }
        }
    }
}
