/*
 * Keeps the comment list of the issue detail screen and drives flagging a comment, working on
 * CommentListState, the slice of IssueDetailState reached through the lens. Pressing the flag
 * button stores the comment in flaggedComment and emits ShowFlagCommentDialog. A later
 * CommentFlagged reads that stored comment, sends the flag through the repository under
 * forceSignin, and emits success plus refreshed comments, or an error. Dismissing the dialog or
 * any flag result clears flaggedComment, so CommentFlagged only does something after
 * CommentFlagButtonPressed.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.CommentV2
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.Either
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.IssueDetail.RefreshComments
import com.obmenix.ma.android.actions.IssueDetail.RefreshIssueDetail
import com.obmenix.ma.android.actions.IssueDetail.ShowFlagFailure
import com.obmenix.ma.android.actions.IssueDetail.ShowFlagSuccess
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction

import io.reactivex.Observable

class CommentListMachine(
    override val lens: Lens<IssueDetailState, CommentListState>,
    private val issueDetailRepository: IssueDetailRepository,
    private val authManagerHelper: AuthManagerHelper
) : LensMachine<IssueDetailState, CommentListMachine.CommentListState, PresenterAction>(lens) {

  interface Actions {

    data class CommentFlagButtonPressed(val comment: CommentV2) : InteractorAction()

    object CommentFlagDialogDismissed : PresenterAction()

    data class CommentFlagged(val message: String) : InteractorAction()

    object ShowFlagCommentDialog : UIAction()
  }

  data class CommentListState(
      val commentList: List<CommentV2> = emptyList(),
      val flaggedComment: CommentV2? = null) {
    /**
     * Sorted ascending by createdAt on every read; commentList itself keeps the order the reducer
     * stored, which for RefreshIssueDetail is public comments then internal ones.
     */
    val sortedCommentList: List<CommentV2>
      get() = commentList.sortedBy { it.createdAt }

  }


  val commentFlagButtonPressed: (Observable<PresenterAction>, () -> CommentListState) -> Observable<out PresenterAction> =
      busyWrap<Actions.CommentFlagButtonPressed, CommentListState> { _, _ ->
          Actions.ShowFlagCommentDialog.toObservable()
      }

  /**
   * Emits nothing when no comment is stored or when forceSignin yields null; on success it emits
   * ShowFlagSuccess and then RefreshComments carrying the reloaded list.
   */
  val commentFlagged: (Observable<PresenterAction>, () -> CommentListState) -> Observable<out PresenterAction> =
      busyWrap<Actions.CommentFlagged, _> { action, function ->
        function().flaggedComment?.let { comment ->
          authManagerHelper.forceSignin(
              issueDetailRepository.flagComment(action.message, comment)
                  .flatMapObservable {
                    when (it) {
                      is Either.Error -> ErrorDetails(it.error).toObservable()
                      is Either.Value -> Observable.just(ShowFlagSuccess, RefreshComments(it.value))
                    }
                  }.cast(PresenterAction::class.java)) ?: Observable.empty()
        } ?: Observable.empty()
      }


  /**
   * ShowFlagFailure and ShowFlagSuccess are matched as single objects, not by type, and they clear
   * flaggedComment just like a dismissed dialog.
   */
  override fun focusReduce(state: CommentListState, action: PresenterAction): CommentListState {
    return when (action) {
      is RefreshComments -> state.copy(commentList = action.comments)
      is RefreshIssueDetail -> state.copy(commentList = action.issue.comments + action.issue.internalComments)
      is Actions.CommentFlagButtonPressed -> state.copy(flaggedComment = action.comment)
      is Actions.CommentFlagDialogDismissed,
      ShowFlagFailure, ShowFlagSuccess -> state.copy(flaggedComment = null)
      else -> state
    }
  }

  override fun focusEffects(): List<(Observable<PresenterAction>, () -> CommentListState) -> Observable<out PresenterAction>> {
    return listOf(commentFlagged, commentFlagButtonPressed)
  }
}
