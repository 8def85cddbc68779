/*
 * Activity-scoped subcomponent that injects a FlagDialog using bindings it inherits from its
 * parent component.
 */
package com.obmenix.ma.android.dagger.home;

import com.obmenix.base.dagger.common.scopes.PerActivity;
import com.obmenix.ma.android.issues.commentActions.FlagDialog;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(
    modules = FlagDialogFragmentModule.class
)
public interface FlagDialogFragmentComponent {
  void inject(FlagDialog flagDialog);
}
