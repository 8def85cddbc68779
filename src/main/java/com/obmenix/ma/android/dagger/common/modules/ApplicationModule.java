/*
 * Supplies the application-wide objects for ApplicationComponent, all derived from the single
 * MyApplication instance passed to the constructor. These include resource ids, the Context,
 * system services, named SharedPreferences files, analytics, Places, storage and file helpers,
 * build information and client id strings. Every provider is Singleton-scoped, so the component
 * calls each method at most once and reuses the result. Providers that take parameters receive
 * them from other bindings in the same graph; for example, AppBuild is built from BuildInfo,
 * Context and the application preferences.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.location.LocationProviderAdapter;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.util.StringRef;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.issues.CrmNavigator;
import com.obmenix.ma.android.net.retrofit.api.FileService;
import com.obmenix.ma.android.providers.ScopedStorageProvider;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {

	/**
	 * The one Application object, returned both as Application and as Context, so those two
	 * bindings are the same instance.
	 */
	private final MyApplication application;

	public ApplicationModule(MyApplication application) {
		this.application = application;
	}

	/**
	 * Both int bindings need a Named qualifier; two unqualified int providers would be a duplicate
	 * binding.
	 */
	@Named("snackbarLocationResId")
	@Singleton
	@Provides
	public int provideSnackbarLocationResId() {
		return R.id.snackbarlocation;
	}

	@Named("contentResId")
	@Singleton
	@Provides
	public int provideContentResId() {
		// Platform id of the root view that holds an activity's content.
		return android.R.id.content;
	}

	@Singleton
	@Provides
	public StringRef.Resolver provideResolver(Context context){
		return new StringRefResolver(context);
	}

	@Singleton
	@Provides
	public Application application() {
		return application;
	}
	@Singleton
	@Provides
	public Context context() {
		return application;
	}

	@Singleton
	@Provides
	public AccountManager provideAccountManagerService() {
		// getSystemService returns Object, hence the cast. A null result would fail the non-null
		// check when the binding is provided.
		return (AccountManager) application.getSystemService(Context.ACCOUNT_SERVICE);
	}

	@Named("application_preference")
	@Singleton
	@Provides
	public SharedPreferences sharedApplicationPreferences(){
		// The file name is the Application class name declared in the manifest plus .prefs, so a
		// class named X.MyApp gives X.MyApp.prefs. Renaming that class, or any file name in this
		// module, makes the app start from an empty file.
		return application.getSharedPreferences(application.getApplicationInfo().name + ".prefs", Context.MODE_PRIVATE);
	}

	@Named("issue_filter")
	@Singleton
	@Provides
	public SharedPreferences sharedFilterPreferences(){
		return application.getSharedPreferences("Pref:issue_filter", Context.MODE_PRIVATE);
	}

	@Singleton
	@Provides
	public FirebaseAnalytics provideFirebaseAnalytics() {
		return FirebaseAnalytics.getInstance(application);
	}


	@Named("ratings")
	@Singleton
	@Provides
	public SharedPreferences sharedRatingsPreferences(){
		return application.getSharedPreferences("RATING_PREFERENCES", Context.MODE_PRIVATE);
	}

	@Named("comments")
	@Singleton
	@Provides
	public SharedPreferences sharedCommentsPreferences(){
		return application.getSharedPreferences("Pref:comments", Context.MODE_PRIVATE);
	}

	@Named("mobile_config_options")
	@Singleton
	@Provides
	public SharedPreferences sharedMobileConfigOptionsPreferences(){
		return application.getSharedPreferences("Pref:mobile_app_config", Context.MODE_PRIVATE);
	}

	/*
			Maps Provisions
	 */
	@Provides
	@Singleton
	public PlaceProvider providePlaceProvider(Context context, LocationProviderAdapter locationProviderAdapter){
		return new PlaceProvider(context, locationProviderAdapter);
	}

	@Provides
	@Singleton
	public CrmNavigator provideCrmNavigator(Context context){
		return new CrmNavigator(context);
	}

	@Singleton
	@Provides
	public ScopedStorageProvider provideScopedStorageProvider(Context context, AppBuild appBuild){
		return ScopedStorageProvider.Companion.envPreferences(context, "V4521", appBuild);
	}


	@Singleton
	@Provides
	public FileService provideFileService(Context context){
		return new FileService(context);
	}


	@Singleton
	@Provides
	public PlacesClient providePlaceClient(Application application){
		// Places must be initialized with the API key before createClient. The Singleton scope
		// keeps initialize from running again on later requests.
		Places.initialize(application, application.getString(R.string.google_maps_api_key));
		return Places.createClient(application);
	}

		@Provides
	@Singleton
	public BuildInfo provideBuildInfo(){
		// These build values are fixed literals, not read from the build system, so they must be
		// edited by hand to match the shipped build.
		return new BuildInfo(
				false,
				"com.obmenix.sampletownreports.app",
				"release",
				"sampletownreports",
				4735,
				"6.10.2.4735",
				"Sample-Town-Reports",
				"Sample Town Reports"
		);
	}

	@Provides
	@Singleton
	public AppBuild provideAppBuild(BuildInfo buildInfo, Context context, @Named("application_preference") SharedPreferences applicationPreferences){
		return new AppBuild(buildInfo, context, applicationPreferences);
	}

	@Provides
	@Named("testClientId")
	@Singleton
	public String provideTestClientId(Application application) {
		// Each client id is read from string resources on first request and then cached as a
		// singleton String.
		return application.getString(R.string.test_client_id);
	}

	@Provides
	@Named("prodClientId")
	@Singleton
	public String provideProdClientId(Application application) {
		return application.getString(R.string.prod_client_id);
	}

	@Provides
	@Named("intClientId")
	@Singleton
	public String provideIntClientId(Application application){
		return application.getString(R.string.int_client_id);
	}



}
