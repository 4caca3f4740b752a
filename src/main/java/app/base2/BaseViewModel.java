/*
 * Base ViewModel that exposes the repository's responseLiveData object itself as response, so
 * values the repository posts reach this model's observers. It also adds an isLoading flag that
 * starts with no value.
 */
package app.base2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tornera.fantasy.api.model.BaseResponse;

public abstract class BaseViewModel<T extends BaseRepository> extends ViewModel {
    public final MutableLiveData<Boolean> isLoading;
    public final SingleEventLiveData<BaseResponse> response;

    public BaseViewModel(T mRepository) {
        this.response = mRepository.responseLiveData;
        this.isLoading = new MutableLiveData<>();
    }
}
