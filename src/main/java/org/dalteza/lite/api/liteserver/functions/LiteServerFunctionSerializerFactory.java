/*
 * Supplies kotlinx serializers for lite-server request functions, selected by the kind fixed at
 * construction; parameterless requests map to object serializers for their singletons.
 */
package org.dalteza.lite.api.liteserver.functions;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import org.dalteza.api.tonnode.TonNodeBlockId;

public final class LiteServerFunctionSerializerFactory implements Function0 {
    /**
     * Values 0 to 3 pick explicit cases; any other value gives the polymorphic TonNodeBlockId
     * serializer for LiteServerLookupBlock.
     */
    public final int kind;

    public LiteServerFunctionSerializerFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    LiteServerGetConfigParams.Companion companion = LiteServerGetConfigParams.Companion;
                    // The parameters are serialized as a plain list of ints.
                    return new ArrayListSerializer(IntSerializer.INSTANCE);
                }
            case 1:
                // Each singleton request is identified only by its serial name, written with no
                // fields and decoded back to the same INSTANCE.
                return new ObjectSerializer("liteServer.getMasterchainInfo", LiteServerGetMasterchainInfo.INSTANCE, new Annotation[0]);
            case 2:
                return new ObjectSerializer("liteServer.getTime", LiteServerGetTime.INSTANCE, new Annotation[0]);
            case 3:
                return new ObjectSerializer("liteServer.getVersion", LiteServerGetVersion.INSTANCE, new Annotation[0]);
            default:
                {
                    LiteServerLookupBlock.Companion companion = LiteServerLookupBlock.Companion;
                    return new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(TonNodeBlockId.class), new Annotation[0]);
                }
        }
    }
}
