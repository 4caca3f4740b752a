/* Part of the backend stand-in (see FakeBackend): maps method + host/path patterns to handlers. */
package stub.backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class Router {

    /** One request as the handlers see it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final HttpUrl url;
        public final RecordedRequest request;
        public final byte[] bodyBytes;

        Call(String method, String path, Map<String, String> params, HttpUrl url, RecordedRequest request) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.url = url;
            this.request = request;
            this.bodyBytes = request.getBody().readByteArray();
        }

        public String param(String name) {
            return params.get(name);
        }

        public String query(String name) {
            return url.queryParameter(name);
        }

        public String header(String name) {
            return request.getHeader(name);
        }

        public String bodyText() {
            return new String(bodyBytes, StandardCharsets.UTF_8);
        }

        /** The JSON body, or an empty object when there is none. */
        public com.google.gson.JsonObject json() {
            String text = bodyText();
            if (text.isEmpty()) {
                return new com.google.gson.JsonObject();
            }
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new com.google.gson.JsonObject();
        }
    }

    public interface Handler {
        MockResponse handle(Call call);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    /** Every request served, "METHOD host/path", for tests that check what the app called. */
    public final List<String> log = new ArrayList<>();

    /** pattern: "host/path/{param}/more", matched against the rewritten path. */
    public void on(String method, String pattern, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(pattern);
        StringBuffer rx = new StringBuffer();
        int last = 0;
        while (m.find()) {
            rx.append(Pattern.quote(pattern.substring(last, m.start())));
            rx.append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        rx.append(Pattern.quote(pattern.substring(last)));
        routes.add(new Route(method, Pattern.compile(rx.toString()), names, handler));
    }

    MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath().substring(1);
        synchronized (log) {
            log.add(request.getMethod() + " " + path);
        }
        for (Route r : routes) {
            if (!r.method.equals(request.getMethod())) {
                continue;
            }
            Matcher m = r.pattern.matcher(path);
            if (m.matches()) {
                Map<String, String> params = new HashMap<>();
                for (int i = 0; i < r.names.size(); i++) {
                    params.put(r.names.get(i), HttpUrl.get("http://x/").resolve(m.group(i + 1)).pathSegments().get(0));
                }
                return r.handler.handle(new Call(request.getMethod(), path, params, url, request));
            }
        }
        return Replies.error(404, "No such endpoint on the stand-in: " + request.getMethod() + " " + path);
    }
}
