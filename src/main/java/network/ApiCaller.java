package network;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ResponseCallback;

import retrofit2.Call;

/**
 * Enqueues a Retrofit call with its reply routed to a ResponseCallback under a request code, and
 * records the call under the tag class's simple name so the screen can cancel it
 * (ApiClient.cancelCalls).
 */
public final class ApiCaller {
    private ApiCaller() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void enqueue(ResponseCallback<?> callback, int requestCode, Call<?> call, Class<?> tagClass, Call<?> callToTrack) {
        ((Call) call).enqueue(new ApiCallback(callback, requestCode));
        ApiClient.trackCall(tagClass.getSimpleName(), callToTrack);
    }

    /** The same as enqueue; some callers use this name. */
    public static void execute(ResponseCallback<?> callback, int requestCode, Call<?> call, Class<?> tagClass, Call<?> callToTrack) {
        enqueue(callback, requestCode, call, tagClass, callToTrack);
    }
}
