/*
 * Implements an OkHttp interceptor whose behaviour is picked once at construction: intercept
 * forwards the Koin scope and the request chain to one of two module lambdas and returns their
 * Response unchanged.
 */
package app.di;

import com.valtatix.android.internal.common.di.AppKitModuleKt$appKitModule$1$2;
import com.valtatix.android.internal.common.di.CoreNetworkModuleKt$coreAndroidNetworkModule$1$4;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.koin.core.scope.Scope;

public final class ModuleInterceptor implements Interceptor {
    /**
     * Value 0 selects the app kit lambda; every other value, negative ones included, falls to the
     * core network lambda.
     */
    public final int switching_field;
    public final Scope scope;

    public ModuleInterceptor(Scope scope, int i) {
        this.switching_field = i;
        this.scope = scope;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        switch (this.switching_field) {
            case 0:
                return AppKitModuleKt$appKitModule$1$2.invoke$lambda$0(this.scope, chain);
            default:
                return CoreNetworkModuleKt$coreAndroidNetworkModule$1$4.invoke$lambda$0(this.scope, chain);
        }
    }
}
