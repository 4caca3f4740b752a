/*
 * Turns each Retrofit callback into a call on a ResponseCallback listener: onSuccess with the
 * decoded body, or onError with a ResponseError, the requestId and a status code. Transport
 * failures go through a network check first and are then matched by exception type to a fixed
 * message. HTTP error responses are parsed with the Retrofit converter built by ApiClient2, except
 * 401, which goes to the client config's onUnauthorized instead of the listener. NetworkChecker
 * and ApiClient2 are fetched from Koin lazily on first use. Cancelled calls produce no callback,
 * and a null listener means outcomes are dropped.
 */
package app.api;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import android.util.Log;

import com.fantasy.sg11.R;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.tornera.fantasy.FantasyApp;
import com.tornera.fantasy.api.ResponseError;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;

import kotlin.LazyThreadSafetyMode;
import network.NetworkChecker;
import app.util.FormatUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class ApiCallback<T> implements Callback<T>, KoinComponent {
    /**
     * NetworkChecker resolved from Koin on the first getValue(); SYNCHRONIZED mode runs the lookup
     * at most once even if two threads ask at the same time.
     */
    public final Lazy connectivity;
    public final ResponseCallback<T> listener;
    /**
     * Passed back unchanged in every onSuccess and onError call, so one listener can tell its
     * requests apart.
     */
    public final int requestId;
    /**
     * ApiClient2 resolved lazily the same way; used for the 401 hook and to build the converter
     * for error bodies.
     */
    public final Lazy retrofitClient;

    public ApiCallback(ResponseCallback<?> responseCallback, int i) {
        // The wildcard listener is cast without a check, so the body it later receives is whatever
        // Retrofit decoded for T.
        this.listener = (ResponseCallback<T>) responseCallback;
        this.requestId = i;
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.connectivity = LazyKt.lazy(mode, () -> {
            KoinComponent component = this;
            // This class implements KoinComponent but not KoinScopeComponent, so the lookup always
            // falls through to the Koin root scope.
            return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(NetworkChecker.class), null, null);
        });
        this.retrofitClient = LazyKt.lazy(mode, () -> {
            KoinComponent component = this;
            return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(ApiClient2.class), null, null);
        });
    }

    @Override
    public final void onFailure(Call<T> call, Throwable th) {
        // A cancelled call gets no error report, so a screen that dropped its request is not
        // called back.
        if (!call.isCanceled()) {
            FantasyApp fantasyApp = FantasyApp.instance;
            FormatUtils.logError("auth token: ");
            Log.e("ReqErr->", "throwable-> " + th.getMessage());
            Lazy lazy = this.connectivity;
            try {
                // The connectivity check comes before the exception type, so with no network every
                // throwable, timeouts included, reports the string-resource connection message
                // instead.
                if (!((NetworkChecker) lazy.getValue()).isNetworkAvailable()) {
                    ResponseCallback<T> responseCallback = this.listener;
                    if (responseCallback != null) {
                        ResponseError responseError = new ResponseError();
                        responseError.setMessage(((NetworkChecker) lazy.getValue()).context.getString(R.string.error_internet_connection));
                        // Failure reports always use status code 0, because no HTTP response
                        // exists.
                        responseCallback.onError(responseError, this.requestId, 0);
                        return;
                    }
                    return;
                }
                try {
                    // The instanceof chain picks the message; for example, a
                    // SocketTimeoutException while online yields "Server Time out. Please try
                    // again." with code 0.
                    if (th instanceof JsonSyntaxException) {
                        ResponseCallback<T> responseCallback2 = this.listener;
                        if (responseCallback2 != null) {
                            ResponseError responseError2 = new ResponseError();
                            responseError2.setMessage("Server Response Changed : " + th.getMessage());
                            responseCallback2.onError(responseError2, this.requestId, 0);
                            return;
                        }
                        return;
                    } else if (th instanceof MalformedJsonException) {
                        ResponseCallback<T> responseCallback3 = this.listener;
                        if (responseCallback3 != null) {
                            ResponseError responseError3 = new ResponseError();
                            responseError3.setMessage("some character are malformed in JSON : " + th.getMessage());
                            responseCallback3.onError(responseError3, this.requestId, 0);
                            return;
                        }
                        return;
                    } else if (th instanceof IllegalStateException) {
                        ResponseCallback<T> responseCallback4 = this.listener;
                        if (responseCallback4 != null) {
                            ResponseError responseError4 = new ResponseError();
                            responseError4.setMessage(th.getMessage() + "");
                            responseCallback4.onError(responseError4, this.requestId, 0);
                            return;
                        }
                        return;
                    } else if (th instanceof SocketTimeoutException) {
                        ResponseCallback<T> responseCallback5 = this.listener;
                        if (responseCallback5 != null) {
                            ResponseError responseError5 = new ResponseError();
                            responseError5.setMessage("Server Time out. Please try again.");
                            responseCallback5.onError(responseError5, this.requestId, 0);
                            return;
                        }
                        return;
                    } else if (th instanceof UnknownHostException) {
                        ResponseCallback<T> responseCallback6 = this.listener;
                        if (responseCallback6 != null) {
                            ResponseError responseError6 = new ResponseError();
                            responseError6.setMessage("Server down. Please try again.");
                            responseCallback6.onError(responseError6, this.requestId, 0);
                            return;
                        }
                        return;
                    } else {
                        th.getMessage();
                        ResponseCallback<T> responseCallback8 = this.listener;
                        if (responseCallback8 != null) {
                            ResponseError responseError8 = new ResponseError();
                            responseError8.setMessage("Internal Server Error");
                            responseCallback8.onError(responseError8, this.requestId, 0);
                            return;
                        }
                        return;
                    }
                } catch (Exception e) {
                    // Exceptions thrown by the listener's onError or by the Koin lookup are
                    // printed and swallowed, so they do not propagate into Retrofit's callback.
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        if (!call.isCanceled()) {
            FantasyApp fantasyApp = FantasyApp.instance;
            FormatUtils.logDebug("auth token: ");
            // Drops the entry keyed by call.toString() from ApiClient.activeCalls before the
            // outcome is handled, for success and error alike.
            ApiClient.activeCalls.remove(call.toString());
            // Retrofit counts codes 200 through 299 as successful; everything else goes to the
            // error branch below.
            if (response.isSuccessful()) {
                try {
                    // For ids other than 79, a successful response with a null body, such as a
                    // 204, produces no listener call at all.
                    T body = response.body();
                    // Request 79 reports success without passing the body on.
                    if (this.requestId == 79) {
                        ResponseCallback<T> responseCallback = this.listener;
                        if (responseCallback != null) {
                            responseCallback.onSuccess(this.requestId, response.code(), "");
                        }
                    } else if (body != null) {
                        ResponseCallback<T> responseCallback2 = this.listener;
                        if (responseCallback2 != null) {
                            responseCallback2.onSuccess(this.requestId, response.code(), body);
                        }
                    }
                } catch (Exception exc) {
                    // An exception from onSuccess becomes onError with code 400, using the
                    // exception's message or "something went wrong"; if the call was cancelled by
                    // then, nothing is reported.
                    if (!call.isCanceled()) {
                        exc.printStackTrace();
                        if (exc.getLocalizedMessage() != null) {
                            ResponseCallback<T> responseCallback3 = this.listener;
                            if (responseCallback3 != null) {
                                ResponseError responseError = new ResponseError();
                                responseError.setMessage(exc.getLocalizedMessage());
                                responseCallback3.onError(responseError, this.requestId, 400);
                                return;
                            }
                            return;
                        }
                        ResponseCallback<T> responseCallback4 = this.listener;
                        if (responseCallback4 != null) {
                            ResponseError responseError2 = new ResponseError();
                            responseError2.setMessage("something went wrong");
                            responseCallback4.onError(responseError2, this.requestId, 400);
                            return;
                        }
                        return;
                    }
                    return;
                }
            } else {
                try {
                    int code = response.code();
                    // A 401 is handed only to the client config, so the listener never hears about
                    // it; with no config, the response is silently ignored.
                    if (code == 401) {
                        ClientConfig clientConfig = ((ApiClient2) this.retrofitClient.getValue()).clientConfig;
                        if (clientConfig != null) {
                            clientConfig.onUnauthorized();
                            return;
                        }
                        return;
                    }
                    // Builds Retrofit again just to get the converter that turns the error body
                    // into a ResponseError.
                    ApiClient2 apiClient = (ApiClient2) this.retrofitClient.getValue();
                    Retrofit buildRetrofit = apiClient.buildRetrofit();
                    Objects.requireNonNull(buildRetrofit);
                    Converter responseBodyConverter = buildRetrofit.responseBodyConverter(ResponseError.class, new Annotation[0]);
                    Object convert;
                    try {
                        convert = responseBodyConverter.convert(response.errorBody());
                        // A null result throws NullPointerException, which is handled below like
                        // an unreadable body.
                        Objects.requireNonNull(convert);
                    } catch (Exception unused2) {
                        // A body that cannot be read or parsed falls back to an empty
                        // ResponseError, whose message is then taken from the response.
                        convert = ResponseError.class.newInstance();
                    }
                    ResponseError responseError3 = (ResponseError) convert;
                    String message = responseError3.getMessage();
                    // The body's message wins, and the HTTP reason phrase is the fallback; for
                    // example, a 500 with body {} gives a null message, so response.message() is
                    // used, and if that is empty too the listener gets "something went wrong".
                    if (message == null || message.length() == 0) {
                        message = response.message();
                    }
                    FormatUtils.logError("response " + message);
                    ResponseCallback<T> responseCallback5 = this.listener;
                    if (responseCallback5 != null) {
                        ResponseError responseError4 = new ResponseError();
                        responseError4.setMessage((message == null || message.length() == 0) ? "something went wrong" : message);
                        // The status comes from the parsed body, or from a default ResponseError
                        // when parsing failed; the HTTP code is passed separately.
                        responseError4.setStatus(responseError3.getStatus());
                        responseCallback5.onError(responseError4, this.requestId, response.code());
                    }
                } catch (Exception e) {
                    // Exceptions here, including a failing newInstance or a throwing listener, are
                    // printed and the listener gets no report.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final Koin getKoin() {
        // Supplies the global Koin context that both lazy lookups above resolve from.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
