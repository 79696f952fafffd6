/*
 * Supplies a serializer for lists of TonNodeBlockIdExt, referencing the ValidatorConfigGlobal
 * companion first; each invoke returns a new ArrayListSerializer.
 */
package org.dalteza.api.validator.config;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;

import org.dalteza.api.tonnode.TonNodeBlockIdExt;

public final class ValidatorConfigSerializerFactory implements Function0 {
    @Override
    public final Object invoke() {
        ValidatorConfigGlobal.Companion companion = ValidatorConfigGlobal.Companion;
        return new ArrayListSerializer(TonNodeBlockIdExt.Companion.serializer());
    }
}
