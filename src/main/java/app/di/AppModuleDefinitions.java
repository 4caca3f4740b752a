/*
 * Fills a Koin module with every app-wide definition. The class is a one-argument Kotlin function,
 * and AppModule runs its single instance once against a new module. Each block takes a provider
 * object and default options, wraps them in a BeanDefinition keyed only by the target class in the
 * root scope, and adds it to the module's shared definition set. Singles yield one lazily built
 * instance per container, and factories build a new object on every lookup. View-model factories
 * also carry the view-model marker. A provider runs only when something resolves its type, so its
 * dependencies are looked up then, not while this method fills the module.
 */
package app.di;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import kotlin.collections.CollectionsKt;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.qualifier.Qualifier;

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
public final class AppModuleDefinitions extends Lambda implements Function1 {

    /**
     * Stateless shared instance; AppModule hands this object to the module builder, so no other
     * instance is ever needed.
     */
    public static final AppModuleDefinitions INSTANCE = new AppModuleDefinitions();

    /**
     * Arity one matches Function1 and the single module argument the builder passes in.
     */
    public AppModuleDefinitions() {
        super(1);
    }

    /**
     * The module arrives as Object because of the erased Function1 signature; every definition is
     * added to it in place, and the return value carries nothing.
     */
    @Override
    public final Object invoke(Object moduleArg) {
        Module module = (Module) moduleArg;
        // A null module throws here, before any definition is added, so registration never starts
        // on a missing module.
        Intrinsics.checkNotNullParameter(module, "$this$module");

        // AppPreferences is a single built from the container's Context; ItemPickerRepository and
        // any other consumer share this one instance.
        ContextStoreProvider contextStoreProvider = ContextStoreProvider.INSTANCE;
        // Both option flags are off, so the definition is not built when the container starts and
        // may not replace an earlier definition of the same type.
        Options options = module.makeOptions(false, false);
        // Every definition below reuses this root-scope qualifier, so all of them live in the
        // global scope rather than a custom one.
        Qualifier qualifier = module.getRootScope();
        // Arguments in order: scope qualifier, the primary type used for lookup, no name
        // qualifier, the provider function, the kind, no secondary types, options and empty
        // properties. With no secondary types, a caller must ask for exactly AppPreferences, not a
        // supertype or interface.
        BeanDefinition single = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(AppPreferences.class), null, contextStoreProvider, Kind.Single, CollectionsKt.emptyList(), options, new Properties());
        // This is the module's own set, fetched once and reused by every addDefinition call below.
        HashSet definitions = module.getDefinitions();
        // If a definition for the same type is already in the set, adding another throws because
        // override is off. Each class may therefore appear only once in this method.
        ModuleKt.addDefinition(definitions, single);
        
