/*
 * Declares how the application-scoped data layer is built: each @Provides method takes
 * already-bound services such as SCFServiceV2, ApiV2, Gson and storage providers and returns a
 * concrete implementation behind its interface. Several bindings feed each other inside the
 * module: IssueActionService and SearchFilterRepository go into FeedRepository, IssueActionService
 * also into IssueDetailRepository, and the static DraftDelegateImpl and GeocoderRepository
 * providers into ReportStepperRepository, with the geocoder also shared by AttachmentRepository.
 * Every binding carries @PerApplication, so the component builds each object once and hands the
 * same instance to all consumers.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.Gson;
import com.obmenix.base.api.SCFService;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.dagger.common.scopes.PerApplication;
import com.obmenix.base.data.LabelRepository;
import com.obmenix.base.data.LabelRepositoryImpl;
import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.data.SearchFilterRepositoryImpl;
import com.obmenix.base.data.UserProfileRepositoryImpl;
import com.obmenix.base.issues.FeedRepository;
import com.obmenix.base.issues.FeedRepositoryImpl;
import com.obmenix.base.issues.IssueActionService;
import com.obmenix.base.issues.IssueActionServiceImpl;
import com.obmenix.base.issues.filter.FilterIssuesRepository;
import com.obmenix.base.issues.filter.FilterIssuesRepositoryImpl;
import com.obmenix.base.location.GeocoderRepository;
import com.obmenix.base.location.GeocoderRepositoryImpl;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.login.UserProfileRepository;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.repository.ApiV2;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.wrappers.RxLocationForwarder;
import com.obmenix.ma.android.data.UserCommentsRepository;
import com.obmenix.ma.android.data.UserCommentsRepositoryImpl;
import com.obmenix.ma.android.data.UserIssuesRepository;
import com.obmenix.ma.android.data.UserIssuesRepositoryImpl;
import com.obmenix.ma.android.data.activity.ShareIntentService;
import com.obmenix.ma.android.data.activity.ShareIntentServiceImpl;
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository;
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepositoryImpl;
import com.obmenix.ma.android.data.board.BoardsRepository;
import com.obmenix.ma.android.data.board.BoardsRepositoryImpl;
import com.obmenix.ma.android.data.report.AttachmentRepository;
import com.obmenix.ma.android.data.report.AttachmentRepositoryImpl;
import com.obmenix.ma.android.data.report.DraftDelegateImpl;
import com.obmenix.ma.android.data.report.ReportStepperRepository;
import com.obmenix.ma.android.data.report.ReportStepperRepositoryImpl;
import com.obmenix.ma.android.issues.newDetail.IssueDetailRepository;
import com.obmenix.ma.android.issues.newDetail.IssueDetailRepositoryImpl;
import com.obmenix.ma.android.net.retrofit.api.FileService;
import com.obmenix.ma.android.providers.BoardSelectionProvider;
import com.obmenix.ma.android.providers.BoardSelectionProviderImpl;
import com.obmenix.ma.android.providers.LocalStorageProvider;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.providers.ScopedStorageProvider;
import com.obmenix.ma.android.util.ImageUtil;

import dagger.Provides;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Named;

import retrofit2.Retrofit;

/**
 * General repositories
 */
@dagger.Module
public class RepositoriesModule {

    @PerApplication
    @Provides
    UserIssuesRepository providesUserIssuesRepository(SCFServiceV2 scfServiceV2, Retrofit retrofit) {
        return new UserIssuesRepositoryImpl(scfServiceV2, retrofit);
    }

    @PerApplication
    @Provides
    public BoardSelectionProvider provideBoardSelectionProvider(Context context) {
        return new BoardSelectionProviderImpl(context);
    }

    @PerApplication
    @Provides
    UserCommentsRepository providesUserCommentsRepository(SCFServiceV2 scfServiceV2, Retrofit retrofit) {
        return new UserCommentsRepositoryImpl(scfServiceV2, retrofit);
    }

    @PerApplication
    @Provides
    ApplicationConfigRepository provideApplicationConfigRepository(SCFService scfService, Retrofit retrofit, Context context) {
        return new ApplicationConfigRepositoryImpl();
    }

    /**
     * Constructor order is context then build info, the reverse of this method's parameters.
     */
    @PerApplication
    @Provides
    ShareIntentService provideShareIntentService(AppBuild appBuild, Context context) {
        return new ShareIntentServiceImpl(context, appBuild);
    }

    /**
     * Local storage and options providers must be bound for this to resolve; LocalStorageProvider
     * is bound further down in this module.
     */
    @PerApplication
    @Provides
    BoardsRepository provideBoardsRepository(LocalStorageProvider localStorageProvider,
                                                      OptionsProvider optionsProvider,
                                                      ApiV2 apiV2){
        return new BoardsRepositoryImpl(localStorageProvider, optionsProvider, apiV2);
    }

