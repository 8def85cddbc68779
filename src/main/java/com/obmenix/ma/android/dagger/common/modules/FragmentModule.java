/*
 * Builds the status objects for a fragment. StatusMap is created from the Application, and
 * StatusColor is built from the Application plus that StatusMap, so asking for StatusColor makes
 * the graph provide a StatusMap first. Both bindings are marked @PerFragment.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.app.Application;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;

import dagger.Provides;

@dagger.Module
public class FragmentModule {
  @PerFragment
  @Provides
  StatusMap provideStatusMap(Application appContext) {
    return new StatusMap(appContext);
  }

  @PerFragment
  @Provides
  public StatusColor providesStatusColor(Application application, StatusMap statusMap) {
    return new StatusColor(application, statusMap);
  }
}
