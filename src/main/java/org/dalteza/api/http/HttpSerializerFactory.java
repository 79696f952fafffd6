/*
 * Returns a serializer for lists of HttpHeader; the kind given at construction only decides which
 * owning companion, HttpPayloadPart for 0 or HttpResponse for any other value, is referenced
 * first.
 */
package org.dalteza.api.http;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;

public final class HttpSerializerFactory implements Function0 {
    public final int kind;

    public HttpSerializerFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    HttpPayloadPart.Companion companion = HttpPayloadPart.Companion;
                    return new ArrayListSerializer(HttpHeader.Companion.serializer());
                }
            // Same result as kind 0: both owners encode their header lists identically.
            default:
                {
                    HttpResponse.Companion companion = HttpResponse.Companion;
                    return new ArrayListSerializer(HttpHeader.Companion.serializer());
                }
        }
    }
}
