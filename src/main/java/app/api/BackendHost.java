package app.api;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one setting that points the app's backend hosts at another server: when the system
 * property {@code fantasy.backend} holds a base URL (for example {@code http://127.0.0.1:8080}),
 * every request goes there instead, with the original host kept as the first path segment.
 * Unset, requests go out unchanged.
 */
public final class BackendHost implements Interceptor {

    public static final String PROPERTY = "fantasy.backend";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String backend = System.getProperty(PROPERTY);
        if (backend == null || backend.isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl original = request.url();
        HttpUrl base = HttpUrl.get(backend);
        HttpUrl.Builder url = original.newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .encodedPath("/" + original.host() + original.encodedPath());
        return chain.proceed(request.newBuilder().url(url.build()).build());
    }
}
