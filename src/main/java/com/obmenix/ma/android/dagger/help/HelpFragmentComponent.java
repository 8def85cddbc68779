/*
 * Per-fragment subcomponent whose inject method fills HelpFrag's injected fields from the graph.
 */
package com.obmenix.ma.android.dagger.help;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.help.HelpFrag;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(
    modules = HelpFragmentModule.class
)
public interface HelpFragmentComponent {
  void inject(HelpFrag helpFrag);
}
