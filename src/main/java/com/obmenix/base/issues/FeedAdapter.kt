/*
 * Shows a paged list of issues in a RecyclerView and diffs list updates with Issue.DIFF_CALLBACK.
 * Each row holder fills its text, status colour, image and action buttons from one Issue. Every
 * tap becomes an action dispatched to the feed view model rather than being handled here. Paging
 * relies on a scroll listener created when the adapter is attached. The owner re-arms it through
 * setLoaded once a page has arrived.
 */
package com.obmenix.base.issues

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obmenix.base.actions.feed.DisplayShareSheet
import com.obmenix.base.actions.feed.IssueCardClicked
import com.obmenix.base.actions.feed.IssueCommentClicked
import com.obmenix.base.actions.feed.ShowCrm
import com.obmenix.base.actions.feed.VoteOrRevoke
import com.obmenix.base.adapters.EndlessScrollListener
import com.obmenix.base.config.Defaults
import com.obmenix.base.databinding.RowIssuelistBinding
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.StatusColor
import com.obmenix.base.util.StringRef
import com.obmenix.base.util.dateTime
import com.obmenix.base.util.makeGoneUnless
import com.squareup.picasso.Picasso
import org.threeten.bp.format.FormatStyle

class FeedAdapter(
    private val onLoadMoreListener: EndlessScrollListener.OnLoadMoreListener,
    private val statusColor: StatusColor,
    private val feedViewModel: FeedViewModel,
    private val resolver: StringRef.Resolver
) : ListAdapter<Issue, FeedAdapter.IssueViewHolder>(Issue.DIFF_CALLBACK) {
    /**
     * This is null until the adapter is attached. setLoaded dereferences it, so setLoaded must
     * only be called after onAttachedToRecyclerView.
     */
    private var endlessScrollListener: EndlessScrollListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IssueViewHolder {
        return RowIssuelistBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            IssueViewHolder(
                it,
                parent.context
            )
        }
    }

    /**
     * A fresh listener wrapping the caller's load-more callback is built and registered on each
     * attach.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        endlessScrollListener = EndlessScrollListener(onLoadMoreListener)
        recyclerView.addOnScrollListener(endlessScrollListener!!)
    }

    /**
     * Clears the loading flag so the scroll listener may ask for the next page. Call this after
     * each page finishes loading.
     */
    fun setLoaded() {
        endlessScrollListener!!.isLoading = false
    }


    /**
     * Binding is delegated to the holder. The item is asserted non-null here, although bindTo also
     * returns early on null.
     */
    override fun onBindViewHolder(holder: IssueViewHolder, position: Int) =
        getItem(position)!!.run(holder::bindTo)


    /**
     * The wrapper is enabled when either a vote URL or a revoke URL exists, so one button works in
     * both directions. The checked state shows whether the user has already voted.
     */
    private fun renderVotesButton(votesBtn: CheckedTextView, voteButtonWrapper: View, issue: Issue) {
        val enableVote = issue.voteUrl.isPresent || issue.revokeVoteUrl.isPresent
        votesBtn.isChecked = issue.isVotedBefore
        voteButtonWrapper.isEnabled = enableVote
        votesBtn.refreshDrawableState()
    }

    /**
     * An empty comment URL hides the button and disables it.
     */
    private fun renderCommentsButton(commentsBtn: ImageView, issue: Issue) {
        val commentURL = issue.commentUrl
        val isCommentSupported = commentURL.isNotEmpty()
        commentsBtn.visibility = if (isCommentSupported) View.VISIBLE else View.GONE
        commentsBtn.isEnabled = isCommentSupported
        commentsBtn.refreshDrawableState()
    }

    /**
     * Blank includes whitespace-only URLs, which also hide and disable the button.
     */
    private fun renderCrmButton(crmButton: ImageView, issue: Issue) {
        val crmIssueUrl = issue.crmIssueUrl
        val showCrmButton = !crmIssueUrl.isBlank()
        crmButton.visibility = if (showCrmButton) View.VISIBLE else View.GONE
        crmButton.isEnabled = showCrmButton
        crmButton.refreshDrawableState()
    }

    /**
     * Returns the first non-null source: the large photo, then the small photo, then the category
     * icon. For example, a null large photo with a small photo set gives the small photo. It
     * returns null only when all three are null.
     */
    private fun getURLForIssueImage(dto: Issue): String? {
        return dto.photoLargeUrl ?: (dto.photoSmallUrl ?: dto.categoryIcon)
    }

    inner class IssueViewHolder(
        val binding: RowIssuelistBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        private var itemObj: Issue? = null

        /**
         * Every view is set on each bind because holders are recycled. Any view left out would
         * keep showing the previous issue's value.
         */
        fun bindTo(model: Issue?) {
            if (model == null) return

            binding.primaryId.text = resolver.resolve(model.primaryIssue)
            binding.summary.text = model.summary
            // A null privacy flag counts as not private, so the label is hidden.
            binding.privacyLabel.makeGoneUnless(model.privateIssue ?: false)
            binding.statusIndicatorText.text = model.status
            binding.statusIndicator.setColorFilter(statusColor.getStatusColor(model.status))
            binding.description.text = model.description
            binding.description.maxLines = 1
            binding.description.ellipsize = TextUtils.TruncateAt.END
            binding.dateAndTime.text = model.localCreatedAt().dateTime(FormatStyle.SHORT)
            binding.location.text = model.address
            itemObj = model

            val voteBtn = binding.voteButton
            val voteBtnWrapper = binding.voteButtonWrapper
            renderVotesButton(voteBtn, voteBtnWrapper, model)

            val commentBtn = binding.commentsButton
            renderCommentsButton(commentBtn, model)

            val crmButton = binding.crmButton
            renderCrmButton(crmButton, model)

            // Each listener captures this bind's model, so a recycled holder dispatches actions
            // for the issue it currently shows.
            binding.voteButtonWrapper.setOnClickListener { feedViewModel.dispatch(VoteOrRevoke(model)) }

            binding.crmButton.setOnClickListener {
                feedViewModel.dispatch(ShowCrm(model.crmIssueUrl, model.id))
            }

            binding.shareButton.setOnClickListener { feedViewModel.dispatch(DisplayShareSheet(model)) }

            binding.issueListRow.setOnClickListener { feedViewModel.dispatch(IssueCardClicked(model)) }

            binding.commentsButton.setOnClickListener { feedViewModel.dispatch(IssueCommentClicked(model)) }

            getURLForIssueImage(model).apply {
                // Visibility is reset to visible first, because a recycled holder may have hidden
                // the icon earlier.
                binding.icon.visibility = View.VISIBLE
                // A null URL, or one containing the no-image marker, hides the icon instead of
                // loading it. Loads that are pending or fail show the default image.
                if (this != null && !this.contains("no-image")) {
                    binding.icon.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    Picasso.with(context)
                        .load(this)
                        .placeholder(Defaults.NO_IMAGE_RES_ID)
                        .error(Defaults.NO_IMAGE_RES_ID)
                        .fit()
                        .centerCrop()
                        .into(binding.icon)
                } else {
                    binding.icon.visibility = View.GONE
                }
            }

            // The row view is tagged with its issue so the issue can be recovered from the view
            // alone.
            itemView.tag = model
        }
    }
}
