package app.di;

import app.analytics.AnalyticsManager;
import app.analytics.ScreenTracker;
import app.api.ApiClient;
import app.api.ApiClient2;
import app.api.ServiceProvider;
import app.complaint.ComplaintFaqViewModel;
import app.complaint.ComplaintStatusViewModel;
import app.complaint.KycVerificationViewModel;
import app.decoration.ContextHelper;
import app.finance.FinancialViewModel;
import app.game.BooleanFlags;
import app.main.ItemPickerRepository;
import app.opinion.viewmodel.MatchPortfolioViewModel;
import app.opinion.viewmodel.MatchPortfolioViewModel2;
import app.opinion.viewmodel.PredictionDetailsViewModel;
import app.opinion.viewmodel.PredictionTradeViewModel;
import app.opinion.viewmodel.QuestionPollViewModel;
import app.opinion.viewmodel.TradeViewModel;
import app.remote.RemoteConfigSource;
import app.service.AnalyticsService;
import app.ui.form.FlagState;
import app.lanvalor.UdapSync;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.tornera.fantasy.helper.AppUpdateHelper;
import com.tornera.fantasy.helper.CountryHelper;
import com.tornera.fantasy.main.BaseUrlApi;
import com.tornera.fantasy.main.dashboard.leaderboard.BelviTraApi;
import com.tornera.fantasy.main.dashboard.more.repo.ComplaintApi;
import com.tornera.fantasy.main.dashboard.more.repo.KycApi;
import network.AppPreferences;
import network.NetworkChecker;
import org.koin.core.definition.Kind;
import belvitra.LeaderboardRemoteSource;
import belvitra.LeaderboardUseCase;
import belvitra.LeaderboardViewModel;
import viewmodel.ComplaintViewModel;
import viewmodel.KycViewModel;

import java.util.HashSet;

/**
 * تعریف‌های Koin ماژول اصلی اپ.
 */
public final class AppModuleDefinitions extends ni.k_2 implements mi.l_2 {

    /**
     * Has no fields, so one shared instance can build the module any number of times.
     */
    public static final AppModuleDefinitions INSTANCE = new AppModuleDefinitions();

    public AppModuleDefinitions() {
        super(1);
    }

