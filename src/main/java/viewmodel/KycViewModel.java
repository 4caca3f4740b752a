/*
 * Keeps the KycApi on top of BaseRepository and rejects a null api at construction.
 */
package viewmodel;

import app.base2.BaseRepository;

import com.tornera.fantasy.main.dashboard.more.repo.KycApi;

import kotlin.jvm.internal.Intrinsics;

public final class KycViewModel extends BaseRepository {
    public final KycApi kycApi;

    public KycViewModel(KycApi kycApi) {
        Intrinsics.checkNotNullParameter(kycApi, "api");
        this.kycApi = kycApi;
    }
}
