/*
 * Declares no provider methods, so it adds no bindings of its own.
 */
package com.obmenix.ma.android.dagger.home;

@dagger.Module
public class FlagDialogFragmentModule {
}
