/*
 * Supplies kotlinx serializers for ADNL types, one per kind value chosen at construction; each
 * invoke builds a new ArrayListSerializer or PolymorphicSerializer rather than reusing one.
 */
package org.dalteza.api.adnl;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

import org.dalteza.api.adnl.message.AdnlMessage;
import org.dalteza.kotlin.crypto.PublicKey;

public final class AdnlSerializerFactory implements Function0 {
    /**
     * Values 0 to 5 pick explicit cases; 6 and any other value, negative included, reach the
     * default list-of-AdnlMessage serializer.
     */
    public final int kind;

    public AdnlSerializerFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    AdnlAddressList.Companion companion = AdnlAddressList.Companion;
                    KSerializer serializer = AdnlAddress.Companion.serializer();
                    return new ArrayListSerializer(serializer);
                }
            case 1:
                {
                    // Kinds 1, 2 and 4 all return the same PublicKey serializer and differ only in
                    // which companion they touch first.
                    AdnlAddressTunnel.Companion companion = AdnlAddressTunnel.Companion;
                    return PublicKey.Companion.serializer();
                }
            case 2:
                {
                    AdnlNode.Companion companion = AdnlNode.Companion;
                    return PublicKey.Companion.serializer();
                }
            case 3:
                {
                    AdnlNodes.Companion companion = AdnlNodes.Companion;
                    // Elements use the generated AdnlNode serializer directly, not one fetched
                    // from a companion.
                    return new ArrayListSerializer(AdnlNode.$serializer.INSTANCE);
                }
            case 4:
                {
                    AdnlPacketContents.Companion companion = AdnlPacketContents.Companion;
                    return PublicKey.Companion.serializer();
                }
            case 5:
                {
                    AdnlPacketContents.Companion companion = AdnlPacketContents.Companion;
                    KClass messageClass = Reflection.getOrCreateKotlinClass(AdnlMessage.class);
                    // The JsonClassDiscriminator annotation makes kotlinx JSON read and write the
                    // concrete message type under an "@type" property instead of the default
                    // "type".
                    Annotation[] annotations = {new AdnlPacketContents$Companion$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0("@type")};
                    return new PolymorphicSerializer(messageClass, annotations);
                }
            default:
                {
                    AdnlPacketContents.Companion companion = AdnlPacketContents.Companion;
                    KSerializer serializer = AdnlMessage.Companion.serializer();
                    return new ArrayListSerializer(serializer);
                }
        }
    }
}
