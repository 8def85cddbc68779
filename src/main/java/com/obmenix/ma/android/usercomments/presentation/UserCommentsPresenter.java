/*
 * Connects the comment list view to the interactor that fetches comments. The constructor
 * registers this presenter as the interactor's callback. Each load shows progress on the view,
 * then delegates to the interactor. Each callback hides progress, then forwards the result or
 * error message. stop tears down the interactor.
 */
package com.obmenix.ma.android.usercomments.presentation;

import androidx.annotation.NonNull;

import com.obmenix.base.objects.CommentV2;
import com.obmenix.ma.android.base.presentation.BasePresenter;
import com.obmenix.ma.android.usercomments.domain.UserCommentsInteractor;

import java.util.List;

import javax.inject.Inject;

public class UserCommentsPresenter extends BasePresenter<UserCommentsView>
        implements UserCommentsInteractor.Callback {

    private final UserCommentsView userCommentsView;
    private final UserCommentsInteractor userCommentsInteractor;

    @Inject public UserCommentsPresenter(
            UserCommentsView view,
            UserCommentsInteractor userCommentsInteractor) {
        this.userCommentsView = view;
        this.userCommentsInteractor = userCommentsInteractor;
        // Registration happens at construction, so results can arrive as soon as a load starts.
        userCommentsInteractor.setCallback(this);
    }

    @Override
    public void stop() {
        // Called from the fragment's onStop; any later results depend on how the interactor
        // handles destroy.
        userCommentsInteractor.destroy();
    }

    public void loadComments(boolean showSnackbar) {
        userCommentsView.showProgress();
        userCommentsInteractor.loadComments(showSnackbar);
    }

    public void loadMoreComments(int page) {
        // Shows progress before the request; the fragment decides whether a spinner actually
        // appears for this page.
        userCommentsView.showProgress();
        userCommentsInteractor.loadMoreComments(page);
    }

    @Override
    public void onCommentsRetrieved(List<CommentV2> response) {
        userCommentsView.hideProgress();
        userCommentsView.showComments(response);
    }

    @Override
    public void onCommentsRetrievedFailed(String localizedMessage) {
        userCommentsView.hideProgress();
        userCommentsView.showError(localizedMessage);
    }

    @Override
    public void onMoreCommentsRetrieved(List<CommentV2> response) {
        userCommentsView.hideProgress();
        userCommentsView.showMoreComments(response);
    }

    @Override
    public void setView(@NonNull UserCommentsView view) {
        // Do nothing, we use DI to provide the view initially
    }
}
