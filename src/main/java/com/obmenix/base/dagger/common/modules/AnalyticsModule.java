package com.obmenix.base.dagger.common.modules;

import android.app.Application;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsClient;
import com.amazonaws.regions.Regions;
import com.obmenix.base.R;
import com.obmenix.base.analytics.AwsPinpointEventSender;
import com.obmenix.base.analytics.CombinedEventTracker;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.analytics.FirebaseEventSender;
import com.obmenix.base.analytics.LogcatEventSender;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.service.AppBuild;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

import dagger.Provides;
import dagger.multibindings.IntoSet;

/**
 * Analytics: one EventTracker that hands every event to all senders (AWS Pinpoint, Firebase, logcat).
 */
@dagger.Module
public class AnalyticsModule {

    private final Application application;

    public AnalyticsModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public PinpointConfiguration providePinpointConfiguration(AppBuild appBuild, BuildInfo buildInfo) {
        // Region, identity pool and Pinpoint app id all come from string resources.
        Regions region = Regions.fromName(application.getString(R.string.aws_region));
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                application, application.getString(R.string.aws_identity_pool_id), region);
        // Pinpoint is enabled only for a production environment in a non-debug build. Other builds
        // still get a configuration and manager.
        return new PinpointConfiguration(application, application.getString(R.string.aws_pinpoint_app_id),
                region, credentialsProvider)
                .withEnablePinpoint(appBuild.isProduction() && !buildInfo.getDebug());
    }

    @Provides
    @Singleton
    public PinpointManager providePinpointManager(PinpointConfiguration pinpointConfig) {
        return new PinpointManager(pinpointConfig);
    }

    /**
     * Not scoped, but the manager is, so every call asks that one manager for its client.
     */
    @Provides
    public AnalyticsClient providePinpointAnalyticsClient(PinpointManager pinpointManager) {
        return pinpointManager.getAnalyticsClient();
    }

    @Provides
    @Singleton
    @GlobalAttributes
    public Map<String, String> provideGlobalAttributes(BuildInfo buildInfo) {
        // Attributes for every event. Wrapped as unmodifiable so no consumer can alter the shared
        // singleton map.
        Map<String, String> attributes = new HashMap<>();
        attributes.put("app_id", buildInfo.getAppId());
        attributes.put("app_version", buildInfo.getVersionName());
        attributes.put("flavor", buildInfo.getFlavor());
        attributes.put("build_type", buildInfo.getBuildType());
        return Collections.unmodifiableMap(attributes);
    }

    @Provides
    @Singleton
    @GlobalMetrics
    public Map<String, Double> provideGlobalMetrics() {
        // An empty map, not null, because a provides method that returns null fails at injection.
        return Collections.emptyMap();
    }

    @Provides
    @Singleton
    @IntoSet
    public EventTracker.Sender provideAwsPinpointSender(AwsPinpointEventSender sender) {
        return sender;
    }

    @Provides
    @Singleton
    @IntoSet
    public EventTracker.Sender provideFirebaseSender(FirebaseEventSender sender) {
        return sender;
    }

    @Provides
    @Singleton
    @IntoSet
    public EventTracker.Sender provideLogcatEventSender(LogcatEventSender sender) {
        return sender;
    }

    @Provides
    @Singleton
    public EventTracker provideEventTracker(CombinedEventTracker tracker) {
        return tracker;
    }
}
