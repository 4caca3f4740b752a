package network;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ResponseCallback;
import retrofit2.Call;

/**
 * Sends a Retrofit call with the app's callback (results go to the presenter's ResponseCallback
 * under the request code) and keeps it under the screen's tag so the screen can cancel it; plus
 * two small helpers that share the name.
 */
public final class ApiCaller {
    private ApiCaller() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void enqueue(ResponseCallback callback, int requestCode, Call call, Class<?> tagClass, Call callToTrack) {
        call.enqueue(new ApiCallback(callback, requestCode));
        ApiClient.trackCall(tagClass.getSimpleName(), callToTrack);
    }

    @SuppressWarnings("rawtypes")
    public static void execute(ResponseCallback callback, int requestCode, Call call, Class<?> tagClass, Call callToTrack) {
        enqueue(callback, requestCode, call, tagClass, callToTrack);
    }

    public static View inflate(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendWithSuffix(StringBuilder builder, Object value, char suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
