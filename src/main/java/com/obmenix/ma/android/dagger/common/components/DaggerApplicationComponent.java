/*
 * Builds and hands out the app's shared objects: a builder collects six modules, filling in four
 * of them with defaults when they are not set, and passes them to a root component that turns each
 * binding into a provider in a fixed order. All but one provider are wrapped so that the first
 * get() builds the object and every later call returns that same object, which gives one instance
 * per root component. Three nested components take the root in their constructor and read its
 * provider fields directly, adding a few objects of their own when they inject the splash fragment
 * or the about screen. Callers build the root once, then use its accessors, inject the application
 * object, or open nested components through its plus methods.
 */
package com.obmenix.ma.android.dagger.common.components;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;

import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsClient;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.patloew.rxlocation.RxLocation;
import com.obmenix.base.analytics.AwsPinpointEventSender_Factory;
import com.obmenix.base.analytics.CombinedEventTracker_Factory;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.analytics.FirebaseEventSender_Factory;
import com.obmenix.base.analytics.LogcatEventSender_Factory;
import com.obmenix.base.base.BaseActivity_MembersInjector;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.dagger.common.modules.AnalyticsModule;
import com.obmenix.base.dagger.common.modules.AnalyticsModule_ProvideAwsPinpointSenderFactory;
import com.obmenix.base.dagger.common.modules.AnalyticsModule_ProvideEventTrackerFactory;
import com.obmenix.base.dagger.common.modules.AnalyticsModule_ProvideFirebaseSenderFactory;
import com.obmenix.base.dagger.common.modules.AnalyticsModule_ProvideGlobalAttributesFactory;
import com.obmenix.base.dagger.common.modules.AnalyticsModule_ProvideGlobalMetricsFactory;
import com.obmenix.base.dagger.common.modules.AnalyticsModule_ProvideLogcatEventSenderFactory;
import com.obmenix.base.dagger.common.modules.AnalyticsModule_ProvidePinpointAnalyticsClientFactory;
import com.obmenix.base.dagger.common.modules.AnalyticsModule_ProvidePinpointConfigurationFactory;
import com.obmenix.base.dagger.common.modules.AnalyticsModule_ProvidePinpointManagerFactory;
import com.obmenix.base.dagger.common.modules.BaseUrlModule;
import com.obmenix.base.dagger.common.modules.BaseUrlModule_ProvidesBaseUrlFactory;
import com.obmenix.base.dagger.common.modules.LocationModule;
import com.obmenix.base.dagger.common.modules.LocationModule_ProvideLocationAdapterFactory;
import com.obmenix.base.dagger.common.modules.LocationModule_ProvideLocationEnabledHelperFactory;
import com.obmenix.base.dagger.common.modules.LocationModule_ProvideLocationManagerServiceFactory;
import com.obmenix.base.dagger.common.modules.LocationModule_ProvideRxLocationFactory;
import com.obmenix.base.location.LocationEnabledHelper;
import com.obmenix.base.location.LocationProviderAdapter;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.MyApplication_MembersInjector;
import com.obmenix.ma.android.about.AboutActivity;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.obmenix.ma.android.boot.presentation.SplashFrag;
import com.obmenix.ma.android.dagger.about.AboutActivityComponent;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ApplicationFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ContextFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideAppBuildFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideBuildInfoFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideContentResIdFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideCrmNavigatorFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideFileServiceFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideFirebaseAnalyticsFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideIntClientIdFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvidePlaceClientFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvidePlaceProviderFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideProdClientIdFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideScopedStorageProviderFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideSnackbarLocationResIdFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideTestClientIdFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_SharedApplicationPreferencesFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_SharedCommentsPreferencesFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_SharedFilterPreferencesFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_SharedMobileConfigOptionsPreferencesFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_SharedRatingsPreferencesFactory;
import com.obmenix.ma.android.dagger.common.modules.BaseActivityModule;
import com.obmenix.ma.android.dagger.common.modules.BaseActivityModule_ProvidesDisplayServiceFactory;
import com.obmenix.ma.android.dagger.common.modules.BaseActivityModule_ProvidesSnackbarUtilFactory;
import com.obmenix.ma.android.dagger.common.modules.BusModule;
import com.obmenix.ma.android.dagger.common.modules.BusModule_ProvideEventBusFactory;
import com.obmenix.ma.android.dagger.common.modules.RatingHandlerModule;
import com.obmenix.ma.android.dagger.common.modules.RatingHandlerModule_ProvideRatingHandlerFactory;
import com.obmenix.ma.android.dagger.imageviewer.ImageViewerComponent;
import com.obmenix.ma.android.dagger.imageviewer.ImageViewerModule;
import com.obmenix.ma.android.dagger.splash.SplashFragmentComponent;
import com.obmenix.ma.android.dagger.splash.SplashFragmentModule;
import com.obmenix.ma.android.issues.CrmNavigator;
import com.obmenix.ma.android.issues.detail.component.ImageViewerFrag;
import com.obmenix.ma.android.net.retrofit.api.FileService;
import com.obmenix.ma.android.providers.ScopedStorageProvider;
import com.obmenix.ma.android.rating.RatingHandler;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

