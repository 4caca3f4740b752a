/*
 * Holds the ComplaintApi for complaint screens on top of BaseRepository; the constructor throws if
 * the api is null.
 */
package viewmodel;

import app.base2.BaseRepository;

import com.tornera.fantasy.main.dashboard.more.repo.ComplaintApi;

import kotlin.jvm.internal.Intrinsics;

public final class ComplaintViewModel extends BaseRepository {
    public final ComplaintApi complaintApi;

    public  ComplaintViewModel(ComplaintApi complaintApi)
    {
        Intrinsics.checkNotNullParameter(complaintApi, "api");
        this.complaintApi =complaintApi;
    }
}
