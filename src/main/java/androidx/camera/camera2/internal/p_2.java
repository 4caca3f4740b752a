/*
 * Adapts one captured object to many callback interfaces. Each instance holds a target and an
 * integer kind fixed at construction, and each interface method casts the target to the type that
 * callback needs and forwards to it. Methods with several bodies switch on kind, with the default
 * branch taking every value not listed, so the kind passed in must match the target's type or the
 * cast throws ClassCastException. Methods such as onValue, f, g, onConfigureTab, onError and
 * accept ignore kind and assume one target type. The instance keeps no other state; all changes
 * land on the target, and throwables from apply are rethrown unwrapped through sneakyThrow.
 */
package androidx.camera.camera2.internal;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.auth.verify.LoginFragment;
import backend.RequestRecorder;
import base.BaseFragment;
import app.permission.PermissionCallback;
import checkoutui.CheckoutTask;
import disposal.Disposer;
import dynamiclinks.DynamicLinkData;
import dynamiclinks.DynamicLinkResult;
import encoding.EncodingException;
import events.PendingEvent;
import app.util.FormatUtils;
import kotlin.Unit;
import app.functions.NullaryFunction;
import fusing.ScalarSource;
import fusing.StreamConvertible;
import holders.PendingHolder;
import integrity.IntegrityToken;
import ioutil.IOConsumers;
import app.leaderboard.ContestFilterSheet;
import listeners.ValueListener;
import logging.Logger;
import messaging.Binder;
import messaging.ErrorHandler;
import messaging.ImpressionStore;
import messaging.Mapper;
import messaging.MessageTasks;
import messaging.Selector;
import network.AppPreferences;
import operators.CreateOperator;
import operators.FilterOperator;
import operators.MapOperator;
import operators.StreamAdapter;
import app.permission.PermissionResult;
import persistence.EventBatcher;
import persistence.EventFlusher;
import persistence.EventStore;
import reactive.Emitter;
import reactive.Flow;
import reactive.MaybeResult;
import reactive.Stream;
import responses.ResponseParser;
import results.ResultSink;
import retry.Retrier;
import scheduling.DispatchLoop;
import scheduling.ScheduledTask;
import schema.SchemaRef;
import app.analytics.AnalyticsHelper;
import kotlin.jvm.internal.Intrinsics;
import sources.Item;
import sources.Queueable;
import sources.Source;
import app.splash.SplashFragment;
import tasks.Executable;
import tasks.TaskRunner;
import app.util.text.Scope;
import app.util.text.Transformer;
import app.util.ComparatorUtils;
import app.wallet.DepositFragment;
import app.wallet.ProfileFragment;

import com.cashfree.pg.core.hidden.CFPaymentService;
import com.cashfree.pg.core.hidden.payment.handler.GooglePlayIntegrityHandler;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;
import com.cashfree.pg.ui.hidden.seamless.adapter.UPISeamlessAdapter;
import com.facebook.login.LoginClient;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;
import com.tornera.fantasy.helper.AppUpdateHelper;
import com.tornera.fantasy.main.opinion.screens.EventDetailsFragment;

import io.reactivex.internal.functions.Functions;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.ProxyOutputStream;

/* Routes many callback interfaces to the captured target; kind selects which callback body runs. */
public final class p_2 implements CallbackToFutureAdapter.Resolver, ValueListener, com.cashfree.pg.network.g_2, TaskRunner, ResultSink, UPISeamlessAdapter.c_2, LoginClient.c_2, Retrier.Handler, EventStore.RecordListener, Source, Disposer, Executable, PermissionCallback, ChipGroup.c_2, TabLayoutMediator.TabConfigurationStrategy, IOConsumer, Transformer {
    /**
     * Picks the body in the switching methods and only means something paired with a matching
     * target, e.g. kind 11 with a RequestRecorder in apply or kind 0 with a Camera2CameraImpl in
     * attachCompleter.
     */
    public final int kind;
    /**
     * The object every callback acts on, cast again on each call; being final, it is never
     * reassigned after construction.
     */
    public final Object target;

