/*
 * Rebuilds every outgoing OkHttp request with fixed Accept and Platform headers, the device
 * language, the owning client's local IP and, when one is stored, the auth token, then passes the
 * rebuilt request down the chain. Context, localIp and prefs are read from the owning ApiClient2
 * on each call, so changes to them apply from the next request on.
 */
package app.api;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import network.AppPreferences;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import app.util.FormatUtils;

public final class AuthHeaderInterceptor implements Interceptor {
    public final ApiClient2 this$0;

    public AuthHeaderInterceptor(ApiClient2 apiClient2) {
        this.this$0 = apiClient2;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        request.getClass();
        // The builder starts as a copy of the request, so URL, method, body and existing headers
        // are kept; each header() call below replaces any header of the same name rather than
        // adding a second one.
        Request.Builder builder = new Request.Builder(request);
        builder.header("Accept", "application/json");
        if (StringsKt.contains(request.url().toString(), "version/v1", false)) {
            StringsKt.contains("WEB", "WEB", false);
        }
        builder.header("Platform", "AW");
        String language = FormatUtils.currentLocale(this.this$0.context).getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "context.currentLocale.language");
        builder.header("language", language);
        builder.header("ip_address", this.this$0.localIp);
        builder.method(request.method(), request.body());
        AppPreferences appPreferences = this.this$0.prefs;
        // Requests carrying a NoAuth header are sent without the token.
        if (!(appPreferences.getAuthToken().length() == 0) && request.headers().get("NoAuth") == null) {
            // The stored token is sent exactly as stored, with no scheme prefix. An empty token
            // adds no Authorization header. A NoAuth marker header is copied over with the rest
            // and stays on the request.
            builder.header("Authorization", appPreferences.getAuthToken());
        }
        Request request2 = builder.build();
        return chain.proceed(request2);
    }
}
