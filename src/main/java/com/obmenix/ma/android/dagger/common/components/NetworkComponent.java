/*
 * Declares the network-scoped object graph that sits on top of ApplicationComponent. It builds
 * objects from the network, scheduler, auth, repository, view-model factory and wrapper modules,
 * and may also draw on any binding that ApplicationComponent exposes through its provision
 * methods. An ApplicationComponent instance must exist first and be handed to this component's
 * builder. Screens then get their own subcomponents through the factory methods here, and those
 * subcomponents inherit every binding of this graph. The two inject methods fill the fields of
 * objects that the graph does not construct itself.
 */
package com.obmenix.ma.android.dagger.common.components;

import com.obmenix.base.dagger.common.modules.AuthModule;
import com.obmenix.base.dagger.common.modules.WrappersModule;
import com.obmenix.base.dagger.common.scopes.PerApplication;
import com.obmenix.base.factories.ViewModelFactoryModule;
import com.obmenix.base.issues.dagger.IssuesFragmentComponent;
import com.obmenix.base.issues.dagger.IssuesFragmentModule;
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityComponent;
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityModule;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.login.LoginActivityComponent;
import com.obmenix.base.login.LoginActivityModule;
import com.obmenix.base.membership.dagger.MembershipActivityComponent;
import com.obmenix.base.membership.dagger.MembershipActivityModule;
import com.obmenix.base.service.OAuthStateService;
import com.obmenix.ma.android.SCFFirebaseMessagingService;
import com.obmenix.ma.android.board.dagger.BoardsFragmentComponent;
import com.obmenix.ma.android.dagger.about.AboutFragmentComponent;
import com.obmenix.ma.android.dagger.about.AboutFragmentModule;
import com.obmenix.ma.android.dagger.boot.BootActivityComponent;
import com.obmenix.ma.android.dagger.boot.BootActivityModule;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule;
import com.obmenix.ma.android.dagger.common.modules.SchedulerModule;
import com.obmenix.ma.android.dagger.help.HelpFragmentComponent;
import com.obmenix.ma.android.dagger.help.HelpFragmentModule;
import com.obmenix.ma.android.dagger.home.FlagDialogFragmentComponent;
import com.obmenix.ma.android.dagger.home.FlagDialogFragmentModule;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityComponent;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityModule;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityComponent;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule;
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragComponent;
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragModule;
import com.obmenix.ma.android.dagger.myreports.UserIssuesFragmentComponent;
import com.obmenix.ma.android.dagger.myreports.UserIssuesFragmentModule;
import com.obmenix.ma.android.dagger.notice.NoticeFragmentComponent;
import com.obmenix.ma.android.dagger.profile.ProfileFragmentComponent;
import com.obmenix.ma.android.dagger.profile.ProfileFragmentModule;
import com.obmenix.ma.android.dagger.report.ReportActivityComponent;
import com.obmenix.ma.android.dagger.report.ReportActivityModule;
import com.obmenix.ma.android.dagger.usercomments.UserCommentsFragmentComponent;
import com.obmenix.ma.android.dagger.usercomments.UserCommentsFragmentModule;
import com.obmenix.ma.android.dagger.webview.WebviewActivityModule;
import com.obmenix.ma.android.dagger.webview.WebviewActivtyComponent;
import com.obmenix.ma.android.notices.NoticeViewModel;

import dagger.Component;

/**
 * Only bindings that ApplicationComponent lists as provision methods are visible here. A type that
 * ApplicationModule provides but ApplicationComponent does not expose, such as AccountManager or
 * StringRef.Resolver, cannot be injected through this component. Bindings marked PerApplication
 * are created once per instance of this component.
 */
@Component(dependencies = ApplicationComponent.class,
		modules = {NetworkModule.class, SchedulerModule.class, AuthModule.class,  RepositoriesModule.class, ViewModelFactoryModule.class, WrappersModule.class})
@PerApplication
public interface NetworkComponent {



	/*
		Injections Methods

		Listed below are filed in which a composition injection to access data from the network will take place
		within the application.
	 */

	void inject(NoticeViewModel noticeViewModel);
	// Like the NoticeViewModel method above, this is members injection: the caller creates the
	// object and passes it in, and the component sets its injectable fields. Only members visible
	// on the declared parameter type are filled.
	void inject(SCFFirebaseMessagingService scfFirebaseMessagingService);



	/*
		List of sub-components that required injections which will need data from the network.
	 */

	LoginActivityComponent plus(LoginActivityModule module);
	MembershipActivityComponent plus(MembershipActivityModule module);

	BootActivityComponent plus(BootActivityModule module);

	// Subcomponent factory methods are matched by return type, not by name, so plus and the named
	// methods behave the same way. Each call creates a new subcomponent instance from the module
	// passed in.
	IssuesFragComponent issuesFragmentComponent(IssuesFragModule module);

	// Takes no module argument, so this subcomponent can be built only from modules that need no
	// constructor arguments.
	BoardsFragmentComponent boardsFragmentComponent();

	NoticeFragmentComponent noticeFragmentComponent();

	ProfileFragmentComponent plus(ProfileFragmentModule module);

	ObmeNixActivityComponent plus(ObmeNixActivityModule module);

	UserIssuesFragmentComponent plus(UserIssuesFragmentModule module);
	UserCommentsFragmentComponent plus(UserCommentsFragmentModule module);

	/*
		package base fragments injection
	 */
	IssuesFragmentComponent plus(IssuesFragmentModule module);
	// These two subcomponents come from the base issues packages but are still created from this
	// graph, so they see the same network bindings.
	FilterIssuesActivityComponent plus(FilterIssuesActivityModule module);

	HelpFragmentComponent plus(HelpFragmentModule module);
	AboutFragmentComponent plus(AboutFragmentModule module);
	WebviewActivtyComponent plus(WebviewActivityModule module);

	ReportActivityComponent reportActivityComponent(ReportActivityModule reportModule);

	IssueDetailActivityComponent issueDetailActivityComponent(IssueDetailActivityModule issueDetailActivityModule);

	FlagDialogFragmentComponent plus(FlagDialogFragmentModule module);

	/*
		Provision Methods
	 */
	AuthManagerHelper authManagerHelper();
	// Provision methods expose these two objects to code that holds the component and to any
	// component that declares this one as a dependency.
	OAuthStateService oauthStateService();

}
