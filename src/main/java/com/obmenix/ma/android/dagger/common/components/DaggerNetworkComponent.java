/*
 * Builds the app's dependency graph for networking, authentication, repositories and per-screen
 * scopes. Builder collects five optional modules and one required ApplicationComponent, and
 * build() passes them to NetworkComponentImpl, which creates all shared providers once, in
 * dependency order, inside initialize. Each screen subcomponent holds a reference back to
 * NetworkComponentImpl and reads its providers directly. It adds its own reducer, store and
 * ViewModel providers and sets members on one or more Android classes through their
 * MembersInjector helpers. DoubleCheck-wrapped providers give out one instance per component
 * object, so shared objects live as long as NetworkComponentImpl and screen objects live as long
 * as the caller keeps the subcomponent. Values owned by ApplicationComponent are fetched again on
 * every request through small adapter providers that throw when the application component returns
 * null.
 */
package com.obmenix.ma.android.dagger.common.components;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.Gson;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.api.OAuthService;
import com.obmenix.base.api.SCFOrgServiceV2;
import com.obmenix.base.api.SCFService;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.api.SCFServiceV3;
import com.obmenix.base.assignment.AssignmentFragment;
import com.obmenix.base.assignment.AssignmentFragmentComponent;
import com.obmenix.base.assignment.AssignmentFragment_MembersInjector;
import com.obmenix.base.base.BaseActivity_MembersInjector;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.dagger.common.modules.AuthModule;
import com.obmenix.base.dagger.common.modules.AuthModule_ProvideAuthManagerHelper$base_releaseFactory;
import com.obmenix.base.dagger.common.modules.AuthModule_ProvideOAuthStateService$base_releaseFactory;
import com.obmenix.base.dagger.common.modules.AuthModule_ProvideProfileController$base_releaseFactory;
import com.obmenix.base.dagger.common.modules.AuthModule_ProvideTokenRepository$base_releaseFactory;
import com.obmenix.base.dagger.common.modules.WrappersModule;
import com.obmenix.base.dagger.common.modules.WrappersModule_ProvideOAuthStateServiceForwarder$base_releaseFactory;
import com.obmenix.base.dagger.common.modules.WrappersModule_ProvideRxLocationForwarderFactory;
import com.obmenix.base.data.LabelRepository;
import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.factories.DaggerViewModelFactory;
import com.obmenix.base.forwarder.OAuthStateServiceForwarder;
import com.obmenix.base.issues.FeedFrag;
import com.obmenix.base.issues.FeedFrag_MembersInjector;
import com.obmenix.base.issues.FeedRepository;
import com.obmenix.base.issues.FeedState;
import com.obmenix.base.issues.FeedViewModel;
import com.obmenix.base.issues.FeedViewModel_Factory;
import com.obmenix.base.issues.IssueActionService;
import com.obmenix.base.issues.IssuesMapFrag;
import com.obmenix.base.issues.IssuesMapFrag_MembersInjector;
import com.obmenix.base.issues.dagger.IssuesFragmentComponent;
import com.obmenix.base.issues.dagger.IssuesFragmentModule;
import com.obmenix.base.issues.dagger.IssuesFragmentModule_ProvideStatusMap$base_releaseFactory;
import com.obmenix.base.issues.dagger.IssuesFragmentModule_ProvidesFeedReducer$base_releaseFactory;
import com.obmenix.base.issues.dagger.IssuesFragmentModule_ProvidesFeedStore$base_releaseFactory;
import com.obmenix.base.issues.dagger.IssuesFragmentModule_ProvidesSnackbarUtilFactory;
import com.obmenix.base.issues.dagger.IssuesFragmentModule_ProvidesStatusColor$base_releaseFactory;
import com.obmenix.base.issues.filter.FilterIssuesActivity;
import com.obmenix.base.issues.filter.FilterIssuesActivity_MembersInjector;
import com.obmenix.base.issues.filter.FilterIssuesRepository;
import com.obmenix.base.issues.filter.FilterIssuesState;
import com.obmenix.base.issues.filter.FilterIssuesViewModel;
import com.obmenix.base.issues.filter.FilterIssuesViewModel_Factory;
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityComponent;
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityModule;
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityModule_ProvidesDisplayServiceFactory;
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityModule_ProvidesFilterIssuesReducer$base_releaseFactory;
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityModule_ProvidesFilterIssuesReduxStore$base_releaseFactory;
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityModule_ProvidesSnackbarUtilFactory;
import com.obmenix.base.issues.filter.fragments.AssigneeFilterFragment;
import com.obmenix.base.issues.filter.fragments.AssigneeFilterFragment_MembersInjector;
import com.obmenix.base.issues.filter.fragments.CategoryFilterFragment;
import com.obmenix.base.issues.filter.fragments.CategoryFilterFragment_MembersInjector;
import com.obmenix.base.issues.filter.fragments.ClosedFilterFragment;
import com.obmenix.base.issues.filter.fragments.ClosedFilterFragment_MembersInjector;
import com.obmenix.base.issues.filter.fragments.CreatedFilterFragment;
import com.obmenix.base.issues.filter.fragments.CreatedFilterFragment_MembersInjector;
import com.obmenix.base.issues.filter.fragments.DueDateFilterFragment;
import com.obmenix.base.issues.filter.fragments.DueDateFilterFragment_MembersInjector;
import com.obmenix.base.issues.filter.fragments.FilterFragment;
import com.obmenix.base.issues.filter.fragments.FilterFragment_MembersInjector;
import com.obmenix.base.issues.filter.fragments.GeographyFilterFragment;
import com.obmenix.base.issues.filter.fragments.GeographyFilterFragment_MembersInjector;
import com.obmenix.base.issues.filter.fragments.StatusFilterFragment;
import com.obmenix.base.issues.filter.fragments.StatusFilterFragment_MembersInjector;
import com.obmenix.base.location.GeocoderRepository;
import com.obmenix.base.location.GeocoderRepositoryImpl;
import com.obmenix.base.location.GeocoderRepositoryImpl_Factory;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.login.LoginActivity;
import com.obmenix.base.login.LoginActivityComponent;
import com.obmenix.base.login.LoginActivityModule;
import com.obmenix.base.login.LoginActivityModule_ProvidesDisplayServiceFactory;
import com.obmenix.base.login.LoginActivityModule_ProvidesLoginReducerFactory;
import com.obmenix.base.login.LoginActivityModule_ProvidesLoginReduxStoreFactory;
import com.obmenix.base.login.LoginActivityModule_ProvidesSnackbarUtilFactory;
import com.obmenix.base.login.LoginActivity_MembersInjector;
import com.obmenix.base.login.LoginViewModel;
import com.obmenix.base.login.LoginViewModel_Factory;
import com.obmenix.base.login.ProfileController;
import com.obmenix.base.login.TokenRepository;
import com.obmenix.base.login.UserProfileRepository;
import com.obmenix.base.map.MapHelper;
import com.obmenix.base.map.MapHelper_Factory;
import com.obmenix.base.membership.MembershipActivity;
import com.obmenix.base.membership.MembershipActivity_MembersInjector;
import com.obmenix.base.membership.MembershipState;
import com.obmenix.base.membership.MembershipViewModel;
import com.obmenix.base.membership.MembershipViewModel_Factory;
import com.obmenix.base.membership.dagger.MembershipActivityComponent;
import com.obmenix.base.membership.dagger.MembershipActivityModule;
import com.obmenix.base.membership.dagger.MembershipActivityModule_ProvidesMembershipReducer$base_releaseFactory;
import com.obmenix.base.membership.dagger.MembershipActivityModule_ProvidesMembershipStore$base_releaseFactory;
import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.pushNotification.PushTokenManager;
import com.obmenix.base.repository.ApiV2;
import com.obmenix.base.repository.RemoteStringsRepo;
import com.obmenix.base.repository.ScfDiscoveryRepo;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.service.OAuthStateService;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.base.wrappers.RxLocationForwarder;
import com.obmenix.ma.android.SCFFirebaseMessagingService;
import com.obmenix.ma.android.SCFFirebaseMessagingService_MembersInjector;
import com.obmenix.ma.android.ObmenixActivity;
import com.obmenix.ma.android.ObmenixActivity_MembersInjector;
import com.obmenix.ma.android.ObmenixState;
import com.obmenix.ma.android.ObmenixViewModel;
import com.obmenix.ma.android.ObmenixViewModel_Factory;
import com.obmenix.ma.android.about.AboutFrag;
import com.obmenix.ma.android.about.AboutFrag_MembersInjector;
import com.obmenix.ma.android.actions.PresenterAction;
import com.obmenix.ma.android.activities.WebviewActivity;
import com.obmenix.ma.android.activities.WebviewActivity_MembersInjector;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.obmenix.ma.android.board.BoardsFragment;
import com.obmenix.ma.android.board.BoardsFragment_MembersInjector;
import com.obmenix.ma.android.board.BoardsState;
import com.obmenix.ma.android.board.BoardsViewModel;
import com.obmenix.ma.android.board.BoardsViewModel_Factory;
import com.obmenix.ma.android.board.dagger.BoardsFragmentComponent;
import com.obmenix.ma.android.board.dagger.BoardsFragmentModule_ProvidesBoardsReducer$core_harfordcountyyouclickwefixReleaseFactory;
import com.obmenix.ma.android.board.dagger.BoardsFragmentModule_ProvidesBoardsReduxStore$core_harfordcountyyouclickwefixReleaseFactory;
import com.obmenix.ma.android.boot.domain.BootApplicationInteractor;
import com.obmenix.ma.android.boot.presentation.BootActivity;
import com.obmenix.ma.android.boot.presentation.BootActivity_MembersInjector;
import com.obmenix.ma.android.boot.presentation.BootPresenter;
import com.obmenix.ma.android.boot.presentation.BootPresenter_Factory;
import com.obmenix.ma.android.cannedMessage.CannedMessageFragment;
import com.obmenix.ma.android.cannedMessage.CannedMessageFragment_MembersInjector;
import com.obmenix.ma.android.dagger.about.AboutFragmentComponent;
import com.obmenix.ma.android.dagger.about.AboutFragmentModule;
import com.obmenix.ma.android.dagger.boot.BootActivityComponent;
import com.obmenix.ma.android.dagger.boot.BootActivityModule;
import com.obmenix.ma.android.dagger.boot.BootActivityModule_ProvideBootApplicationInteractorFactory;
import com.obmenix.ma.android.dagger.boot.BootActivityModule_ProvidesDisplayServiceFactory;
import com.obmenix.ma.android.dagger.boot.BootActivityModule_ProvidesSnackbarUtilFactory;
import com.obmenix.ma.android.dagger.common.modules.FragmentModule;
import com.obmenix.ma.android.dagger.common.modules.FragmentModule_ProvideStatusMapFactory;
import com.obmenix.ma.android.dagger.common.modules.FragmentModule_ProvidesStatusColorFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideApiV2Factory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideAuthenticationInterceptorFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideDeviceParamsFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideDeviceParamsIntercepterFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideDiscoveryServiceFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideGsonFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideInvalidMessageRendererFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideJsonRetrofitFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideLoggingInterceptorFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideMessageRenderersFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideNoticeMessageRendererFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideOAuthServiceFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideOkHttpCacheFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideOptionsProviderFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvidePushMessageInteractorFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvidePushTokenManagerFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideRemoteStringServiceFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideRetrofitFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideSCFOrgServiceV2Factory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideSCFServiceFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideSCFServiceV2Factory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideSCFServiceV3Factory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_FeedRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_IssueActionServiceRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_IssueDetailRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideApplicationConfigRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideAttachmentRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideBoardSelectionProviderFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideBoardsRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideDraftDelegateFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideFilterIssuesRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideGeocoderRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideLabelRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideLocalStorageProviderFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideReportStepperRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideSearchFilterRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideShareIntentServiceFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideUserProfileRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvidesUserCommentsRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvidesUserIssuesRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.SchedulerModule;
import com.obmenix.ma.android.dagger.common.modules.SchedulerModule_ProvideSplashDelayFactory;
import com.obmenix.ma.android.dagger.help.HelpFragmentComponent;
import com.obmenix.ma.android.dagger.help.HelpFragmentModule;
import com.obmenix.ma.android.dagger.home.FlagDialogFragmentComponent;
import com.obmenix.ma.android.dagger.home.FlagDialogFragmentModule;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityComponent;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityModule;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityModule_ProvidesDisplayServiceFactory;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityModule_ProvidesPlacePickerFactory;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityModule_ProvidesObmenixReducer$core_harfordcountyyouclickwefixReleaseFactory;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityModule_ProvidesObmenixStore$core_harfordcountyyouclickwefixReleaseFactory;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityModule_ProvidesSnackbarUtilFactory;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityComponent;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule_ProvideStatusMap$core_harfordcountyyouclickwefixReleaseFactory;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule_ProvidesDisplayServiceFactory;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule_ProvidesIssueDetailReducer$core_harfordcountyyouclickwefixReleaseFactory;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule_ProvidesIssueDetailStore$core_harfordcountyyouclickwefixReleaseFactory;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule_ProvidesSnackbarUtilFactory;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule_ProvidesStatusColor$core_harfordcountyyouclickwefixReleaseFactory;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailFragComponent;
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragComponent;
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragModule;
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragModule_ProvideStatusMap$core_harfordcountyyouclickwefixReleaseFactory;
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragModule_ProvidesFeedReducer$core_harfordcountyyouclickwefixReleaseFactory;
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragModule_ProvidesFeedStore$core_harfordcountyyouclickwefixReleaseFactory;
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragModule_ProvidesSnackbarUtilFactory;
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragModule_ProvidesStatusColor$core_harfordcountyyouclickwefixReleaseFactory;
import com.obmenix.ma.android.dagger.myreports.UserIssuesFragmentComponent;
import com.obmenix.ma.android.dagger.myreports.UserIssuesFragmentModule;
import com.obmenix.ma.android.dagger.myreports.UserIssuesFragmentModule_ProvidesUserIssuesInteractorFactory;
import com.obmenix.ma.android.dagger.notice.NoticeFragmentComponent;
import com.obmenix.ma.android.dagger.profile.ProfileFragmentComponent;
import com.obmenix.ma.android.dagger.profile.ProfileFragmentModule;
import com.obmenix.ma.android.dagger.profile.ProfileFragmentModule_ProvidesProfileReducer$core_harfordcountyyouclickwefixReleaseFactory;
import com.obmenix.ma.android.dagger.profile.ProfileFragmentModule_ProvidesProfileReduxStore$core_harfordcountyyouclickwefixReleaseFactory;
import com.obmenix.ma.android.dagger.report.ReportActivityComponent;
import com.obmenix.ma.android.dagger.report.ReportActivityModule;
import com.obmenix.ma.android.dagger.report.ReportActivityModule_ProvideStatusMap$core_harfordcountyyouclickwefixReleaseFactory;
import com.obmenix.ma.android.dagger.report.ReportActivityModule_ProvidesDisplayServiceFactory;
import com.obmenix.ma.android.dagger.report.ReportActivityModule_ProvidesReduxEffects$core_harfordcountyyouclickwefixReleaseFactory;
import com.obmenix.ma.android.dagger.report.ReportActivityModule_ProvidesReduxStore$core_harfordcountyyouclickwefixReleaseFactory;
import com.obmenix.ma.android.dagger.report.ReportActivityModule_ProvidesReportMachine$core_harfordcountyyouclickwefixReleaseFactory;
import com.obmenix.ma.android.dagger.report.ReportActivityModule_ProvidesReportReducer$core_harfordcountyyouclickwefixReleaseFactory;
import com.obmenix.ma.android.dagger.report.ReportActivityModule_ProvidesSnackbarUtilFactory;
import com.obmenix.ma.android.dagger.report.ReportActivityModule_ProvidesStatusColor$core_harfordcountyyouclickwefixReleaseFactory;
import com.obmenix.ma.android.dagger.report.ReportStepperComponent;
import com.obmenix.ma.android.dagger.usercomments.UserCommentsFragmentComponent;
import com.obmenix.ma.android.dagger.usercomments.UserCommentsFragmentModule;
import com.obmenix.ma.android.dagger.usercomments.UserCommentsFragmentModule_ProvideUserCommentsInteractorFactory;
import com.obmenix.ma.android.dagger.usercomments.UserCommentsFragmentModule_ProvideUserCommentsPresenterFactory;
import com.obmenix.ma.android.dagger.webview.WebviewActivityModule;
import com.obmenix.ma.android.dagger.webview.WebviewActivtyComponent;
import com.obmenix.ma.android.data.UserCommentsRepository;
import com.obmenix.ma.android.data.UserIssuesRepository;
import com.obmenix.ma.android.data.activity.ShareIntentService;
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository;
import com.obmenix.ma.android.data.board.BoardsRepository;
import com.obmenix.ma.android.data.report.AttachmentRepository;
import com.obmenix.ma.android.data.report.DraftDelegateImpl;
import com.obmenix.ma.android.data.report.ReportStepperRepository;
import com.obmenix.ma.android.help.HelpFrag;
import com.obmenix.ma.android.help.HelpFrag_MembersInjector;
import com.obmenix.ma.android.issues.IssuesFragment;
import com.obmenix.ma.android.issues.IssuesFragment_MembersInjector;
import com.obmenix.ma.android.issues.commentActions.FlagDialog;
import com.obmenix.ma.android.issues.detail.component.IssueDetailsMapFrag;
import com.obmenix.ma.android.issues.detail.component.IssueDetailsMapFrag_MembersInjector;
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity;
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity_MembersInjector;
import com.obmenix.ma.android.issues.newDetail.IssueDetailFrag;
import com.obmenix.ma.android.issues.newDetail.IssueDetailFrag_MembersInjector;
import com.obmenix.ma.android.issues.newDetail.IssueDetailRepository;
import com.obmenix.ma.android.issues.newDetail.IssueDetailState;
import com.obmenix.ma.android.issues.newDetail.IssueDetailViewModel;
import com.obmenix.ma.android.issues.newDetail.IssueDetailViewModel_Factory;
import com.obmenix.ma.android.net.retrofit.api.FileService;
import com.obmenix.ma.android.notices.InvalidMessageRenderer;
import com.obmenix.ma.android.notices.NoticeMessageRenderer;
import com.obmenix.ma.android.notices.NoticeViewModel;
import com.obmenix.ma.android.notices.NoticeViewModel_Factory;
import com.obmenix.ma.android.notices.NoticesFragment;
import com.obmenix.ma.android.notices.NoticesFragment_MembersInjector;
import com.obmenix.ma.android.notices.PushMessageInteractor;
import com.obmenix.ma.android.notices.PushMessageRenderers;
import com.obmenix.ma.android.placepicker.PlacePickerService;
import com.obmenix.ma.android.profile.MeFrag;
import com.obmenix.ma.android.profile.MeFrag_MembersInjector;
import com.obmenix.ma.android.profile.ProfileState;
import com.obmenix.ma.android.profile.ProfileViewModel;
import com.obmenix.ma.android.profile.ProfileViewModel_Factory;
import com.obmenix.ma.android.providers.BoardSelectionProvider;
import com.obmenix.ma.android.providers.LocalStorageProvider;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.providers.ScopedStorageProvider;
import com.obmenix.ma.android.report.DetailsStep;
import com.obmenix.ma.android.report.DetailsStep_MembersInjector;
import com.obmenix.ma.android.report.DuplicateIssueStep;
import com.obmenix.ma.android.report.DuplicateIssueStep_MembersInjector;
import com.obmenix.ma.android.report.ImageStep;
import com.obmenix.ma.android.report.ImageStep_MembersInjector;
import com.obmenix.ma.android.report.LocationStep;
import com.obmenix.ma.android.report.LocationStep_MembersInjector;
import com.obmenix.ma.android.report.PersonalInformationStep;
import com.obmenix.ma.android.report.PersonalInformationStep_MembersInjector;
import com.obmenix.ma.android.report.ReportActivity;
import com.obmenix.ma.android.report.ReportActivity_MembersInjector;
import com.obmenix.ma.android.report.ReportState;
import com.obmenix.ma.android.report.ReportViewModel;
import com.obmenix.ma.android.report.ReportViewModel_Factory;
import com.obmenix.ma.android.report.RequestCategoryStep;
import com.obmenix.ma.android.report.RequestCategoryStep_MembersInjector;
import com.obmenix.ma.android.report.rxredux.ReduxEffects;
import com.obmenix.ma.android.report.rxredux.ReduxReducer;
import com.obmenix.ma.android.usercomments.domain.UserCommentsInteractor;
import com.obmenix.ma.android.usercomments.presentation.UserCommentsFragment;
import com.obmenix.ma.android.usercomments.presentation.UserCommentsFragment_MembersInjector;
import com.obmenix.ma.android.usercomments.presentation.UserCommentsPresenter;
import com.obmenix.ma.android.userissues.domain.UserIssuesInteractor;
import com.obmenix.ma.android.userissues.presentation.UserIssuesFrag;
import com.obmenix.ma.android.userissues.presentation.UserIssuesFrag_MembersInjector;
import com.obmenix.ma.android.userissues.presentation.UserIssuesPresenter;
import com.obmenix.ma.android.userissues.presentation.UserIssuesPresenter_Factory;
import com.obmenix.ma.android.userissues.presentation.UserIssuesPresenter_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * The raw Provider casts in the ViewModel maps and in the bindMyViewModelProvider assignments put
 * typed ViewModel providers where Provider<ViewModel> is expected, and they raise unchecked
 * warnings. This annotation silences those warnings for the whole class and all nested components.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerNetworkComponent {
  // The constructor is private, so the class is never instantiated; it serves only as a namespace
  // for the builder and the nested component types.
  private DaggerNetworkComponent() {
  }

  // Each call returns a fresh Builder with nothing set. Two graphs built from two builders share
  // no DoubleCheck-cached instances, so building twice would create a second OkHttpClient, a
  // second auth helper and so on.
  public static Builder builder() {
    return new Builder();
  }

  // Scope for the web view activity. It owns no providers and reads AppBuild from the application
  // component each time it injects, so creating one costs only an object allocation.
  private static final class WebviewActivtyComponentImpl implements WebviewActivtyComponent {
    private final WebviewActivtyComponentImpl webviewActivtyComponentImpl = this;

    /**
     * Parent graph. Its applicationComponent field supplies AppBuild on every injection, and
     * nothing is cached in this subcomponent.
     */
    private final NetworkComponentImpl networkComponentImpl;

    private WebviewActivtyComponentImpl(NetworkComponentImpl networkComponentImpl,
        WebviewActivityModule webviewActivityModuleParam) {
      this.networkComponentImpl = networkComponentImpl;


    }

    @Override
    public void inject(WebviewActivity webviewActivity) {
      injectWebviewActivity(webviewActivity);
    }

    /**
     * appbuild() is called again for each WebviewActivity injected.
     * Preconditions.checkNotNullFromComponent throws NullPointerException if the application
     * component returns null, so a missing AppBuild fails at injection rather than later inside
     * the activity.
     */
    private WebviewActivity injectWebviewActivity(WebviewActivity instance) {
      WebviewActivity_MembersInjector.injectAppBuild(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.appbuild()));
      return instance;
    }
  }

  // Scope for the user-issues fragment. It caches one UserIssuesInteractor built from the parent's
  // user-issues repository and auth helper, and one status map and status colour pair built from a
  // FragmentModule that it creates itself. Each injection builds a new presenter that carries the
  // cached interactor.
  private static final class UserIssuesFragmentComponentImpl implements UserIssuesFragmentComponent {
    private final UserIssuesFragmentComponentImpl userIssuesFragmentComponentImpl = this;

    private final NetworkComponentImpl networkComponentImpl;

    /**
     * Cached per component, so the presenters made for successive injections through one component
     * share a single interactor.
     */
    private Provider<UserIssuesInteractor> providesUserIssuesInteractorProvider;

    private Provider<StatusMap> provideStatusMapProvider;

    private Provider<StatusColor> providesStatusColorProvider;

    /**
     * The caller does not supply this module; the constructor always creates a plain
     * FragmentModule, so the status map and colour always come from that module's own methods.
     */
    private final FragmentModule fragmentModule;

    private UserIssuesFragmentComponentImpl(NetworkComponentImpl networkComponentImpl,
        UserIssuesFragmentModule userIssuesFragmentModuleParam) {
      this.networkComponentImpl = networkComponentImpl;
      // The module must exist before initialize runs, because initialize passes it into both
      // status factories; assigning it afterwards would hand them null.
      this.fragmentModule = new FragmentModule();

      // The caller's UserIssuesFragmentModule reaches only the interactor factory inside
      // initialize; the component never stores it as a field.
      initialize(userIssuesFragmentModuleParam);

    }

    /**
     * Returns a new StringRefResolver on each call, built from the application Context. No cache
     * sits between calls, so each fragment injected gets its own resolver object.
     */
    @SuppressWarnings("unchecked")
    private StringRefResolver stringRefResolver() {
      return new StringRefResolver(Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.context()));
    }

    /**
     * The presenter is created through its no-argument factory method and then field-injected with
     * the interactor. A new presenter results for every fragment injection, while the interactor
     * inside it is the component's single cached one.
     */
    private UserIssuesPresenter userIssuesPresenter() {
      return injectUserIssuesPresenter(UserIssuesPresenter_Factory.newInstance());
    }

    @SuppressWarnings("unchecked")
    private void initialize(UserIssuesFragmentModule userIssuesFragmentModuleParam) {
      // Both the repository and the auth helper providers come from the parent and are
      // DoubleCheck-cached there. Every interactor in the app therefore sees the same repository
      // and helper, even though each component keeps its own interactor.
      this.providesUserIssuesInteractorProvider = DoubleCheck.provider(UserIssuesFragmentModule_ProvidesUserIssuesInteractorFactory.create(userIssuesFragmentModuleParam, networkComponentImpl.providesUserIssuesRepositoryProvider, networkComponentImpl.provideAuthManagerHelper$base_releaseProvider));
      // Built from the locally created FragmentModule and the Application adapter. The map is made
      // on the first get() and then reused by the colour provider and by every fragment this
      // component injects.
      this.provideStatusMapProvider = DoubleCheck.provider(FragmentModule_ProvideStatusMapFactory.create(fragmentModule, networkComponentImpl.applicationProvider));
      // This line needs provideStatusMapProvider already assigned; if the two lines were swapped,
      // the colour factory would capture a null provider and fail on its first get().
      this.providesStatusColorProvider = DoubleCheck.provider(FragmentModule_ProvidesStatusColorFactory.create(fragmentModule, networkComponentImpl.applicationProvider, provideStatusMapProvider));
    }

    @Override
    public void inject(UserIssuesFrag userIssuesFrag) {
      injectUserIssuesFrag(userIssuesFrag);
    }

    /**
     * Sets only the interactor on the presenter. Returning the instance lets userIssuesPresenter()
     * build and inject it in one expression.
     */
    private UserIssuesPresenter injectUserIssuesPresenter(UserIssuesPresenter instance) {
      UserIssuesPresenter_MembersInjector.injectSetUserIssuesInteractor(instance, providesUserIssuesInteractorProvider.get());
      return instance;
    }

    /**
     * The base-fragment members come first: the event bus, event tracker and analytics are looked
     * up from the application component on every call, and any null throws NullPointerException.
     * The fragment-specific members follow, and the status map and colour are shared by all
     * fragments injected through this component.
     */
    private UserIssuesFrag injectUserIssuesFrag(UserIssuesFrag instance) {
      BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.eventBus()));
      BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.eventTracker()));
      BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.firebaseAnalytics()));
      BaseFrag_MembersInjector.injectResolver(instance, stringRefResolver());
      UserIssuesFrag_MembersInjector.injectPresenter(instance, userIssuesPresenter());
      UserIssuesFrag_MembersInjector.injectStatusMap(instance, provideStatusMapProvider.get());
      UserIssuesFrag_MembersInjector.injectStatusColor(instance, providesStatusColorProvider.get());
      return instance;
    }
  }

  // Scope for the user-comments fragment. It caches one interactor over the parent's comments
  // repository and auth helper, and one presenter over that interactor. It also gives the fragment
  // the parent's SCFServiceV2 and main Retrofit directly.
  private static final class UserCommentsFragmentComponentImpl implements UserCommentsFragmentComponent {
    private final UserCommentsFragmentComponentImpl userCommentsFragmentComponentImpl = this;

    private final NetworkComponentImpl networkComponentImpl;

    /**
     * Cached per component and read only by the presenter factory, so the presenter and anything
     * built later in this scope share one interactor.
     */
    private Provider<UserCommentsInteractor> provideUserCommentsInteractorProvider;

    /**
     * Cached per component, so fragments injected through one component share a presenter, while a
     * new component from plus() gets a new one.
     */
    private Provider<UserCommentsPresenter> provideUserCommentsPresenterProvider;

    private UserCommentsFragmentComponentImpl(NetworkComponentImpl networkComponentImpl,
        UserCommentsFragmentModule userCommentsFragmentModuleParam) {
      // The module is passed straight to initialize; only the two factories created there keep
      // references to it.
      this.networkComponentImpl = networkComponentImpl;

      initialize(userCommentsFragmentModuleParam);

    }

    /**
     * Each call allocates a resolver from the current application Context; fragments injected by
     * this component do not share one.
     */
    @SuppressWarnings("unchecked")
    private StringRefResolver stringRefResolver() {
      return new StringRefResolver(Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.context()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(UserCommentsFragmentModule userCommentsFragmentModuleParam) {
      // The interactor must be assigned before the presenter, because the presenter factory
      // captures this field's value when create() runs.
      this.provideUserCommentsInteractorProvider = DoubleCheck.provider(UserCommentsFragmentModule_ProvideUserCommentsInteractorFactory.create(userCommentsFragmentModuleParam, networkComponentImpl.providesUserCommentsRepositoryProvider, networkComponentImpl.provideAuthManagerHelper$base_releaseProvider));
      // Takes the module as well as the interactor provider. Creation is deferred until the first
      // get(), which happens during the first fragment injection.
      this.provideUserCommentsPresenterProvider = DoubleCheck.provider(UserCommentsFragmentModule_ProvideUserCommentsPresenterFactory.create(userCommentsFragmentModuleParam, provideUserCommentsInteractorProvider));
    }

    @Override
    public void inject(UserCommentsFragment userCommentsFragment) {
      injectUserCommentsFragment(userCommentsFragment);
    }

    /**
     * SCFServiceV2 and Retrofit come from the parent's DoubleCheck providers, so this fragment
     * receives the same two objects as every other class in the graph. The presenter is shared
     * only among fragments injected through this particular component.
     */
    private UserCommentsFragment injectUserCommentsFragment(UserCommentsFragment instance) {
      BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.eventBus()));
      BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.eventTracker()));
      BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.firebaseAnalytics()));
      BaseFrag_MembersInjector.injectResolver(instance, stringRefResolver());
      UserCommentsFragment_MembersInjector.injectScfServiceV2(instance, networkComponentImpl.provideSCFServiceV2Provider.get());
      UserCommentsFragment_MembersInjector.injectRetrofit(instance, networkComponentImpl.provideRetrofitProvider.get());
      UserCommentsFragment_MembersInjector.injectUserCommentsPresenter(instance, provideUserCommentsPresenterProvider.get());
      return instance;
    }
  }

  // Scope for the activity that ObmenixActivity_MembersInjector fills. It caches a display
  // service, snackbar helper and place picker from its module, and a reducer built from eight
  // parent providers. It also caches a store over that reducer and a single ViewModel instance
  // exposed through a one-entry map. FlagDialog injection through this scope sets nothing.
  private static final class ObmeNixActivityComponentImpl implements ObmeNixActivityComponent {
    private final ObmeNixActivityComponentImpl obmeNixActivityComponentImpl = this;

    private final NetworkComponentImpl networkComponentImpl;

    /**
     * Unscoped factory provider: each get() on it creates a new ViewModel over the cached store.
     * The map never uses it directly; it uses the cached wrapper below.
     */
    private Provider<ObmenixViewModel> obmenixViewModelProvider;

    private Provider<DisplayService> providesDisplayServiceProvider;

    /**
     * Cached reducer. It is the only dependency, besides the module, that the store factory
     * receives, so the store and reducer are created together on first use.
     */
    private Provider<ReduxMachine<ObmenixState, PresenterAction>> providesObmenixReducer$core_harfordcountyyouclickwefixReleaseProvider;

    private Provider<ReduxStore<ObmenixState, PresenterAction>> providesObmenixStore$core_harfordcountyyouclickwefixReleaseProvider;

    private Provider<PlacePickerService> providesPlacePickerProvider;

    private Provider<SnackbarUtil> providesSnackbarUtilProvider;

    /**
     * DoubleCheck wrapper around the ViewModel factory. Every lookup through this component's
     * ViewModel map returns the same ViewModel instance rather than a new one.
     */
    private Provider<ViewModel> bindMyViewModelProvider;

    private ObmeNixActivityComponentImpl(NetworkComponentImpl networkComponentImpl,
        ObmeNixActivityModule obmeNixActivityModuleParam) {
      // Keeping the parent reference lets initialize read its shared providers and lets injection
      // read applicationComponent members.
      this.networkComponentImpl = networkComponentImpl;

      initialize(obmeNixActivityModuleParam);

    }

    /**
     * The resolver is rebuilt from context() for every activity injection; it is not cached with
     * the other activity members.
     */
    @SuppressWarnings("unchecked")
    private StringRefResolver stringRefResolver() {
      return new StringRefResolver(Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.context()));
    }

    /**
     * Single-entry map from the ViewModel's class to its provider. The raw cast adapts the
     * wildcard-typed provider to javax.inject.Provider<ViewModel>, and the map holds no entry for
     * any other ViewModel class.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(ObmenixViewModel.class, ((Provider) bindMyViewModelProvider));
    }

    /**
     * Builds a new DaggerViewModelFactory on every call over a new singleton map. Because the
     * map's provider is cached, different factory objects still resolve to the same ViewModel.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(ObmeNixActivityModule obmeNixActivityModuleParam) {
      // The three module-only providers come first; they depend on nothing else in the graph, so
      // their position only has to precede the injection code.
      this.providesDisplayServiceProvider = DoubleCheck.provider(ObmeNixActivityModule_ProvidesDisplayServiceFactory.create(obmeNixActivityModuleParam));
      this.providesSnackbarUtilProvider = DoubleCheck.provider(ObmeNixActivityModule_ProvidesSnackbarUtilFactory.create(obmeNixActivityModuleParam));
      this.providesPlacePickerProvider = DoubleCheck.provider(ObmeNixActivityModule_ProvidesPlacePickerFactory.create(obmeNixActivityModuleParam));
      // Reducer inputs are the auth helper, geocoder and search-filter repositories, place
      // provider, SCFService, OAuth service, event tracker and label repository, all taken from
      // the parent. None of them is created here; DoubleCheck defers everything until the first
      // get().
      this.providesObmenixReducer$core_harfordcountyyouclickwefixReleaseProvider = DoubleCheck.provider(ObmeNixActivityModule_ProvidesObmenixReducer$core_harfordcountyyouclickwefixReleaseFactory.create(obmeNixActivityModuleParam, networkComponentImpl.provideAuthManagerHelper$base_releaseProvider, networkComponentImpl.provideGeocoderRepositoryProvider, networkComponentImpl.provideSearchFilterRepositoryProvider, networkComponentImpl.placeProviderProvider, networkComponentImpl.provideSCFServiceProvider, networkComponentImpl.provideOAuthServiceProvider, networkComponentImpl.eventTrackerProvider, networkComponentImpl.provideLabelRepositoryProvider));
      // The store wraps the reducer provider, so the reducer must be assigned on the line above;
      // otherwise the store factory would capture null.
      this.providesObmenixStore$core_harfordcountyyouclickwefixReleaseProvider = DoubleCheck.provider(ObmeNixActivityModule_ProvidesObmenixStore$core_harfordcountyyouclickwefixReleaseFactory.create(obmeNixActivityModuleParam, providesObmenixReducer$core_harfordcountyyouclickwefixReleaseProvider));
      // Plain factory with no caching; on its own, every get() yields a new ViewModel sharing the
      // one cached store.
      this.obmenixViewModelProvider = ObmenixViewModel_Factory.create(providesObmenixStore$core_harfordcountyyouclickwefixReleaseProvider);
      // Wrapping the factory makes the map entry return a single ViewModel per component. The raw
      // cast is needed because DoubleCheck.provider is typed on the ViewModel subclass while the
      // field is Provider<ViewModel>.
      this.bindMyViewModelProvider = DoubleCheck.provider((Provider) obmenixViewModelProvider);
    }

    @Override
    public void inject(ObmenixActivity obmenixActivity) {
      injectObmenixActivity(obmenixActivity);
    }

    /**
     * Accepts a FlagDialog and returns without setting any members on it.
     */
    @Override
    public void inject(FlagDialog flagDialog) {
    }

    /**
     * Base-activity members are set first, then activity-specific ones. The options provider, auth
     * helper, OAuth service and SCFService are parent singletons. The place provider, rating
     * handler, event bus and event tracker are fetched from the application component on each call
     * and must not be null.
     */
    private ObmenixActivity injectObmenixActivity(ObmenixActivity instance) {
      BaseActivity_MembersInjector.injectDisplayService(instance, providesDisplayServiceProvider.get());
      BaseActivity_MembersInjector.injectResolver(instance, stringRefResolver());
      BaseActivity_MembersInjector.injectSnackbarUtil(instance, providesSnackbarUtilProvider.get());
      BaseActivity_MembersInjector.injectApplicationPreference(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.sharedApplicationPreferences()));
      BaseActivity_MembersInjector.injectAppBuild(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.appbuild()));
      ObmenixActivity_MembersInjector.injectOptionsProvider(instance, networkComponentImpl.provideOptionsProvider.get());
      ObmenixActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.eventBus()));
      ObmenixActivity_MembersInjector.injectPlacePickerService(instance, providesPlacePickerProvider.get());
      ObmenixActivity_MembersInjector.injectPlaceProvider(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.placeProvider()));
      ObmenixActivity_MembersInjector.injectObmeNixRatingHandler(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.ratingHandler()));
      ObmenixActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.eventTracker()));
      ObmenixActivity_MembersInjector.injectAuthManager(instance, networkComponentImpl.provideAuthManagerHelper$base_releaseProvider.get());
      ObmenixActivity_MembersInjector.injectOAuthService(instance, networkComponentImpl.provideOAuthServiceProvider.get());
      ObmenixActivity_MembersInjector.injectScfService(instance, networkComponentImpl.provideSCFServiceProvider.get());
      // A fresh factory object for each activity instance, yet it resolves to the cached
      // ViewModel, so a recreated activity injected by the same component sees the same ViewModel.
      ObmenixActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      return instance;
    }
  }

  // Child scope for the six report steps. Every step receives a ViewModel factory from the parent
  // report activity scope, so all steps resolve ReportViewModel over that scope's single cached
  // store. The MapHelper here is cached per stepper component.
  private static final class ReportStepperComponentImpl implements ReportStepperComponent {
    private final ReportStepperComponentImpl reportStepperComponentImpl = this;

    private final NetworkComponentImpl networkComponentImpl;

    /**
     * Parent activity scope. The steps reuse its ViewModel factory and its status colour and
     * display service caches, and this shared reference is what ties all steps of one report to
     * one store.
     */
    private final ReportActivityComponentImpl reportActivityComponentImpl;

    private Provider<MapHelper> mapHelperProvider;

    private ReportStepperComponentImpl(NetworkComponentImpl networkComponentImpl,
        ReportActivityComponentImpl reportActivityComponentImpl) {
      // The root graph is passed in separately because the steps also need application-level
      // values such as the place provider and event tracker.
      this.networkComponentImpl = networkComponentImpl;
      this.reportActivityComponentImpl = reportActivityComponentImpl;

      initialize();

    }

    private void initialize() {
      // The only provider this scope owns. A second stepper component created from the same
      // activity scope gets its own MapHelper, while the activity's providers stay shared.
      this.mapHelperProvider = DoubleCheck.provider(MapHelper_Factory.create());
    }

    /**
     * Only LocationStep receives the MapHelper; the other steps take their members from the parent
     * scopes.
     */
    @Override
    public void inject(LocationStep locationStep) {
      injectLocationStep(locationStep);
    }

    @Override
    public void inject(RequestCategoryStep requestCategoryStep) {
      injectRequestCategoryStep(requestCategoryStep);
    }

    @Override
    public void inject(ImageStep imageStep) {
      injectImageStep(imageStep);
    }

    @Override
    public void inject(DuplicateIssueStep duplicateIssueStep) {
      injectDuplicateIssueStep(duplicateIssueStep);
    }

    @Override
    public void inject(DetailsStep detailsStep) {
      injectDetailsStep(detailsStep);
    }

    @Override
    public void inject(PersonalInformationStep personalInformationStep) {
      injectPersonalInformationStep(personalInformationStep);
    }

    /**
     * The place provider and event tracker come from the application component on every call and
     * throw if null. The ViewModel factory and MapHelper come from the activity scope and this
     * scope respectively.
     */
    private LocationStep injectLocationStep(LocationStep instance) {
      LocationStep_MembersInjector.injectViewModelFactory(instance, reportActivityComponentImpl.daggerViewModelFactory());
      LocationStep_MembersInjector.injectMapHelper(instance, mapHelperProvider.get());
      LocationStep_MembersInjector.injectPlaceProvider(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.placeProvider()));
      LocationStep_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.eventTracker()));
      return instance;
    }

    /**
     * Besides the shared ViewModel factory, the category step receives the parent graph's cached
     * RemoteStringsRepo, the same instance the report effects use.
     */
    private RequestCategoryStep injectRequestCategoryStep(RequestCategoryStep instance) {
      RequestCategoryStep_MembersInjector.injectViewModelFactory(instance, reportActivityComponentImpl.daggerViewModelFactory());
      RequestCategoryStep_MembersInjector.injectRemoteStringsService(instance, networkComponentImpl.provideRemoteStringServiceProvider.get());
      return instance;
    }

    /**
     * Receives only the ViewModel factory, so image handling in this step goes through
     * ReportViewModel and its store.
     */
    private ImageStep injectImageStep(ImageStep instance) {
      ImageStep_MembersInjector.injectViewModelFactory(instance, reportActivityComponentImpl.daggerViewModelFactory());
      return instance;
    }

    /**
     * The status colour comes from the activity scope's cache, so duplicate-issue rows use the
     * same StatusColor object as any other consumer within that report scope.
     */
    private DuplicateIssueStep injectDuplicateIssueStep(DuplicateIssueStep instance) {
      DuplicateIssueStep_MembersInjector.injectViewModelFactory(instance, reportActivityComponentImpl.daggerViewModelFactory());
      DuplicateIssueStep_MembersInjector.injectStatusColor(instance, reportActivityComponentImpl.providesStatusColor$core_harfordcountyyouclickwefixReleaseProvider.get());
      return instance;
    }

    /**
     * Receives only the shared ViewModel factory.
     */
    private DetailsStep injectDetailsStep(DetailsStep instance) {
      DetailsStep_MembersInjector.injectViewModelFactory(instance, reportActivityComponentImpl.daggerViewModelFactory());
      return instance;
    }

    /**
     * The display service is the activity scope's cached instance, the same one set on
     * ReportActivity through the base-activity injector.
     */
    private PersonalInformationStep injectPersonalInformationStep(PersonalInformationStep instance) {
      PersonalInformationStep_MembersInjector.injectViewModelFactory(instance, reportActivityComponentImpl.daggerViewModelFactory());
      PersonalInformationStep_MembersInjector.injectDisplayService(instance, reportActivityComponentImpl.providesDisplayServiceProvider.get());
      return instance;
    }
  }

  // Scope for the report flow. A reducer and an effects object feed a ReduxMachine, and the store
  // wraps that machine together with the auth helper, SCFService, search-filter repository, OAuth
  // service and place provider. An unscoped ReportViewModel factory is published in a one-entry
  // map. The scope also creates ReportStepperComponentImpl children that borrow its providers.
  private static final class ReportActivityComponentImpl implements ReportActivityComponent {
    /**
     * Handed to each ReportStepperComponentImpl it creates, so the steps read this instance's
     * caches and not those of some other report scope.
     */
    private final ReportActivityComponentImpl reportActivityComponentImpl = this;

    private final NetworkComponentImpl networkComponentImpl;

    /**
     * Unscoped: each get() builds a new ReportViewModel, and all of them wrap the one cached
     * store.
     */
    private Provider<ReportViewModel> reportViewModelProvider;

    private Provider<ReduxStore<ReportState, PresenterAction>> providesReduxStore$core_harfordcountyyouclickwefixReleaseProvider;

    /**
     * Cached per scope and shared with the personal-information step through the stepper child.
     */
    private Provider<DisplayService> providesDisplayServiceProvider;

    private Provider<SnackbarUtil> providesSnackbarUtilProvider;

    private Provider<ReduxEffects<ReportState, PresenterAction>> providesReduxEffects$core_harfordcountyyouclickwefixReleaseProvider;

    private Provider<ReduxReducer<ReportState, PresenterAction>> providesReportReducer$core_harfordcountyyouclickwefixReleaseProvider;

    private Provider<ReduxMachine<ReportState, PresenterAction>> providesReportMachine$core_harfordcountyyouclickwefixReleaseProvider;

    private Provider<StatusMap> provideStatusMap$core_harfordcountyyouclickwefixReleaseProvider;

    /**
     * Read by the stepper child for the duplicate-issue step, as well as existing in this scope;
     * built on the first get() from the Application and the status map.
     */
    private Provider<StatusColor> providesStatusColor$core_harfordcountyyouclickwefixReleaseProvider;

    private ReportActivityComponentImpl(NetworkComponentImpl networkComponentImpl,
        ReportActivityModule reportActivityModuleParam) {
      this.networkComponentImpl = networkComponentImpl;

      // The module is used only during initialize; this scope keeps no field for it because every
      // module-backed provider is created there.
      initialize(reportActivityModuleParam);

    }

    /**
     * The resolver is rebuilt for each ReportActivity injection from the application Context.
     */
    @SuppressWarnings("unchecked")
    private StringRefResolver stringRefResolver() {
      return new StringRefResolver(Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.context()));
    }

    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Unlike scopes that wrap their ViewModel factory in DoubleCheck, this map yields a new
      // ReportViewModel on every request. State is shared across the activity and its steps
      // because every ViewModel holds the same cached store.
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(ReportViewModel.class, ((Provider) reportViewModelProvider));
    }

    /**
     * Called for the activity and, through the stepper child, once per step injection. Each call
     * returns a separate factory over the same provider.
     */
    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(ReportActivityModule reportActivityModuleParam) {
      // The display service and snackbar helper depend only on the module.
      this.providesDisplayServiceProvider = DoubleCheck.provider(ReportActivityModule_ProvidesDisplayServiceFactory.create(reportActivityModuleParam));
      this.providesSnackbarUtilProvider = DoubleCheck.provider(ReportActivityModule_ProvidesSnackbarUtilFactory.create(reportActivityModuleParam));
      // The reducer depends only on the module, so it can be created before the effects even
      // though the machine needs both.
      this.providesReportReducer$core_harfordcountyyouclickwefixReleaseProvider = DoubleCheck.provider(ReportActivityModule_ProvidesReportReducer$core_harfordcountyyouclickwefixReleaseFactory.create(reportActivityModuleParam));
      // Effects take nine parent providers: the stepper and attachment repositories, event
      // tracker, Context, geocoder, search filter, auth helper and remote strings. Each is a
      // parent-cached singleton or an application adapter, and none is built until the machine is
      // first requested.
      this.providesReduxEffects$core_harfordcountyyouclickwefixReleaseProvider = DoubleCheck.provider(ReportActivityModule_ProvidesReduxEffects$core_harfordcountyyouclickwefixReleaseFactory.create(reportActivityModuleParam, networkComponentImpl.provideReportStepperRepositoryProvider, networkComponentImpl.provideAttachmentRepositoryProvider, networkComponentImpl.eventTrackerProvider, networkComponentImpl.contextProvider, networkComponentImpl.provideGeocoderRepositoryProvider, networkComponentImpl.provideSearchFilterRepositoryProvider, networkComponentImpl.provideAuthManagerHelper$base_releaseProvider, networkComponentImpl.provideRemoteStringServiceProvider));
      // The machine combines the reducer and effects providers, so both must be assigned first; a
      // swapped order would capture null.
      this.providesReportMachine$core_harfordcountyyouclickwefixReleaseProvider = DoubleCheck.provider(ReportActivityModule_ProvidesReportMachine$core_harfordcountyyouclickwefixReleaseFactory.create(reportActivityModuleParam, providesReportReducer$core_harfordcountyyouclickwefixReleaseProvider, providesReduxEffects$core_harfordcountyyouclickwefixReleaseProvider));
      // The store must follow the machine, and the ViewModel factory on the next line captures
      // this field. The order of these four lines, reducer, effects, machine, store, then
      // ViewModel, therefore cannot change.
      this.providesReduxStore$core_harfordcountyyouclickwefixReleaseProvider = DoubleCheck.provider(ReportActivityModule_ProvidesReduxStore$core_harfordcountyyouclickwefixReleaseFactory.create(reportActivityModuleParam, providesReportMachine$core_harfordcountyyouclickwefixReleaseProvider, networkComponentImpl.provideAuthManagerHelper$base_releaseProvider, networkComponentImpl.provideSCFServiceProvider, networkComponentImpl.provideSearchFilterRepositoryProvider, networkComponentImpl.provideOAuthServiceProvider, networkComponentImpl.placeProviderProvider));
      this.reportViewModelProvider = ReportViewModel_Factory.create(providesReduxStore$core_harfordcountyyouclickwefixReleaseProvider);
      // This status map factory takes no module, only the Application provider; the map is cached
      // per report scope.
      this.provideStatusMap$core_harfordcountyyouclickwefixReleaseProvider = DoubleCheck.provider(ReportActivityModule_ProvideStatusMap$core_harfordcountyyouclickwefixReleaseFactory.create(networkComponentImpl.applicationProvider));
      // Requires the status map provider already assigned; the colour is computed from the
      // Application and that map on its first get().
      this.providesStatusColor$core_harfordcountyyouclickwefixReleaseProvider = DoubleCheck.provider(ReportActivityModule_ProvidesStatusColor$core_harfordcountyyouclickwefixReleaseFactory.create(networkComponentImpl.applicationProvider, provideStatusMap$core_harfordcountyyouclickwefixReleaseProvider));
    }

    @Override
    public void inject(ReportActivity reportActivity) {
      injectReportActivity(reportActivity);
    }

    @Override
    public ReportStepperComponent reportStepperComponent() {
      // Creates a new child for each call. Children of one report scope share its store and
      // display service but each has its own MapHelper.
      return new ReportStepperComponentImpl(networkComponentImpl, reportActivityComponentImpl);
    }

    /**
     * The shared preferences, AppBuild, event tracker and BuildInfo are each read from the
     * application component at this point and must be non-null. The ViewModel factory and options
     * provider come from this scope and the parent graph respectively.
     */
    private ReportActivity injectReportActivity(ReportActivity instance) {
      BaseActivity_MembersInjector.injectDisplayService(instance, providesDisplayServiceProvider.get());
      BaseActivity_MembersInjector.injectResolver(instance, stringRefResolver());
      BaseActivity_MembersInjector.injectSnackbarUtil(instance, providesSnackbarUtilProvider.get());
      BaseActivity_MembersInjector.injectApplicationPreference(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.sharedApplicationPreferences()));
      BaseActivity_MembersInjector.injectAppBuild(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.appbuild()));
      ReportActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      ReportActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.eventTracker()));
      ReportActivity_MembersInjector.injectOptionsProvider(instance, networkComponentImpl.provideOptionsProvider.get());
      ReportActivity_MembersInjector.injectBuildInfo(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.buildInfo()));
      return instance;
    }
  }

  // Scope for the profile fragment. A reducer built from the auth helper, user-profile repository
  // and push token manager is cached, a store over it is cached, and an unscoped ProfileViewModel
  // factory is published in a one-entry map.
  private static final class ProfileFragmentComponentImpl implements ProfileFragmentComponent {
    private final ProfileFragmentComponentImpl profileFragmentComponentImpl = this;

    private final NetworkComponentImpl networkComponentImpl;

    /**
     * Cached store; every ProfileViewModel created through this scope's map shares it.
     */
    private Provider<ReduxStore<ProfileState, PresenterAction>> providesProfileReduxStore$core_harfordcountyyouclickwefixReleaseProvider;

    /**
     * Unscoped factory: each ViewModel request through the map creates a new ProfileViewModel over
     * the cached store.
     */
    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ReduxMachine<ProfileState, PresenterAction>> providesProfileReducer$core_harfordcountyyouclickwefixReleaseProvider;

    private ProfileFragmentComponentImpl(NetworkComponentImpl networkComponentImpl,
        ProfileFragmentModule profileFragmentModuleParam) {
      this.networkComponentImpl = networkComponentImpl;

      // The module reaches initialize, but the two factories called there do not take it, so the
      // supplied module only has to be non-null for plus() to accept it.
      initialize(profileFragmentModuleParam);

    }

    /**
     * Each fragment injection gets its own resolver built from context().
     */
    @SuppressWarnings("unchecked")
    private StringRefResolver stringRefResolver() {
      return new StringRefResolver(Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.context()));
    }

    /**
     * One-entry map over the unscoped provider; a lookup by ProfileViewModel.class yields a new
     * ViewModel instance each time.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(ProfileViewModel.class, ((Provider) profileViewModelProvider));
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(ProfileFragmentModule profileFragmentModuleParam) {
      // The reducer is built once from three parent singletons, and the store below depends on it,
      // so this assignment must come first.
      this.providesProfileReducer$core_harfordcountyyouclickwefixReleaseProvider = DoubleCheck.provider(ProfileFragmentModule_ProvidesProfileReducer$core_harfordcountyyouclickwefixReleaseFactory.create(networkComponentImpl.provideAuthManagerHelper$base_releaseProvider, networkComponentImpl.provideUserProfileRepositoryProvider, networkComponentImpl.providePushTokenManagerProvider));
      // Captures the reducer field set on the previous line.
      this.providesProfileReduxStore$core_harfordcountyyouclickwefixReleaseProvider = DoubleCheck.provider(ProfileFragmentModule_ProvidesProfileReduxStore$core_harfordcountyyouclickwefixReleaseFactory.create(providesProfileReducer$core_harfordcountyyouclickwefixReleaseProvider));
      this.profileViewModelProvider = ProfileViewModel_Factory.create(providesProfileReduxStore$core_harfordcountyyouclickwefixReleaseProvider);
    }

    @Override
    public void inject(MeFrag meFrag) {
      injectMeFrag(meFrag);
    }

    /**
     * The event bus is injected twice, once through the base-fragment injector and once through
     * MeFrag's own, each time from a separate eventBus() call. The auth helper is the parent
     * singleton, while BuildInfo and the application preferences come from the application
     * component and must be non-null.
     */
    private MeFrag injectMeFrag(MeFrag instance) {
      BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.eventBus()));
      BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.eventTracker()));
      BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.firebaseAnalytics()));
      BaseFrag_MembersInjector.injectResolver(instance, stringRefResolver());
      MeFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.eventBus()));
      MeFrag_MembersInjector.injectAuthManager(instance, networkComponentImpl.provideAuthManagerHelper$base_releaseProvider.get());
      MeFrag_MembersInjector.injectBuildInfo(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.buildInfo()));
      MeFrag_MembersInjector.injectApplicationPreference(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.sharedApplicationPreferences()));
      MeFrag_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      return instance;
    }
  }

  // Scope for the notices fragment, created without a module. Its only provider is an unscoped
  // NoticeViewModel factory over the parent's auth helper and SCFServiceV2, so each ViewModel
  // request creates a new NoticeViewModel.
  private static final class NoticeFragmentComponentImpl implements NoticeFragmentComponent {
    private final NoticeFragmentComponentImpl noticeFragmentComponentImpl = this;

    private final NetworkComponentImpl networkComponentImpl;

    private Provider<NoticeViewModel> noticeViewModelProvider;

    /**
     * Takes no module; noticeFragmentComponent() on the parent builds it from the parent reference
     * alone.
     */
    private NoticeFragmentComponentImpl(NetworkComponentImpl networkComponentImpl) {
      this.networkComponentImpl = networkComponentImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private StringRefResolver stringRefResolver() {
      return new StringRefResolver(Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.context()));
    }

    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Single-entry map over the unscoped provider; nothing in this scope caches the ViewModel or
      // any store.
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(NoticeViewModel.class, ((Provider) noticeViewModelProvider));
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The factory captures two parent providers that are already assigned, because the parent
     * finishes initialize in its constructor before any child can be created.
     */
    private void initialize() {
      this.noticeViewModelProvider = NoticeViewModel_Factory.create(networkComponentImpl.provideAuthManagerHelper$base_releaseProvider, networkComponentImpl.provideSCFServiceV2Provider);
    }

    @Override
    public void inject(NoticesFragment noticesFragment) {
      injectNoticesFragment(noticesFragment);
    }

    /**
     * The four base-fragment members are set first, then the ViewModel factory; the fragment
     * receives no other dependency from this scope.
     */
    private NoticesFragment injectNoticesFragment(NoticesFragment instance) {
      BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.eventBus()));
      BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.eventTracker()));
      BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.firebaseAnalytics()));
      BaseFrag_MembersInjector.injectResolver(instance, stringRefResolver());
      NoticesFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      return instance;
    }
  }

  // Root of the graph. It keeps the ApplicationComponent, creates every shared provider once in
  // initialize, answers the NetworkComponent accessors, and builds each screen subcomponent, all
  // of which keep a reference back to this object and read its provider fields.
  private static final class NetworkComponentImpl implements NetworkComponent {
    /**
     * Passed to each child scope created here, so children read this instance's caches.
     */
    private final NetworkComponentImpl networkComponentImpl = this;

    /**
     * Read directly by subcomponents for per-injection lookups such as eventBus(), context(),
     * appbuild() and sharedApplicationPreferences().
     */
    private final ApplicationComponent applicationComponent;

    /**
     * Adapter over application(); it does no caching, so each get() asks the application component
     * again.
     */
    private Provider<Application> applicationProvider;

    private Provider<SharedPreferences> sharedApplicationPreferencesProvider;

    private Provider<Context> contextProvider;

    /**
     * DoubleCheck-cached HTTP cache built from the Application; the single OkHttpClient is its
     * only consumer.
     */
    private Provider<Cache> provideOkHttpCacheProvider;

    private Provider<BuildInfo> buildInfoProvider;

    /**
     * Base URL adapter read by the OAuth state service, the auth helper and both Retrofit
     * instances.
     */
    private Provider<String> baseUrlProvider;

    /**
     * The three client-id adapters feed only the OAuth state service factory.
     */
    private Provider<String> testClientIdProvider;

    private Provider<String> prodClientIdProvider;

    private Provider<String> intClientIdProvider;

    /**
     * Forwarder cached per graph and handed to the OAuth state service factory.
     */
    private Provider<OAuthStateServiceForwarder> provideOAuthStateServiceForwarder$base_releaseProvider;

    private Provider<OAuthStateService> provideOAuthStateService$base_releaseProvider;

    private Provider<AppBuild> appbuildProvider;

    private Provider<ProfileController> provideProfileController$base_releaseProvider;

    private Provider<TokenRepository> provideTokenRepository$base_releaseProvider;

    /**
     * Auth helper singleton. Its inputs are the OAuth state service, profile controller, token
     * repository, Context, base URL, BuildInfo and AppBuild. Its consumers include the HTTP auth
     * interceptor, ApiV2, several repositories and almost every screen reducer.
     */
    private Provider<AuthManagerHelper> provideAuthManagerHelper$base_releaseProvider;

    /**
     * Interceptor built from the Application, auth helper and AppBuild; it is one of the three
     * interceptors passed to the OkHttpClient factory.
     */
    private Provider<Interceptor> provideAuthenticationInterceptorProvider;

    /**
     * Map of device parameters, cached and then turned into its own interceptor by the next
     * provider.
     */
    private Provider<Map<String, String>> provideDeviceParamsProvider;

    private Provider<Interceptor> provideDeviceParamsIntercepterProvider;

    private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

    /**
     * Single cached client shared by the main Retrofit and the JSON Retrofit, so both use the same
     * cache and interceptor chain.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Main Retrofit built with Gson, the shared client and the base URL. SCFService, SCFServiceV2,
     * SCFOrgServiceV2 and the OAuth service are made from it, and the comments fragment receives
     * it directly.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<SCFService> provideSCFServiceProvider;

    /**
     * Adapter over fileService() on the application component; only the attachment repository
     * receives it.
     */
    private Provider<FileService> fileServiceProvider;

    private Provider<InvalidMessageRenderer> provideInvalidMessageRendererProvider;

    private Provider<NoticeMessageRenderer> provideNoticeMessageRendererProvider;

    private Provider<PushMessageRenderers> provideMessageRenderersProvider;

    private Provider<PushMessageInteractor> providePushMessageInteractorProvider;

    private Provider<PushTokenManager> providePushTokenManagerProvider;

    /**
     * Adapter returning contentResId() without a null check, unlike the object-valued adapters.
     */
    private Provider<Integer> contentResIdProvider;

    /**
     * Second Retrofit built from the shared client and base URL but without the Gson provider;
     * only SCFServiceV3 is created from it.
     */
    private Provider<Retrofit> provideJsonRetrofitProvider;

    private Provider<SCFServiceV3> provideSCFServiceV3Provider;

    private Provider<SCFOrgServiceV2> provideSCFOrgServiceV2Provider;

    /**
     * Adapter over placesClient(); it is used for the shared geocoder and the forwarder, and by
     * the issues scopes for their own geocoder instances.
     */
    private Provider<PlacesClient> placesClientProvider;

    private Provider<RxLocationForwarder> provideRxLocationForwarderProvider;

    /**
     * Shared geocoder repository; the two issues scopes bypass it and create
     * GeocoderRepositoryImpl instances from their own unscoped factory.
     */
    private Provider<GeocoderRepository> provideGeocoderRepositoryProvider;

    private Provider<SearchFilterRepository> provideSearchFilterRepositoryProvider;

    private Provider<PlaceProvider> placeProviderProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<ReportStepperRepository> provideReportStepperRepositoryProvider;

    private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

    private Provider<SCFServiceV2> provideSCFServiceV2Provider;

    private Provider<ScfDiscoveryRepo> provideDiscoveryServiceProvider;

    private Provider<RemoteStringsRepo> provideRemoteStringServiceProvider;

    private Provider<OAuthService> provideOAuthServiceProvider;

    /**
     * Aggregating API singleton over discovery, the auth helper, SCFServiceV2, SCFServiceV3,
     * SCFOrgServiceV2, Gson and the place provider; several repositories and the boards scope
     * depend on it.
     */
    private Provider<ApiV2> provideApiV2Provider;

    private Provider<DraftDelegateImpl> provideDraftDelegateProvider;

    private Provider<Integer> snackbarLocationResIdProvider;

    private Provider<ScopedStorageProvider> scopedStorageProviderProvider;

    private Provider<EventTracker> eventTrackerProvider;

    private Provider<ApplicationConfigRepository> provideApplicationConfigRepositoryProvider;

    /**
     * Options provider built from the application config repository; the main activity, report
     * activity, issues fragment, about fragment, boots interactor and stepper repository all read
     * this one instance.
     */
    private Provider<OptionsProvider> provideOptionsProvider;

    /**
     * Adapter for the filter preferences, used only by the search-filter repository.
     */
    private Provider<SharedPreferences> sharedFilterPreferencesProvider;

    private Provider<SharedPreferences> sharedMobileConfigOptionsPreferencesProvider;

    private Provider<IssueDetailRepository> issueDetailRepositoryProvider;

    private Provider<IssueActionService> issueActionServiceRepositoryProvider;

    private Provider<ShareIntentService> provideShareIntentServiceProvider;

    private Provider<FeedRepository> feedRepositoryProvider;

    private Provider<LabelRepository> provideLabelRepositoryProvider;

    private Provider<LocalStorageProvider> provideLocalStorageProvider;

    private Provider<BoardsRepository> provideBoardsRepositoryProvider;

    private Provider<BoardSelectionProvider> provideBoardSelectionProvider;

    private Provider<UserIssuesRepository> providesUserIssuesRepositoryProvider;

    private Provider<UserProfileRepository> provideUserProfileRepositoryProvider;

    private Provider<UserCommentsRepository> providesUserCommentsRepositoryProvider;

    /**
     * Cached splash delay from SchedulerModule, injected into the boot activity.
     */
    private Provider<Long> provideSplashDelayProvider;

    private Provider<FilterIssuesRepository> provideFilterIssuesRepositoryProvider;

    /**
     * Stores applicationComponent before initialize runs. initialize itself works from the
     * parameter, while child scopes later read the field.
     */
    private NetworkComponentImpl(NetworkModule networkModuleParam,
        SchedulerModule schedulerModuleParam, AuthModule authModuleParam,
        RepositoriesModule repositoriesModuleParam, WrappersModule wrappersModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;

      initialize(networkModuleParam, schedulerModuleParam, authModuleParam, repositoriesModuleParam, wrappersModuleParam, applicationComponentParam);

    }

    /**
     * Assigns providers in dependency order. Each create() call stores the current values of the
     * provider fields it is given, so using a field before its own assignment would store null and
     * fail only later, when get() runs. Nothing is built here; DoubleCheck defers each object to
     * its first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final NetworkModule networkModuleParam,
        final SchedulerModule schedulerModuleParam, final AuthModule authModuleParam,
        final RepositoriesModule repositoriesModuleParam, final WrappersModule wrappersModuleParam,
        final ApplicationComponent applicationComponentParam) {
      // Gson is assigned first because the main Retrofit, ApiV2, the draft delegate, the stepper
      // repository, the issue action service, the issue detail repository and the feed repository
      // all capture it.
      this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam));
      // Adapter creation is cheap and has no dependencies, so these can appear anywhere before
      // their first consumer.
      this.applicationProvider = new ApplicationProvider(applicationComponentParam);
      // Needs applicationProvider from the previous line; the cache is built from the Application
      // on first use.
      this.provideOkHttpCacheProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpCacheFactory.create(networkModuleParam, applicationProvider));
      this.contextProvider = new ContextProvider(applicationComponentParam);
      this.buildInfoProvider = new BuildInfoProvider(applicationComponentParam);
      this.appbuildProvider = new AppbuildProvider(applicationComponentParam);
      this.baseUrlProvider = new BaseUrlProvider(applicationComponentParam);
      this.testClientIdProvider = new TestClientIdProvider(applicationComponentParam);
      this.prodClientIdProvider = new ProdClientIdProvider(applicationComponentParam);
      this.intClientIdProvider = new IntClientIdProvider(applicationComponentParam);
      // The forwarder takes only the wrappers module and must precede the OAuth state service,
      // which captures it.
      this.provideOAuthStateServiceForwarder$base_releaseProvider = DoubleCheck.provider(WrappersModule_ProvideOAuthStateServiceForwarder$base_releaseFactory.create(wrappersModuleParam));
      // The OAuth state service combines Context, BuildInfo, AppBuild, the base URL, the test,
      // prod and int client ids and the forwarder. All eight providers are assigned above this
      // point.
      this.provideOAuthStateService$base_releaseProvider = DoubleCheck.provider(AuthModule_ProvideOAuthStateService$base_releaseFactory.create(authModuleParam, contextProvider, buildInfoProvider, appbuildProvider, baseUrlProvider, testClientIdProvider, prodClientIdProvider, intClientIdProvider, provideOAuthStateServiceForwarder$base_releaseProvider));
      // Must come before the profile controller, which is built from these preferences.
      this.sharedApplicationPreferencesProvider = new SharedApplicationPreferencesProvider(applicationComponentParam);
      this.provideProfileController$base_releaseProvider = DoubleCheck.provider(AuthModule_ProvideProfileController$base_releaseFactory.create(authModuleParam, sharedApplicationPreferencesProvider));
      // The token repository needs only Context.
      this.provideTokenRepository$base_releaseProvider = DoubleCheck.provider(AuthModule_ProvideTokenRepository$base_releaseFactory.create(authModuleParam, contextProvider));
      // The auth helper needs the OAuth state service, profile controller and token repository
      // from the three lines above, plus Context, the base URL, BuildInfo and AppBuild.
      this.provideAuthManagerHelper$base_releaseProvider = DoubleCheck.provider(AuthModule_ProvideAuthManagerHelper$base_releaseFactory.create(authModuleParam, contextProvider, provideOAuthStateService$base_releaseProvider, provideProfileController$base_releaseProvider, provideTokenRepository$base_releaseProvider, baseUrlProvider, buildInfoProvider, appbuildProvider));
      // The interceptor captures the auth helper, so it is placed after it; the client built below
      // in turn carries the helper through this interceptor.
      this.provideAuthenticationInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideAuthenticationInterceptorFactory.create(networkModuleParam, applicationProvider, provideAuthManagerHelper$base_releaseProvider, appbuildProvider));
      this.provideDeviceParamsProvider = DoubleCheck.provider(NetworkModule_ProvideDeviceParamsFactory.create(networkModuleParam));
      // Wraps the device parameter map from the previous line into an interceptor.
      this.provideDeviceParamsIntercepterProvider = DoubleCheck.provider(NetworkModule_ProvideDeviceParamsIntercepterFactory.create(networkModuleParam, provideDeviceParamsProvider));
      // The logging interceptor is configured from BuildInfo only.
      this.provideLoggingInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideLoggingInterceptorFactory.create(networkModuleParam, buildInfoProvider));
      // The client needs the cache and all three interceptors, which is why it follows them. One
      // client instance backs both Retrofit builders below.
      this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideOkHttpCacheProvider, provideAuthenticationInterceptorProvider, provideDeviceParamsIntercepterProvider, provideLoggingInterceptorProvider));
      // Main Retrofit: Gson, the client and the base URL must all be assigned by now.
      this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, provideGsonProvider, provideOkHttpClientProvider, baseUrlProvider));
      // SCFService is created from the main Retrofit; the push token manager, discovery service,
      // application config repository and several reducers capture it.
      this.provideSCFServiceProvider = DoubleCheck.provider(NetworkModule_ProvideSCFServiceFactory.create(networkModuleParam, provideRetrofitProvider));
      // The push token manager is built over SCFService and is injected into the messaging
      // service, the boot activity and the login and profile reducers.
      this.providePushTokenManagerProvider = DoubleCheck.provider(NetworkModule_ProvidePushTokenManagerFactory.create(networkModuleParam, provideSCFServiceProvider));
      // The invalid-message renderer takes only the module, while the notice renderer on the next
      // line needs the Application.
      this.provideInvalidMessageRendererProvider = DoubleCheck.provider(NetworkModule_ProvideInvalidMessageRendererFactory.create(networkModuleParam));
      this.provideNoticeMessageRendererProvider = DoubleCheck.provider(NetworkModule_ProvideNoticeMessageRendererFactory.create(networkModuleParam, applicationProvider));
      // The renderer set combines the two providers above; the push message interactor on the next
      // line wraps it.
      this.provideMessageRenderersProvider = DoubleCheck.provider(NetworkModule_ProvideMessageRenderersFactory.create(networkModuleParam, provideInvalidMessageRendererProvider, provideNoticeMessageRendererProvider));
      this.providePushMessageInteractorProvider = DoubleCheck.provider(NetworkModule_ProvidePushMessageInteractorFactory.create(networkModuleParam, provideMessageRenderersProvider));
      // The application config repository needs SCFService, the main Retrofit and Context, and
      // must precede the options provider that captures it.
      this.provideApplicationConfigRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideApplicationConfigRepositoryFactory.create(repositoriesModuleParam, provideSCFServiceProvider, provideRetrofitProvider, contextProvider));
      this.provideOptionsProvider = DoubleCheck.provider(NetworkModule_ProvideOptionsProviderFactory.create(networkModuleParam, provideApplicationConfigRepositoryProvider));
      this.scopedStorageProviderProvider = new ScopedStorageProviderProvider(applicationComponentParam);
      // SCFServiceV2 from the main Retrofit; many repositories and two fragments read it.
      this.provideSCFServiceV2Provider = DoubleCheck.provider(NetworkModule_ProvideSCFServiceV2Factory.create(networkModuleParam, provideRetrofitProvider));
      // Discovery is built on SCFService rather than directly on a Retrofit, and it must precede
      // ApiV2 and the remote-strings repository.
      this.provideDiscoveryServiceProvider = DoubleCheck.provider(NetworkModule_ProvideDiscoveryServiceFactory.create(networkModuleParam, provideSCFServiceProvider));
      // The JSON Retrofit shares the client and base URL with the main one but is given no Gson
      // provider.
      this.provideJsonRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideJsonRetrofitFactory.create(networkModuleParam, provideOkHttpClientProvider, baseUrlProvider));
      // The only service created from the JSON Retrofit.
      this.provideSCFServiceV3Provider = DoubleCheck.provider(NetworkModule_ProvideSCFServiceV3Factory.create(networkModuleParam, provideJsonRetrofitProvider));
      // SCFOrgServiceV2 from the main Retrofit, captured by ApiV2 below.
      this.provideSCFOrgServiceV2Provider = DoubleCheck.provider(NetworkModule_ProvideSCFOrgServiceV2Factory.create(networkModuleParam, provideRetrofitProvider));
      this.placeProviderProvider = new PlaceProviderProvider(applicationComponentParam);
      // ApiV2 needs the discovery, auth helper, V2, V3 and org V2 services, Gson and the place
      // provider. Each is assigned above, so moving this line earlier would store nulls.
      this.provideApiV2Provider = DoubleCheck.provider(NetworkModule_ProvideApiV2Factory.create(networkModuleParam, provideDiscoveryServiceProvider, provideAuthManagerHelper$base_releaseProvider, provideSCFServiceV2Provider, provideSCFServiceV3Provider, provideSCFOrgServiceV2Provider, provideGsonProvider, placeProviderProvider));
      // This factory takes no module argument: scoped storage, Gson and the place provider only.
      // The stepper repository below captures the delegate.
      this.provideDraftDelegateProvider = DoubleCheck.provider(RepositoriesModule_ProvideDraftDelegateFactory.create(scopedStorageProviderProvider, provideGsonProvider, placeProviderProvider));
      this.placesClientProvider = new PlacesClientProvider(applicationComponentParam);
      // The location forwarder needs Context and the PlacesClient adapter assigned on the line
      // above.
      this.provideRxLocationForwarderProvider = DoubleCheck.provider(WrappersModule_ProvideRxLocationForwarderFactory.create(wrappersModuleParam, contextProvider, placesClientProvider));
      // The shared geocoder needs the places client, the forwarder and the place provider, and the
      // stepper and attachment repositories capture it.
      this.provideGeocoderRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideGeocoderRepositoryFactory.create(placesClientProvider, provideRxLocationForwarderProvider, placeProviderProvider));
      // The stepper repository takes nine inputs, including the options provider, draft delegate
      // and geocoder; all must already be assigned.
      this.provideReportStepperRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideReportStepperRepositoryFactory.create(repositoriesModuleParam, provideOptionsProvider, scopedStorageProviderProvider, provideGsonProvider, provideSCFServiceV2Provider, provideApiV2Provider, placeProviderProvider, provideDraftDelegateProvider, provideGeocoderRepositoryProvider));
      this.fileServiceProvider = new FileServiceProvider(applicationComponentParam);
      // The attachment repository needs the file service adapter from the line above, plus scoped
      // storage, SCFServiceV2 and the geocoder.
      this.provideAttachmentRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideAttachmentRepositoryFactory.create(repositoriesModuleParam, scopedStorageProviderProvider, provideSCFServiceV2Provider, fileServiceProvider, provideGeocoderRepositoryProvider));
      this.eventTrackerProvider = new EventTrackerProvider(applicationComponentParam);
      this.sharedFilterPreferencesProvider = new SharedFilterPreferencesProvider(applicationComponentParam);
      // The search-filter repository needs only the filter preferences adapter; a main-activity,
      // report, membership, issue-detail, feed and filter reducers all share this instance.
      this.provideSearchFilterRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideSearchFilterRepositoryFactory.create(repositoriesModuleParam, sharedFilterPreferencesProvider));
      // Remote strings are built from the discovery service, not from a Retrofit.
      this.provideRemoteStringServiceProvider = DoubleCheck.provider(NetworkModule_ProvideRemoteStringServiceFactory.create(networkModuleParam, provideDiscoveryServiceProvider));
      // The OAuth service comes from the main Retrofit, so its calls pass through the same
      // interceptors as every other main-Retrofit service.
      this.provideOAuthServiceProvider = DoubleCheck.provider(NetworkModule_ProvideOAuthServiceFactory.create(networkModuleParam, provideRetrofitProvider));
      // The issue action service must precede both the issue detail and feed repositories, which
      // capture it.
      this.issueActionServiceRepositoryProvider = DoubleCheck.provider(RepositoriesModule_IssueActionServiceRepositoryFactory.create(repositoriesModuleParam, provideSCFServiceV2Provider, provideApiV2Provider, provideGsonProvider));
      // The issue detail repository adds the auth helper to the V2, ApiV2, Gson and issue-action
      // inputs.
      this.issueDetailRepositoryProvider = DoubleCheck.provider(RepositoriesModule_IssueDetailRepositoryFactory.create(repositoriesModuleParam, provideSCFServiceV2Provider, provideApiV2Provider, provideGsonProvider, issueActionServiceRepositoryProvider, provideAuthManagerHelper$base_releaseProvider));
      this.provideShareIntentServiceProvider = DoubleCheck.provider(RepositoriesModule_ProvideShareIntentServiceFactory.create(repositoriesModuleParam, appbuildProvider, contextProvider));
      // The feed repository needs the issue action service and search-filter repository assigned
      // above.
      this.feedRepositoryProvider = DoubleCheck.provider(RepositoriesModule_FeedRepositoryFactory.create(repositoriesModuleParam, provideSCFServiceV2Provider, provideApiV2Provider, provideGsonProvider, issueActionServiceRepositoryProvider, provideSearchFilterRepositoryProvider));
      // The label repository takes only the module.
      this.provideLabelRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideLabelRepositoryFactory.create(repositoriesModuleParam));
      this.provideLocalStorageProvider = DoubleCheck.provider(RepositoriesModule_ProvideLocalStorageProviderFactory.create(repositoriesModuleParam, contextProvider));
      // The boards repository needs local storage from the previous line plus the options provider
      // and ApiV2.
      this.provideBoardsRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideBoardsRepositoryFactory.create(repositoriesModuleParam, provideLocalStorageProvider, provideOptionsProvider, provideApiV2Provider));
      this.provideBoardSelectionProvider = DoubleCheck.provider(RepositoriesModule_ProvideBoardSelectionProviderFactory.create(repositoriesModuleParam, contextProvider));
      // The user-issues and user-comments repositories both use SCFServiceV2 and the main
      // Retrofit; each is cached, and child scopes build their interactors over them.
      this.providesUserIssuesRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvidesUserIssuesRepositoryFactory.create(repositoriesModuleParam, provideSCFServiceV2Provider, provideRetrofitProvider));
      this.provideUserProfileRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideUserProfileRepositoryFactory.create(repositoriesModuleParam, provideApiV2Provider));
      this.providesUserCommentsRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvidesUserCommentsRepositoryFactory.create(repositoriesModuleParam, provideSCFServiceV2Provider, provideRetrofitProvider));
      // Adapter for the mobile config preferences; the boot interactor and the help fragment read
      // them.
      this.sharedMobileConfigOptionsPreferencesProvider = new SharedMobileConfigOptionsPreferencesProvider(applicationComponentParam);
      // The splash delay takes only SchedulerModule.
      this.provideSplashDelayProvider = DoubleCheck.provider(SchedulerModule_ProvideSplashDelayFactory.create(schedulerModuleParam));
      // The two resource-id adapters are read by the snackbar factories of the login, issues and
      // filter scopes.
      this.snackbarLocationResIdProvider = new SnackbarLocationResIdProvider(applicationComponentParam);
      this.contentResIdProvider = new ContentResIdProvider(applicationComponentParam);
      // Last assignment; the filter-issues repository needs SCFServiceV2, the auth helper, ApiV2
      // and the place provider, all assigned earlier.
      this.provideFilterIssuesRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideFilterIssuesRepositoryFactory.create(repositoriesModuleParam, provideSCFServiceV2Provider, provideAuthManagerHelper$base_releaseProvider, provideApiV2Provider, placeProviderProvider));
    }

    /**
     * Injects the push messaging service with the cached token manager and push message
     * interactor; the first call triggers creation of their whole chain back to the HTTP client.
     */
    @Override
    public void inject(SCFFirebaseMessagingService pushMessagingService) {
      injectSCFFirebaseMessagingService(pushMessagingService);
    }

    /**
     * Returns the cached OAuth state service, building it on first call from its eight inputs.
     */
    @Override
    public OAuthStateService oauthStateService() {
      return provideOAuthStateService$base_releaseProvider.get();
    }

    /**
     * Returns the same cached helper that the interceptor and reducers use, so callers outside the
     * graph share its state.
     */
    @Override
    public AuthManagerHelper authManagerHelper() {
      return provideAuthManagerHelper$base_releaseProvider.get();
    }

    /**
     * Each call builds a new report scope with its own store and caches. A null module throws
     * NullPointerException before anything is created.
     */
    @Override
    public ReportActivityComponent reportActivityComponent(
        ReportActivityModule reportActivityModuleParam) {
      Preconditions.checkNotNull(reportActivityModuleParam);
      return new ReportActivityComponentImpl(networkComponentImpl, reportActivityModuleParam);
    }

    /**
     * Each call yields a fresh issue-detail scope; its fragment and assignment children come from
     * that scope, not from this one.
     */
    @Override
    public IssueDetailActivityComponent issueDetailActivityComponent(
        IssueDetailActivityModule issueDetailActivityModuleParam) {
      Preconditions.checkNotNull(issueDetailActivityModuleParam);
      return new IssueDetailActivityComponentImpl(networkComponentImpl, issueDetailActivityModuleParam);
    }

    @Override
    public IssuesFragComponent issuesFragmentComponent(
        IssuesFragModule issuesFragModuleParam) {
      Preconditions.checkNotNull(issuesFragModuleParam);
      return new IssuesFragComponentImpl(networkComponentImpl, issuesFragModuleParam);
    }

    /**
     * The boards scope takes no module, so this method has no argument to check.
     */
    @Override
    public BoardsFragmentComponent boardsFragmentComponent() {
      return new BoardsFragmentComponentImpl(networkComponentImpl);
    }

    @Override
    public NoticeFragmentComponent noticeFragmentComponent() {
      return new NoticeFragmentComponentImpl(networkComponentImpl);
    }

    /**
     * The plus methods are overloaded by module type. Each one checks its argument for null and
     * returns a new scope, so repeated calls never share scope-level caches.
     */
    @Override
    public ObmeNixActivityComponent plus(
        ObmeNixActivityModule obmeNixActivityModuleParam) {
      Preconditions.checkNotNull(obmeNixActivityModuleParam);
      return new ObmeNixActivityComponentImpl(networkComponentImpl, obmeNixActivityModuleParam);
    }

    @Override
    public UserIssuesFragmentComponent plus(
        UserIssuesFragmentModule userIssuesFragmentModuleParam) {
      Preconditions.checkNotNull(userIssuesFragmentModuleParam);
      return new UserIssuesFragmentComponentImpl(networkComponentImpl, userIssuesFragmentModuleParam);
    }

    @Override
    public ProfileFragmentComponent plus(ProfileFragmentModule profileFragmentModuleParam) {
      Preconditions.checkNotNull(profileFragmentModuleParam);
      return new ProfileFragmentComponentImpl(networkComponentImpl, profileFragmentModuleParam);
    }

    @Override
    public UserCommentsFragmentComponent plus(
        UserCommentsFragmentModule userCommentsFragmentModuleParam) {
      Preconditions.checkNotNull(userCommentsFragmentModuleParam);
      return new UserCommentsFragmentComponentImpl(networkComponentImpl, userCommentsFragmentModuleParam);
    }

    @Override
    public FlagDialogFragmentComponent plus(
        FlagDialogFragmentModule flagDialogFragmentModuleParam) {
      Preconditions.checkNotNull(flagDialogFragmentModuleParam);
      return new FlagDialogFragmentComponentImpl(networkComponentImpl, flagDialogFragmentModuleParam);
    }

    @Override
    public WebviewActivtyComponent plus(WebviewActivityModule webviewActivityModuleParam) {
      Preconditions.checkNotNull(webviewActivityModuleParam);
      return new WebviewActivtyComponentImpl(networkComponentImpl, webviewActivityModuleParam);
    }

    @Override
    public AboutFragmentComponent plus(AboutFragmentModule aboutFragmentModuleParam) {
      Preconditions.checkNotNull(aboutFragmentModuleParam);
      return new AboutFragmentComponentImpl(networkComponentImpl, aboutFragmentModuleParam);
    }

    @Override
    public BootActivityComponent plus(BootActivityModule bootActivityModuleParam) {
      Preconditions.checkNotNull(bootActivityModuleParam);
      return new BootActivityComponentImpl(networkComponentImpl, bootActivityModuleParam);
    }

    @Override
    public LoginActivityComponent plus(LoginActivityModule loginActivityModuleParam) {
      Preconditions.checkNotNull(loginActivityModuleParam);
      return new LoginActivityComponentImpl(networkComponentImpl, loginActivityModuleParam);
    }

    @Override
    public MembershipActivityComponent plus(
        MembershipActivityModule membershipActivityModuleParam) {
      Preconditions.checkNotNull(membershipActivityModuleParam);
      return new MembershipActivityComponentImpl(networkComponentImpl, membershipActivityModuleParam);
    }

    /**
     * The argument is named for a fragment but carries the IssuesFragmentModule; it is
     * null-checked like the others.
     */
    @Override
    public IssuesFragmentComponent plus(IssuesFragmentModule issuesFragment) {
      Preconditions.checkNotNull(issuesFragment);
      return new IssuesFragmentComponentImpl(networkComponentImpl, issuesFragment);
    }

    @Override
    public FilterIssuesActivityComponent plus(
        FilterIssuesActivityModule filterIssuesActivityModuleParam) {
      Preconditions.checkNotNull(filterIssuesActivityModuleParam);
      return new FilterIssuesActivityComponentImpl(networkComponentImpl, filterIssuesActivityModuleParam);
    }

    @Override
    public HelpFragmentComponent plus(HelpFragmentModule helpFragmentModuleParam) {
      Preconditions.checkNotNull(helpFragmentModuleParam);
      return new HelpFragmentComponentImpl(networkComponentImpl, helpFragmentModuleParam);
    }

    /**
     * Accepts a NoticeViewModel and sets nothing on it.
     */
    @Override
    public void inject(NoticeViewModel noticeViewModel) {
    }

    /**
     * The token manager and message interactor are parent singletons; the same token manager is
     * given to the boot activity and to the login and profile reducers.
     */
    private SCFFirebaseMessagingService injectSCFFirebaseMessagingService(
        SCFFirebaseMessagingService instance) {
      SCFFirebaseMessagingService_MembersInjector.injectTokenManager(instance, providePushTokenManagerProvider.get());
      SCFFirebaseMessagingService_MembersInjector.injectPushMessageInteractor(instance, providePushMessageInteractorProvider.get());
      return instance;
    }

    /**
     * Adapter that turns application() into a Provider with no caching. Every get() asks the
     * application component again and throws NullPointerException on null.
     */
    private static final class ApplicationProvider implements Provider<Application> {
      private final ApplicationComponent applicationComponent;

      ApplicationProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public Application get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.application());
      }
    }

    /**
     * Preferences adapter used by the profile controller; injection sites read
     * sharedApplicationPreferences() directly rather than through this adapter.
     */
    private static final class SharedApplicationPreferencesProvider implements Provider<SharedPreferences> {
      private final ApplicationComponent applicationComponent;

      SharedApplicationPreferencesProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.sharedApplicationPreferences());
      }
    }

    /**
     * Context adapter used by many factories here and by the report effects; StringRefResolver
     * instances call context() directly instead.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final ApplicationComponent applicationComponent;

      ContextProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.context());
      }
    }

    /**
     * BuildInfo adapter feeding the OAuth state service, the auth helper and the logging
     * interceptor.
     */
    private static final class BuildInfoProvider implements Provider<BuildInfo> {
      private final ApplicationComponent applicationComponent;

      BuildInfoProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public BuildInfo get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.buildInfo());
      }
    }

    /**
     * AppBuild adapter feeding the OAuth state service, the auth helper, the auth interceptor and
     * the share intent service.
     */
    private static final class AppbuildProvider implements Provider<AppBuild> {
      private final ApplicationComponent applicationComponent;

      AppbuildProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public AppBuild get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.appbuild());
      }
    }

    /**
     * Base URL adapter; the value is fetched on each get(), but the Retrofit instances read it
     * only once because they are cached.
     */
    private static final class BaseUrlProvider implements Provider<String> {
      private final ApplicationComponent applicationComponent;

      BaseUrlProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public String get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.baseUrl());
      }
    }

    /**
     * Test client id adapter; null from the application component fails when the OAuth state
     * service is first built.
     */
    private static final class TestClientIdProvider implements Provider<String> {
      private final ApplicationComponent applicationComponent;

      TestClientIdProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public String get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.testClientId());
      }
    }

    /**
     * Prod client id adapter, read once when the OAuth state service is created.
     */
    private static final class ProdClientIdProvider implements Provider<String> {
      private final ApplicationComponent applicationComponent;

      ProdClientIdProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public String get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.prodClientId());
      }
    }

    /**
     * Int client id adapter, the third id passed to the OAuth state service.
     */
    private static final class IntClientIdProvider implements Provider<String> {
      private final ApplicationComponent applicationComponent;

      IntClientIdProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public String get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.intClientId());
      }
    }

    /**
     * File service adapter; only the attachment repository consumes it.
     */
    private static final class FileServiceProvider implements Provider<FileService> {
      private final ApplicationComponent applicationComponent;

      FileServiceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public FileService get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.fileService());
      }
    }

    /**
     * Returns contentResId() without the null check the object-typed adapters apply.
     */
    private static final class ContentResIdProvider implements Provider<Integer> {
      private final ApplicationComponent applicationComponent;

      ContentResIdProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public Integer get() {
        return applicationComponent.contentResId();
      }
    }

    /**
     * PlacesClient adapter. Because the issues scopes use their own unscoped geocoder factory,
     * this get() runs again for each GeocoderRepositoryImpl they create.
     */
    private static final class PlacesClientProvider implements Provider<PlacesClient> {
      private final ApplicationComponent applicationComponent;

      PlacesClientProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public PlacesClient get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.placesClient());
      }
    }

    /**
     * Place provider adapter, consumed by ApiV2, the draft delegate, the geocoders and many
     * reducers.
     */
    private static final class PlaceProviderProvider implements Provider<PlaceProvider> {
      private final ApplicationComponent applicationComponent;

      PlaceProviderProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public PlaceProvider get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.placeProvider());
      }
    }

    /**
     * Scoped storage adapter, read by the draft delegate, the stepper repository and the
     * attachment repository.
     */
    private static final class ScopedStorageProviderProvider implements Provider<ScopedStorageProvider> {
      private final ApplicationComponent applicationComponent;

      ScopedStorageProviderProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ScopedStorageProvider get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.scopedStorageProvider());
      }
    }

    /**
     * Event tracker adapter for factories. Injection sites call eventTracker() directly and apply
     * their own null check.
     */
    private static final class EventTrackerProvider implements Provider<EventTracker> {
      private final ApplicationComponent applicationComponent;

      EventTrackerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public EventTracker get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.eventTracker());
      }
    }

    /**
     * Filter preferences adapter, feeding only the search-filter repository.
     */
    private static final class SharedFilterPreferencesProvider implements Provider<SharedPreferences> {
      private final ApplicationComponent applicationComponent;

      SharedFilterPreferencesProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.sharedFilterPreferences());
      }
    }

    /**
     * Returns snackbarLocationResId() without a null check, mirroring the content resource id
     * adapter.
     */
    private static final class SnackbarLocationResIdProvider implements Provider<Integer> {
      private final ApplicationComponent applicationComponent;

      SnackbarLocationResIdProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public Integer get() {
        return applicationComponent.snackbarLocationResId();
      }
    }

    /**
     * Mobile config preferences adapter, used by the boot interactor factory.
     */
    private static final class SharedMobileConfigOptionsPreferencesProvider implements Provider<SharedPreferences> {
      private final ApplicationComponent applicationComponent;

      SharedMobileConfigOptionsPreferencesProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.sharedMobileConfigOptionsPreferences());
      }
    }
  }

  // Scope for the membership activity. The reducer is built from the auth helper, SCFService,
  // place provider, search-filter repository and OAuth service, and the store also takes the auth
  // helper. The ViewModel provider is wrapped in DoubleCheck, so one MembershipViewModel serves
  // the whole scope.
  private static final class MembershipActivityComponentImpl implements MembershipActivityComponent {
    private final MembershipActivityComponentImpl membershipActivityComponentImpl = this;

    private final NetworkComponentImpl networkComponentImpl;

    private Provider<MembershipViewModel> membershipViewModelProvider;

    private Provider<ReduxStore<MembershipState, PresenterAction>> providesMembershipStore$base_releaseProvider;

    private Provider<ReduxMachine<MembershipState, PresenterAction>> providesMembershipReducer$base_releaseProvider;

    /**
     * Cached wrapper over the ViewModel factory, so the map returns a single ViewModel per scope.
     */
    private Provider<ViewModel> bindMyViewModelProvider;

    private MembershipActivityComponentImpl(NetworkComponentImpl networkComponentImpl,
        MembershipActivityModule membershipActivityModuleParam) {
      this.networkComponentImpl = networkComponentImpl;

      initialize(membershipActivityModuleParam);

    }

    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Uses the cached wrapper, unlike the report, profile, notice, login, filter and
      // issue-detail scopes, whose maps create a new ViewModel per request.
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(MembershipViewModel.class, ((Provider) bindMyViewModelProvider));
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(MembershipActivityModule membershipActivityModuleParam) {
      // The reducer is assigned first, because the store factory on the next line captures it.
      this.providesMembershipReducer$base_releaseProvider = DoubleCheck.provider(MembershipActivityModule_ProvidesMembershipReducer$base_releaseFactory.create(membershipActivityModuleParam, networkComponentImpl.provideAuthManagerHelper$base_releaseProvider, networkComponentImpl.provideSCFServiceProvider, networkComponentImpl.placeProviderProvider, networkComponentImpl.provideSearchFilterRepositoryProvider, networkComponentImpl.provideOAuthServiceProvider));
      this.providesMembershipStore$base_releaseProvider = DoubleCheck.provider(MembershipActivityModule_ProvidesMembershipStore$base_releaseFactory.create(membershipActivityModuleParam, providesMembershipReducer$base_releaseProvider, networkComponentImpl.provideAuthManagerHelper$base_releaseProvider));
      this.membershipViewModelProvider = MembershipViewModel_Factory.create(providesMembershipStore$base_releaseProvider);
      // The raw cast adapts the subclass-typed provider to Provider<ViewModel> before it is
      // cached.
      this.bindMyViewModelProvider = DoubleCheck.provider((Provider) membershipViewModelProvider);
    }

    @Override
    public void inject(MembershipActivity membershipActivity) {
      injectMembershipActivity(membershipActivity);
    }

    /**
     * The activity receives only its ViewModel factory; no base-activity members are set here.
     */
    private MembershipActivity injectMembershipActivity(MembershipActivity instance) {
      MembershipActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      return instance;
    }
  }

  // Scope for the login activity. A reducer over the auth helper, user-profile repository and push
  // token manager is cached, a store over it is cached, and an unscoped LoginViewModel factory is
  // published. The snackbar helper is built from the two resource-id adapters.
  private static final class LoginActivityComponentImpl implements LoginActivityComponent {
    private final LoginActivityComponentImpl loginActivityComponentImpl = this;

    private final NetworkComponentImpl networkComponentImpl;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<DisplayService> providesDisplayServiceProvider;

    private Provider<ReduxStore<LoginViewModel.LoginActivityState, PresenterAction>> providesLoginReduxStoreProvider;

    /**
     * Cached login reducer; the store takes it as its only input.
     */
    private Provider<ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction>> providesLoginReducerProvider;

    private Provider<SnackbarUtil> providesSnackbarUtilProvider;

    private LoginActivityComponentImpl(NetworkComponentImpl networkComponentImpl,
        LoginActivityModule loginActivityModuleParam) {
      this.networkComponentImpl = networkComponentImpl;

      initialize(loginActivityModuleParam);

    }

    @SuppressWarnings("unchecked")
    private StringRefResolver stringRefResolver() {
      return new StringRefResolver(Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.context()));
    }

    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(LoginViewModel.class, ((Provider) loginViewModelProvider));
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(LoginActivityModule loginActivityModuleParam) {
      this.providesDisplayServiceProvider = DoubleCheck.provider(LoginActivityModule_ProvidesDisplayServiceFactory.create(loginActivityModuleParam));
      // The snackbar helper needs the snackbar location and content resource ids from the parent;
      // both are read once, when the helper is first created.
      this.providesSnackbarUtilProvider = DoubleCheck.provider(LoginActivityModule_ProvidesSnackbarUtilFactory.create(loginActivityModuleParam, networkComponentImpl.snackbarLocationResIdProvider, networkComponentImpl.contentResIdProvider));
      // The reducer factory takes no module, only three parent singletons, and it must precede the
      // store assignment.
      this.providesLoginReducerProvider = DoubleCheck.provider(LoginActivityModule_ProvidesLoginReducerFactory.create(networkComponentImpl.provideAuthManagerHelper$base_releaseProvider, networkComponentImpl.provideUserProfileRepositoryProvider, networkComponentImpl.providePushTokenManagerProvider));
      this.providesLoginReduxStoreProvider = DoubleCheck.provider(LoginActivityModule_ProvidesLoginReduxStoreFactory.create(providesLoginReducerProvider));
      // Unscoped ViewModel factory: each map lookup gives a new LoginViewModel over the cached
      // store.
      this.loginViewModelProvider = LoginViewModel_Factory.create(providesLoginReduxStoreProvider);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    /**
     * Sets the five base-activity members and the ViewModel factory; the preferences and AppBuild
     * come from the application component and must be non-null.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectDisplayService(instance, providesDisplayServiceProvider.get());
      BaseActivity_MembersInjector.injectResolver(instance, stringRefResolver());
      BaseActivity_MembersInjector.injectSnackbarUtil(instance, providesSnackbarUtilProvider.get());
      BaseActivity_MembersInjector.injectApplicationPreference(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.sharedApplicationPreferences()));
      BaseActivity_MembersInjector.injectAppBuild(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.appbuild()));
      LoginActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      return instance;
    }
  }

  // Scope for the feed and issues map fragments. It uses its own unscoped GeocoderRepositoryImpl
  // factory instead of the parent's cached geocoder, and caches a feed reducer, a store and one
  // ViewModel through bindMyViewModelProvider. Both fragments share its status colour, snackbar
  // helper and ViewModel.
  private static final class IssuesFragmentComponentImpl implements IssuesFragmentComponent {
    private final IssuesFragmentComponentImpl issuesFragmentComponentImpl = this;

    private final NetworkComponentImpl networkComponentImpl;

    private Provider<FeedViewModel> feedViewModelProvider;

    /**
     * Unscoped: each get() builds a new GeocoderRepositoryImpl, but the reducer is cached, so only
     * one is created per scope.
     */
    private Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider;

    private Provider<ReduxStore<FeedState, PresenterAction>> providesFeedStore$base_releaseProvider;

    private Provider<ReduxMachine<FeedState, PresenterAction>> providesFeedReducer$base_releaseProvider;

    private Provider<StatusMap> provideStatusMap$base_releaseProvider;

    private Provider<StatusColor> providesStatusColor$base_releaseProvider;

    private Provider<SnackbarUtil> providesSnackbarUtilProvider;

    private Provider<MapHelper> mapHelperProvider;

    /**
     * Cached wrapper, so FeedFrag and IssuesMapFrag injected through one scope receive factories
     * that resolve to the same FeedViewModel.
     */
    private Provider<ViewModel> bindMyViewModelProvider;

    private IssuesFragmentComponentImpl(NetworkComponentImpl networkComponentImpl,
        IssuesFragmentModule issuesFragmentModuleParam) {
      this.networkComponentImpl = networkComponentImpl;

      initialize(issuesFragmentModuleParam);

    }

    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Keyed by FeedViewModel.class and backed by the cached wrapper.
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(FeedViewModel.class, ((Provider) bindMyViewModelProvider));
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private StringRefResolver stringRefResolver() {
      return new StringRefResolver(Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.context()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(IssuesFragmentModule issuesFragmentModuleParam) {
      // Built from the parent's places client, forwarder and place provider, bypassing the
      // parent's shared geocoder repository.
      this.geocoderRepositoryImplProvider = GeocoderRepositoryImpl_Factory.create(networkComponentImpl.placesClientProvider, networkComponentImpl.provideRxLocationForwarderProvider, networkComponentImpl.placeProviderProvider);
      // The reducer needs the geocoder factory from the previous line plus the parent's auth
      // helper, feed, place, label and search-filter providers.
      this.providesFeedReducer$base_releaseProvider = DoubleCheck.provider(IssuesFragmentModule_ProvidesFeedReducer$base_releaseFactory.create(issuesFragmentModuleParam, networkComponentImpl.provideAuthManagerHelper$base_releaseProvider, networkComponentImpl.feedRepositoryProvider, networkComponentImpl.placeProviderProvider, geocoderRepositoryImplProvider, networkComponentImpl.provideLabelRepositoryProvider, networkComponentImpl.provideSearchFilterRepositoryProvider));
      // The store wraps the reducer and also takes the auth helper and place provider.
      this.providesFeedStore$base_releaseProvider = DoubleCheck.provider(IssuesFragmentModule_ProvidesFeedStore$base_releaseFactory.create(issuesFragmentModuleParam, providesFeedReducer$base_releaseProvider, networkComponentImpl.provideAuthManagerHelper$base_releaseProvider, networkComponentImpl.placeProviderProvider));
      this.feedViewModelProvider = FeedViewModel_Factory.create(providesFeedStore$base_releaseProvider);
      // Caches the ViewModel for the whole scope; the raw cast matches the map's value type.
      this.bindMyViewModelProvider = DoubleCheck.provider((Provider) feedViewModelProvider);
      this.provideStatusMap$base_releaseProvider = DoubleCheck.provider(IssuesFragmentModule_ProvideStatusMap$base_releaseFactory.create(issuesFragmentModuleParam, networkComponentImpl.applicationProvider));
      // Requires the status map provider on the previous line; both are built from this scope's
      // module and the Application.
      this.providesStatusColor$base_releaseProvider = DoubleCheck.provider(IssuesFragmentModule_ProvidesStatusColor$base_releaseFactory.create(issuesFragmentModuleParam, networkComponentImpl.applicationProvider, provideStatusMap$base_releaseProvider));
      // The snackbar helper is cached here, so the feed and map fragments share one helper.
      this.providesSnackbarUtilProvider = DoubleCheck.provider(IssuesFragmentModule_ProvidesSnackbarUtilFactory.create(issuesFragmentModuleParam, networkComponentImpl.snackbarLocationResIdProvider, networkComponentImpl.contentResIdProvider));
      // The MapHelper is cached per scope and used only by the map fragment.
      this.mapHelperProvider = DoubleCheck.provider(MapHelper_Factory.create());
    }

    @Override
    public void inject(FeedFrag feedFrag) {
      injectFeedFrag(feedFrag);
    }

    @Override
    public void inject(IssuesMapFrag issuesMapFrag) {
      injectIssuesMapFrag(issuesMapFrag);
    }

    /**
     * FeedFrag receives no base-fragment members here; its resolver is a fresh StringRefResolver,
     * and the status colour and snackbar are this scope's cached instances.
     */
    private FeedFrag injectFeedFrag(FeedFrag instance) {
      FeedFrag_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      FeedFrag_MembersInjector.injectResolver(instance, stringRefResolver());
      FeedFrag_MembersInjector.injectStatusColor(instance, providesStatusColor$base_releaseProvider.get());
      FeedFrag_MembersInjector.injectSnackbarUtil(instance, providesSnackbarUtilProvider.get());
      return instance;
    }

    /**
     * The place provider is fetched from the application component on each injection; the
     * ViewModel, MapHelper, colour and snackbar come from this scope.
     */
    private IssuesMapFrag injectIssuesMapFrag(IssuesMapFrag instance) {
      IssuesMapFrag_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      IssuesMapFrag_MembersInjector.injectMapHelper(instance, mapHelperProvider.get());
      IssuesMapFrag_MembersInjector.injectPlaceProvider(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.placeProvider()));
      IssuesMapFrag_MembersInjector.injectStatusColor(instance, providesStatusColor$base_releaseProvider.get());
      IssuesMapFrag_MembersInjector.injectSnackbarUtil(instance, providesSnackbarUtilProvider.get());
      return instance;
    }
  }

  // Scope for IssuesFragment and its map fragment, with providers parallel to the base issues
  // scope. The ViewModel factory is not cached, so each lookup creates a new FeedViewModel over
  // the cached store, and the map fragment's snackbar helper is made directly from the stored
  // module on each injection.
  private static final class IssuesFragComponentImpl implements IssuesFragComponent {
    private final IssuesFragComponentImpl issuesFragComponentImpl = this;

    private final NetworkComponentImpl networkComponentImpl;

    /**
     * Kept as a field because injection calls the module's snackbar method directly rather than
     * through a cached provider.
     */
    private final IssuesFragModule issuesFragModule;

    private Provider<FeedViewModel> feedViewModelProvider;

    private Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider;

    /**
     * Cached reducer over the parent's auth helper, feed, place, label and search-filter providers
     * and this scope's unscoped geocoder factory.
     */
    private Provider<ReduxMachine<FeedState, PresenterAction>> providesFeedReducer$core_harfordcountyyouclickwefixReleaseProvider;

    private Provider<ReduxStore<FeedState, PresenterAction>> providesFeedStore$core_harfordcountyyouclickwefixReleaseProvider;

    private Provider<StatusMap> provideStatusMap$core_harfordcountyyouclickwefixReleaseProvider;

    private Provider<StatusColor> providesStatusColor$core_harfordcountyyouclickwefixReleaseProvider;

    /**
     * Cached MapHelper used by the map fragment.
     */
    private Provider<MapHelper> mapHelperProvider;

    private IssuesFragComponentImpl(NetworkComponentImpl networkComponentImpl,
        IssuesFragModule issuesFragModuleParam) {
      this.networkComponentImpl = networkComponentImpl;
      this.issuesFragModule = issuesFragModuleParam;

      initialize(issuesFragModuleParam);

    }

    @SuppressWarnings("unchecked")
    private StringRefResolver stringRefResolver() {
      return new StringRefResolver(Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.context()));
    }

    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Backed by the unscoped factory, so IssuesFragment and the map fragment get separate
      // FeedViewModel objects that share one store.
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(FeedViewModel.class, ((Provider) feedViewModelProvider));
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(IssuesFragModule issuesFragModuleParam) {
      this.geocoderRepositoryImplProvider = GeocoderRepositoryImpl_Factory.create(networkComponentImpl.placesClientProvider, networkComponentImpl.provideRxLocationForwarderProvider, networkComponentImpl.placeProviderProvider);
      // This reducer factory takes no module; the geocoder factory must be assigned first because
      // it is captured here.
      this.providesFeedReducer$core_harfordcountyyouclickwefixReleaseProvider = DoubleCheck.provider(IssuesFragModule_ProvidesFeedReducer$core_harfordcountyyouclickwefixReleaseFactory.create(networkComponentImpl.provideAuthManagerHelper$base_releaseProvider, networkComponentImpl.feedRepositoryProvider, networkComponentImpl.placeProviderProvider, networkComponentImpl.provideLabelRepositoryProvider, geocoderRepositoryImplProvider, networkComponentImpl.provideSearchFilterRepositoryProvider));
      // The store needs the reducer field from the previous line, plus the auth helper and place
      // provider.
      this.providesFeedStore$core_harfordcountyyouclickwefixReleaseProvider = DoubleCheck.provider(IssuesFragModule_ProvidesFeedStore$core_harfordcountyyouclickwefixReleaseFactory.create(providesFeedReducer$core_harfordcountyyouclickwefixReleaseProvider, networkComponentImpl.provideAuthManagerHelper$base_releaseProvider, networkComponentImpl.placeProviderProvider));
      this.feedViewModelProvider = FeedViewModel_Factory.create(providesFeedStore$core_harfordcountyyouclickwefixReleaseProvider);
      this.mapHelperProvider = DoubleCheck.provider(MapHelper_Factory.create());
      // The status map factory takes only the Application provider and precedes the colour, which
      // captures it.
      this.provideStatusMap$core_harfordcountyyouclickwefixReleaseProvider = DoubleCheck.provider(IssuesFragModule_ProvideStatusMap$core_harfordcountyyouclickwefixReleaseFactory.create(networkComponentImpl.applicationProvider));
      this.providesStatusColor$core_harfordcountyyouclickwefixReleaseProvider = DoubleCheck.provider(IssuesFragModule_ProvidesStatusColor$core_harfordcountyyouclickwefixReleaseFactory.create(networkComponentImpl.applicationProvider, provideStatusMap$core_harfordcountyyouclickwefixReleaseProvider));
    }

    @Override
    public void inject(IssuesFragment reportChooserFrag) {
      injectIssuesFragment(reportChooserFrag);
    }

    @Override
    public void inject(IssuesMapFrag mapFrag) {
      injectIssuesMapFrag(mapFrag);
    }

    /**
     * Base-fragment members come first, then eleven fragment-specific ones. The event bus is
     * fetched twice, and the CRM navigator, preferences, AppBuild and place provider are read from
     * the application component; any null throws NullPointerException.
     */
    private IssuesFragment injectIssuesFragment(IssuesFragment instance) {
      BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.eventBus()));
      BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.eventTracker()));
      BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.firebaseAnalytics()));
      BaseFrag_MembersInjector.injectResolver(instance, stringRefResolver());
      IssuesFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      IssuesFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.eventBus()));
      IssuesFragment_MembersInjector.injectPlaceProvider(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.placeProvider()));
      IssuesFragment_MembersInjector.injectAuthManager(instance, networkComponentImpl.provideAuthManagerHelper$base_releaseProvider.get());
      IssuesFragment_MembersInjector.injectOptionsProvider(instance, networkComponentImpl.provideOptionsProvider.get());
      IssuesFragment_MembersInjector.injectCrmNavigator(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.crmNavigator()));
      IssuesFragment_MembersInjector.injectShareIntentService(instance, networkComponentImpl.provideShareIntentServiceProvider.get());
      IssuesFragment_MembersInjector.injectApplicationPreference(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.sharedApplicationPreferences()));
      IssuesFragment_MembersInjector.injectAppBuild(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.appbuild()));
      return instance;
    }

    /**
     * Unlike the other injection sites in this scope, the snackbar helper here is created anew for
     * every map fragment injected.
     */
    private IssuesMapFrag injectIssuesMapFrag(IssuesMapFrag instance) {
      IssuesMapFrag_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      IssuesMapFrag_MembersInjector.injectMapHelper(instance, mapHelperProvider.get());
      IssuesMapFrag_MembersInjector.injectPlaceProvider(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.placeProvider()));
      IssuesMapFrag_MembersInjector.injectStatusColor(instance, providesStatusColor$core_harfordcountyyouclickwefixReleaseProvider.get());
      IssuesMapFrag_MembersInjector.injectSnackbarUtil(instance, IssuesFragModule_ProvidesSnackbarUtilFactory.providesSnackbarUtil(issuesFragModule));
      return instance;
    }
  }

  // Child of an issue-detail activity scope, injecting the canned message, detail and details-map
  // fragments. Every fragment's ViewModel factory comes from the parent activity scope, so all of
  // them share its store, and only the MapHelper is owned here.
  private static final class IssueDetailFragComponentImpl implements IssueDetailFragComponent {
    private final IssueDetailFragComponentImpl issueDetailFragComponentImpl = this;

    private final NetworkComponentImpl networkComponentImpl;

    /**
     * Parent scope whose ViewModel factory, status map, status colour and resolver these fragments
     * reuse.
     */
    private final IssueDetailActivityComponentImpl issueDetailActivityComponentImpl;

    private Provider<MapHelper> mapHelperProvider;

    private IssueDetailFragComponentImpl(NetworkComponentImpl networkComponentImpl,
        IssueDetailActivityComponentImpl issueDetailActivityComponentImpl) {
      this.networkComponentImpl = networkComponentImpl;
      this.issueDetailActivityComponentImpl = issueDetailActivityComponentImpl;

      initialize();

    }

    private void initialize() {
      // The MapHelper is cached per child scope and is used only by the details-map fragment.
      this.mapHelperProvider = DoubleCheck.provider(MapHelper_Factory.create());
    }

    @Override
    public void inject(CannedMessageFragment cannedMessageFragment) {
      injectCannedMessageFragment(cannedMessageFragment);
    }

    @Override
    public void inject(IssueDetailFrag issueDetailFrag) {
      injectIssueDetailFrag(issueDetailFrag);
    }

    @Override
    public void inject(IssueDetailsMapFrag issueDetailsMapFrag) {
      injectIssueDetailsMapFrag(issueDetailsMapFrag);
    }

    /**
     * Receives only the parent's ViewModel factory, and so resolves an IssueDetailViewModel over
     * the parent's store.
     */
    private CannedMessageFragment injectCannedMessageFragment(CannedMessageFragment instance) {
      CannedMessageFragment_MembersInjector.injectViewModelFactory(instance, issueDetailActivityComponentImpl.daggerViewModelFactory());
      return instance;
    }

    /**
     * The status map is the parent's cached instance, the same one set on IssueDetailActivity; the
     * resolver is a new one from the parent's method.
     */
    private IssueDetailFrag injectIssueDetailFrag(IssueDetailFrag instance) {
      IssueDetailFrag_MembersInjector.injectViewModelFactory(instance, issueDetailActivityComponentImpl.daggerViewModelFactory());
      IssueDetailFrag_MembersInjector.injectStatusMap(instance, issueDetailActivityComponentImpl.provideStatusMap$core_harfordcountyyouclickwefixReleaseProvider.get());
      IssueDetailFrag_MembersInjector.injectResolver(instance, issueDetailActivityComponentImpl.stringRefResolver());
      return instance;
    }

    /**
     * The status colour comes from the parent's cache, so the map markers and the activity share
     * one StatusColor object.
     */
    private IssueDetailsMapFrag injectIssueDetailsMapFrag(IssueDetailsMapFrag instance) {
      IssueDetailsMapFrag_MembersInjector.injectMapHelper(instance, mapHelperProvider.get());
      IssueDetailsMapFrag_MembersInjector.injectStatusColor(instance, issueDetailActivityComponentImpl.providesStatusColor$core_harfordcountyyouclickwefixReleaseProvider.get());
      IssueDetailsMapFrag_MembersInjector.injectViewModelFactory(instance, issueDetailActivityComponentImpl.daggerViewModelFactory());
      return instance;
    }
  }

  // Child of the issue-detail scope that gives AssignmentFragment a ViewModel factory from the
  // parent, so its ViewModel shares the parent's store. It owns no providers.
  private static final class AssignmentFragmentComponentImpl implements AssignmentFragmentComponent {
    private final AssignmentFragmentComponentImpl assignmentFragmentComponentImpl = this;

    private final NetworkComponentImpl networkComponentImpl;

    /**
     * The only dependency read by injection; the root graph reference is kept but not needed by
     * AssignmentFragment's members.
     */
    private final IssueDetailActivityComponentImpl issueDetailActivityComponentImpl;

    private AssignmentFragmentComponentImpl(
        NetworkComponentImpl networkComponentImpl,
        IssueDetailActivityComponentImpl issueDetailActivityComponentImpl) {
      this.networkComponentImpl = networkComponentImpl;
      this.issueDetailActivityComponentImpl = issueDetailActivityComponentImpl;


    }

    @Override
    public void inject(AssignmentFragment assignmentFragment) {
      injectAssignmentFragment(assignmentFragment);
    }

    private AssignmentFragment injectAssignmentFragment(AssignmentFragment instance) {
      AssignmentFragment_MembersInjector.injectViewModelFactory(instance, issueDetailActivityComponentImpl.daggerViewModelFactory());
      return instance;
    }
  }

  // Scope for the issue detail activity. The reducer is built from the attachment and issue-detail
  // repositories, auth helper, SCFService, place provider, search-filter repository and OAuth
  // service, and the store wraps it with the auth helper. An unscoped IssueDetailViewModel factory
  // is published, and the scope is parent to the detail-fragment and assignment children.
  private static final class IssueDetailActivityComponentImpl implements IssueDetailActivityComponent {
    /**
     * Passed to both child scopes, so their fragments read this instance's store and caches.
     */
    private final IssueDetailActivityComponentImpl issueDetailActivityComponentImpl = this;

    private final NetworkComponentImpl networkComponentImpl;

    /**
     * Kept so injection can call the module's snackbar method directly; that helper is not cached
     * and is created per activity injection.
     */
    private final IssueDetailActivityModule issueDetailActivityModule;

    /**
     * Unscoped: each lookup creates a new IssueDetailViewModel, and all of them share the cached
     * store.
     */
    private Provider<IssueDetailViewModel> issueDetailViewModelProvider;

    private Provider<StatusColor> providesStatusColor$core_harfordcountyyouclickwefixReleaseProvider;

    private Provider<DisplayService> providesDisplayServiceProvider;

    private Provider<ReduxStore<IssueDetailState, PresenterAction>> providesIssueDetailStore$core_harfordcountyyouclickwefixReleaseProvider;

    private Provider<ReduxMachine<IssueDetailState, PresenterAction>> providesIssueDetailReducer$core_harfordcountyyouclickwefixReleaseProvider;

    private Provider<StatusMap> provideStatusMap$core_harfordcountyyouclickwefixReleaseProvider;

    private IssueDetailActivityComponentImpl(NetworkComponentImpl networkComponentImpl,
        IssueDetailActivityModule issueDetailActivityModuleParam) {
      this.networkComponentImpl = networkComponentImpl;
      this.issueDetailActivityModule = issueDetailActivityModuleParam;

      initialize(issueDetailActivityModuleParam);

    }

    @SuppressWarnings("unchecked")
    private StringRefResolver stringRefResolver() {
      return new StringRefResolver(Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.context()));
    }

    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Single-entry map over the unscoped provider; the children use the same map through
      // daggerViewModelFactory().
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(IssueDetailViewModel.class, ((Provider) issueDetailViewModelProvider));
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(IssueDetailActivityModule issueDetailActivityModuleParam) {
      this.providesDisplayServiceProvider = DoubleCheck.provider(IssueDetailActivityModule_ProvidesDisplayServiceFactory.create(issueDetailActivityModuleParam));
      // This reducer factory takes no module; its seven parent providers are all assigned during
      // the parent's initialize.
      this.providesIssueDetailReducer$core_harfordcountyyouclickwefixReleaseProvider = DoubleCheck.provider(IssueDetailActivityModule_ProvidesIssueDetailReducer$core_harfordcountyyouclickwefixReleaseFactory.create(networkComponentImpl.provideAttachmentRepositoryProvider, networkComponentImpl.issueDetailRepositoryProvider, networkComponentImpl.provideAuthManagerHelper$base_releaseProvider, networkComponentImpl.provideSCFServiceProvider, networkComponentImpl.placeProviderProvider, networkComponentImpl.provideSearchFilterRepositoryProvider, networkComponentImpl.provideOAuthServiceProvider));
      // The store must follow the reducer, and the ViewModel factory on the next line captures the
      // store.
      this.providesIssueDetailStore$core_harfordcountyyouclickwefixReleaseProvider = DoubleCheck.provider(IssueDetailActivityModule_ProvidesIssueDetailStore$core_harfordcountyyouclickwefixReleaseFactory.create(providesIssueDetailReducer$core_harfordcountyyouclickwefixReleaseProvider, networkComponentImpl.provideAuthManagerHelper$base_releaseProvider));
      this.issueDetailViewModelProvider = IssueDetailViewModel_Factory.create(providesIssueDetailStore$core_harfordcountyyouclickwefixReleaseProvider);
      // The status map is built from the Application alone and must precede the colour provider on
      // the next line.
      this.provideStatusMap$core_harfordcountyyouclickwefixReleaseProvider = DoubleCheck.provider(IssueDetailActivityModule_ProvideStatusMap$core_harfordcountyyouclickwefixReleaseFactory.create(networkComponentImpl.applicationProvider));
      this.providesStatusColor$core_harfordcountyyouclickwefixReleaseProvider = DoubleCheck.provider(IssueDetailActivityModule_ProvidesStatusColor$core_harfordcountyyouclickwefixReleaseFactory.create(networkComponentImpl.applicationProvider, provideStatusMap$core_harfordcountyyouclickwefixReleaseProvider));
    }

    @Override
    public void inject(IssueDetailActivity issueDetailActivity) {
      injectIssueDetailActivity(issueDetailActivity);
    }

    @Override
    public IssueDetailFragComponent issueDetailFragComponent() {
      // A new child per call, sharing this scope's store, status map and colour, with its own
      // MapHelper.
      return new IssueDetailFragComponentImpl(networkComponentImpl, issueDetailActivityComponentImpl);
    }

    @Override
    public AssignmentFragmentComponent assignmentFragmentComponent() {
      // A new assignment child per call; it holds no state of its own.
      return new AssignmentFragmentComponentImpl(networkComponentImpl, issueDetailActivityComponentImpl);
    }

    /**
     * The snackbar helper is created directly from the module each time. AppBuild is injected
     * twice, once through the base-activity injector and once through the activity's own, each
     * from a separate appbuild() call.
     */
    private IssueDetailActivity injectIssueDetailActivity(IssueDetailActivity instance) {
      BaseActivity_MembersInjector.injectDisplayService(instance, providesDisplayServiceProvider.get());
      BaseActivity_MembersInjector.injectResolver(instance, stringRefResolver());
      BaseActivity_MembersInjector.injectSnackbarUtil(instance, IssueDetailActivityModule_ProvidesSnackbarUtilFactory.providesSnackbarUtil(issueDetailActivityModule));
      BaseActivity_MembersInjector.injectApplicationPreference(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.sharedApplicationPreferences()));
      BaseActivity_MembersInjector.injectAppBuild(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.appbuild()));
      IssueDetailActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      IssueDetailActivity_MembersInjector.injectCrmNavigator(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.crmNavigator()));
      IssueDetailActivity_MembersInjector.injectShareIntentService(instance, networkComponentImpl.provideShareIntentServiceProvider.get());
      IssueDetailActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.eventTracker()));
      IssueDetailActivity_MembersInjector.injectStatusMap(instance, provideStatusMap$core_harfordcountyyouclickwefixReleaseProvider.get());
      IssueDetailActivity_MembersInjector.injectAppBuild(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.appbuild()));
      IssueDetailActivity_MembersInjector.injectBuildInfo(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.buildInfo()));
      return instance;
    }
  }

  // Scope for the boards fragment, created without a module. A reducer over seven parent providers
  // is cached, a store over it is cached, and an unscoped BoardsViewModel factory is published in
  // a one-entry map.
  private static final class BoardsFragmentComponentImpl implements BoardsFragmentComponent {
    private final BoardsFragmentComponentImpl boardsFragmentComponentImpl = this;

    private final NetworkComponentImpl networkComponentImpl;

    private Provider<BoardsViewModel> boardsViewModelProvider;

    private Provider<ReduxStore<BoardsState, PresenterAction>> providesBoardsReduxStore$core_harfordcountyyouclickwefixReleaseProvider;

    private Provider<ReduxMachine<BoardsState, PresenterAction>> providesBoardsReducer$core_harfordcountyyouclickwefixReleaseProvider;

    /**
     * Takes no module; boardsFragmentComponent() on the parent builds it from the parent reference
     * alone.
     */
    private BoardsFragmentComponentImpl(NetworkComponentImpl networkComponentImpl) {
      this.networkComponentImpl = networkComponentImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Backed by the unscoped factory, so each lookup gives a new BoardsViewModel over the cached
      // store.
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(BoardsViewModel.class, ((Provider) boardsViewModelProvider));
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Inputs are the boards repository, place provider, options provider, geocoder, label
      // repository, local storage and board selection provider, all parent singletons already
      // assigned.
      this.providesBoardsReducer$core_harfordcountyyouclickwefixReleaseProvider = DoubleCheck.provider(BoardsFragmentModule_ProvidesBoardsReducer$core_harfordcountyyouclickwefixReleaseFactory.create(networkComponentImpl.provideBoardsRepositoryProvider, networkComponentImpl.placeProviderProvider, networkComponentImpl.provideOptionsProvider, networkComponentImpl.provideGeocoderRepositoryProvider, networkComponentImpl.provideLabelRepositoryProvider, networkComponentImpl.provideLocalStorageProvider, networkComponentImpl.provideBoardSelectionProvider));
      // The store must follow the reducer line above.
      this.providesBoardsReduxStore$core_harfordcountyyouclickwefixReleaseProvider = DoubleCheck.provider(BoardsFragmentModule_ProvidesBoardsReduxStore$core_harfordcountyyouclickwefixReleaseFactory.create(providesBoardsReducer$core_harfordcountyyouclickwefixReleaseProvider));
      this.boardsViewModelProvider = BoardsViewModel_Factory.create(providesBoardsReduxStore$core_harfordcountyyouclickwefixReleaseProvider);
    }

    @Override
    public void inject(BoardsFragment boardsFragment) {
      injectBoardsFragment(boardsFragment);
    }

    /**
     * The event tracker and place provider are fetched from the application component and must be
     * non-null; the ViewModel factory comes from this scope.
     */
    private BoardsFragment injectBoardsFragment(BoardsFragment instance) {
      BoardsFragment_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.eventTracker()));
      BoardsFragment_MembersInjector.injectPlaceProvider(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.placeProvider()));
      BoardsFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      return instance;
    }
  }

  // Scope for the filter activity and its eight filter fragments. Each of the nine injection
  // targets receives a ViewModel factory over the same unscoped FilterIssuesViewModel provider, so
  // each creates its own ViewModel while all share one cached store over one reducer.
  private static final class FilterIssuesActivityComponentImpl implements FilterIssuesActivityComponent {
    private final FilterIssuesActivityComponentImpl filterIssuesActivityComponentImpl = this;

    private final NetworkComponentImpl networkComponentImpl;

    /**
     * Cached store that every FilterIssuesViewModel from this scope wraps, which is how the
     * activity and fragments share filter state.
     */
    private Provider<ReduxStore<FilterIssuesState, PresenterAction>> providesFilterIssuesReduxStore$base_releaseProvider;

    private Provider<ReduxMachine<FilterIssuesState, PresenterAction>> providesFilterIssuesReducer$base_releaseProvider;

    private Provider<FilterIssuesViewModel> filterIssuesViewModelProvider;

    private Provider<DisplayService> providesDisplayServiceProvider;

    private Provider<SnackbarUtil> providesSnackbarUtilProvider;

    private FilterIssuesActivityComponentImpl(NetworkComponentImpl networkComponentImpl,
        FilterIssuesActivityModule filterIssuesActivityModuleParam) {
      this.networkComponentImpl = networkComponentImpl;

      initialize(filterIssuesActivityModuleParam);

    }

    @SuppressWarnings("unchecked")
    private StringRefResolver stringRefResolver() {
      return new StringRefResolver(Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.context()));
    }

    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(FilterIssuesViewModel.class, ((Provider) filterIssuesViewModelProvider));
    }

    private DaggerViewModelFactory daggerViewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(FilterIssuesActivityModule filterIssuesActivityModuleParam) {
      this.providesDisplayServiceProvider = DoubleCheck.provider(FilterIssuesActivityModule_ProvidesDisplayServiceFactory.create(filterIssuesActivityModuleParam));
      // The snackbar helper is built from the module and the two resource-id adapters, then cached
      // for the scope.
      this.providesSnackbarUtilProvider = DoubleCheck.provider(FilterIssuesActivityModule_ProvidesSnackbarUtilFactory.create(filterIssuesActivityModuleParam, networkComponentImpl.snackbarLocationResIdProvider, networkComponentImpl.contentResIdProvider));
      // The reducer uses the search-filter repository, filter-issues repository and auth helper
      // from the parent.
      this.providesFilterIssuesReducer$base_releaseProvider = DoubleCheck.provider(FilterIssuesActivityModule_ProvidesFilterIssuesReducer$base_releaseFactory.create(networkComponentImpl.provideSearchFilterRepositoryProvider, networkComponentImpl.provideFilterIssuesRepositoryProvider, networkComponentImpl.provideAuthManagerHelper$base_releaseProvider));
      this.providesFilterIssuesReduxStore$base_releaseProvider = DoubleCheck.provider(FilterIssuesActivityModule_ProvidesFilterIssuesReduxStore$base_releaseFactory.create(providesFilterIssuesReducer$base_releaseProvider));
      // Unscoped ViewModel factory captured after the store assignment above.
      this.filterIssuesViewModelProvider = FilterIssuesViewModel_Factory.create(providesFilterIssuesReduxStore$base_releaseProvider);
    }

    @Override
    public void inject(FilterIssuesActivity filterIssuesActivity) {
      injectFilterIssuesActivity(filterIssuesActivity);
    }

    @Override
    public void inject(FilterFragment filterFragment) {
      injectFilterFragment(filterFragment);
    }

    @Override
    public void inject(DueDateFilterFragment dueDateFilterFragment) {
      injectDueDateFilterFragment(dueDateFilterFragment);
    }

    @Override
    public void inject(CreatedFilterFragment createdFilterFragment) {
      injectCreatedFilterFragment(createdFilterFragment);
    }

    @Override
    public void inject(ClosedFilterFragment closedFilterFragment) {
      injectClosedFilterFragment(closedFilterFragment);
    }

    @Override
    public void inject(StatusFilterFragment statusFilterFragment) {
      injectStatusFilterFragment(statusFilterFragment);
    }

    @Override
    public void inject(AssigneeFilterFragment assigneeFilterFragment) {
      injectAssigneeFilterFragment(assigneeFilterFragment);
    }

    @Override
    public void inject(GeographyFilterFragment geographyFilterFragment) {
      injectGeographyFilterFragment(geographyFilterFragment);
    }

    @Override
    public void inject(CategoryFilterFragment categoryFilterFragment) {
      injectCategoryFilterFragment(categoryFilterFragment);
    }

    /**
     * The activity gets the five base-activity members, the event tracker and the ViewModel
     * factory; the fragments below get only the factory.
     */
    private FilterIssuesActivity injectFilterIssuesActivity(FilterIssuesActivity instance) {
      BaseActivity_MembersInjector.injectDisplayService(instance, providesDisplayServiceProvider.get());
      BaseActivity_MembersInjector.injectResolver(instance, stringRefResolver());
      BaseActivity_MembersInjector.injectSnackbarUtil(instance, providesSnackbarUtilProvider.get());
      BaseActivity_MembersInjector.injectApplicationPreference(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.sharedApplicationPreferences()));
      BaseActivity_MembersInjector.injectAppBuild(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.appbuild()));
      FilterIssuesActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.eventTracker()));
      FilterIssuesActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      return instance;
    }

    /**
     * Each filter fragment injection builds a new factory; they all resolve ViewModels over the
     * same store.
     */
    private FilterFragment injectFilterFragment(FilterFragment instance) {
      FilterFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      return instance;
    }

    private DueDateFilterFragment injectDueDateFilterFragment(DueDateFilterFragment instance) {
      DueDateFilterFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      return instance;
    }

    private CreatedFilterFragment injectCreatedFilterFragment(CreatedFilterFragment instance) {
      CreatedFilterFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      return instance;
    }

    private ClosedFilterFragment injectClosedFilterFragment(ClosedFilterFragment instance) {
      ClosedFilterFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      return instance;
    }

    private StatusFilterFragment injectStatusFilterFragment(StatusFilterFragment instance) {
      StatusFilterFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      return instance;
    }

    private AssigneeFilterFragment injectAssigneeFilterFragment(AssigneeFilterFragment instance) {
      AssigneeFilterFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      return instance;
    }

    private GeographyFilterFragment injectGeographyFilterFragment(GeographyFilterFragment instance) {
      GeographyFilterFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      return instance;
    }

    private CategoryFilterFragment injectCategoryFilterFragment(CategoryFilterFragment instance) {
      CategoryFilterFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactory());
      return instance;
    }
  }

  // Scope for the boot activity. It caches a boot interactor built from the event tracker, place
  // provider, discovery service, application config repository, mobile config preferences and
  // options provider, and a presenter over that interactor, and it injects them with the parent's
  // push token manager and splash delay.
  private static final class BootActivityComponentImpl implements BootActivityComponent {
    private final BootActivityComponentImpl bootActivityComponentImpl = this;

    private final NetworkComponentImpl networkComponentImpl;

    /**
     * Cached interactor; the presenter captures it, so it must be assigned first in initialize.
     */
    private Provider<BootApplicationInteractor> provideBootApplicationInteractorProvider;

    private Provider<BootPresenter> bootPresenterProvider;

    private Provider<DisplayService> providesDisplayServiceProvider;

    private Provider<SnackbarUtil> providesSnackbarUtilProvider;

    private BootActivityComponentImpl(NetworkComponentImpl networkComponentImpl,
        BootActivityModule bootActivityModuleParam) {
      this.networkComponentImpl = networkComponentImpl;

      initialize(bootActivityModuleParam);

    }

    @SuppressWarnings("unchecked")
    private StringRefResolver stringRefResolver() {
      return new StringRefResolver(Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.context()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(BootActivityModule bootActivityModuleParam) {
      // All six inputs are parent providers or adapters already assigned when the parent finished
      // initializing.
      this.provideBootApplicationInteractorProvider = DoubleCheck.provider(BootActivityModule_ProvideBootApplicationInteractorFactory.create(bootActivityModuleParam, networkComponentImpl.eventTrackerProvider, networkComponentImpl.placeProviderProvider, networkComponentImpl.provideDiscoveryServiceProvider, networkComponentImpl.provideApplicationConfigRepositoryProvider, networkComponentImpl.sharedMobileConfigOptionsPreferencesProvider, networkComponentImpl.provideOptionsProvider));
      // The presenter is cached per scope, so a recreated activity injected by the same scope gets
      // the same presenter.
      this.bootPresenterProvider = DoubleCheck.provider(BootPresenter_Factory.create(provideBootApplicationInteractorProvider));
      // The display service and snackbar helper depend only on the module.
      this.providesDisplayServiceProvider = DoubleCheck.provider(BootActivityModule_ProvidesDisplayServiceFactory.create(bootActivityModuleParam));
      this.providesSnackbarUtilProvider = DoubleCheck.provider(BootActivityModule_ProvidesSnackbarUtilFactory.create(bootActivityModuleParam));
    }

    @Override
    public void inject(BootActivity bootActivity) {
      injectBootActivity(bootActivity);
    }

    /**
     * The presenter is this scope's cached instance, while the push token manager and splash delay
     * are parent singletons shared across the graph.
     */
    private BootActivity injectBootActivity(BootActivity instance) {
      BaseActivity_MembersInjector.injectDisplayService(instance, providesDisplayServiceProvider.get());
      BaseActivity_MembersInjector.injectResolver(instance, stringRefResolver());
      BaseActivity_MembersInjector.injectSnackbarUtil(instance, providesSnackbarUtilProvider.get());
      BaseActivity_MembersInjector.injectApplicationPreference(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.sharedApplicationPreferences()));
      BaseActivity_MembersInjector.injectAppBuild(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.appbuild()));
      BootActivity_MembersInjector.injectPresenter(instance, bootPresenterProvider.get());
      BootActivity_MembersInjector.injectPushTokenManager(instance, networkComponentImpl.providePushTokenManagerProvider.get());
      BootActivity_MembersInjector.injectSplashDelay(instance, networkComponentImpl.provideSplashDelayProvider.get());
      return instance;
    }
  }

  // Scope for the about fragment. It owns no providers; injection reads the location adapter,
  // BuildInfo, preferences and AppBuild from the application component and the options provider
  // from the parent graph.
  private static final class AboutFragmentComponentImpl implements AboutFragmentComponent {
    private final AboutFragmentComponentImpl aboutFragmentComponentImpl = this;

    private final NetworkComponentImpl networkComponentImpl;

    private AboutFragmentComponentImpl(NetworkComponentImpl networkComponentImpl,
        AboutFragmentModule aboutFragmentModuleParam) {
      this.networkComponentImpl = networkComponentImpl;


    }

    @SuppressWarnings("unchecked")
    private StringRefResolver stringRefResolver() {
      return new StringRefResolver(Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.context()));
    }

    @Override
    public void inject(AboutFrag aboutFrag) {
      injectAboutFrag(aboutFrag);
    }

    /**
     * Each application-component lookup here throws NullPointerException on null; the options
     * provider is the parent's cached instance.
     */
    private AboutFrag injectAboutFrag(AboutFrag instance) {
      BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.eventBus()));
      BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.eventTracker()));
      BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.firebaseAnalytics()));
      BaseFrag_MembersInjector.injectResolver(instance, stringRefResolver());
      AboutFrag_MembersInjector.injectMLocationAdapter(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.locationProviderAdapter()));
      AboutFrag_MembersInjector.injectBuildInfo(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.buildInfo()));
      AboutFrag_MembersInjector.injectApplicationPreference(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.sharedApplicationPreferences()));
      AboutFrag_MembersInjector.injectAppBuild(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.appbuild()));
      AboutFrag_MembersInjector.injectOptionsProvider(instance, networkComponentImpl.provideOptionsProvider.get());
      return instance;
    }
  }

  // Scope for the help fragment. It owns no providers and injects the base-fragment members plus
  // the mobile config preferences.
  private static final class HelpFragmentComponentImpl implements HelpFragmentComponent {
    private final HelpFragmentComponentImpl helpFragmentComponentImpl = this;

    private final NetworkComponentImpl networkComponentImpl;

    private HelpFragmentComponentImpl(NetworkComponentImpl networkComponentImpl,
        HelpFragmentModule helpFragmentModuleParam) {
      this.networkComponentImpl = networkComponentImpl;


    }

    @SuppressWarnings("unchecked")
    private StringRefResolver stringRefResolver() {
      return new StringRefResolver(Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.context()));
    }

    @Override
    public void inject(HelpFrag frag) {
      injectHelpFrag(frag);
    }

    /**
     * The preferences come from sharedMobileConfigOptionsPreferences(), the same source the boot
     * interactor reads through its adapter.
     */
    private HelpFrag injectHelpFrag(HelpFrag instance) {
      BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.eventBus()));
      BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.eventTracker()));
      BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.firebaseAnalytics()));
      BaseFrag_MembersInjector.injectResolver(instance, stringRefResolver());
      HelpFrag_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(networkComponentImpl.applicationComponent.sharedMobileConfigOptionsPreferences()));
      return instance;
    }
  }

  // Scope for FlagDialog whose inject method sets no members on the dialog.
  private static final class FlagDialogFragmentComponentImpl implements FlagDialogFragmentComponent {
    private final FlagDialogFragmentComponentImpl flagDialogFragmentComponentImpl = this;

    private final NetworkComponentImpl networkComponentImpl;

    private FlagDialogFragmentComponentImpl(NetworkComponentImpl networkComponentImpl,
        FlagDialogFragmentModule flagDialogFragmentModuleParam) {
      this.networkComponentImpl = networkComponentImpl;


    }

    @Override
    public void inject(FlagDialog flagDialog) {
    }
  }

  // Collects the graph's inputs. The five modules are optional and default to new instances in
  // build(), while the ApplicationComponent must be supplied.
  public static final class Builder {
    private NetworkModule networkModule;

    private SchedulerModule schedulerModule;

    private AuthModule authModule;

    private RepositoriesModule repositoriesModule;

    private WrappersModule wrappersModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Each setter rejects null with NullPointerException and returns the builder for chaining;
     * calling one twice keeps the last value.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder schedulerModule(SchedulerModule schedulerModule) {
      this.schedulerModule = Preconditions.checkNotNull(schedulerModule);
      return this;
    }

    public Builder authModule(AuthModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    public Builder wrappersModule(WrappersModule wrappersModule) {
      this.wrappersModule = Preconditions.checkNotNull(wrappersModule);
      return this;
    }

    /**
     * The only required input; build() fails if this setter was never called.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Fills in any module left unset with a new default instance, then requires the application
     * component. Example: with only applicationComponent(...) called, all five modules are
     * default-constructed. With it missing, checkBuilderRequirement throws IllegalStateException
     * before NetworkComponentImpl is created.
     */
    public NetworkComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      if (wrappersModule == null) {
        this.wrappersModule = new WrappersModule();
      }
      // Checked after the module defaults, so a missing application component fails the build even
      // when every module was supplied.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Each build() call produces a new root graph. Calling it twice on one builder reuses the
      // same module objects but creates separate DoubleCheck caches.
      return new NetworkComponentImpl(networkModule, schedulerModule, authModule, repositoriesModule, wrappersModule, applicationComponent);
    }
  }
}
