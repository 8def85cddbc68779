/*
 * Builds the issue-detail ReduxMachine, typed on IssueDetailState and PresenterAction, for the
 * Dagger graph. Seven dependency providers are captured at construction, through create() or the
 * constructor, and are only resolved when get() runs. get() passes the resolved objects to the
 * static method, which forwards them in the same order to IssueDetailActivityModule.Companion and
 * rejects a null result.
 */
package com.obmenix.ma.android.dagger.issues.newDetail;

import com.obmenix.base.api.OAuthService;
import com.obmenix.base.api.SCFService;
import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.ma.android.actions.PresenterAction;
import com.obmenix.ma.android.data.report.AttachmentRepository;
import com.obmenix.ma.android.issues.newDetail.IssueDetailRepository;
import com.obmenix.ma.android.issues.newDetail.IssueDetailState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueDetailActivityModule_Companion_ProvidesIssueDetailReducer$core_harfordcountyyouclickwefixReleaseFactory implements Factory<ReduxMachine<IssueDetailState, PresenterAction>> {
  /**
   * Providers rather than instances are stored, so no dependency is built until the reducer itself
   * is requested; whether each one is shared or new depends on the binding behind its Provider.
   */
  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<IssueDetailRepository> issueDetailRepositoryProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<SCFService> scfServiceProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  public IssueDetailActivityModule_Companion_ProvidesIssueDetailReducer$core_harfordcountyyouclickwefixReleaseFactory(
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<IssueDetailRepository> issueDetailRepositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<SCFService> scfServiceProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.issueDetailRepositoryProvider = issueDetailRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.scfServiceProvider = scfServiceProvider;
    this.placeProvider = placeProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
  }

  @Override
  public ReduxMachine<IssueDetailState, PresenterAction> get() {
    // Each call resolves all seven providers left to right before building, so an exception from
    // any dependency surfaces here before the module method runs; nothing in this class caches the
    // result, so repeated calls build again.
    return providesIssueDetailReducer$core_harfordcountyyouclickwefixRelease(attachmentRepositoryProvider.get(), issueDetailRepositoryProvider.get(), authManagerProvider.get(), scfServiceProvider.get(), placeProvider.get(), searchFilterRepositoryProvider.get(), oAuthServiceProvider.get());
  }

  /**
   * Static entry point for wiring the factory; it only stores the providers and resolves none of
   * them.
   */
  public static IssueDetailActivityModule_Companion_ProvidesIssueDetailReducer$core_harfordcountyyouclickwefixReleaseFactory create(
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<IssueDetailRepository> issueDetailRepositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<SCFService> scfServiceProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    return new IssueDetailActivityModule_Companion_ProvidesIssueDetailReducer$core_harfordcountyyouclickwefixReleaseFactory(attachmentRepositoryProvider, issueDetailRepositoryProvider, authManagerProvider, scfServiceProvider, placeProvider, searchFilterRepositoryProvider, oAuthServiceProvider);
  }

  /**
   * Lets callers build a reducer without a factory instance when the dependencies are already at
   * hand. Preconditions.checkNotNullFromProvides throws a NullPointerException if the Companion
   * method returns null, so a null reducer never reaches an injection site.
   */
  public static ReduxMachine<IssueDetailState, PresenterAction> providesIssueDetailReducer$core_harfordcountyyouclickwefixRelease(
      AttachmentRepository attachmentRepository, IssueDetailRepository issueDetailRepository,
      AuthManagerHelper authManagerHelper, SCFService scfService, PlaceProvider placeProvider,
      SearchFilterRepository searchFilterRepository, OAuthService oAuthService) {
    return Preconditions.checkNotNullFromProvides(IssueDetailActivityModule.Companion.providesIssueDetailReducer$core_harfordcountyyouclickwefixRelease(attachmentRepository, issueDetailRepository, authManagerHelper, scfService, placeProvider, searchFilterRepository, oAuthService));
  }
}