    /**
     * Registers every definition of the main app module. Providers resolve their dependencies when
     * they run, not here, so registration order need not follow the dependency graph. Each
     * dependency must still be registered somewhere in the container.
     */
    @Override
    public final Object invoke(Object moduleArg) {
        mk.a_2 module = (mk.a_2) moduleArg;
        ni.j_2.f(module, "$this$module");

        ContextStoreProvider contextStoreProvider = ContextStoreProvider.INSTANCE;
        ik.c_2 options = module.a(false);
        // The same qualifier is reused by every entry below, so within this module each type is
        // told apart by its class alone.
        ok.b_2 qualifier = module.a;
        // Single: one AppPreferences per container. Context is not registered in this module, so
        // the container must already hold one when AppPreferences is first built.
        ik.a_2 single = new ik.a_2<>(qualifier, ni.r_2.a(AppPreferences.class), contextStoreProvider, Kind.Single, options);
        HashSet definitions = module.d;
        ni.t_2.g(definitions, single);
        
        GsonProvider gsonProvider = GsonProvider.INSTANCE;
        ik.c_2 kOptions2 = module.a(false);
        ni.t_2.g(definitions, new ik.a_2<>(qualifier, ni.r_2.a(Gson.class), gsonProvider, Kind.Single, kOptions2));
        
        LeaderboardRepositoryDefinition repositoryDefinition = LeaderboardRepositoryDefinition.INSTANCE;
        ik.c_2 kOptions3 = module.a(false);
        ni.t_2.g(definitions, new ik.a_2<>(qualifier, ni.r_2.a(ApiClient.class), repositoryDefinition, Kind.Single, kOptions3));
        
        PreferenceStoreDefinition storeDefinition = PreferenceStoreDefinition.INSTANCE;
        ik.c_2 kOptions4 = module.a(false);
        ni.t_2.g(definitions, new ik.a_2<>(qualifier, ni.r_2.a(NetworkChecker.class), storeDefinition, Kind.Single, kOptions4));
        
        ContextHelperDefinition helperDefinition = ContextHelperDefinition.INSTANCE;
        ik.c_2 kOptions5 = module.a(false);
        // Factory: every lookup of ContextHelper builds a new instance, unlike the singles around
        // it.
        ni.t_2.g(definitions, new ik.a_2<>(qualifier, ni.r_2.a(ContextHelper.class), helperDefinition, Kind.Factory, kOptions5));
        
        DefaultHelperDefinition defaultHelperDefinition = DefaultHelperDefinition.INSTANCE;
        ik.c_2 kOptions6 = module.a(false);
        ni.t_2.g(definitions, new ik.a_2<>(qualifier, ni.r_2.a(FlagState.class), defaultHelperDefinition, Kind.Single, kOptions6));
        
        AppUpdateHelperDefinition updateHelperDefinition = AppUpdateHelperDefinition.INSTANCE;
        ik.c_2 kOptions7 = module.a(false);
        ni.t_2.g(definitions, new ik.a_2<>(qualifier, ni.r_2.a(AppUpdateHelper.class), updateHelperDefinition, Kind.Single, kOptions7));
        
        ServiceFactoryDefinition factoryDefinition = ServiceFactoryDefinition.INSTANCE;
        ik.c_2 options8 = module.a(false);
        ni.t_2.g(definitions, new ik.a_2<>(qualifier, ni.r_2.a(ServiceProvider.class), factoryDefinition, Kind.Single, options8));
        
        CountryHelperDefinition countryHelperDefinition = CountryHelperDefinition.INSTANCE;
        ik.c_2 kOptions9 = module.a(false);
        // Factory as well: a new CountryHelper per lookup.
        ni.t_2.g(definitions, new ik.a_2<>(qualifier, ni.r_2.a(CountryHelper.class), countryHelperDefinition, Kind.Factory, kOptions9));
        
        ApiClientDefinition apiClientDefinition = ApiClientDefinition.INSTANCE;
        ik.c_2 kOptions10 = module.a(false);
        // ComplaintApi and KycApi are both built from this one shared ApiClient2, each calling
        // buildRetrofit on it separately.
        ni.t_2.g(definitions, new ik.a_2<>(qualifier, ni.r_2.a(ApiClient2.class), apiClientDefinition, Kind.Single, kOptions10));
        
        AnalyticsDefinition analyticsDefinition = AnalyticsDefinition.INSTANCE;
        ik.c_2 kOptions11 = module.a(false);
        ni.t_2.g(definitions, new ik.a_2<>(qualifier, ni.r_2.a(AnalyticsManager.class), analyticsDefinition, Kind.Single, kOptions11));
        
        ScreenTrackerDefinition trackerDefinition = ScreenTrackerDefinition.INSTANCE;
        ik.c_2 kOptions12 = module.a(false);
        ni.t_2.g(definitions, new ik.a_2<>(qualifier, ni.r_2.a(ScreenTracker.class), trackerDefinition, Kind.Single, kOptions12));
        
        // The flag is unboxed below, so it must be non-null. When it is false, FirebaseAnalytics
        // gets no definition here, and a lookup of it finds none in this module.
        Boolean hasFirebase = BooleanFlags.HAS_FEATURE_FIREBASE_ANALYTICS;
        ni.j_2.e(hasFirebase, "HAS_FEATURE_FIREBASE_ANALYTICS");
        if (hasFirebase.booleanValue()) {
            FirebaseAnalyticsDefinition firebaseDefinition = FirebaseAnalyticsDefinition.INSTANCE;
            ik.c_2 kOptions13 = module.a(false);
            ni.t_2.g(definitions, new ik.a_2<>(qualifier, ni.r_2.a(FirebaseAnalytics.class), firebaseDefinition, Kind.Single, kOptions13));
        }

        LeaderboardApiDefinition leaderboardApiDefinition = LeaderboardApiDefinition.INSTANCE;
        ik.c_2 options14 = module.a(false);
        ni.t_2.g(definitions, new ik.a_2<>(qualifier, ni.r_2.a(BelviTraApi.class), leaderboardApiDefinition, Kind.Single, options14));

        LeaderboardRemoteSourceDefinition remoteSourceDefinition = LeaderboardRemoteSourceDefinition.INSTANCE;
        ik.c_2 kOptions15 = module.a(false);
        ni.t_2.g(definitions, new ik.a_2<>(qualifier, ni.r_2.a(LeaderboardRemoteSource.class), remoteSourceDefinition, Kind.Single, kOptions15));

        LeaderboardUseCaseDefinition useCaseDefinition = LeaderboardUseCaseDefinition.INSTANCE;
        ik.c_2 kOptions16 = module.a(false);
        // LeaderboardUseCase and the view model entries below are also passed to ni.t_2.m0 after
        // being added. Keep both calls when adding a similar entry.
        ik.a_2 factory = new ik.a_2<>(qualifier, ni.r_2.a(LeaderboardUseCase.class), useCaseDefinition, Kind.Factory, kOptions16);
        ni.t_2.g(definitions, factory);
        ni.t_2.m0(factory);

        LeaderboardLoaderDefinition loaderDefinition = LeaderboardLoaderDefinition.INSTANCE;
        ik.c_2 kOptions17 = module.a(false);
        ik.a_2 factory2 = new ik.a_2<>(qualifier, ni.r_2.a(LeaderboardViewModel.class), loaderDefinition, Kind.Factory, kOptions17);
        ni.t_2.g(definitions, factory2);
        ni.t_2.m0(factory2);


        RecaptchaDefinition recaptchaDefinition = RecaptchaDefinition.INSTANCE;
        ik.c_2 options18 = module.a(false);
        ni.t_2.g(definitions, new ik.a_2<>(qualifier, ni.r_2.a(AnalyticsService.class), recaptchaDefinition, Kind.Factory, options18));
        
        BaseUrlApiDefinition baseUrlApiDefinition = BaseUrlApiDefinition.INSTANCE;
        ik.c_2 options19 = module.a(false);
        ni.t_2.g(definitions, new ik.a_2<>(qualifier, ni.r_2.a(BaseUrlApi.class), baseUrlApiDefinition, Kind.Single, options19));
        
        BaseUrlRepositoryProvider repositoryProvider = BaseUrlRepositoryProvider.INSTANCE;
        ik.c_2 kOptions20 = module.a(false);
        // Built from the BaseUrlApi and AppPreferences singles registered above.
        ni.t_2.g(definitions, new ik.a_2<>(qualifier, ni.r_2.a(ItemPickerRepository.class), repositoryProvider, Kind.Single, kOptions20));
        
        ComplaintApiProvider complaintApiProvider = ComplaintApiProvider.INSTANCE;
        ik.c_2 kOptions21 = module.a(false);
        // ComplaintApiProvider returns null when buildRetrofit does, so ComplaintApi can resolve
        // to null.
        ni.t_2.g(definitions, new ik.a_2<>(qualifier, ni.r_2.a(ComplaintApi.class), complaintApiProvider, Kind.Single, kOptions21));
        
        ComplaintRepositoryProvider complaintRepositoryProvider = ComplaintRepositoryProvider.INSTANCE;
        ik.c_2 kOptions22 = module.a(false);
        // Factory, so ComplaintFaqViewModel and ComplaintStatusViewModel each receive a separate
        // ComplaintViewModel.
        ni.t_2.g(definitions, new ik.a_2<>(qualifier, ni.r_2.a(ComplaintViewModel.class), complaintRepositoryProvider, Kind.Factory, kOptions22));
        
        ComplaintViewModelProvider complaintViewModelProvider = ComplaintViewModelProvider.INSTANCE;
        ik.c_2 kOptions23 = module.a(false);
        ik.a_2 factory3 = new ik.a_2<>(qualifier, ni.r_2.a(ComplaintFaqViewModel.class), complaintViewModelProvider, Kind.Factory, kOptions23);
        ni.t_2.g(definitions, factory3);
        ni.t_2.m0(factory3);
        
        ComplaintListViewModelProvider listViewModelProvider = ComplaintListViewModelProvider.INSTANCE;
        ik.c_2 kOptions24 = module.a(false);
        ik.a_2 factory4 = new ik.a_2<>(qualifier, ni.r_2.a(ComplaintStatusViewModel.class), listViewModelProvider, Kind.Factory, kOptions24);
        ni.t_2.g(definitions, factory4);
        ni.t_2.m0(factory4);
        
        QuestionDetailsViewModelProvider detailsViewModelProvider = QuestionDetailsViewModelProvider.INSTANCE;
        ik.c_2 kOptions25 = module.a(false);
        // Needs two parameters from the caller, by position: a Boolean, then a QuestionDetailsDTO.
        ik.a_2 factory5 = new ik.a_2<>(qualifier, ni.r_2.a(PredictionTradeViewModel.class), detailsViewModelProvider, Kind.Factory, kOptions25);
        ni.t_2.g(definitions, factory5);
        ni.t_2.m0(factory5);
        
        OpinionSearchViewModelProvider opinionSearchProvider = OpinionSearchViewModelProvider.INSTANCE;
        ik.c_2 kOptions26 = module.a(false);
        // This entry and the next three each need one String parameter from the caller at index 0.
        ik.a_2 factory6 = new ik.a_2<>(qualifier, ni.r_2.a(MatchPortfolioViewModel2.class), opinionSearchProvider, Kind.Factory, kOptions26);
        ni.t_2.g(definitions, factory6);
        ni.t_2.m0(factory6);
        
        OpinionAnswerViewModelProvider opinionAnswerProvider = OpinionAnswerViewModelProvider.INSTANCE;
        ik.c_2 kOptions27 = module.a(false);
        ik.a_2 factory7 = new ik.a_2<>(qualifier, ni.r_2.a(MatchPortfolioViewModel.class), opinionAnswerProvider, Kind.Factory, kOptions27);
        ni.t_2.g(definitions, factory7);
        ni.t_2.m0(factory7);
        
        OpinionPollViewModelProvider opinionPollProvider = OpinionPollViewModelProvider.INSTANCE;
        ik.c_2 kOptions28 = module.a(false);
        ik.a_2 factory8 = new ik.a_2<>(qualifier, ni.r_2.a(PredictionDetailsViewModel.class), opinionPollProvider, Kind.Factory, kOptions28);
        ni.t_2.g(definitions, factory8);
        ni.t_2.m0(factory8);
        
        OpinionCommentViewModelProvider opinionCommentProvider = OpinionCommentViewModelProvider.INSTANCE;
        ik.c_2 kOptions29 = module.a(false);
        ik.a_2 factory9 = new ik.a_2<>(qualifier, ni.r_2.a(QuestionPollViewModel.class), opinionCommentProvider, Kind.Factory, kOptions29);
        ni.t_2.g(definitions, factory9);
        ni.t_2.m0(factory9);
        
        OpinionListViewModelProvider opinionListProvider = OpinionListViewModelProvider.INSTANCE;
        ik.c_2 kOptions30 = module.a(false);
        // Takes no parameters from the caller.
        ik.a_2 factory10 = new ik.a_2<>(qualifier, ni.r_2.a(TradeViewModel.class), opinionListProvider, Kind.Factory, kOptions30);
        ni.t_2.g(definitions, factory10);
        ni.t_2.m0(factory10);
        
        KycApiProvider kycApiProvider = KycApiProvider.INSTANCE;
        ik.c_2 kOptions31 = module.a(false);
        // Can resolve to null, like ComplaintApi, when buildRetrofit returns null.
        ni.t_2.g(definitions, new ik.a_2<>(qualifier, ni.r_2.a(KycApi.class), kycApiProvider, Kind.Single, kOptions31));
        
        KycRepositoryProvider kycRepositoryProvider = KycRepositoryProvider.INSTANCE;
        ik.c_2 kOptions32 = module.a(false);
        // Factory, so each KycVerificationViewModel gets its own KycViewModel.
        ni.t_2.g(definitions, new ik.a_2<>(qualifier, ni.r_2.a(KycViewModel.class), kycRepositoryProvider, Kind.Factory, kOptions32));
        
        KycViewModelProvider kycViewModelProvider = KycViewModelProvider.INSTANCE;
        ik.c_2 kOptions33 = module.a(false);
        ik.a_2 factory11 = new ik.a_2<>(qualifier, ni.r_2.a(KycVerificationViewModel.class), kycViewModelProvider, Kind.Factory, kOptions33);
        ni.t_2.g(definitions, factory11);
        ni.t_2.m0(factory11);
        
        LeaderboardViewModelDefinition leaderboardVM = LeaderboardViewModelDefinition.INSTANCE;
        ik.c_2 kOptions34 = module.a(false);
        ik.a_2 factory12 = new ik.a_2<>(qualifier, ni.r_2.a(FinancialViewModel.class), leaderboardVM, Kind.Factory, kOptions34);
        ni.t_2.g(definitions, factory12);
        ni.t_2.m0(factory12);
        
        ProfileServiceDefinition profileServiceDefinition = ProfileServiceDefinition.INSTANCE;
        ik.c_2 kOptions35 = module.a(false);
        // Factory: a new RemoteConfigSource for every lookup.
        ni.t_2.g(definitions, new ik.a_2<>(qualifier, ni.r_2.a(RemoteConfigSource.class), profileServiceDefinition, Kind.Factory, kOptions35));
        
        ProfileRepositoryDefinition profileRepositoryDefinition = ProfileRepositoryDefinition.INSTANCE;
        ik.c_2 kOptions36 = module.a(false);
        // Single: one UdapSync shared for the lifetime of the container.
        ni.t_2.g(definitions, new ik.a_2<>(qualifier, ni.r_2.a(UdapSync.class), profileRepositoryDefinition, Kind.Single, kOptions36));
        
        return di.n_2.a;
    }
}
