/*
 * Binds the app's issue feed, issue action, search filter, issue filter, label and user profile
 * repositories to their implementations. Each binding is scoped @PerApplication, so a component
 * keeps one instance of each. The feed repository needs the IssueActionService and
 * SearchFilterRepository bound here, so requesting it brings those in too. The other inputs,
 * SCFServiceV2, ApiV2, Gson and the rest, come from bindings outside this module.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.dagger.common.scopes.PerApplication;
import com.obmenix.base.data.LabelRepository;
import com.obmenix.base.data.LabelRepositoryImpl;
import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.data.SearchFilterRepositoryImpl;
import com.obmenix.base.data.UserProfileRepositoryImpl;
import com.obmenix.base.issues.FeedRepository;
import com.obmenix.base.issues.FeedRepositoryImpl;
import com.obmenix.base.issues.IssueActionService;
import com.obmenix.base.issues.IssueActionServiceImpl;
import com.obmenix.base.issues.filter.FilterIssuesRepository;
import com.obmenix.base.issues.filter.FilterIssuesRepositoryImpl;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.login.UserProfileRepository;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.repository.ApiV2;

import dagger.Provides;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Named;

@dagger.Module
public class BaseRepositoriesModule {

    @PerApplication
    @Provides
    UserProfileRepository provideUserProfileRepository(ApiV2 apiV2) {
        return new UserProfileRepositoryImpl(apiV2);
    }

    /**
     * Takes the IssueActionService and SearchFilterRepository bound in this module, so the feed
     * shares their single scoped instances with anything else that injects them.
     */
    @PerApplication
    @Provides
    FeedRepository feedRepository(SCFServiceV2 scf, ApiV2 apiV2, Gson gson,
                                         IssueActionService issueActionService, SearchFilterRepository filterRepository) {
        return new FeedRepositoryImpl(scf, apiV2, gson, issueActionService, filterRepository);
    }

    @PerApplication
    @Provides
    IssueActionService issueActionServiceRepository(SCFServiceV2 scf, ApiV2 apiV2, Gson gson) {
        return new IssueActionServiceImpl(scf, apiV2, gson);
    }

    /**
     * Reads its SharedPreferences from the binding qualified issue_filter and gets a new, empty
     * BehaviorSubject. Under the scope, that subject is created once per component.
     */
    @PerApplication
    @Provides
    SearchFilterRepository provideSearchFilterRepository(@Named("issue_filter")SharedPreferences sharedPreferences){
        return new SearchFilterRepositoryImpl(sharedPreferences, BehaviorSubject.create());
    }

    /**
     * Needs AuthManagerHelper and PlaceProvider besides the two API types; both must be bound
     * elsewhere in the graph.
     */
    @PerApplication
    @Provides
    FilterIssuesRepository provideFilterIssuesRepository(SCFServiceV2 scf, AuthManagerHelper authManagerHelper, ApiV2 apiV2, PlaceProvider placeProvider){
        return new FilterIssuesRepositoryImpl(scf, authManagerHelper, apiV2, placeProvider);
    }
    /**
     * Has no dependencies; its only input is a fresh BehaviorSubject, made once per scoped
     * instance.
     */
    @PerApplication
    @Provides
    public LabelRepository provideLabelRepository(){
        return new LabelRepositoryImpl(BehaviorSubject.create());
    }

}