    @Override
    public void onValue(Item item) {
        // Locking the holder makes recording the item in pending and delivering it to the source
        // one step for any other thread that locks the same holder.
        PendingHolder pendingHolder = (PendingHolder) this.target;
        synchronized (pendingHolder) {
            // Only a Queueable source has the item kept in pending; the item is then handed to the
            // source in every case.
            if (pendingHolder.source instanceof Queueable) {
                pendingHolder.pending.add(item);
            }
            pendingHolder.source.onValue(item);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Any throwable, including a checked IOException from the network branch, leaves through
        // sneakyThrow, so callers get the original exception type rather than a wrapper.
        try {
            switch (this.kind) {
                // Ignores its Void input and returns the captured CameraX, turning a completion
                // signal into the instance.
                case 1: {
                    CameraX cameraX = (CameraX) this.target;
                    Void ignored = (Void) obj;
                    Object cameraLock = CameraX.l;
                    return cameraX;
                }
                // Sends one gzip-compressed JSON POST and reduces the outcome to a Response of
                // status code, optional redirect URL and a wait time in milliseconds.
                case 11: {
                    RequestRecorder requestRecorder = (RequestRecorder) this.target;
                    RequestRecorder.Request request = (RequestRecorder.Request) obj;
                    URL url = request.url;
                    String tag = Logger.tagFor("CctTransportBackend");
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    // Connect timeout is fixed at 30 seconds while the read timeout comes from the
                    // recorder; redirects are not followed automatically so the 3xx path below can
                    // hand the Location header back to the caller.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(requestRecorder.readTimeoutMs);
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The api key header is added only when the request carries a key; otherwise
                    // the request goes out without it.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The payload is encoded straight into a gzip stream over the request body;
                    // try-with-resources closes the gzip stream before the connection stream,
                    // which writes the gzip trailer first.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                        requestRecorder.payloadWriter.encode(request.payload, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        Logger.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new RequestRecorder.Response(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        Logger.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new RequestRecorder.Response(400, null, 0L);
                    }
                    // Reading the status completes the exchange; an IOException here is not caught
                    // in this block and leaves through the outer catch.
                    int responseCode = httpURLConnection.getResponseCode();
                    Integer valueOf = responseCode;
                    String statusTag = Logger.tagFor("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", valueOf));
                    }
                    // Both response headers are logged through logHeader before the status is
                    // interpreted.
                    String header = httpURLConnection.getHeaderField("Content-Type");
                    Logger.logHeader("CctTransportBackend", header, "Content-Type: %s");
                    String header2 = httpURLConnection.getHeaderField("Content-Encoding");
                    Logger.logHeader("CctTransportBackend", header2, "Content-Encoding: %s");
                    // Codes 301, 302 and 307 skip the body and fall to the final return; e.g. a
                    // 302 yields Response(302, URL from Location, 0).
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        // Any other non-200 code, such as 404 or 503, returns just the code with
                        // no body read.
                        if (responseCode != 200) {
                            return new RequestRecorder.Response(responseCode, null, 0L);
                        }
                        // The body is decompressed only when the response declares gzip
                        // Content-Encoding; waitMillis from the parsed body becomes the third
                        // field of the response.
                        try (InputStream inputStream = httpURLConnection.getInputStream();
                             InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                            return new RequestRecorder.Response(responseCode, null, ResponseParser.parse(new BufferedReader(new InputStreamReader(gZIPInputStream))).waitMillis);
                        }
                    }
                    // A redirect returns the Location header as the new URL with zero wait.
                    return new RequestRecorder.Response(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                }
                // Groups cursor rows into the target map keyed by the long in column 0, creating a
                // set the first time an id is seen; e.g. rows (7,a,b), (7,c,d), (9,a,b) leave 7
                // with two entries and 9 with one.
                case 16: {
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) obj;
                    SchemaRef schemaRef = EventStore.WINDOW;
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        Set set = (Set) map.get(id);
                        if (set == null) {
                            set = new HashSet();
                            map.put(id, set);
                        }
                        set.add(new EventStore.EventEntry(cursor.getString(1), cursor.getString(2)));
                    }
                    // Returns null because the result is the filled map, not a value.
                    return null;
                }
                // Records one drop with reason MAX_RETRIES_REACHED per row, passing column 0 as
                // the int and column 1 as the name.
                case 17: {
                    EventStore eventStore = (EventStore) this.target;
                    Cursor cursor2 = (Cursor) obj;
                    SchemaRef schemaRef2 = EventStore.WINDOW;
                    while (cursor2.moveToNext()) {
                        int i = cursor2.getInt(0);
                        String name = cursor2.getString(1);
                        eventStore.recordDrop(i, LogEventDropped.Reason.MAX_RETRIES_REACHED, name);
                    }
                    return null;
                }
                // Turns campaign content into a MaybeResult: when y() is true the content is
                // returned directly, otherwise a chain over stored impressions is built that
                // checks the campaign id and then filters and maps the content.
                default: {
                    MessageTasks messageTasks = (MessageTasks) this.target;
                    CampaignProto$ThickContent campaignProto$ThickContent = (CampaignProto$ThickContent) obj;
                    MaybeResult result;
                    if (campaignProto$ThickContent.y()) {
                        result = MaybeResult.of(campaignProto$ThickContent);
                    } else {
                        ImpressionStore impressionStore = messageTasks.impressionStore;
                        String campaignId;
                        // The campaign id is read from whichever payload the content carries: the
                        // vanilla payload through C(), any other case through x().
                        if (campaignProto$ThickContent.z().equals(CampaignProto$ThickContent.PayloadCase.VANILLA_PAYLOAD)) {
                            campaignId = campaignProto$ThickContent.C().w();
                        } else {
                            campaignId = campaignProto$ThickContent.x().w();
                        }
                        MaybeResult impressions = impressionStore.loadImpressions();
                        Mapper mapper = new Mapper(16);
                        MapOperator mapped = new MapOperator<>(impressions, mapper);
                        androidx.camera.core.b0_2 flattener = new androidx.camera.core.b0_2(19);
                        Stream stream;
                        // Uses the mapped result's own stream form when it offers one and wraps it
                        // otherwise, so the flattening step always receives a Stream.
                        if ((Object) mapped instanceof StreamConvertible) {
                            stream = ((StreamConvertible) (Object) mapped).toStream();
                        } else {
                            stream = new StreamAdapter<>(mapped);
                        }
                        int bufferSize = Flow.BUFFER_SIZE;
                        AnalyticsHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
                        AnalyticsHelper.verifyPositive(bufferSize, "bufferSize");
                        Stream flattened;
                        // A scalar source is unwrapped at build time: a null value selects the
                        // shared d_2.a instance, a non-null value goes straight to the flattener,
                        // and only a non-scalar stream uses the operator taking bufferSize.
                        if (stream instanceof ScalarSource) {
                            Object value = ((ScalarSource) stream).call();
                            if (value == null) {
                                flattened = io.reactivex.internal.operators.observable.d_2.a;
                            } else {
                                flattened = new io.reactivex.internal.operators.observable.m_2<>(flattener, value);
                            }
                        } else {
                            flattened = new io.reactivex.internal.operators.observable.f<>(stream, flattener, bufferSize);
                        }
                        Selector idSelector = new Selector(20);
                        io.reactivex.internal.operators.observable.k_2 ids = new io.reactivex.internal.operators.observable.k_2<>(flattened, idSelector);
                        // A null campaign id throws NullPointerException while the chain is being
                        // built, and it reaches the caller through the outer catch.
                        if (campaignId == null) {
                            throw new NullPointerException("element is null");
                        }
                        Functions.e_2 matchesCampaign = new Functions.e_2<>(campaignId);
                        io.reactivex.internal.operators.observable.c_2 contains = new io.reactivex.internal.operators.observable.c_2<>(ids, matchesCampaign);
                        // Errors from the id check pass through ErrorHandler(4), and a single
                        // holding FALSE is supplied as the fallback to the following operator.
                        ErrorHandler errorHandler = new ErrorHandler(4);
                        io.reactivex.internal.operators.single.a_2 withErrorHandler = new io.reactivex.internal.operators.single.a_2<>(contains, errorHandler);
                        Boolean fallback = Boolean.FALSE;
                        if (fallback == null) {
                            throw new NullPointerException("value is null");
                        }
                        io.reactivex.internal.operators.single.c_2 fallbackSingle = new io.reactivex.internal.operators.single.c_2<>(fallback);
                        Functions.g_2 fallbackFunction = new Functions.g_2<>(fallbackSingle);
                        io.reactivex.internal.operators.single.d_2 resumed = new io.reactivex.internal.operators.single.d_2<>(withErrorHandler, fallbackFunction);
                        // Binder, the filter and i0_2 each receive the same content object, so the
                        // final MapOperator yields a result tied to this campaign.
                        Binder binder = new Binder(campaignProto$ThickContent, 3);
                        io.reactivex.internal.operators.single.b_2 observed = new io.reactivex.internal.operators.single.b_2<>(resumed, binder);
                        Selector filterSelector = new Selector(23);
                        FilterOperator filtered = new FilterOperator<>(observed, filterSelector);
                        i0_2 contentMapper = new i0_2(campaignProto$ThickContent, 20);
                        result = new MapOperator<>(filtered, contentMapper);
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Each branch stores the completer on its target so the target can finish the future
        // later, and returns a label that CallbackToFutureAdapter uses to describe that future.
        switch (this.kind) {
            case 0: {
                Camera2CameraImpl camera2CameraImpl = (Camera2CameraImpl) this.target;
                // Release can be set up only once; an existing completer fails checkState with the
                // message shown.
                ComparatorUtils.checkState("Camera can only be released once, so release completer should be null on creation.", camera2CameraImpl.E == null);
                camera2CameraImpl.E = completer;
                return "Release[camera=" + camera2CameraImpl + "]";
            }
            case 2: {
                androidx.camera.core.s0_2 surfaceOwner = (androidx.camera.core.s0_2) this.target;
                // A completer still pending is cancelled before being replaced, so only the newest
                // future can receive the provider.
                CallbackToFutureAdapter.Completer<Pair<androidx.camera.core.s0_2.e_2, Executor>> previousCompleter = surfaceOwner.l;
                if (previousCompleter != null) {
                    previousCompleter.setCancelled();
                }
                surfaceOwner.l = completer;
                // When provider j is already present, the new future completes at once with j and
                // executor k and the field is cleared, leaving nothing pending.
                if (surfaceOwner.j != null) {
                    completer.set(new Pair<>(surfaceOwner.j, surfaceOwner.k));
                    surfaceOwner.l = null;
                }
                return "surface provider and executor future";
            }
            case 3: {
                androidx.camera.core.impl.u_2 deferrableSurface = (androidx.camera.core.impl.u_2) this.target;
                // Storing under lock a keeps the write ordered with other code that synchronizes
                // on the same object.
                synchronized (deferrableSurface.a) {
                    deferrableSurface.d = completer;
                }
                return "DeferrableSurface-termination(" + deferrableSurface + ")";
            }
            default:
                ((androidx.camera.view.n_2) this.target).j.set(completer);
                return "textureViewImpl_waitForNextFrame";
        }
    }

    @Override
    public void onResult(PermissionResult permissionResult) {
        // Both branches act only on a granted result; a denied permission does nothing.
        switch (this.kind) {
            case 21: {
                AppUpdateHelper appUpdateHelper = (AppUpdateHelper) this.target;
                AppUpdateHelper.Companion companion = AppUpdateHelper.Companion;
                // Throws if the captured receiver is null, which is how Kotlin checks the outer
                // instance passed to a lambda.
                Intrinsics.checkNotNullParameter(appUpdateHelper, "this$0");
                if (permissionResult.isGranted()) {
                    AppUpdateHelper.startDownload();
                }
                return;
            }
            default: {
                DepositFragment depositFragment = (DepositFragment) this.target;
                int defaultInt = DepositFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(depositFragment, "this$0");
                if (permissionResult.isGranted()) {
                    depositFragment.onPermissionGranted();
                }
                return;
            }
        }
    }

    @Override
    public Object execute() {
        // Kinds 12 and 14 return the target's result, kind 13 cancels the timer and returns null,
        // and every other kind dispatches all pending events.
        switch (this.kind) {
            case 12:
                return ((EventBatcher) this.target).drain();
            case 13:
                ((ScheduledTask) this.target).timer.cancel();
                return null;
            case 14:
                return ((EventFlusher) this.target).flush();
            default: {
                DispatchLoop dispatchLoop = (DispatchLoop) this.target;
                for (PendingEvent pendingEvent : dispatchLoop.store.pendingEvents()) {
                    // Each pending event gets its own dispatch call with 1 as the second argument,
                    // in the order the store returns them.
                    dispatchLoop.dispatcher.dispatch(pendingEvent, 1);
                }
                return null;
            }
        }
    }

    @Override
    public void f() {
        // Posting through runOnUiThread lets this be called from any thread while the CheckoutTask
        // built with 0 runs on the main thread.
        CashfreeNativeCheckoutActivity cFNativeCheckoutActivity = (CashfreeNativeCheckoutActivity) this.target;
        cFNativeCheckoutActivity.runOnUiThread(new CheckoutTask(cFNativeCheckoutActivity, 0));
    }

    @Override
    public void g(int i) {
        ContestFilterSheet contestFilterSheet = (ContestFilterSheet) this.target;
        int noSelection = ContestFilterSheet.NO_SELECTION;
        Intrinsics.checkNotNullParameter(contestFilterSheet, "this$0");
        double from = 0;
        double to = 0;
        // Maps the checked chip to an inclusive range; e.g. chip_pp_3 gives 5001 to 10000. Any
        // other id, including no checked chip, leaves the range 0 to 0.
        switch (i) {
            case com.fantasy.sg11.R.id.chip_pp_1:
                from = 1;
                to = 1000;
                break;
            case com.fantasy.sg11.R.id.chip_pp_2:
                from = 1001;
                to = 5000;
                break;
            case com.fantasy.sg11.R.id.chip_pp_3:
                from = 5001;
                to = 10000;
                break;
            case com.fantasy.sg11.R.id.chip_pp_4:
                from = 10001;
                to = 15000;
                break;
            case com.fantasy.sg11.R.id.chip_pp_5:
                from = 15001;
                to = 25000;
                break;
        }
        // Clearing first means the list holds exactly one range afterwards, the one for the latest
        // selection.
        contestFilterSheet.noOfTeamsItems.clear();
        contestFilterSheet.noOfTeamsItems.add(new kotlin.Pair<>(Double.valueOf(from), Double.valueOf(to)));
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        EventDetailsFragment eventDetailsFragment = (EventDetailsFragment) this.target;
        int defaultPosition = EventDetailsFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(eventDetailsFragment, "this$0");
        // Tab 0 is titled Activity, tab 1 takes the orders string resource, and any other position
        // gets an empty title.
        tab.c(i != 0 ? i != 1 ? "" : eventDetailsFragment.getString(com.fantasy.sg11.R.string.orders) : "Activity");
    }

    @Override
    public boolean isNetworkConnected() {
        // Kind 5 asks the payment service; any other kind checks connectivity using the activity's
        // application context.
        switch (this.kind) {
            case 5:
                return CFPaymentService.a((CFPaymentService) this.target);
            default: {
                CFDropSeamlessActivity context = (CFDropSeamlessActivity) this.target;
                int i = CFDropSeamlessActivity.D;
                return AnalyticsHelper.isOnline(context.getApplicationContext());
            }
        }
    }

    @Override
    public void onError(Exception e) {
        // The error is forwarded and then completion is signalled, in that order, on the same
        // emitter.
        CreateOperator.Impl emitter = (CreateOperator.Impl) (Emitter) this.target;
        emitter.onError(e);
        emitter.onComplete();
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 6:
                GooglePlayIntegrityHandler.b((GooglePlayIntegrityHandler.IntegrityCallback) this.target, (IntegrityToken) obj);
                return;
            // Logs the short link and stores its text under key 3.1 in preferences; a null link is
            // stored as the text null, since String.valueOf is used.
            case 24: {
                BaseFragment profileFragment = (ProfileFragment) this.target;
                DynamicLinkResult dynamicLinkResult = (DynamicLinkResult) obj;
                boolean defaultState = ProfileFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                Uri link = dynamicLinkResult.getLink();
                Log.e("shortlink", link + " ");
                AppPreferences appPreferences = profileFragment.getViewModel();
                String linkText = String.valueOf(link);
                SharedPreferences.Editor editor = appPreferences.editor;
                editor.putString("3.1", linkText);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background without reporting failure.
                editor.apply();
                return;
            }
            case 26: {
                SplashFragment splashFragment = (SplashFragment) this.target;
                DynamicLinkData dynamicLinkData = (DynamicLinkData) obj;
                int zero = SplashFragment.ZERO;
                Intrinsics.checkNotNullParameter(splashFragment, "this$0");
                StringBuilder builder = new StringBuilder("DynamicLink, getDynamicLink:onSuccess, link= ");
                // queryParameter stays null when the data, its link or the shareCode parameter is
                // absent, which selects the second branch.
                String queryParameter = null;
                FormatUtils.logDebug(builder.append(dynamicLinkData != null ? dynamicLinkData.getLink() : null).toString());
                if (dynamicLinkData != null) {
                    Uri link = dynamicLinkData.getLink();
                    if (link != null) {
                        queryParameter = link.getQueryParameter("shareCode");
                    }
                }
                // With a share code the login screen receives it under key 77 and opens with all
                // three flags true; without one only the banner lists are passed and the flags are
                // false.
                if (queryParameter != null) {
                    LoginFragment loginFragment = new LoginFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("77", queryParameter);
                    // Both branches pass the splash screen's banner image and background URL lists
                    // under keys 94 and 95.
                    bundle.putStringArrayList("94", splashFragment.bannerImageUrls);
                    bundle.putStringArrayList("95", splashFragment.bannerBackgroundUrls);
                    Unit unit = Unit.INSTANCE;
                    splashFragment.openFragment(loginFragment, true, true, true, bundle);
                } else {
                    LoginFragment loginFragment = new LoginFragment();
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("94", splashFragment.bannerImageUrls);
                    bundle.putStringArrayList("95", splashFragment.bannerBackgroundUrls);
                    Unit unit = Unit.INSTANCE;
                    splashFragment.openFragment(loginFragment, false, false, false, bundle);
                }
                return;
            }
            default: {
                NullaryFunction callback = (NullaryFunction) this.target;
                Boolean bool = (Boolean) obj;
                // The Boolean value is ignored; the callback runs on any success, and a null
                // target is simply skipped.
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
        }
    }

    /**
     * Nothing here checks that kind suits the target, so a mismatched pair only fails later when a
     * method casts the target.
     */
    public p_2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        // Hands the IOException together with the captured stream to ProxyOutputStream.a.
        ProxyOutputStream.a((ProxyOutputStream) this.target, (IOException) obj);
    }

    @Override
    public IOConsumer andThen(IOConsumer consumer) {
        // Builds a consumer that runs this one and then the given one, through
        // IOConsumers.andThen.
        return IOConsumers.andThen(this, consumer);
    }

    @Override
    public Object transform(Scope scope) {
        // Kind 0 ignores the scope and returns the target as a fixed value; any other kind builds
        // the value from the registrar and the scope.
        switch (this.kind) {
            case 0:
                return this.target;
            default:
                return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) this.target, scope);
        }
    }

    /* Rethrows any throwable, checked ones included, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so no check runs and the
        // original throwable propagates; the RuntimeException return type lets callers write throw
        // sneakyThrow(e) to end a branch.
        throw (T) thrown;
    }
}
