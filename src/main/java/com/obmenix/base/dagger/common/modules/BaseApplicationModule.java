/*
 * Exposes the Application given at construction as five bindings, each scoped once per component:
 * the Application, a Context, two private SharedPreferences files and the framework's content view
 * id.
 */
package com.obmenix.base.dagger.common.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class BaseApplicationModule {
  private final Application application;

  public BaseApplicationModule(Application application) {
    this.application = application;
  }

  @Provides
  @Singleton
  public Application application() {
    return application;
  }

  @Provides
  @Singleton
  public Context context() {
    // The Context binding is the application object itself, so it is not tied to the lifetime of
    // any activity.
    return application;
  }

  @Provides
  @Singleton
  @Named("application_preference")
  public SharedPreferences sharedApplicationPreferences() {
    // The file name is the Application class name plus .prefs; for example a.b.App gives
    // a.b.App.prefs. A null name would give null.prefs through string concatenation.
    return application.getSharedPreferences(
        application.getApplicationInfo().name + ".prefs", Context.MODE_PRIVATE);
  }

  @Provides
  @Singleton
  @Named("issue_filter")
  public SharedPreferences sharedFilterPreferences() {
    return application.getSharedPreferences("Pref:issue_filter", Context.MODE_PRIVATE);
  }

  @Provides
  @Singleton
  @Named("contentResId")
  public int provideContentResId() {
    return android.R.id.content;
  }
}
