package com.obmenix.ma.android.dagger.common.components;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.patloew.rxlocation.RxLocation;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.dagger.common.modules.AnalyticsModule;
import com.obmenix.base.dagger.common.modules.BaseUrlModule;
import com.obmenix.base.dagger.common.modules.LocationModule;
import com.obmenix.base.location.LocationEnabledHelper;
import com.obmenix.base.location.LocationProviderAdapter;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.service.AppBuild;
import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.dagger.about.AboutActivityComponent;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule;
import com.obmenix.ma.android.dagger.common.modules.BaseActivityModule;
import com.obmenix.ma.android.dagger.common.modules.BusModule;
import com.obmenix.ma.android.dagger.common.modules.RatingHandlerModule;
import com.obmenix.ma.android.dagger.imageviewer.ImageViewerComponent;
import com.obmenix.ma.android.dagger.imageviewer.ImageViewerModule;
import com.obmenix.ma.android.dagger.splash.SplashFragmentComponent;
import com.obmenix.ma.android.dagger.splash.SplashFragmentModule;
import com.obmenix.ma.android.issues.CrmNavigator;
import com.obmenix.ma.android.net.retrofit.api.FileService;
import com.obmenix.ma.android.providers.ScopedStorageProvider;
import com.obmenix.ma.android.rating.RatingHandler;
import com.squareup.otto.Bus;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Definitions of the types of objects to be created using dependency injection.<br/>
 * The scope of the definitions is only within a single process/application, only one {@link ApplicationComponent} instance will exist.<br/>
 * In order to configure the Application in various ways this component includes the {@link LocationModule} and the {@link BaseUrlModule}<br/>
 */
@Singleton
@Component(modules = {ApplicationModule.class, LocationModule.class, BaseUrlModule.class, BusModule.class, RatingHandlerModule.class, AnalyticsModule.class})
public interface ApplicationComponent {


		/**
		 * Inject definitions into application
		 * @param application the application class to inject into
		 */
		void inject(MyApplication application);

		/**
		 * List of subcomponents requiring to be injected from here on.
		 */
		AboutActivityComponent plus(BaseActivityModule module);
		// Each plus overload is told apart by its module type, so one module type can back only
		// one subcomponent here.
		SplashFragmentComponent plus(SplashFragmentModule module);
		ImageViewerComponent plus(ImageViewerModule module);




	/*
		Content Related Injections
	 */
	@Named("snackbarLocationResId")
	int snackbarLocationResId();

	// Both int bindings need a qualifier, or they would clash as duplicate ints. The name must
	// match the @Named on the ApplicationModule method exactly.
	@Named("contentResId")
	int contentResId();


	/*
		Common Injections
	 */
	Application application();
	// Context and Application resolve to the same MyApplication object, never an Activity.
	// Singletons can hold it without keeping a screen alive.
	Context context();
	BuildInfo buildInfo();
	// Only bindings listed here reach NetworkComponent, which depends on this component. Removing
	// one breaks any binding there that needs it. AccountManager and StringRef.Resolver from
	// ApplicationModule are not listed, so they are not visible there.
	AppBuild appbuild();


	/*
		Remote Service Related Injections
	 */
	@Named("baseUrl")
	String baseUrl();

	// The three client ids are all plain Strings, so only the @Named value tells them apart.
	@Named("testClientId")
	String testClientId();

	@Named("prodClientId")
	String prodClientId();

	@Named("intClientId")
	String intClientId();


	/*
		Tracking Related Injections
	 */
	FirebaseAnalytics firebaseAnalytics();
	EventTracker eventTracker();


	/*
		SharePreferences Related Injections
	 */
	@Named("application_preference")
	SharedPreferences sharedApplicationPreferences();

	// Each name selects a different preferences file in ApplicationModule. Swapping names makes
	// readers see another file's values.
	@Named("issue_filter")
	SharedPreferences sharedFilterPreferences();

	@Named("ratings")
	SharedPreferences sharedRatingsPreferences();

	@Named("comments")
	SharedPreferences sharedCommentsPreferences();

	@Named("mobile_config_options")
	SharedPreferences sharedMobileConfigOptionsPreferences();


	/*
		Location and Maps Related Injections
	 */
	PlacesClient placesClient();
	RxLocation provideRxLocation();
	LocationEnabledHelper locationEnabledHelper();
	LocationProviderAdapter locationProviderAdapter();
	PlaceProvider placeProvider();


	/*
		Local StorageUtils Related Injections
	 */
	ScopedStorageProvider scopedStorageProvider();

	/*
		Background Remote Data Related Injections
	 */
	FileService fileService();


	/*
		Rating Manager Related Injections
	 */
	RatingHandler ratingHandler();


	/*
		Intent Launcher Related Injections
	 */
	CrmNavigator crmNavigator();



	/*
		EventBUs Related Injections
	 */
	Bus eventBus();

}
