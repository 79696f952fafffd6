/*
 * Implements an OkHttp authenticator that keeps a token string and a Koin scope fixed from
 * construction and passes them, with the route and the challenged response, to a network module
 * lambda.
 */
package app.di;

import com.valtatix.android.internal.common.di.CoreNetworkModuleKt$coreAndroidNetworkModule$1$6;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import org.koin.core.scope.Scope;

public final class TokenAuthenticator implements Authenticator {
    public final String token;
    public final Scope scope;

    public TokenAuthenticator(Scope scope, String str) {
        this.token = str;
        this.scope = scope;
    }

    @Override
    public final Request authenticate(Route route, Response response) {
        // Under OkHttp's contract a null result ends the retry, while a returned Request is sent
        // in place of the failed one.
        return CoreNetworkModuleKt$coreAndroidNetworkModule$1$6.invoke$lambda$1(this.token, this.scope, route, response);
    }
}
