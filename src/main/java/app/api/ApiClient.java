/*
 * Issues the app's network requests through service modules resolved lazily from Koin, and records
 * each call it enqueues in a shared registry keyed by a class's simple name, so cancelCalls can
 * stop all requests under one tag together. Each request method takes a module from getServices,
 * builds the call, enqueues it in an ApiCallback with a request code, then calls trackCall. Upload
 * flows chain callbacks: a first call returns an upload target, uploadDocument sends the file
 * bytes there, and a further callback finishes the flow.
 */
package app.api;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import android.webkit.MimeTypeMap;

import com.fantasy.sg11.R;
import com.tornera.fantasy.FantasyApp;
import com.tornera.fantasy.api.ResponseError;
import com.tornera.fantasy.api.model.enums.AuthType;
import com.tornera.fantasy.api.model.enums.LoginType;
import com.tornera.fantasy.api.model.enums.OTPHandler;
import com.tornera.fantasy.api.model.private_league.response.ResPrivateLeagueValidation;
import com.tornera.fantasy.api.service.EntryModule;
import com.tornera.fantasy.api.service.HomeModule;
import com.tornera.fantasy.api.service.MatchDetailModule;
import com.tornera.fantasy.api.service.PrivateLeagueModule;
import com.tornera.fantasy.api.service.ProfileModule;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.home.HomePresenter;

import notification.NotificationView;

import app.presenter.KycPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.LazyThreadSafetyMode;

import org.json.JSONObject;

import retrofit2.Call;

public final class ApiClient implements KoinComponent {
    /**
     * Static, so one registry serves every ApiClient instance. cancelCalls drops a tag's whole
     * list once it cancels one of its calls.
     */
    public static final HashMap<String, ArrayList<Call<?>>> activeCalls = new HashMap<>();

    /**
     * SYNCHRONIZED, so ServicesFactory runs once, on the first getServices call, even when threads
     * race for it.
     */
    public final Lazy servicesLazy;

