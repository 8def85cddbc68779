/*
 * Dagger subcomponent, marked with the PerFragment scope, that injects WebviewActivity using the
 * empty WebviewActivityModule.
 */
package com.obmenix.ma.android.dagger.webview;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.activities.WebviewActivity;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {WebviewActivityModule.class})
public interface WebviewActivtyComponent {

    void inject(WebviewActivity webviewActivity);

}
