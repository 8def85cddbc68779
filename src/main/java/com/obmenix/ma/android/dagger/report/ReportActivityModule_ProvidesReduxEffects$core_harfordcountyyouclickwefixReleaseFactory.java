/*
 * Dagger factory that assembles the report screen's ReduxEffects<ReportState, PresenterAction>. It
 * resolves eight collaborators from providers and passes them, together with the
 * ReportActivityModule instance, to the module's effects method. The providers are stored at
 * construction and resolved only inside get(), so building the factory triggers no lookups. The
 * ReportMachine factory in this package takes a provider of this same effects type, alongside the
 * reducer.
 */
package com.obmenix.ma.android.dagger.report;

import android.content.Context;

import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.location.GeocoderRepository;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.repository.RemoteStringsRepo;
import com.obmenix.ma.android.actions.PresenterAction;
import com.obmenix.ma.android.data.report.AttachmentRepository;
import com.obmenix.ma.android.data.report.ReportStepperRepository;
import com.obmenix.ma.android.report.ReportState;
import com.obmenix.ma.android.report.rxredux.ReduxEffects;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportActivityModule_ProvidesReduxEffects$core_harfordcountyyouclickwefixReleaseFactory implements Factory<ReduxEffects<ReportState, PresenterAction>> {
  /**
   * This is the module instance whose effects method does the actual construction. The providers
   * below only supply its arguments.
   */
  private final ReportActivityModule module;

  private final Provider<ReportStepperRepository> reportStepperRepositoryProvider;

  private final Provider<AttachmentRepository> attachmentsRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GeocoderRepository> geocoderRepositoryProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<RemoteStringsRepo> remoteStringsRepoProvider;

  public ReportActivityModule_ProvidesReduxEffects$core_harfordcountyyouclickwefixReleaseFactory(
      ReportActivityModule module, Provider<ReportStepperRepository> reportStepperRepositoryProvider,
      Provider<AttachmentRepository> attachmentsRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<Context> contextProvider,
      Provider<GeocoderRepository> geocoderRepositoryProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<RemoteStringsRepo> remoteStringsRepoProvider) {
    this.module = module;
    this.reportStepperRepositoryProvider = reportStepperRepositoryProvider;
    this.attachmentsRepositoryProvider = attachmentsRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.contextProvider = contextProvider;
    this.geocoderRepositoryProvider = geocoderRepositoryProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.remoteStringsRepoProvider = remoteStringsRepoProvider;
  }

  @Override
  public ReduxEffects<ReportState, PresenterAction> get() {
    // On every call each provider is resolved in parameter order. A scoped dependency returns its
    // shared instance, while an unscoped one is built new for this effects object. If any provider
    // throws, the module method is never reached.
    return providesReduxEffects$core_harfordcountyyouclickwefixRelease(module, reportStepperRepositoryProvider.get(), attachmentsRepositoryProvider.get(), eventTrackerProvider.get(), contextProvider.get(), geocoderRepositoryProvider.get(), searchFilterRepositoryProvider.get(), authManagerProvider.get(), remoteStringsRepoProvider.get());
  }

  /**
   * create() only wraps the arguments. Because callers pass providers rather than instances,
   * resolution waits until get().
   */
  public static ReportActivityModule_ProvidesReduxEffects$core_harfordcountyyouclickwefixReleaseFactory create(
      ReportActivityModule module, Provider<ReportStepperRepository> reportStepperRepositoryProvider,
      Provider<AttachmentRepository> attachmentsRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<Context> contextProvider,
      Provider<GeocoderRepository> geocoderRepositoryProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<RemoteStringsRepo> remoteStringsRepoProvider) {
    return new ReportActivityModule_ProvidesReduxEffects$core_harfordcountyyouclickwefixReleaseFactory(module, reportStepperRepositoryProvider, attachmentsRepositoryProvider, eventTrackerProvider, contextProvider, geocoderRepositoryProvider, searchFilterRepositoryProvider, authManagerProvider, remoteStringsRepoProvider);
  }

  /**
   * This static form is for callers that already hold concrete dependencies. Arguments go in this
   * order: stepper repository, attachments, tracker, context, geocoder, search filter, auth
   * helper, remote strings.
   */
  public static ReduxEffects<ReportState, PresenterAction> providesReduxEffects$core_harfordcountyyouclickwefixRelease(
      ReportActivityModule instance, ReportStepperRepository reportStepperRepository,
      AttachmentRepository attachmentsRepository, EventTracker eventTracker, Context context,
      GeocoderRepository geocoderRepository, SearchFilterRepository searchFilterRepository,
      AuthManagerHelper authManager, RemoteStringsRepo remoteStringsRepo) {
    // checkNotNullFromProvides turns a null effects object from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesReduxEffects$core_harfordcountyyouclickwefixRelease(reportStepperRepository, attachmentsRepository, eventTracker, context, geocoderRepository, searchFilterRepository, authManager, remoteStringsRepo));
  }
}
