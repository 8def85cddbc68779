/*
 * What the presenter can tell the screen to do: replace the list, append a page, show an error, or
 * show and hide LoadingView's progress.
 */
package com.obmenix.ma.android.userissues.presentation;

import com.obmenix.base.objects.Issue;
import com.obmenix.ma.android.base.presentation.LoadingView;

import java.util.List;

public interface UserIssuesView extends LoadingView {

  void showIssues(List<Issue> issues);

  void showMoreIssues(List<Issue> issues);

  void showError(String message);
}
