/*
 * Holds three observable login-state signals and has no logic of its own: one-shot redirect and
 * refresh events, and a toast message whose last value is kept for new observers.
 */
package app.complaint;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.base2.SingleEventLiveData;

public final class LoginStateViewModel extends AndroidViewModel {
    public final SingleEventLiveData<Boolean> redirectEvent = new SingleEventLiveData<>();
    public final MutableLiveData<String> toastMessage = new MutableLiveData<>();
    public final SingleEventLiveData<Boolean> refreshEvent = new SingleEventLiveData<>();

    public LoginStateViewModel(Application application) {
        super(application);
    }
}
