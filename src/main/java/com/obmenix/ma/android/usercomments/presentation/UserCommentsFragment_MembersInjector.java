/*
 * Dagger members injector that fills the injectable fields of UserCommentsFragment. It holds one
 * Provider per field. injectMembers first sets the four BaseFrag fields through
 * BaseFrag_MembersInjector, then the fragment's own Retrofit, SCFServiceV2 and presenter fields.
 * Each injectMembers call invokes get() on every provider, so whether a new object is made depends
 * on how that binding is scoped. The static inject methods write the fragment's fields directly,
 * so those fields must stay non-private and this class must stay in the same package.
 */
package com.obmenix.ma.android.usercomments.presentation;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserCommentsFragment_MembersInjector
        implements MembersInjector<UserCommentsFragment> {
    /**
     * One provider per injected field, kept so every injection asks for fresh values.
     */
    private final Provider<Bus> busProvider;

    private final Provider<EventTracker> eventTrackerProvider;

    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    private final Provider<StringRefResolver> resolverProvider;

    private final Provider<SCFServiceV2> scfServiceV2Provider;

    private final Provider<Retrofit> retrofitProvider;

    private final Provider<UserCommentsPresenter> userCommentsPresenterProvider;

    public UserCommentsFragment_MembersInjector(
            Provider<Bus> busProvider,
            Provider<EventTracker> eventTrackerProvider,
            Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
            Provider<StringRefResolver> resolverProvider,
            Provider<SCFServiceV2> scfServiceV2Provider,
            Provider<Retrofit> retrofitProvider,
            Provider<UserCommentsPresenter> userCommentsPresenterProvider) {
        this.busProvider = busProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
        this.resolverProvider = resolverProvider;
        this.scfServiceV2Provider = scfServiceV2Provider;
        this.retrofitProvider = retrofitProvider;
        this.userCommentsPresenterProvider = userCommentsPresenterProvider;
    }

    /**
     * Static entry point that wraps the seven providers in a new injector; argument order must
     * match the constructor.
     */
    public static MembersInjector<UserCommentsFragment> create(
            Provider<Bus> busProvider,
            Provider<EventTracker> eventTrackerProvider,
            Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
            Provider<StringRefResolver> resolverProvider,
            Provider<SCFServiceV2> scfServiceV2Provider,
            Provider<Retrofit> retrofitProvider,
            Provider<UserCommentsPresenter> userCommentsPresenterProvider) {
        return new UserCommentsFragment_MembersInjector(
                busProvider,
                eventTrackerProvider,
                firebaseAnalyticsProvider,
                resolverProvider,
                scfServiceV2Provider,
                retrofitProvider,
                userCommentsPresenterProvider);
    }

    @Override
    public void injectMembers(UserCommentsFragment instance) {
        BaseFrag_MembersInjector.injectBus(instance, busProvider.get());
        BaseFrag_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
        BaseFrag_MembersInjector.injectFirebaseAnalytics(
                instance, firebaseAnalyticsProvider.get());
        BaseFrag_MembersInjector.injectResolver(instance, resolverProvider.get());
        injectScfServiceV2(instance, scfServiceV2Provider.get());
        injectRetrofit(instance, retrofitProvider.get());
        injectUserCommentsPresenter(instance, userCommentsPresenterProvider.get());
    }

    /**
     * Writes the field directly, with no null check on the value.
     */
    public static void injectScfServiceV2(
            UserCommentsFragment instance, SCFServiceV2 scfServiceV2) {
        instance.scfServiceV2 = scfServiceV2;
    }

    public static void injectRetrofit(UserCommentsFragment instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }

    public static void injectUserCommentsPresenter(
            UserCommentsFragment instance, UserCommentsPresenter userCommentsPresenter) {
        instance.userCommentsPresenter = userCommentsPresenter;
    }
}
