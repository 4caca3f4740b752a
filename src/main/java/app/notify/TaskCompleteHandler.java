/*
 * Handles completion of a task that yields a string token and forwards a successful result to a
 * HomePresenter's sendFcmToken, tagged with the owner's class. The type chosen at construction
 * decides how owner is read: 0 treats it as FcmService, and any other value as HomeAct. A failed
 * task is ignored in both cases.
 */
package app.notify;

import android.content.ContextWrapper;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonElement;
import com.tornera.fantasy.background.services.FcmService;
import com.tornera.fantasy.main.dashboard.HomeAct;

import app.home.HomePresenter;

import network.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class TaskCompleteHandler implements OnCompleteListener<String> {
    public final int type;
    public final ContextWrapper owner;


    /**
     * type and owner must match: a type of 0 with a HomeAct owner, or any other type with an
     * FcmService, fails with ClassCastException in onComplete.
     */
    public TaskCompleteHandler(ContextWrapper contextWrapper, int type) {
        this.type = type;
        this.owner = contextWrapper;
    }

    // Sends the obtained token from the owner selected by type.
    @Override
    public final void onComplete(Task task) {
        int type = this.type;
        ContextWrapper contextWrapper = this.owner;
        switch (type) {
            case 0:
                FcmService fcmService = (FcmService) contextWrapper;
                int defaultFlag = FcmService.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fcmService, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    // The service sends the token only when preferences already hold an auth
                    // token; otherwise the result is dropped.
                    if(((AppPreferences) fcmService.lazyService.getValue()).hasAuthToken()) {
                        ((HomePresenter) fcmService.lazyHelper.getValue()).sendFcmToken(FcmService.class, (String) task.getResult());
                    }
                    return;
                }
                return;
            default:
                HomeAct homeAct = (HomeAct) contextWrapper;
                MutableLiveData<JsonElement> sharedState = HomeAct.sharedState;
                Intrinsics.checkNotNullParameter(homeAct, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                // Unlike the service path, no auth token check is made here.
                if (task.isSuccessful()) {
                    ((HomePresenter) homeAct.contestViewModel.getValue()).sendFcmToken(HomeAct.class, (String) task.getResult());
                    return;
                }
                return;
        }
    }
}