    /**
     * DraftDelegateImpl and GeocoderRepository come from the static providers below; because all
     * are application-scoped, the geocoder here is the same object AttachmentRepository receives.
     */
    @PerApplication
    @Provides
    ReportStepperRepository provideReportStepperRepository(OptionsProvider optionsProvider,
                                                           ScopedStorageProvider storageProvider,
                                                           Gson gson,
                                                           SCFServiceV2 scfServiceV2,
                                                           ApiV2 apiV2,
                                                           PlaceProvider placeProvider,
                                                           DraftDelegateImpl draftDelegate,
                                                           GeocoderRepository geocoderRepository) {
        // Argument order differs from the parameter list: geocoder comes before the draft
        // delegate, so keep that order when editing either side.
        return new ReportStepperRepositoryImpl(optionsProvider, gson, scfServiceV2, apiV2, placeProvider, geocoderRepository, draftDelegate);
    }

    /**
     * Static, so the component can call it without a RepositoriesModule instance; the binding's
     * type is the concrete DraftDelegateImpl, so consumers must request that exact type rather
     * than an interface.
     */
    @PerApplication
    @Provides
    static DraftDelegateImpl provideDraftDelegate(ScopedStorageProvider scopedStorageProvider,
                                                  Gson gson,
                                                  PlaceProvider placeProvider) {
        return new DraftDelegateImpl(scopedStorageProvider, gson, placeProvider);
    }

    /**
     * Static like the draft delegate provider; combines the Places client, the location forwarder
     * and the place provider into the one geocoder shared by report and attachment code.
     */
    @PerApplication
    @Provides
    static GeocoderRepository provideGeocoderRepository(PlacesClient placesClient, RxLocationForwarder rxLocationForwarder, PlaceProvider placeProvider) {
        return new GeocoderRepositoryImpl(placesClient, rxLocationForwarder, placeProvider);
    }

    @PerApplication
    @Provides
    AttachmentRepository provideAttachmentRepository(ScopedStorageProvider scopedStorageProvider,
                                                     SCFServiceV2 scfServiceV2,
                                                     FileService fileService,
                                                     GeocoderRepository geocoderRepository) {
        // The coordinate extractor is passed as a method reference to
        // ImageUtil.extractLatLongFromImage rather than as an object.
        return new AttachmentRepositoryImpl(scopedStorageProvider, scfServiceV2, fileService,  geocoderRepository, ImageUtil::extractLatLongFromImage, null, null);
    }

    @PerApplication
    @Provides
    IssueDetailRepository issueDetailRepository(SCFServiceV2 scfServiceV2,
                                                ApiV2 apiV2,
                                                Gson gson,
                                                IssueActionService issueActionService,
                                                AuthManagerHelper authManagerHelper
    ) {
        // Here too the constructor takes the auth helper before the issue action service, unlike
        // this method's parameters.
        return new IssueDetailRepositoryImpl(scfServiceV2, apiV2, gson, authManagerHelper, issueActionService, null);
    }

    /**
     * Bound here so that BoardsRepository above can receive the same application-scoped instance.
     */
    @PerApplication
    @Provides
    public LocalStorageProvider provideLocalStorageProvider(Context context){
        return new LocalStorageProvider(context);
    }

    @PerApplication
    @Provides
    UserProfileRepository provideUserProfileRepository(ApiV2 apiV2){
        return new UserProfileRepositoryImpl(apiV2);
    }

    /**
     * Depends on two bindings from this module, IssueActionService and SearchFilterRepository;
     * being scoped, it shares the action service with IssueDetailRepository.
     */
    @PerApplication
    @Provides
    FeedRepository feedRepository(SCFServiceV2 scfServiceV2, ApiV2 apiV2, Gson gson, IssueActionService issueActionService, SearchFilterRepository searchFilterRepository) {
        return new FeedRepositoryImpl(scfServiceV2, apiV2, gson, issueActionService, searchFilterRepository);
    }

    /**
     * A single action service built from SCFServiceV2, ApiV2 and Gson, reused by both the feed and
     * the issue detail repositories.
     */
    @PerApplication
    @Provides
    IssueActionService issueActionServiceRepository(SCFServiceV2 scfServiceV2, ApiV2 apiV2, Gson gson){
        return new IssueActionServiceImpl(scfServiceV2, apiV2, gson);
    }

    /**
     * The "issue_filter" qualifier picks which SharedPreferences binding is injected, keeping
     * filter data apart from other preference files such as "ratings".
     */
    @PerApplication
    @Provides
    SearchFilterRepository provideSearchFilterRepository(@Named("issue_filter") SharedPreferences searchFilterPrefs){
        // A new BehaviorSubject is made per repository; since the repository is scoped, one
        // subject lives per component, and having no initial value it emits nothing to subscribers
        // until the first item is pushed.
        return new SearchFilterRepositoryImpl(searchFilterPrefs, BehaviorSubject.create());
    }

    @PerApplication
    @Provides
    FilterIssuesRepository provideFilterIssuesRepository(SCFServiceV2 scfServiceV2,
                                                         AuthManagerHelper authManagerHelper,
                                                         ApiV2 apiV2,
                                                         PlaceProvider placeProvider) {
        return new FilterIssuesRepositoryImpl(scfServiceV2, authManagerHelper, apiV2, placeProvider);
    }


    /**
     * Needs no inputs, so the only state is the subject created here.
     */
    @PerApplication
    @Provides
    public LabelRepository provideLabelRepository() {
        // Same pattern as the filter repository: one fresh BehaviorSubject with no starting value,
        // held for the component's life.
        return new LabelRepositoryImpl(BehaviorSubject.create());
    }

}