    public ApiClient() {
        this.servicesLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServicesFactory(this));
    }

    public final ServiceProvider getServices() {
        return (ServiceProvider) this.servicesLazy.getValue();
    }

    /**
     * Static with an explicit client so the upload callbacks can call it with their own ApiClient.
     * The whole file is read into memory and sent as the raw body to uploadUrl, which is taken
     * from an earlier response. CodeOverrideCallback makes failures reach responseCallback under
     * requestCode rather than the code they arrive with.
     */
    public static final void uploadDocument(ApiClient apiClient, String uploadUrl, File file, ResponseCallback responseCallback, int requestCode, Class cls) {
        ProfileModule profileModule = apiClient.getServices().getProfileModule();
        Intrinsics.checkNotNull(profileModule);
        MediaType mediaType = MediaType.get("application/octet");
        Call uploadDoc = profileModule.uploadDoc(uploadUrl, RequestBody.create(FilesKt.readBytes(file), mediaType));
        uploadDoc.enqueue(new ApiCallback(new CodeOverrideCallback(responseCallback, requestCode), 79));
        trackCall(cls.getSimpleName(), uploadDoc);
    }

    /**
     * Creates the tag's list on first use; adding the same call twice stores it twice.
     */
    public static void trackCall(String tag, Call<?> call) {
        ArrayList<Call<?>> calls = activeCalls.get(tag);
        if (calls == null) {
            calls = new ArrayList<>();
            activeCalls.put(tag, calls);
        }
        calls.add(call);
    }

    /** The name the screens use for trackCall. */
    public static void addCall(String tag, Call<?> call) {
        trackCall(tag, call);
    }

    /**
     * Only calls that are executed and not yet cancelled get cancelled. The tag's map entry is
     * removed at the first cancel, but the loop goes on over the list it already holds, so later
     * calls in it are still cancelled; if no call qualifies, the entry stays. Exceptions are
     * printed, not thrown.
     */
    public final void cancelCalls(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        try {
            ArrayList<Call<?>> calls = activeCalls.get(tag);
            if (calls != null) {
                for (Call<?> call : calls) {
                    if (call.isExecuted()) {
                        if (!call.isCanceled()) {
                            call.cancel();
                            activeCalls.remove(tag);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Builds a JSON request body from alternating key and value arguments.
    public final RequestBody buildJsonBody(Object... params) {
        HashMap hashMap = new HashMap();
        int index = 0;
        int length = params.length;
        while (index < length) {
            int valueIndex = index + 1;
            hashMap.put(params[index].toString(), params[valueIndex]);
            index = valueIndex + 1;
        }
        String json = new JSONObject(hashMap).toString();
        Intrinsics.checkNotNullExpressionValue(json, "JSONObject(jsonParams).toString()");
        MediaType mediaType = MediaType.get("application/json; charset=utf-8");
        return RequestBody.create(json, mediaType);
    }

    /**
     * Returns an empty string instead of null when the extension is unknown or absent;
     * validateImageFile tests for that empty string.
     */
    public final String getMimeType(File file) {
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(file.getAbsolutePath());
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
        if (mimeTypeFromExtension == null) {
            return "";
        }
        return mimeTypeFromExtension;
    }

    /**
     * Pages by 50 with skip as the offset, so skip 50 asks for the second page. The call is
     * tracked under NotificationView's name rather than a caller's, so cancelCalls must use that
     * name to stop it.
     */
    public final void fetchNotifications(int skip, List filters, HomePresenter homePresenter) {
        HomeModule homeModule = getServices().getHomeModule();
        Intrinsics.checkNotNull(homeModule);
        Call notifications = homeModule.getNotifications(buildJsonBody("nLimit", 50, "nSkip", Integer.valueOf(skip), "aFilters", filters));
        notifications.enqueue(new ApiCallback(homePresenter, 81));
        trackCall(NotificationView.class.getSimpleName(), notifications);
    }

    public final void fetchPendingWithdrawals(ResponseCallback responseCallback, Class cls) {
        ProfileModule profileModule = getServices().getProfileModule();
        Intrinsics.checkNotNull(profileModule);
        Call pendingWithdrawals = profileModule.getPendingWithdrawals();
        pendingWithdrawals.enqueue(new ApiCallback(responseCallback, 72));
        trackCall(cls.getSimpleName(), pendingWithdrawals);
    }

    /**
     * The caller picks the code given to ApiCallback instead of a fixed one.
     */
    public final void fetchPlayerStats(int requestCode, ResponseCallback listener, Class cls, String playerId) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        MatchDetailModule matchDetailModule = getServices().getMatchDetailModule();
        Intrinsics.checkNotNull(matchDetailModule);
        Call playerStats = matchDetailModule.getPlayerStats(playerId);
        playerStats.enqueue(new ApiCallback(listener, requestCode));
        trackCall(cls.getSimpleName(), playerStats);
    }

    public final Call<ResPrivateLeagueValidation> fetchPrivateLeagueValidation(ResponseCallback<Object> responseCallback, Class<?> cls) {
        PrivateLeagueModule privateLeagueModule = getServices().getPrivateLeagueModule();
        Intrinsics.checkNotNull(privateLeagueModule);
        Call privateLeagueValidation = privateLeagueModule.getPrivateLeagueValidation();
        privateLeagueValidation.enqueue(new ApiCallback(responseCallback, 95));
        trackCall(cls.getSimpleName(), privateLeagueValidation);
        return privateLeagueValidation;
    }

    // Rejects files larger than 2 MB and files whose type cannot be determined.
    public final Pair<Boolean, String> validateImageFile(File file, String fileExtension) {
        long length = file.length();
        Pair<Boolean, String> result = null;
        if (((double) length) / 1048576.0d <= 2.0d) {
            boolean noMimeType = false;
            String mimeType = getMimeType(file);
            if (mimeType.length() == 0) {
                noMimeType = true;
            }
            if (noMimeType && !StringsKt.isBlank(fileExtension)) {
                mimeType = "image/" + fileExtension;
            }
            if (StringsKt.isBlank(mimeType)) {
                result = new Pair<>(Boolean.FALSE, "Invalid Image");
            } else {
                result = new Pair<>(Boolean.TRUE, null);
            }
        } else {
            result = new Pair<>(Boolean.FALSE, getServices().retrofitClient.context.getString(R.string.validation_message_max_2mb_file));
        }
        return result;
    }

    /**
     * The login gets the "+91" prefix, so "12345" is sent as "+9112345". The eOTPHandler pair is
     * appended only when otpHandler is non-null, keeping the list even in length as buildJsonBody
     * needs. The recaptcha token goes to sendOTP as its own argument, outside the JSON body.
     */
    public final void sendOtp(ResponseCallback listener, AuthType authType, LoginType loginType, OTPHandler otpHandler, Class cls, String login, String recaptchaToken) {
        Intrinsics.checkNotNullParameter(login, "login");
        Intrinsics.checkNotNullParameter(loginType, "loginType");
        Intrinsics.checkNotNullParameter(authType, "authType");
        Intrinsics.checkNotNullParameter(listener, "listener");
        ArrayList params = CollectionsKt.arrayListOf(new String[]{"sLogin", "+91" + login, "sType", loginType.getValue(), "sAuth", authType.getValue(), "sDeviceId", FantasyApp.DeviceIdHelper.getAndroidId()});
        if (otpHandler != null) {
            params.addAll(CollectionsKt.listOf(new String[]{"eOTPHandler", otpHandler.getValue()}));
        }
        EntryModule entryModule = getServices().getEntryModule();
        Intrinsics.checkNotNull(entryModule);
        String[] paramArray = (String[]) params.toArray(new String[0]);
        Call sendOTP = entryModule.sendOTP(buildJsonBody(Arrays.copyOf(paramArray, paramArray.length)), recaptchaToken);
        sendOTP.enqueue(new ApiCallback(listener, 6));
        trackCall(cls.getSimpleName(), sendOTP);
    }

    /**
     * A rejected file reaches the presenter's onError with code 14 and status 412, and nothing is
     * sent. Otherwise the first request sends the file name and content type along with "AADHAAR",
     * and KycImageUploadCallback continues from its response. The content type comes from
     * getMimeType again, so a file that passed only by the extension fallback sends an empty one.
     */
    public final void uploadKycImage(File file, String fileExtension, KycPresenter kycPresenter, Class tag, Function1 onUploaded) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(fileExtension, "fileExtension");
        Intrinsics.checkNotNullParameter(kycPresenter, "listener");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Pair<Boolean, String> validation = validateImageFile(file, fileExtension);
        boolean booleanValue = validation.getFirst().booleanValue();
        String message = validation.getSecond();
        if (!booleanValue) {
            ResponseError responseError = new ResponseError();
            responseError.setMessage(message);
            kycPresenter.onError(responseError, 14, 412);
            return;
        }
        ProfileModule profileModule = getServices().getProfileModule();
        Intrinsics.checkNotNull(profileModule);
        Object[] params = new Object[4];
        params[0] = "sFileName";
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "file.name");
        params[1] = name;
        params[2] = "sContentType";
        params[3] = getMimeType(file);
        Call urlToUploadKycImage = profileModule.getUrlToUploadKycImage("AADHAAR", buildJsonBody(params));
        urlToUploadKycImage.enqueue(new ApiCallback(new KycImageUploadCallback(this, file, tag, kycPresenter, onUploaded), 78));
        trackCall(tag.getSimpleName(), urlToUploadKycImage);
    }

    /**
     * ApiClient is final and not a KoinScopeComponent, so ServicesFactory resolves through this
     * Koin's root scope.
     */
    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
