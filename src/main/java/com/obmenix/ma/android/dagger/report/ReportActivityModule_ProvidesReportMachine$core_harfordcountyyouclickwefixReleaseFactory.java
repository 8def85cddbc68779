/*
 * Dagger factory that combines a ReduxReducer and ReduxEffects for ReportState and PresenterAction
 * into a ReduxMachine, by calling the machine method on the ReportActivityModule instance. Both
 * parts come from providers that are resolved only when get() runs.
 */
package com.obmenix.ma.android.dagger.report;

import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.ma.android.actions.PresenterAction;
import com.obmenix.ma.android.report.ReportState;
import com.obmenix.ma.android.report.rxredux.ReduxEffects;
import com.obmenix.ma.android.report.rxredux.ReduxReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportActivityModule_ProvidesReportMachine$core_harfordcountyyouclickwefixReleaseFactory implements Factory<ReduxMachine<ReportState, PresenterAction>> {
  private final ReportActivityModule module;

  /**
   * The reducer and effects share the ReportState and PresenterAction type parameters, so a
   * machine can only be built from parts typed for the same state and action.
   */
  private final Provider<ReduxReducer<ReportState, PresenterAction>> reducerProvider;

  private final Provider<ReduxEffects<ReportState, PresenterAction>> effectsProvider;

  public ReportActivityModule_ProvidesReportMachine$core_harfordcountyyouclickwefixReleaseFactory(
      ReportActivityModule module, Provider<ReduxReducer<ReportState, PresenterAction>> reducerProvider,
      Provider<ReduxEffects<ReportState, PresenterAction>> effectsProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.effectsProvider = effectsProvider;
  }

  @Override
  public ReduxMachine<ReportState, PresenterAction> get() {
    // The reducer is resolved before the effects. Each call asks both providers again and keeps
    // nothing.
    return providesReportMachine$core_harfordcountyyouclickwefixRelease(module, reducerProvider.get(), effectsProvider.get());
  }

  public static ReportActivityModule_ProvidesReportMachine$core_harfordcountyyouclickwefixReleaseFactory create(
      ReportActivityModule module, Provider<ReduxReducer<ReportState, PresenterAction>> reducerProvider,
      Provider<ReduxEffects<ReportState, PresenterAction>> effectsProvider) {
    return new ReportActivityModule_ProvidesReportMachine$core_harfordcountyyouclickwefixReleaseFactory(module, reducerProvider, effectsProvider);
  }

  public static ReduxMachine<ReportState, PresenterAction> providesReportMachine$core_harfordcountyyouclickwefixRelease(
      ReportActivityModule instance,
      ReduxReducer<ReportState, PresenterAction> reducer,
      ReduxEffects<ReportState, PresenterAction> effects) {
    // A null machine from the module becomes a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesReportMachine$core_harfordcountyyouclickwefixRelease(reducer, effects));
  }
}
