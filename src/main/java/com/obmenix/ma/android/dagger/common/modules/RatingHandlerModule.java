/*
 * Binds RatingHandler to an ObmeNixRatingHandler built from the SharedPreferences qualified as
 * "ratings" plus the BuildInfo; @Singleton makes the component reuse one handler.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.SharedPreferences;

import com.obmenix.base.config.BuildInfo;
import com.obmenix.ma.android.rating.RatingHandler;
import com.obmenix.ma.android.rating.ObmeNixRatingHandler;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class RatingHandlerModule {

    @Provides
    @Singleton
    public RatingHandler provideRatingHandler(@Named("ratings") SharedPreferences preferences, BuildInfo buildInfo){
        return new ObmeNixRatingHandler(preferences,buildInfo);
    }


}
