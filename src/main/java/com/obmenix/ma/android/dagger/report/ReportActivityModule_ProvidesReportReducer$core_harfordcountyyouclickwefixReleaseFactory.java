/*
 * Dagger factory for the report ReduxReducer. It needs nothing beyond the ReportActivityModule
 * instance, whose reducer method builds the reducer.
 */
package com.obmenix.ma.android.dagger.report;

import com.obmenix.ma.android.actions.PresenterAction;
import com.obmenix.ma.android.report.ReportState;
import com.obmenix.ma.android.report.rxredux.ReduxReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportActivityModule_ProvidesReportReducer$core_harfordcountyyouclickwefixReleaseFactory implements Factory<ReduxReducer<ReportState, PresenterAction>> {
  private final ReportActivityModule module;

  public ReportActivityModule_ProvidesReportReducer$core_harfordcountyyouclickwefixReleaseFactory(
      ReportActivityModule module) {
    this.module = module;
  }

  @Override
  public ReduxReducer<ReportState, PresenterAction> get() {
    // With no providers to resolve, each get() is a single module call. Whether the same reducer
    // comes back each time depends on the module method.
    return providesReportReducer$core_harfordcountyyouclickwefixRelease(module);
  }

  public static ReportActivityModule_ProvidesReportReducer$core_harfordcountyyouclickwefixReleaseFactory create(
      ReportActivityModule module) {
    return new ReportActivityModule_ProvidesReportReducer$core_harfordcountyyouclickwefixReleaseFactory(module);
  }

  public static ReduxReducer<ReportState, PresenterAction> providesReportReducer$core_harfordcountyyouclickwefixRelease(
      ReportActivityModule instance) {
    // checkNotNullFromProvides makes a null reducer fail with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesReportReducer$core_harfordcountyyouclickwefixRelease());
  }
}