import java.util.Map;

/**
 * Holder for the builder and the component implementations; the private constructor leaves
 * builder() as the only entry point.
 */
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {
  }

  /**
   * Each call returns a fresh Builder, so two components built from separate builders share no
   * cached objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before build(); fields stay null until a setter is called or build()
   * fills in a default.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private LocationModule locationModule;

    private BaseUrlModule baseUrlModule;

    private BusModule busModule;

    private RatingHandlerModule ratingHandlerModule;

    private AnalyticsModule analyticsModule;

    private Builder() {
    }

    /**
     * Like every setter here, a null argument fails at once with a NullPointerException from
     * checkNotNull rather than later in build(); calling a setter again replaces the earlier
     * module, and returning this lets calls be chained.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder locationModule(LocationModule locationModule) {
      this.locationModule = Preconditions.checkNotNull(locationModule);
      return this;
    }

    public Builder baseUrlModule(BaseUrlModule baseUrlModule) {
      this.baseUrlModule = Preconditions.checkNotNull(baseUrlModule);
      return this;
    }

    public Builder busModule(BusModule busModule) {
      this.busModule = Preconditions.checkNotNull(busModule);
      return this;
    }

    public Builder ratingHandlerModule(RatingHandlerModule ratingHandlerModule) {
      this.ratingHandlerModule = Preconditions.checkNotNull(ratingHandlerModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    /**
     * Validates and completes the module set, then creates the root component; the order of the
     * checks decides which error a caller sees first.
     */
    public ApplicationComponent build() {
      // applicationModule has no default: if it was never set this throws IllegalStateException
      // naming ApplicationModule, before any default module is created.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // These four modules are built with their no-arg constructors when absent, so callers only
      // need to supply them to override the defaults.
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (baseUrlModule == null) {
        this.baseUrlModule = new BaseUrlModule();
      }
      if (busModule == null) {
        this.busModule = new BusModule();
      }
      if (ratingHandlerModule == null) {
        this.ratingHandlerModule = new RatingHandlerModule();
      }
      // analyticsModule is also required but checked after the defaults are filled; the defaults
      // then stay stored in the builder, so setting analyticsModule and calling build() again
      // reuses those same default module objects.
      Preconditions.checkBuilderRequirement(analyticsModule, AnalyticsModule.class);
      // Every build() call creates a new root with its own provider caches, even when the builder
      // and its modules are reused.
      return new ApplicationComponentImpl(applicationModule, locationModule, baseUrlModule, busModule, ratingHandlerModule, analyticsModule);
    }
  }

  /**
   * Root component: holds one provider per binding and creates each object on first request, so
   * all accessors, injections and nested components see the same instances.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Self-reference handed to nested components so they can read this component's provider
     * fields.
     */
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Provider fields are assigned once in initialize() and never reassigned; accessors and nested
     * components call get() on them.
     */
    private Provider<SharedPreferences> sharedRatingsPreferencesProvider;

    private Provider<BuildInfo> provideBuildInfoProvider;

    private Provider<RatingHandler> provideRatingHandlerProvider;

    private Provider<PlacesClient> providePlaceClientProvider;

    private Provider<Application> applicationProvider;

    private Provider<Context> contextProvider;

    private Provider<SharedPreferences> sharedApplicationPreferencesProvider;

    private Provider<AppBuild> provideAppBuildProvider;

    private Provider<Bus> provideEventBusProvider;

    private Provider<CrmNavigator> provideCrmNavigatorProvider;

    private Provider<ScopedStorageProvider> provideScopedStorageProvider;

    private Provider<FileService> provideFileServiceProvider;

    private Provider<String> providesBaseUrlProvider;

    private Provider<SharedPreferences> sharedCommentsPreferencesProvider;

    private Provider<SharedPreferences> sharedFilterPreferencesProvider;

    private Provider<SharedPreferences> sharedMobileConfigOptionsPreferencesProvider;

    /**
     * These two providers yield Integer values that the int accessors below unbox, so a null from
     * the module would surface as a NullPointerException there.
     */
    private Provider<Integer> provideSnackbarLocationResIdProvider;

    private Provider<Integer> provideContentResIdProvider;

    private Provider<String> provideTestClientIdProvider;

    private Provider<String> provideProdClientIdProvider;

    private Provider<String> provideIntClientIdProvider;

    private Provider<LocationEnabledHelper> provideLocationEnabledHelperProvider;

    private Provider<LocationManager> provideLocationManagerServiceProvider;

    private Provider<LocationProviderAdapter> provideLocationAdapterProvider;

    private Provider<RxLocation> provideRxLocationProvider;

    private Provider<PlaceProvider> providePlaceProvider;

    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    private Provider<EventTracker.Sender> provideAwsPinpointSenderProvider;

    private Provider<EventTracker.Sender> provideFirebaseSenderProvider;

    private Provider<EventTracker.Sender> provideLogcatEventSenderProvider;

    private Provider<EventTracker> provideEventTrackerProvider;

    /**
     * All wiring happens in initialize(); no object is created here, only providers, so
     * construction stays cheap until the first get().
     */
    private ApplicationComponentImpl(ApplicationModule applicationModule,
        LocationModule locationModule, BaseUrlModule baseUrlModule, BusModule busModule,
        RatingHandlerModule ratingHandlerModule, AnalyticsModule analyticsModule) {

      initialize(applicationModule, locationModule, baseUrlModule, busModule, ratingHandlerModule, analyticsModule);

    }

    /**
     * Assigns providers in dependency order: each factory's create() captures the provider objects
     * passed to it, so a provider field must be assigned before any line that passes it on, or the
     * dependent factory would hold a null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModule,
        final LocationModule locationModule, final BaseUrlModule baseUrlModule,
        final BusModule busModule, final RatingHandlerModule ratingHandlerModule,
        final AnalyticsModule analyticsModule) {
      // DoubleCheck.provider caches the first value the factory returns; later get() calls return
      // that same object without calling the module again.
      this.sharedRatingsPreferencesProvider = DoubleCheck.provider(ApplicationModule_SharedRatingsPreferencesFactory.create(applicationModule));
      this.provideBuildInfoProvider = DoubleCheck.provider(ApplicationModule_ProvideBuildInfoFactory.create(applicationModule));
      // Needs the ratings preferences and build info providers, which is why those two are
      // assigned on the lines just above.
      this.provideRatingHandlerProvider = DoubleCheck.provider(RatingHandlerModule_ProvideRatingHandlerFactory.create(ratingHandlerModule, sharedRatingsPreferencesProvider, provideBuildInfoProvider));
      this.applicationProvider = DoubleCheck.provider(ApplicationModule_ApplicationFactory.create(applicationModule));
      // Depends on applicationProvider, assigned on the previous line even though the field is
      // declared later in the class.
      this.providePlaceClientProvider = DoubleCheck.provider(ApplicationModule_ProvidePlaceClientFactory.create(applicationModule, applicationProvider));
      this.contextProvider = DoubleCheck.provider(ApplicationModule_ContextFactory.create(applicationModule));
      this.sharedApplicationPreferencesProvider = DoubleCheck.provider(ApplicationModule_SharedApplicationPreferencesFactory.create(applicationModule));
      // The app build object depends on build info, context and application preferences; it in
      // turn feeds scoped storage, the base URL, the Pinpoint configuration and the about screen's
      // injection, so all of those are assigned after this line.
      this.provideAppBuildProvider = DoubleCheck.provider(ApplicationModule_ProvideAppBuildFactory.create(applicationModule, provideBuildInfoProvider, contextProvider, sharedApplicationPreferencesProvider));
      this.provideEventBusProvider = DoubleCheck.provider(BusModule_ProvideEventBusFactory.create(busModule));
      this.provideCrmNavigatorProvider = DoubleCheck.provider(ApplicationModule_ProvideCrmNavigatorFactory.create(applicationModule, contextProvider));
      this.provideScopedStorageProvider = DoubleCheck.provider(ApplicationModule_ProvideScopedStorageProviderFactory.create(applicationModule, contextProvider, provideAppBuildProvider));
      this.provideFileServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideFileServiceFactory.create(applicationModule, contextProvider));
      // The base URL is derived from the cached app build object, so both resolve to values tied
      // to the same build instance.
      this.providesBaseUrlProvider = DoubleCheck.provider(BaseUrlModule_ProvidesBaseUrlFactory.create(baseUrlModule, provideAppBuildProvider));
      this.sharedCommentsPreferencesProvider = DoubleCheck.provider(ApplicationModule_SharedCommentsPreferencesFactory.create(applicationModule));
      this.sharedFilterPreferencesProvider = DoubleCheck.provider(ApplicationModule_SharedFilterPreferencesFactory.create(applicationModule));
      this.sharedMobileConfigOptionsPreferencesProvider = DoubleCheck.provider(ApplicationModule_SharedMobileConfigOptionsPreferencesFactory.create(applicationModule));
      this.provideSnackbarLocationResIdProvider = DoubleCheck.provider(ApplicationModule_ProvideSnackbarLocationResIdFactory.create(applicationModule));
      this.provideContentResIdProvider = DoubleCheck.provider(ApplicationModule_ProvideContentResIdFactory.create(applicationModule));
      this.provideTestClientIdProvider = DoubleCheck.provider(ApplicationModule_ProvideTestClientIdFactory.create(applicationModule, applicationProvider));
      this.provideProdClientIdProvider = DoubleCheck.provider(ApplicationModule_ProvideProdClientIdFactory.create(applicationModule, applicationProvider));
      this.provideIntClientIdProvider = DoubleCheck.provider(ApplicationModule_ProvideIntClientIdFactory.create(applicationModule, applicationProvider));
      // Location wiring forms a chain: location manager, then the enabled helper that takes it,
      // then the location adapter that takes the helper, and finally the place provider at the end
      // that takes the adapter.
      this.provideLocationManagerServiceProvider = DoubleCheck.provider(LocationModule_ProvideLocationManagerServiceFactory.create(locationModule, contextProvider));
      this.provideLocationEnabledHelperProvider = DoubleCheck.provider(LocationModule_ProvideLocationEnabledHelperFactory.create(locationModule, provideLocationManagerServiceProvider));
      this.provideLocationAdapterProvider = DoubleCheck.provider(LocationModule_ProvideLocationAdapterFactory.create(locationModule, contextProvider, provideLocationEnabledHelperProvider));
      this.provideRxLocationProvider = DoubleCheck.provider(LocationModule_ProvideRxLocationFactory.create(locationModule, contextProvider));
      this.providePlaceProvider = DoubleCheck.provider(ApplicationModule_ProvidePlaceProviderFactory.create(applicationModule, contextProvider, provideLocationAdapterProvider));
      this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(ApplicationModule_ProvideFirebaseAnalyticsFactory.create(applicationModule));
      // Pinpoint configuration, manager, client and the global maps are locals rather than fields,
      // reachable only through the sender providers that capture them.
      Provider<PinpointConfiguration> providePinpointConfigurationProvider = DoubleCheck.provider(AnalyticsModule_ProvidePinpointConfigurationFactory.create(analyticsModule, provideAppBuildProvider, provideBuildInfoProvider));
      Provider<PinpointManager> providePinpointManagerProvider = DoubleCheck.provider(AnalyticsModule_ProvidePinpointManagerFactory.create(analyticsModule, providePinpointConfigurationProvider));
      // The only provider not wrapped in DoubleCheck: each get() asks the factory again, using the
      // cached Pinpoint manager; it is only read when the cached AWS sender is first built, so
      // that happens once per root.
      Provider<AnalyticsClient> providePinpointAnalyticsClientProvider = AnalyticsModule_ProvidePinpointAnalyticsClientFactory.create(analyticsModule, providePinpointManagerProvider);
      // The same cached attribute and metric maps are passed to both the AWS and Firebase senders,
      // so both senders receive the same two map objects.
      Provider<Map<String, String>> provideGlobalAttributesProvider = DoubleCheck.provider(AnalyticsModule_ProvideGlobalAttributesFactory.create(analyticsModule, provideBuildInfoProvider));
      Provider<Map<String, Double>> provideGlobalMetricsProvider = DoubleCheck.provider(AnalyticsModule_ProvideGlobalMetricsFactory.create(analyticsModule));
      // The module factory receives a provider of the concrete AWS sender and exposes the result
      // as an EventTracker.Sender; the DoubleCheck wrapper keeps one sender per root.
      this.provideAwsPinpointSenderProvider = DoubleCheck.provider(AnalyticsModule_ProvideAwsPinpointSenderFactory.create(analyticsModule, AwsPinpointEventSender_Factory.create(providePinpointAnalyticsClientProvider, provideGlobalAttributesProvider, provideGlobalMetricsProvider)));
      this.provideFirebaseSenderProvider = DoubleCheck.provider(AnalyticsModule_ProvideFirebaseSenderFactory.create(analyticsModule, FirebaseEventSender_Factory.create(provideFirebaseAnalyticsProvider, provideGlobalAttributesProvider, provideGlobalMetricsProvider)));
      // The logcat sender's factory takes no dependencies, so this sender is the one link in the
      // tracker chain that needs no Android or cloud objects.
      this.provideLogcatEventSenderProvider = DoubleCheck.provider(AnalyticsModule_ProvideLogcatEventSenderFactory.create(analyticsModule, LogcatEventSender_Factory.create()));
      // SetFactory.builder(3, 0) expects three single-value providers and no collection providers;
      // the set is rebuilt on each get() but the tracker is cached, so one tracker holds the three
      // cached senders, AWS, Firebase and logcat, gathered when it is first created.
      this.provideEventTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideEventTrackerFactory.create(analyticsModule, CombinedEventTracker_Factory.create(SetFactory.<EventTracker.Sender>builder(3, 0).addProvider(provideAwsPinpointSenderProvider).addProvider(provideFirebaseSenderProvider).addProvider(provideLogcatEventSenderProvider).build())));
    }

    /**
     * Fills fields of an existing application object rather than creating one; see
     * injectMyApplication for which objects this forces into existence.
     */
    @Override
    public void inject(MyApplication myApplication) {
      injectMyApplication(myApplication);
    }

    /**
     * Each accessor returns the cached instance: the first call builds it and any dependencies not
     * yet built, later calls return the same object.
     */
    @Override
    public Application application() {
      return applicationProvider.get();
    }

    @Override
    public Context context() {
      return contextProvider.get();
    }

    @Override
    public Bus eventBus() {
      return provideEventBusProvider.get();
    }

    @Override
    public CrmNavigator crmNavigator() {
      return provideCrmNavigatorProvider.get();
    }

    @Override
    public ScopedStorageProvider scopedStorageProvider() {
      return provideScopedStorageProvider.get();
    }

    @Override
    public FileService fileService() {
      return provideFileServiceProvider.get();
    }

    @Override
    public PlacesClient placesClient() {
      return providePlaceClientProvider.get();
    }

    @Override
    public String baseUrl() {
      return providesBaseUrlProvider.get();
    }

    @Override
    public SharedPreferences sharedRatingsPreferences() {
      return sharedRatingsPreferencesProvider.get();
    }

    @Override
    public SharedPreferences sharedCommentsPreferences() {
      return sharedCommentsPreferencesProvider.get();
    }

    @Override
    public SharedPreferences sharedFilterPreferences() {
      return sharedFilterPreferencesProvider.get();
    }

    @Override
    public SharedPreferences sharedMobileConfigOptionsPreferences() {
      return sharedMobileConfigOptionsPreferencesProvider.get();
    }

    @Override
    public SharedPreferences sharedApplicationPreferences() {
      return sharedApplicationPreferencesProvider.get();
    }

    /**
     * Unboxes the cached Integer; resource IDs are returned as ints to callers.
     */
    @Override
    public int snackbarLocationResId() {
      return provideSnackbarLocationResIdProvider.get();
    }

    @Override
    public int contentResId() {
      return provideContentResIdProvider.get();
    }

    @Override
    public String testClientId() {
      return provideTestClientIdProvider.get();
    }

    @Override
    public String prodClientId() {
      return provideProdClientIdProvider.get();
    }

    @Override
    public String intClientId() {
      return provideIntClientIdProvider.get();
    }

    @Override
    public BuildInfo buildInfo() {
      return provideBuildInfoProvider.get();
    }

    @Override
    public AppBuild appbuild() {
      return provideAppBuildProvider.get();
    }

    @Override
    public RatingHandler ratingHandler() {
      return provideRatingHandlerProvider.get();
    }

    @Override
    public LocationEnabledHelper locationEnabledHelper() {
      return provideLocationEnabledHelperProvider.get();
    }

    @Override
    public LocationProviderAdapter locationProviderAdapter() {
      return provideLocationAdapterProvider.get();
    }

    @Override
    public RxLocation provideRxLocation() {
      return provideRxLocationProvider.get();
    }

    @Override
    public PlaceProvider placeProvider() {
      return providePlaceProvider.get();
    }

    @Override
    public FirebaseAnalytics firebaseAnalytics() {
      return provideFirebaseAnalyticsProvider.get();
    }

    /**
     * The first call here can build a long chain: tracker, then all three senders, which for AWS
     * pulls in the analytics client, Pinpoint manager, configuration, app build, build info,
     * context and application preferences.
     */
    @Override
    public EventTracker eventTracker() {
      return provideEventTrackerProvider.get();
    }

    /**
     * Each plus call creates a new nested component tied to this root; a null module throws
     * NullPointerException before anything is constructed.
     */
    @Override
    public SplashFragmentComponent plus(SplashFragmentModule module) {
      Preconditions.checkNotNull(module);
      return new SplashFragmentComponentImpl(applicationComponentImpl, module);
    }

    @Override
    public ImageViewerComponent plus(ImageViewerModule module) {
      Preconditions.checkNotNull(module);
      return new ImageViewerComponentImpl(applicationComponentImpl, module);
    }

    /**
     * Takes a BaseActivityModule and returns the about screen component, whose display service and
     * snackbar helper are cached per returned component, not per root.
     */
    @Override
    public AboutActivityComponent plus(BaseActivityModule module) {
      Preconditions.checkNotNull(module);
      return new AboutActivityComponentImpl(applicationComponentImpl, module);
    }

    /**
     * Injection order here also decides creation order: the rating handler's get() builds the
     * ratings preferences and build info first, so the later build-info injection reuses that
     * cached object; the same instance is returned for chaining.
     */
    private MyApplication injectMyApplication(MyApplication instance) {
      MyApplication_MembersInjector.injectObmeNixRatingHandler(instance, provideRatingHandlerProvider.get());
      MyApplication_MembersInjector.injectGooglePlacesClient(instance, providePlaceClientProvider.get());
      MyApplication_MembersInjector.injectAppBuild(instance, provideAppBuildProvider.get());
      MyApplication_MembersInjector.injectApplicationPreference(instance, sharedApplicationPreferencesProvider.get());
      MyApplication_MembersInjector.injectBuildInfo(instance, provideBuildInfoProvider.get());
      return instance;
    }
  }

  /**
   * Splash component: keeps no providers of its own and takes the bus, tracker and Firebase
   * analytics from the root, so the fragment shares those instances with the rest of the app.
   */
  private static final class SplashFragmentComponentImpl implements SplashFragmentComponent {
    private final SplashFragmentComponentImpl splashFragmentComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private SplashFragmentComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        SplashFragmentModule splashFragmentModule) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    @Override
    public void inject(SplashFrag splashFrag) {
      injectSplashFrag(splashFrag);
    }

    /**
     * Sets the fragment's base-class fields; the bus, tracker and analytics are root-wide
     * singletons while the resolver is new for each injection.
     */
    private SplashFrag injectSplashFrag(SplashFrag instance) {
      BaseFrag_MembersInjector.injectBus(instance, applicationComponentImpl.provideEventBusProvider.get());
      BaseFrag_MembersInjector.injectEventTracker(instance, applicationComponentImpl.provideEventTrackerProvider.get());
      BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, applicationComponentImpl.provideFirebaseAnalyticsProvider.get());
      BaseFrag_MembersInjector.injectResolver(instance, stringRefResolver());
      return instance;
    }

    /**
     * Builds a new resolver from the root's cached context on each call, so two injected fragments
     * get separate resolver objects.
     */
    private StringRefResolver stringRefResolver() {
      return new StringRefResolver(applicationComponentImpl.contextProvider.get());
    }
  }

  /**
   * Image viewer component; it holds the root reference like the other nested components.
   */
  private static final class ImageViewerComponentImpl implements ImageViewerComponent {
    private final ImageViewerComponentImpl imageViewerComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private ImageViewerComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ImageViewerModule imageViewerModule) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    @Override
    public void inject(ImageViewerFrag imageViewerFrag) {
    }
  }

  /**
   * About screen component: mixes its own cached providers with root-level ones, and each instance
   * from plus(BaseActivityModule) starts with empty caches.
   */
  private static final class AboutActivityComponentImpl implements AboutActivityComponent {
    private final AboutActivityComponentImpl aboutActivityComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * Cached per instance of this component, so two about components created by separate plus
     * calls hold different display services.
     */
    private Provider<DisplayService> providesDisplayServiceProvider;

    private Provider<SnackbarUtil> providesSnackbarUtilProvider;

    private AboutActivityComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        BaseActivityModule baseActivityModule) {
      this.applicationComponentImpl = applicationComponentImpl;

      initialize(baseActivityModule);

    }

    /**
     * Both providers come only from the activity module and need no root providers, so their order
     * does not matter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final BaseActivityModule baseActivityModule) {
      this.providesDisplayServiceProvider = DoubleCheck.provider(BaseActivityModule_ProvidesDisplayServiceFactory.create(baseActivityModule));
      this.providesSnackbarUtilProvider = DoubleCheck.provider(BaseActivityModule_ProvidesSnackbarUtilFactory.create(baseActivityModule));
    }

    @Override
    public void inject(AboutActivity aboutActivity) {
      injectAboutActivity(aboutActivity);
    }

    /**
     * Fills the activity's base-class fields: display service and snackbar helper from this
     * component, application preferences and app build from the root, and a resolver built fresh
     * for this call.
     */
    private AboutActivity injectAboutActivity(AboutActivity instance) {
      BaseActivity_MembersInjector.injectDisplayService(instance, providesDisplayServiceProvider.get());
      BaseActivity_MembersInjector.injectResolver(instance, stringRefResolver());
      BaseActivity_MembersInjector.injectSnackbarUtil(instance, providesSnackbarUtilProvider.get());
      BaseActivity_MembersInjector.injectApplicationPreference(instance, applicationComponentImpl.sharedApplicationPreferencesProvider.get());
      BaseActivity_MembersInjector.injectAppBuild(instance, applicationComponentImpl.provideAppBuildProvider.get());
      return instance;
    }

    /**
     * Same construction as the splash component's resolver: a new object per injection, wrapping
     * the root's cached context.
     */
    private StringRefResolver stringRefResolver() {
      return new StringRefResolver(applicationComponentImpl.contextProvider.get());
    }
  }
}
