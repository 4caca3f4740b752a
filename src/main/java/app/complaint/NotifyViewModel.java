/*
 * Holds a single one-shot message event for observers. Beyond keeping the application reference,
 * it has no logic of its own.
 */
package app.complaint;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.base2.SingleEventLiveData;

public final class NotifyViewModel extends AndroidViewModel {
    public final SingleEventLiveData<Boolean> messageEvent;

    public NotifyViewModel(Application application) {
        super(application);
        this.messageEvent = new SingleEventLiveData<>();
        new MutableLiveData<>();
    }
}
