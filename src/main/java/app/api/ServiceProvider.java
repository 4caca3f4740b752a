/*
 * Hands out Retrofit service proxies for each API module. Each getter builds them lazily: on the
 * first call it asks ApiClient2 for a Retrofit instance, creates the proxy for that interface, and
 * caches it in a field that later calls return. A proxy stays bound to the Retrofit instance it
 * was created from, even if buildRetrofit later returns a different one. If buildRetrofit returns
 * null, the getter throws NullPointerException before anything is cached, so the next call tries
 * again.
 */
package app.api;

import com.tornera.fantasy.api.service.EntryModule;
import com.tornera.fantasy.api.service.HomeModule;
import com.tornera.fantasy.api.service.MatchDetailModule;
import com.tornera.fantasy.api.service.MoreModule;
import com.tornera.fantasy.api.service.OpinionModule;
import com.tornera.fantasy.api.service.PointsModule;
import com.tornera.fantasy.api.service.PrivateLeagueModule;
import com.tornera.fantasy.api.service.ProfileModule;
import com.tornera.fantasy.api.service.UdapModule;

import java.util.Objects;

import retrofit2.Retrofit;

public final class ServiceProvider {
    /**
     * Source of the Retrofit instance for every lazily created proxy.
     */
    public final ApiClient2 retrofitClient;
    private EntryModule entryModule;
    private HomeModule homeModule;
    private MatchDetailModule matchDetailModule;
    private MoreModule moreModule;
    private OpinionModule opinionModule;
    /**
     * Public and without a getter in this class, so it is only non-null if assigned from outside.
     */
    public PointsModule pointsModule;
    private PrivateLeagueModule privateLeagueModule;
    private ProfileModule profileModule;
    /**
     * Like pointsModule, assigned only from outside this class.
     */
    public UdapModule udapModule;

    public ServiceProvider(ApiClient2 apiClient) {
        this.retrofitClient = apiClient;
    }

    /**
     * Each getter below follows the same create-once pattern; only the interface type and the
     * cache field differ.
     */
    public final EntryModule getEntryModule() {
        if (this.entryModule == null) {
            Retrofit buildRetrofit = this.retrofitClient.buildRetrofit();
            // Throws here rather than letting create fail later on a null Retrofit, and leaves the
            // cache empty.
            Objects.requireNonNull(buildRetrofit);
            this.entryModule = (EntryModule) buildRetrofit.create(EntryModule.class);
        }
        return this.entryModule;
    }

    public final HomeModule getHomeModule() {
        if (this.homeModule == null) {
            Retrofit buildRetrofit = this.retrofitClient.buildRetrofit();
            Objects.requireNonNull(buildRetrofit);
            this.homeModule = (HomeModule) buildRetrofit.create(HomeModule.class);
        }
        return this.homeModule;
    }

    public final MatchDetailModule getMatchDetailModule() {
        if (this.matchDetailModule == null) {
            Retrofit buildRetrofit = this.retrofitClient.buildRetrofit();
            Objects.requireNonNull(buildRetrofit);
            this.matchDetailModule = (MatchDetailModule) buildRetrofit.create(MatchDetailModule.class);
        }
        return this.matchDetailModule;
    }

    public final MoreModule getMoreModule() {
        if (this.moreModule == null) {
            Retrofit buildRetrofit = this.retrofitClient.buildRetrofit();
            Objects.requireNonNull(buildRetrofit);
            this.moreModule = (MoreModule) buildRetrofit.create(MoreModule.class);
        }
        return this.moreModule;
    }

    public final OpinionModule getOpinionModule() {
        if (this.opinionModule == null) {
            Retrofit buildRetrofit = this.retrofitClient.buildRetrofit();
            Objects.requireNonNull(buildRetrofit);
            this.opinionModule = (OpinionModule) buildRetrofit.create(OpinionModule.class);
        }
        return this.opinionModule;
    }

    public final PrivateLeagueModule getPrivateLeagueModule() {
        if (this.privateLeagueModule == null) {
            Retrofit buildRetrofit = this.retrofitClient.buildRetrofit();
            Objects.requireNonNull(buildRetrofit);
            this.privateLeagueModule = (PrivateLeagueModule) buildRetrofit.create(PrivateLeagueModule.class);
        }
        return this.privateLeagueModule;
    }

    public final ProfileModule getProfileModule() {
        if (this.profileModule == null) {
            Retrofit buildRetrofit = this.retrofitClient.buildRetrofit();
            Objects.requireNonNull(buildRetrofit);
            this.profileModule = (ProfileModule) buildRetrofit.create(ProfileModule.class);
        }
        return this.profileModule;
    }
}
