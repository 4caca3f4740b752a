/*
 * Repository for the item picker that holds the API client and app preferences it is given. Both
 * must be non-null, and it adds no behaviour beyond BaseRepository.
 */
package app.main;

import app.base2.BaseRepository;

import com.tornera.fantasy.main.BaseUrlApi;

import network.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class ItemPickerRepository extends BaseRepository {

    public final AppPreferences pref;
    public final BaseUrlApi api;

    public ItemPickerRepository(BaseUrlApi api, AppPreferences pref) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(pref, "pref");
        this.api = api;
        this.pref = pref;
    }
}
