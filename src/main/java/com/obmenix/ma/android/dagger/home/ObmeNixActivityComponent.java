/*
 * Activity-scoped subcomponent built on ObmeNixActivityModule.
 */
package com.obmenix.ma.android.dagger.home;

import com.obmenix.base.dagger.common.scopes.PerActivity;
import com.obmenix.ma.android.ObmenixActivity;
import com.obmenix.ma.android.issues.commentActions.FlagDialog;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(
    modules = ObmeNixActivityModule.class
)
public interface ObmeNixActivityComponent {
  /**
   * Fills the activity's injected fields from the module's bindings.
   */
  void inject(ObmenixActivity obmenixActivity);
  /**
   * FlagDialog can also be injected here, not only through FlagDialogFragmentComponent.
   */
  void inject(FlagDialog flagDialog);
}
