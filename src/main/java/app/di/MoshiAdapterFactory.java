/*
 * Stateless Moshi adapter factory: each create call hands the requested type, its annotations and
 * the Moshi instance to a common-module lambda, and Moshi treats a null result as no adapter.
 */
package app.di;

import com.valtatix.android.internal.common.di.CoreCommonModuleKt$coreCommonModule$1$2;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.Set;

public final class MoshiAdapterFactory implements JsonAdapter.Factory {
    @Override
    public final JsonAdapter create(Type type, Set set, Moshi moshi) {
        return CoreCommonModuleKt$coreCommonModule$1$2.invoke$lambda$0(type, set, moshi);
    }
}