        GsonProvider gsonProvider = GsonProvider.INSTANCE;
        Options kOptions2 = module.makeOptions(false, false);
        // Gson is a single, so every consumer shares the one instance with the date format that
        // GsonProvider sets.
        ModuleKt.addDefinition(definitions, new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(Gson.class), null, gsonProvider, Kind.Single, CollectionsKt.emptyList(), kOptions2, new Properties()));
        
        LeaderboardRepositoryDefinition repositoryDefinition = LeaderboardRepositoryDefinition.instance;
        Options kOptions3 = module.makeOptions(false, false);
        // ApiClient and ApiClient2 are separate singles keyed by their own classes; resolving one
        // never returns the other.
        ModuleKt.addDefinition(definitions, new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ApiClient.class), null, repositoryDefinition, Kind.Single, CollectionsKt.emptyList(), kOptions3, new Properties()));
        
        PreferenceStoreDefinition storeDefinition = PreferenceStoreDefinition.instance;
        Options kOptions4 = module.makeOptions(false, false);
        // NetworkChecker is created on its first lookup and then shared for the container's
        // lifetime.
        ModuleKt.addDefinition(definitions, new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(NetworkChecker.class), null, storeDefinition, Kind.Single, CollectionsKt.emptyList(), kOptions4, new Properties()));
        
        ContextHelperDefinition helperDefinition = ContextHelperDefinition.instance;
        Options kOptions5 = module.makeOptions(false, false);
        // Kind.Factory means each lookup calls the provider again and returns a new ContextHelper;
        // nothing is cached between callers.
        ModuleKt.addDefinition(definitions, new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ContextHelper.class), null, helperDefinition, Kind.Factory, CollectionsKt.emptyList(), kOptions5, new Properties()));
        
        DefaultHelperDefinition defaultHelperDefinition = DefaultHelperDefinition.instance;
        Options kOptions6 = module.makeOptions(false, false);
        ModuleKt.addDefinition(definitions, new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(FlagState.class), null, defaultHelperDefinition, Kind.Single, CollectionsKt.emptyList(), kOptions6, new Properties()));
        
        AppUpdateHelperDefinition updateHelperDefinition = AppUpdateHelperDefinition.instance;
        Options kOptions7 = module.makeOptions(false, false);
        ModuleKt.addDefinition(definitions, new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(AppUpdateHelper.class), null, updateHelperDefinition, Kind.Single, CollectionsKt.emptyList(), kOptions7, new Properties()));
        
        ServiceFactoryDefinition factoryDefinition = ServiceFactoryDefinition.instance;
        Options options8 = module.makeOptions(false, false);
        ModuleKt.addDefinition(definitions, new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ServiceProvider.class), null, factoryDefinition, Kind.Single, CollectionsKt.emptyList(), options8, new Properties()));
        
        CountryHelperDefinition countryHelperDefinition = CountryHelperDefinition.instance;
        Options kOptions9 = module.makeOptions(false, false);
        // CountryHelper is also a factory, so it is rebuilt on every lookup, unlike the helper
        // singles around it.
        ModuleKt.addDefinition(definitions, new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(CountryHelper.class), null, countryHelperDefinition, Kind.Factory, CollectionsKt.emptyList(), kOptions9, new Properties()));
        
        ApiClientDefinition apiClientDefinition = ApiClientDefinition.instance;
        Options kOptions10 = module.makeOptions(false, false);
        // ComplaintApiProvider and KycApiProvider both resolve this one ApiClient2 instance to get
        // the Retrofit they build their services from.
        ModuleKt.addDefinition(definitions, new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ApiClient2.class), null, apiClientDefinition, Kind.Single, CollectionsKt.emptyList(), kOptions10, new Properties()));
        
        AnalyticsDefinition analyticsDefinition = AnalyticsDefinition.instance;
        Options kOptions11 = module.makeOptions(false, false);
        ModuleKt.addDefinition(definitions, new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, analyticsDefinition, Kind.Single, CollectionsKt.emptyList(), kOptions11, new Properties()));
        
        ScreenTrackerDefinition trackerDefinition = ScreenTrackerDefinition.instance;
        Options kOptions12 = module.makeOptions(false, false);
        ModuleKt.addDefinition(definitions, new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ScreenTracker.class), null, trackerDefinition, Kind.Single, CollectionsKt.emptyList(), kOptions12, new Properties()));
        
        // The flag is read once, while the module is being filled, so a later change to it neither
        // adds nor removes the FirebaseAnalytics definition.
        Boolean hasFirebase = BooleanFlags.HAS_FEATURE_FIREBASE_ANALYTICS;
        // A null flag throws here with the field name in the message, rather than as a bare
        // unboxing failure on the next line.
        Intrinsics.checkNotNullExpressionValue(hasFirebase, "HAS_FEATURE_FIREBASE_ANALYTICS");
        // When the flag is false, FirebaseAnalytics has no definition at all, so any lookup of
        // that type fails. Code that resolves it has to be guarded by the same flag.
        if (hasFirebase.booleanValue()) {
            FirebaseAnalyticsDefinition firebaseDefinition = FirebaseAnalyticsDefinition.instance;
            Options kOptions13 = module.makeOptions(false, false);
            ModuleKt.addDefinition(definitions, new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, firebaseDefinition, Kind.Single, CollectionsKt.emptyList(), kOptions13, new Properties()));
        }

        // The leaderboard API and its remote source are singles, while the use case and view model
        // after them are per-lookup factories.
        LeaderboardApiDefinition leaderboardApiDefinition = LeaderboardApiDefinition.instance;
        Options options14 = module.makeOptions(false, false);
        ModuleKt.addDefinition(definitions, new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(BelviTraApi.class), null, leaderboardApiDefinition, Kind.Single, CollectionsKt.emptyList(), options14, new Properties()));

        LeaderboardRemoteSourceDefinition remoteSourceDefinition = LeaderboardRemoteSourceDefinition.instance;
        Options kOptions15 = module.makeOptions(false, false);
        ModuleKt.addDefinition(definitions, new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(LeaderboardRemoteSource.class), null, remoteSourceDefinition, Kind.Single, CollectionsKt.emptyList(), kOptions15, new Properties()));

        LeaderboardUseCaseDefinition useCaseDefinition = LeaderboardUseCaseDefinition.instance;
        Options kOptions16 = module.makeOptions(false, false);
        // LeaderboardUseCase is a factory, and it also gets the same view-model marker as the
        // screen models.
        BeanDefinition factory = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(LeaderboardUseCase.class), null, useCaseDefinition, Kind.Factory, CollectionsKt.emptyList(), kOptions16, new Properties());
        ModuleKt.addDefinition(definitions, factory);
        // The marker is set on the definition object already in the set; equality depends on the
        // type, not on properties, so this call may follow addDefinition.
        ModuleExtKt.setIsViewModel(factory);

        LeaderboardLoaderDefinition loaderDefinition = LeaderboardLoaderDefinition.instance;
        Options kOptions17 = module.makeOptions(false, false);
        BeanDefinition factory2 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(LeaderboardViewModel.class), null, loaderDefinition, Kind.Factory, CollectionsKt.emptyList(), kOptions17, new Properties());
        ModuleKt.addDefinition(definitions, factory2);
        ModuleExtKt.setIsViewModel(factory2);


        RecaptchaDefinition recaptchaDefinition = RecaptchaDefinition.instance;
        Options options18 = module.makeOptions(false, false);
        // AnalyticsService is a factory, so each caller receives its own instance.
        ModuleKt.addDefinition(definitions, new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(AnalyticsService.class), null, recaptchaDefinition, Kind.Factory, CollectionsKt.emptyList(), options18, new Properties()));
        
        BaseUrlApiDefinition baseUrlApiDefinition = BaseUrlApiDefinition.instance;
        Options options19 = module.makeOptions(false, false);
        ModuleKt.addDefinition(definitions, new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(BaseUrlApi.class), null, baseUrlApiDefinition, Kind.Single, CollectionsKt.emptyList(), options19, new Properties()));
        
        BaseUrlRepositoryProvider repositoryProvider = BaseUrlRepositoryProvider.INSTANCE;
        Options kOptions20 = module.makeOptions(false, false);
        // ItemPickerRepository resolves BaseUrlApi and AppPreferences on its first lookup; both
        // are singles, so the repository keeps those same two instances for the container's
        // lifetime.
        ModuleKt.addDefinition(definitions, new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ItemPickerRepository.class), null, repositoryProvider, Kind.Single, CollectionsKt.emptyList(), kOptions20, new Properties()));
        
        ComplaintApiProvider complaintApiProvider = ComplaintApiProvider.INSTANCE;
        Options kOptions21 = module.makeOptions(false, false);
        // ComplaintApi is a single, so the provider builds the service once from ApiClient2, and
        // every ComplaintViewModel shares it.
        ModuleKt.addDefinition(definitions, new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ComplaintApi.class), null, complaintApiProvider, Kind.Single, CollectionsKt.emptyList(), kOptions21, new Properties()));
        
        ComplaintRepositoryProvider complaintRepositoryProvider = ComplaintRepositoryProvider.INSTANCE;
        Options kOptions22 = module.makeOptions(false, false);
        // ComplaintViewModel is a plain factory without the view-model marker. It is the
        // dependency that each of the two complaint screen models below resolves, and each gets a
        // fresh one.
        ModuleKt.addDefinition(definitions, new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ComplaintViewModel.class), null, complaintRepositoryProvider, Kind.Factory, CollectionsKt.emptyList(), kOptions22, new Properties()));
        
        ComplaintViewModelProvider complaintViewModelProvider = ComplaintViewModelProvider.INSTANCE;
        Options kOptions23 = module.makeOptions(false, false);
        // ComplaintFaqViewModel and ComplaintStatusViewModel never share a ComplaintViewModel,
        // because that dependency is a factory.
        BeanDefinition factory3 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ComplaintFaqViewModel.class), null, complaintViewModelProvider, Kind.Factory, CollectionsKt.emptyList(), kOptions23, new Properties());
        ModuleKt.addDefinition(definitions, factory3);
        ModuleExtKt.setIsViewModel(factory3);
        
        ComplaintListViewModelProvider listViewModelProvider = ComplaintListViewModelProvider.INSTANCE;
        Options kOptions24 = module.makeOptions(false, false);
        BeanDefinition factory4 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ComplaintStatusViewModel.class), null, listViewModelProvider, Kind.Factory, CollectionsKt.emptyList(), kOptions24, new Properties());
        ModuleKt.addDefinition(definitions, factory4);
        ModuleExtKt.setIsViewModel(factory4);
        
        QuestionDetailsViewModelProvider detailsViewModelProvider = QuestionDetailsViewModelProvider.INSTANCE;
        Options kOptions25 = module.makeOptions(false, false);
        // PredictionTradeViewModel needs lookup parameters: a Boolean at index 0 and a
        // QuestionDetailsDTO at index 1.
        BeanDefinition factory5 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(PredictionTradeViewModel.class), null, detailsViewModelProvider, Kind.Factory, CollectionsKt.emptyList(), kOptions25, new Properties());
        ModuleKt.addDefinition(definitions, factory5);
        ModuleExtKt.setIsViewModel(factory5);
        
        OpinionSearchViewModelProvider opinionSearchProvider = OpinionSearchViewModelProvider.INSTANCE;
        Options kOptions26 = module.makeOptions(false, false);
        // This model and the next two each need one String parameter at index 0 when resolved, for
        // example parametersOf("42").
        BeanDefinition factory6 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(MatchPortfolioViewModel2.class), null, opinionSearchProvider, Kind.Factory, CollectionsKt.emptyList(), kOptions26, new Properties());
        ModuleKt.addDefinition(definitions, factory6);
        ModuleExtKt.setIsViewModel(factory6);
        
        OpinionAnswerViewModelProvider opinionAnswerProvider = OpinionAnswerViewModelProvider.INSTANCE;
        Options kOptions27 = module.makeOptions(false, false);
        BeanDefinition factory7 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(MatchPortfolioViewModel.class), null, opinionAnswerProvider, Kind.Factory, CollectionsKt.emptyList(), kOptions27, new Properties());
        ModuleKt.addDefinition(definitions, factory7);
        ModuleExtKt.setIsViewModel(factory7);
        
        OpinionPollViewModelProvider opinionPollProvider = OpinionPollViewModelProvider.INSTANCE;
        Options kOptions28 = module.makeOptions(false, false);
        BeanDefinition factory8 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(PredictionDetailsViewModel.class), null, opinionPollProvider, Kind.Factory, CollectionsKt.emptyList(), kOptions28, new Properties());
        ModuleKt.addDefinition(definitions, factory8);
        ModuleExtKt.setIsViewModel(factory8);
        
        OpinionCommentViewModelProvider opinionCommentProvider = OpinionCommentViewModelProvider.INSTANCE;
        Options kOptions29 = module.makeOptions(false, false);
        BeanDefinition factory9 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(QuestionPollViewModel.class), null, opinionCommentProvider, Kind.Factory, CollectionsKt.emptyList(), kOptions29, new Properties());
        ModuleKt.addDefinition(definitions, factory9);
        ModuleExtKt.setIsViewModel(factory9);
        
        OpinionListViewModelProvider opinionListProvider = OpinionListViewModelProvider.INSTANCE;
        Options kOptions30 = module.makeOptions(false, false);
        // TradeViewModel takes no parameters and resolves nothing from the container.
        BeanDefinition factory10 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(TradeViewModel.class), null, opinionListProvider, Kind.Factory, CollectionsKt.emptyList(), kOptions30, new Properties());
        ModuleKt.addDefinition(definitions, factory10);
        ModuleExtKt.setIsViewModel(factory10);
        
        KycApiProvider kycApiProvider = KycApiProvider.INSTANCE;
        Options kOptions31 = module.makeOptions(false, false);
        // KycApi mirrors ComplaintApi: it is a single built from the same ApiClient2 instance.
        ModuleKt.addDefinition(definitions, new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(KycApi.class), null, kycApiProvider, Kind.Single, CollectionsKt.emptyList(), kOptions31, new Properties()));
        
        KycRepositoryProvider kycRepositoryProvider = KycRepositoryProvider.INSTANCE;
        Options kOptions32 = module.makeOptions(false, false);
        // KycViewModel, like ComplaintViewModel, is an unmarked factory, and
        // KycVerificationViewModel resolves it.
        ModuleKt.addDefinition(definitions, new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(KycViewModel.class), null, kycRepositoryProvider, Kind.Factory, CollectionsKt.emptyList(), kOptions32, new Properties()));
        
        KycViewModelProvider kycViewModelProvider = KycViewModelProvider.INSTANCE;
        Options kOptions33 = module.makeOptions(false, false);
        BeanDefinition factory11 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(KycVerificationViewModel.class), null, kycViewModelProvider, Kind.Factory, CollectionsKt.emptyList(), kOptions33, new Properties());
        ModuleKt.addDefinition(definitions, factory11);
        ModuleExtKt.setIsViewModel(factory11);
        
        LeaderboardViewModelDefinition leaderboardVM = LeaderboardViewModelDefinition.instance;
        Options kOptions34 = module.makeOptions(false, false);
        // The provider held in LeaderboardViewModelDefinition is registered for
        // FinancialViewModel; the registered class, not the provider's name, decides what a lookup
        // returns.
        BeanDefinition factory12 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(FinancialViewModel.class), null, leaderboardVM, Kind.Factory, CollectionsKt.emptyList(), kOptions34, new Properties());
        ModuleKt.addDefinition(definitions, factory12);
        ModuleExtKt.setIsViewModel(factory12);
        
        ProfileServiceDefinition profileServiceDefinition = ProfileServiceDefinition.instance;
        Options kOptions35 = module.makeOptions(false, false);
        // RemoteConfigSource is a factory, so every lookup runs its provider again.
        ModuleKt.addDefinition(definitions, new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(RemoteConfigSource.class), null, profileServiceDefinition, Kind.Factory, CollectionsKt.emptyList(), kOptions35, new Properties()));
        
        ProfileRepositoryDefinition profileRepositoryDefinition = ProfileRepositoryDefinition.instance;
        Options kOptions36 = module.makeOptions(false, false);
        // UdapSync is a single, built on first lookup and then shared.
        ModuleKt.addDefinition(definitions, new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(UdapSync.class), null, profileRepositoryDefinition, Kind.Single, CollectionsKt.emptyList(), kOptions36, new Properties()));
        
        // Unit satisfies the Function1 contract; AppModule ignores the returned value.
        return Unit.INSTANCE;
    }
}
