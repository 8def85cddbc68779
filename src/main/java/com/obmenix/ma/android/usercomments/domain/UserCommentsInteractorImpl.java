/*
 * Loads the signed-in user's comments through UserCommentsRepository and relays the results to the
 * registered Callback. Both load methods do nothing unless AuthManagerHelper reports an
 * authenticated user. loadComments always requests page "1", clearing the repository cache first
 * when reload is true; loadMoreComments passes the given page on as text. The repository reports
 * back to this object, which forwards successes to the matching callback method and turns errors
 * into one message. setCallback must be called before any load, because results go to the callback
 * field without a null check.
 */
package com.obmenix.ma.android.usercomments.domain;

import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.objects.CommentV2;
import org.apache.commons.lang3.StringUtils;
import com.obmenix.ma.android.data.UserCommentsRepository;
import com.obmenix.ma.android.net.retrofit.RetrofitException;

import java.util.List;

public class UserCommentsInteractorImpl implements UserCommentsInteractor, UserCommentsRepository.Callback {
    private final UserCommentsRepository userCommentsRepository;
    private final AuthManagerHelper authManager;

    private UserCommentsInteractor.Callback callback;

    public UserCommentsInteractorImpl(UserCommentsRepository userCommentsRepository, AuthManagerHelper authManager) {
        this.userCommentsRepository = userCommentsRepository;
        this.authManager = authManager;
    }

    @Override
    public void loadComments(boolean reload) {
        // When the user is not authenticated, no callback fires at all, neither success nor
        // failure.
        if (authManager.isAuthenticated()) {
            if (reload) {
                // Runs before the request, so the load that follows starts from an emptied cache.
                userCommentsRepository.invalidateCache();
            }
            userCommentsRepository.loadComments("1", this);
        }
    }

    @Override
    public void loadMoreComments(int page) {
        if (authManager.isAuthenticated()) {
            // For example, page 3 is sent as "3".
            userCommentsRepository.loadMoreComments(String.valueOf(page), this);
        }
    }

    @Override
    public void destroy() {
        // Only the repository is released; the callback reference is kept.
        userCommentsRepository.destroy();
    }

    @Override
    public void setCallback(UserCommentsInteractor.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadCommentsSuccess(List<CommentV2> comments) {
        callback.onCommentsRetrieved(comments);
    }

    @Override
    public void onLoadMoreCommentsSuccess(List<CommentV2> comments) {
        callback.onMoreCommentsRetrieved(comments);
    }

    @Override
    public void onError(RetrofitException exception) {
        // With no error body, the exception message is used. Otherwise each entry of errorList is
        // joined with newlines, so "a" and "b" become "a\nb".
        if (exception.getError() == null) {
            callback.onCommentsRetrievedFailed(exception.getMessage());
        } else {
            callback.onCommentsRetrievedFailed(StringUtils.join(exception.getError().errorList(), "\n"));
        }
    }
}
