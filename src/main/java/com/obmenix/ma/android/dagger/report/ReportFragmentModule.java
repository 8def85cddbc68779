/*
 * This Dagger module is empty, so installing it adds no bindings to any component.
 */
package com.obmenix.ma.android.dagger.report;

@dagger.Module
public class ReportFragmentModule {
}
