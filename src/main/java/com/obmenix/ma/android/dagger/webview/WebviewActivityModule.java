/*
 * Empty Dagger module for the webview subcomponent; it declares no bindings.
 */
package com.obmenix.ma.android.dagger.webview;

import dagger.Module;

@Module
public class WebviewActivityModule {
}
