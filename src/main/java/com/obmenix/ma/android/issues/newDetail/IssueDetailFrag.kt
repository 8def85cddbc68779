/*
 * Shows one issue's details and its comment thread, and lets the user write a comment with images
 * and an optional queued status change. User input from the views is turned into action objects
 * and dispatched to an IssueDetailViewModel shared with the host activity. Three LiveData state
 * streams come back and are drawn by renderDetail, renderList and renderCreate. currentIssueState
 * and currentState hold the last drawn states so click filters and change checks can read them,
 * and imageViews links each attachment filename to its preview tile's views. Injection runs in
 * onCreate and arguments are read in onAttach; onStart builds every subscription and listener, and
 * onStop disposes the Rx ones.
 */
package com.obmenix.ma.android.issues.newDetail

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.view.touches
import com.makeramen.roundedimageview.RoundedImageView
import com.obmenix.base.config.Defaults
import com.obmenix.base.data.DateTriple
import com.obmenix.base.objects.Attachment
import com.obmenix.base.objects.CommentV2
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.Issue.CommentType
import com.obmenix.base.objects.StatusMap
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.base.util.StringRef
import com.obmenix.base.util.StringRefResolver
import com.obmenix.base.util.dateStream
import com.obmenix.base.util.dateTime
import com.obmenix.base.util.debounceClicks
import com.obmenix.base.util.debounceString
import com.obmenix.base.util.expandIf
import com.obmenix.base.util.longClicks
import com.obmenix.base.util.loadImage
import com.obmenix.base.util.makeGoneUnless
import com.obmenix.base.util.makeInvisibleUnless
import com.obmenix.base.util.makeRippleIf
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.IssueDetail.AssignmentClicked
import com.obmenix.ma.android.actions.IssueDetail.CameraIconClicked
import com.obmenix.ma.android.actions.IssueDetail.CannedMessageTabClicked
import com.obmenix.ma.android.actions.IssueDetail.ChangeCommentFormState
import com.obmenix.ma.android.actions.IssueDetail.CitizenShowLessClicked
import com.obmenix.ma.android.actions.IssueDetail.CitizenShowMoreClicked
import com.obmenix.ma.android.actions.IssueDetail.ClearAllMediaButFirst
import com.obmenix.ma.android.actions.IssueDetail.CommentTextChange
import com.obmenix.ma.android.actions.IssueDetail.CommentTypeSelected
import com.obmenix.ma.android.actions.IssueDetail.DueAtChanged
import com.obmenix.ma.android.actions.IssueDetail.FileRenderError
import com.obmenix.ma.android.actions.IssueDetail.GovShowLessClicked
import com.obmenix.ma.android.actions.IssueDetail.GovShowMoreClicked
import com.obmenix.ma.android.actions.IssueDetail.HandleCommentFormCollapse
import com.obmenix.ma.android.actions.IssueDetail.MapRequested
import com.obmenix.ma.android.actions.IssueDetail.PhotoViewClicked
import com.obmenix.ma.android.actions.IssueDetail.QueueStatusChange
import com.obmenix.ma.android.actions.IssueDetail.ShowIssue
import com.obmenix.ma.android.actions.IssueDetail.ShowIssueWithId
import com.obmenix.ma.android.actions.IssueDetail.StatusButtonClicked
import com.obmenix.ma.android.actions.IssueDetail.SubmitComment
import com.obmenix.ma.android.actions.Report.ClearMedia
import com.obmenix.ma.android.actions.RetryImages
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule
import com.obmenix.ma.android.data.report.isNotEqual
import com.obmenix.ma.android.databinding.FragIssueDetailsBinding
import com.obmenix.ma.android.issues.newDetail.CommentFormMachine.CommentFormState
import com.obmenix.ma.android.issues.newDetail.CommentListMachine.Actions.CommentFlagButtonPressed
import com.obmenix.ma.android.issues.newDetail.CommentListMachine.CommentListState
import com.obmenix.ma.android.issues.newDetail.IssueInformationMachine.IssueInformationState
import com.obmenix.ma.android.util.PhotoPagerAdapter
import com.obmenix.ma.android.util.nonBlankOrElse
import com.obmenix.ma.android.util.synchronize
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.io.File
import java.util.concurrent.TimeUnit

import java9.util.Optional

import javax.inject.Inject

import kotlin.math.roundToInt

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import org.threeten.bp.format.FormatStyle

class IssueDetailFrag : Fragment() {

    /**
     * Backing field for the view binding: set in onCreateView and cleared in onDestroyView, so it
     * is null outside the view's lifetime.
     */
    private var _binding: FragIssueDetailsBinding? = null

    /**
     * Non-null accessor used by all render and listener code; reading it while _binding is null
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * Issue passed through the arguments; cleared after it is dispatched so a later onStart does
     * not load it again.
     */
    private var issue: Issue? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var issueDetailViewModel: IssueDetailViewModel
    /**
     * Last comment form state drawn by renderCreate, read by click and scroll handlers at event
     * time. renderCreate replaces it only at its end, so during a render it still holds the
     * previous state for the attachment comparison.
     */
    private var currentState = CommentFormState()
    /**
     * Last issue state with an available issue, set by renderDetail; the assignee and due-date
     * click streams filter on its writability flags.
     */
    private var currentIssueState = IssueInformationState()

    /**
     * 0 means no id was supplied; Bundle.getInt returns 0 for a missing key, so an instance built
     * from an Issue keeps 0 here.
     */
    private var issueId: Int = 0
    private lateinit var adapter: PhotoPagerAdapter

    /**
     * Relays scroll-view touches to a throttled handler; created once in onCreate, while its
     * subscriptions are rebuilt on each onStart.
     */
    private lateinit var scrollViewTouches: PublishSubject<MotionEvent>
    /**
     * Recreated on every onStart because a disposed CompositeDisposable immediately disposes
     * anything added to it later.
     */
    private lateinit var disposable: CompositeDisposable
    lateinit var snackbarUtil: SnackbarUtil
    /**
     * Preview views for each attachment tile, keyed by filename; filled by
     * constructAttachmentViews and read by refreshAttachmentViews and renderProgress so progress
     * updates reach tiles built on an earlier render.
     */
    private var imageViews: MutableMap<String, ImageMachine.PreviewImageContainer> = mutableMapOf()

    @Inject
    lateinit var resolver: StringRefResolver

    @Inject
    lateinit var statusMap: StatusMap

    /**
     * Lazily built dialog shown while an internal comment has more images than allowed.
     */
    private val internalCommentChangeDialog: AlertDialog by lazy {
        // Built on first access, which happens only in renderCreate's internal-comment branch, so
        // the activity is attached by then.
        AlertDialog.Builder(requireActivity()).apply {
            setTitle(getString(R.string.internal_comments_image_max_title))
            setMessage(getString(R.string.internal_comments_image_max_desc))
            // Cancel switches the comment back to public; renderCreate only checks
            // hasTooManyImages for internal comments, so this stops that check.
            setNegativeButton(R.string.cancel, { _, _ ->
                issueDetailViewModel.dispatch(CommentTypeSelected(CommentType.PUBLIC))
            })
            // Remove dispatches ClearAllMediaButFirst, keeping the first attachment and dropping
            // the rest.
            setPositiveButton(getString(R.string.remove), { _, _ ->
                issueDetailViewModel.dispatch(ClearAllMediaButFirst("issue_detail"))
            })
            // Dismissing the dialog without a button (back or outside tap) leaves the screen
            // through the activity's back handling.
            setOnCancelListener {
                requireActivity().onBackPressed()
            }
        }.create()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the injection graph from the application's network component with a module
        // wrapping the host activity; the cast requires the host to be an IssueDetailActivity.
        // Injection must run before onStart, which uses viewModelFactory.
        application().networkComponent.issueDetailActivityComponent(IssueDetailActivityModule(requireActivity() as IssueDetailActivity)).issueDetailFragComponent().inject(this)
        // Created once per fragment instance so it outlives the stop/start cycles that rebuild its
        // subscribers.
        scrollViewTouches = PublishSubject.create()
    }

    fun application(): MyApplication = requireContext().applicationContext as MyApplication

    /**
     * Resolves an optional string reference through the injected resolver; used for the secondary
     * issue id.
     */
    fun t(stringRef: Optional<StringRef>): String = resolver.resolve(stringRef)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // itself.
        _binding = FragIssueDetailsBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    /**
     * Installs a new adapter with an empty list on each onStart; renderDetail fills it when the
     * state's image list differs from what the adapter holds.
     */
    private fun setupPhotoPagerAdapter() {
        // Tapping a pager page dispatches that page's index.
        val onPhotoClick = { index: Int -> issueDetailViewModel.dispatch(
            com.obmenix.ma.android.actions.IssueDetail.PhotoViewClicked(
            index
        ))
        }
        adapter = PhotoPagerAdapter(requireContext(),
            listOf(),
            onPhotoClick = onPhotoClick)
        val viewPager = binding.issueDetailInformation.photoViewLayout.viewpager
        viewPager.adapter = adapter

        binding.issueDetailInformation.photoViewLayout.let {
            // The adapter also listens for page changes; the cast holds because the adapter was
            // just set to a PhotoPagerAdapter.
            it.viewpager.addOnPageChangeListener(it.viewpager.adapter as PhotoPagerAdapter)
            // Dots, clear and upload-error controls are hidden, so the pager here only displays
            // issue photos.
            it.tabDots.visibility = View.GONE
            it.clearMedia.visibility = View.GONE
            it.uploadError.visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each factory sets only one of the two keys: a missing parcelable leaves issue null and a
        // missing int reads as 0.
        arguments?.let { bundle ->
            bundle.getParcelable<Issue>(ISSUE_BUNDLE_KEY)?.let { issue = it }
        }
        arguments?.let { bundle ->
            bundle.getInt(ISSUE_ID_BUNDLE_KEY).let { issueId = it }
        }
    }

    override fun onStart() {
        super.onStart()
        // Fresh container for this start; onStop disposes it.
        disposable = CompositeDisposable()

        snackbarUtil = SnackbarUtil(activity, R.id.snackbarlocation, android.R.id.content)
        // Starts in the compact layout before any form state is rendered.
        collapseCommentForm()

        // Scoped to the activity, so the state outlives this fragment's view and is shared with
        // the activity.
        issueDetailViewModel = ViewModelProviders.of(requireActivity(),
            viewModelFactory).get(IssueDetailViewModel::class.java)

        // An id takes priority over a passed Issue. Each is reset after dispatch, so only the
        // first onStart loads: for newInstance(42), ShowIssueWithId(42) is sent and issueId
        // becomes 0, and the next onStart skips both branches because issue is also null.
        if (issueId != 0) {
            issueDetailViewModel.dispatch(ShowIssueWithId(issueId))
            issueId = 0
        } else {
            issue?.let {
                issueDetailViewModel.dispatch(ShowIssue(it))
                issue = null
            }
        }

        // Observers are removed first so repeated onStart calls do not pile up duplicate observers
        // on the same view lifecycle owner.
        issueDetailViewModel.issueInformationStateLiveData.removeObservers(viewLifecycleOwner)
        issueDetailViewModel.commentListState.removeObservers(viewLifecycleOwner)
        issueDetailViewModel.commentFormState.removeObservers(viewLifecycleOwner)
        // Null states are ignored; each non-null one is rendered in full.
        issueDetailViewModel.issueInformationStateLiveData.observe(viewLifecycleOwner, Observer {
            it?.let { renderDetail(it) }
        })
        issueDetailViewModel.commentListState.observe(viewLifecycleOwner, Observer {
            it?.let { renderList(it) }
        })
        issueDetailViewModel.commentFormState.observe(viewLifecycleOwner, Observer {
            it?.let { renderCreate(it) }
        })

        // Submit taps are throttled to one per 2000 ms; the text is read from the field at tap
        // time, not taken from the debounced value.
        disposable.add(RxView.clicks(binding.dtlAddcommentBtn).throttleFirst(2000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                issueDetailViewModel.dispatchAll(SubmitComment(binding.dtlAddcommentEditext.text.toString()))
            })


        // Text edits reach the view model only after debounceString settles, so its copy of the
        // text can lag the field.
        disposable.add(
            binding.dtlAddcommentEditext.debounceString().subscribe { text: String ->
                issueDetailViewModel.dispatch(CommentTextChange(text))
            }
        )

        // Gaining focus expands the form; losing focus does nothing here, and collapse comes from
        // the scroll handler.
        binding.dtlAddcommentEditext.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                issueDetailViewModel.dispatch(ChangeCommentFormState(true))
            }
        }
        // The handler returns false so the touch is not consumed and the scroll view still
        // scrolls; the work happens in the predicate, so the subscription needs no consumer.
        disposable.add(binding.scrollView.touches {
            scrollViewTouches.onNext(it)
            false
        }.subscribe())
        //Wire scroll => clear focus of the comment editor.
        disposable.add(scrollViewTouches.throttleFirst(2000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only acts when the last rendered form was expanded; with the 2000 ms throttle, a
                // drag of many touch events triggers at most one collapse per two seconds.
                if (currentState.isFormExpanded) {
                    binding.dtlAddcommentEditext.clearFocus()
                    issueDetailViewModel.dispatch(HandleCommentFormCollapse)
                }
            })
        // Camera clicks are throttled to one per second.
        disposable.add(RxView.clicks(binding.cameraButton).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                issueDetailViewModel.dispatch(CameraIconClicked)
            })
        // Status taps are throttled to one per 1000 ms.
        disposable.add(RxView.clicks(binding.statusChangeButton).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                issueDetailViewModel.dispatch(StatusButtonClicked)
            })
        binding.issueDetailInformation.locationButton.setOnClickListener {
            issueDetailViewModel.dispatch(MapRequested)
        }

        binding.issueDetailInformation.citizenShowMore.setOnClickListener {
            issueDetailViewModel.dispatch(CitizenShowMoreClicked)
        }
        binding.issueDetailInformation.citizenShowLess.setOnClickListener {
            issueDetailViewModel.dispatch(CitizenShowLessClicked)
        }
        binding.issueDetailInformation.govShowMore.setOnClickListener {
            issueDetailViewModel.dispatch(GovShowMoreClicked)
        }
        binding.issueDetailInformation.govShowLess.setOnClickListener {
            issueDetailViewModel.dispatch(GovShowLessClicked)
        }
        binding.cannedMessageTab.setOnClickListener {
            issueDetailViewModel.dispatch(CannedMessageTabClicked)
        }
        // Tapping the empty-comments placeholder focuses the editor only when commenting is
        // enabled, and the focus listener above then expands the form.
        binding.noCommentsView.setOnClickListener {
            if (currentState.commentSectionEnabled()) {
                binding.dtlAddcommentEditext.requestFocus()
            }
        }
        // Switching comment type is ignored while a submission is in progress, judged from the
        // last rendered state.
        binding.publicCommentTab.setOnClickListener {
            if (!currentState.isCommentSubmitting) {
                issueDetailViewModel.dispatch(CommentTypeSelected(CommentType.PUBLIC))
            }
        }

        binding.internalCommentTab.setOnClickListener {
            if (!currentState.isCommentSubmitting) {
                issueDetailViewModel.dispatch(CommentTypeSelected(CommentType.INTERNAL))
            }
        }
        // Assignee taps pass only while the last rendered issue state allows writing the assignee.
        disposable.add(binding.issueDetailInformation.assigneeButton.debounceClicks()
            .filter { currentIssueState.isAssigneeWritable }
            .map { currentIssueState.assigneeName }
            .subscribe {
                issueDetailViewModel.dispatch(AssignmentClicked)
            })

        // Due-date taps pass only when writable, are mapped to the current due date and handed to
        // dateStream with the activity's fragment manager; each DateTriple it emits is dispatched
        // as DueAtChanged.
        disposable.add(
            binding.issueDetailInformation.dueDateButton.debounceClicks()
                .filter { currentIssueState.isDueAtWritable }
                .map { currentIssueState.dueAt }
                .dateStream(requireActivity().supportFragmentManager)
                .subscribe { dateTriple -> issueDetailViewModel.dispatch(DueAtChanged(dateTriple)) }
        )

        // A long press on a writable due date dispatches DueAtChanged with a DateTriple built by
        // its no-argument constructor.
        disposable.add(binding.issueDetailInformation.dueDateButton.longClicks()
            .filter { currentIssueState.isDueAtWritable }
            .subscribe {
                issueDetailViewModel.dispatch(DueAtChanged(DateTriple()))
            })

        // Runs on every start, replacing the pager adapter after the subscriptions above are in
        // place.
        setupPhotoPagerAdapter()

    }

    override fun onStop() {
        super.onStop()
        // Only the Rx subscriptions are disposed; plain click and focus listeners stay attached
        // and are set again on the next onStart.
        disposable.dispose()
    }

    private fun renderDetail(state: IssueInformationState) {
        // States without an issue are skipped entirely, so currentIssueState and the screen keep
        // the last available issue.
        if (!state.isIssueAvailable) {
            return
        }

        // Stored before drawing so the click filters see the same state that is shown.
        currentIssueState = state

        with(binding.issueDetailInformation) {
            createdByText.setText(state.reporter.name)

            createdText.setText(state.created_at)
            descriptionText.setText(state.description)
            locationText.setText(state.address)
            summaryText.setText(state.summary)

            privacyLabel.makeGoneUnless(state.isPrivateIssue)
            locationButtonText.setText(state.address)
            categoryText.setText(state.summary)

            locationText.setText(state.address)
            // A blank address hides both the text and the map button; for an address of "   ",
            // isBlank is true and both are gone.
            locationText.makeGoneUnless(!state.address.isBlank())
            locationButton.makeGoneUnless(!state.address.isBlank())
            dtlPrimaryId.setText(state.issueId.toString())
            // nonBlankOrElse swaps in the fallback string when the value is blank.
            assigneeText.setText(state.assigneeName nonBlankOrElse getString(R.string.unassigned))
            assigneeButton.makeRippleIf(state.isAssigneeWritable)
            assigneeChevron.makeInvisibleUnless(state.isAssigneeWritable)

            slaText.setText(state.slaExpiredAt nonBlankOrElse getString(R.string.none))
            dueDateButton.makeRippleIf(state.isDueAtWritable)
            dueDateChevron.makeInvisibleUnless(state.isDueAtWritable)
            dueDateText.setText(state.dueAtText nonBlankOrElse getString(R.string.none))

            organizationText.setText(state.organizationName nonBlankOrElse getString(R.string.none))

            closedText.setText(state.closedAt)
            closedText.makeGoneUnless(!state.closedAt.isBlank())
            closedHeader.makeGoneUnless(!state.closedAt.isBlank())

            acknowledgedText.setText(state.acknowledgedAt)
            acknowledgedText.makeGoneUnless(!state.acknowledgedAt.isBlank())
            acknowledgedHeader.makeGoneUnless(!state.acknowledgedAt.isBlank())

            // Optional.ofNullable turns a null secondary id into an empty optional before
            // resolving.
            integrationText.setText(t(Optional.ofNullable(state.secondaryIssueId)))
            integrationSystemText.setText(state.integrationSystem)
            statusIndicatorText.setText(state.status)
            statusIndicator.setImageDrawable(ContextCompat.getDrawable(requireActivity(),
                StatusMap.getStatusColor(state.status)))

            // The three integration rows show only when the issue has at least one remote
            // integration.
            binding.issueDetailInformation.integrationHeader.makeGoneUnless(!state.remoteIntegrations.isEmpty())
            binding.issueDetailInformation.integrationText.makeGoneUnless(!state.remoteIntegrations.isEmpty())
            binding.issueDetailInformation.integrationSystemText.makeGoneUnless(!state.remoteIntegrations.isEmpty())

            //GOV
            govUserView.makeGoneUnless(state.isOrgUser)
            // SLA information is shown only to organization users.
            slaText.makeGoneUnless(state.isOrgUser)
            slaHeader.makeGoneUnless(state.isOrgUser)

            // Exactly one of each show-more/show-less pair is visible, and only for its own
            // audience: an org user with govViewExpanded false sees govShowMore only, with both
            // citizen buttons gone.
            govShowMore.makeGoneUnless(state.isOrgUser && !state.govViewExpanded)
            govShowLess.makeGoneUnless(state.isOrgUser && state.govViewExpanded)

            citizenShowMore.makeGoneUnless(!state.isOrgUser && !state.citizenViewExpanded)
            citizenShowLess.makeGoneUnless(!state.isOrgUser && state.citizenViewExpanded)

            // Org users always see the citizen section expanded and can toggle the gov section;
            // everyone else sees the reverse.
            if (state.isOrgUser) {
                binding.issueDetailInformation.citizenExpandablelayout.expand()
                binding.issueDetailInformation.govExpandablelayout.expandIf(state.govViewExpanded)
            } else {
                binding.issueDetailInformation.govExpandablelayout.expand()
                binding.issueDetailInformation.citizenExpandablelayout.expandIf(state.citizenViewExpanded)
            }

            // The image holder shows only when there are image attachments.
            if (state.imageListAsAttachments().isNotEmpty()) {
                photoViewLayout.imageHolder.visibility = View.VISIBLE
                // The adapter is replaced only when the list actually changed, so ordinary state
                // updates do not reset the pager.
                if (state.imageListAsAttachments().isNotEqual(adapter.getAttachments())) {
                    adapter.replaceAll(state.imageListAsAttachments())
                }
            } else {
                photoViewLayout.imageHolder.visibility = View.GONE
            }

            // Moves the pager only when its page differs from the state's index, avoiding
            // redundant page changes.
            binding.issueDetailInformation.photoViewLayout.viewpager.let {
                if (it.currentItem != state.photoViewerIndex) it.setCurrentItem(state.photoViewerIndex)
            }

            // Questions are rebuilt from scratch on each render; when there are none, the
            // container is neither cleared nor hidden here.
            if (state.hasQuestions()) {
                questionsAnswersContainer.removeAllViews()
                state.questions?.forEach { question ->
                    addQuestion(question.question)
                    addAnswer(question.answer)
                }
                questionsAnswersContainer.visibility = View.VISIBLE
            }

        }

    }

    private fun addQuestion(value: String) {
        val inflater = LayoutInflater.from(activity)
        // Inflated against the container for layout params but not attached, then added explicitly
        // below.
        val layout = inflater.inflate(R.layout.row_issue_question,
            binding.issueDetailInformation.questionsAnswersContainer,
            false) as ViewGroup
        val question_txt = layout.findViewById<TextView>(R.id.qa_text)
        question_txt.text = value
        binding.issueDetailInformation.questionsAnswersContainer.addView(layout)
    }

    private fun addAnswer(value: String) {
        val inflater = LayoutInflater.from(activity)
        // Uses the same qa_text id as questions, with a separate answer row layout.
        val layout = inflater.inflate(R.layout.row_issue_answer,
            binding.issueDetailInformation.questionsAnswersContainer,
            false) as ViewGroup
        val answer_txt = layout.findViewById<TextView>(R.id.qa_text)
        answer_txt.text = value

        binding.issueDetailInformation.questionsAnswersContainer.addView(layout)
    }

    private fun renderList(state: CommentListState) {
        // The whole list is rebuilt on each state, so each comment tile and its listeners are
        // created again.
        binding.dtlCommentsContainer.removeAllViews()
        state.sortedCommentList.forEach { comment ->
            addComment(comment)
        }
        // The empty view checks commentList while the header counts sortedCommentList; with three
        // sorted comments the header receives 3.
        binding.noCommentsView.visibility = if (state.commentList.isEmpty()) View.VISIBLE else View.GONE
        binding.dtlCommentsHeaderTxt.text = resources.getString(R.string.comment_list_header,
            state.sortedCommentList.size)
    }

    private fun addComment(comment: CommentV2) {
        val inflater = LayoutInflater.from(requireActivity())
        val comment_tile = inflater.inflate(R.layout.row_comment_list,
            binding.dtlCommentsContainer,
            false) as ViewGroup

        val title_txt = comment_tile.findViewById<TextView>(R.id.cmt_title_txt)
        // A missing commenter shows an empty name.
        val name = comment.commenter?.name ?: ""
        title_txt.text = name


        val time_txt = comment_tile.findViewById<TextView>(R.id.cmt_time_txt)
        time_txt.text = comment.localCreatedAt().dateTime(FormatStyle.SHORT)

        val comment_txt = comment_tile.findViewById<TextView>(R.id.cmt_comment_txt)
        // Falls back to body when comment is null.
        comment_txt.text = comment.comment ?: comment.body

        val user_img = comment_tile.findViewById<ImageView>(R.id.cmt_user_img)

        val flagView = comment_tile.findViewById<ImageView>(R.id.flag_comment)

        binding.dtlCommentsContainer.addView(comment_tile)

        // Internal comments tint both the container and the flag area.
        if (comment.isInternal) {
            comment_tile.findViewById<ConstraintLayout>(R.id.my_comment_container)
                .background = ContextCompat.getDrawable(requireActivity(),
                R.color.internal_comment_indicator_color)
            flagView.background = ContextCompat.getDrawable(requireActivity(),
                R.color.internal_comment_indicator_color)
        }

        val profileUrl = comment.commenter?.avatarSquareImageUrl
        // The avatar is loaded only for a non-blank URL; otherwise the image view is removed from
        // the layout.
        if (!profileUrl.isNullOrBlank()) {
            user_img.visibility = View.VISIBLE
            user_img.loadImage(profileUrl,
                Defaults.IMAGE_DOWNLOADING_CARD,
                Defaults.IMAGE_LOAD_ERROR_RES_ID)
        } else {
            user_img.visibility = View.GONE
        }

        addCommentImage(comment, comment_tile)
        // The flag control is shown only on non-internal comments and dispatches the comment it
        // belongs to.
        flagView.makeGoneUnless(!comment.isInternal)
        flagView.setOnClickListener {
            issueDetailViewModel.dispatch(CommentFlagButtonPressed(comment))
        }

    }

    private fun addCommentImage(comment: CommentV2, commentTile: View) {
        // Loads the comment's full-size image into its tile and makes the tile open the image
        // viewer.
        var comment_img = commentTile.findViewById<ImageView>(R.id.cmt_comment_img)
        val errorText = commentTile.findViewById<TextView>(R.id.cmt_image_error_text)

        val url = comment.imageFullUrl
        if (!url.isNullOrBlank()) {

            comment_img.visibility = View.VISIBLE
            // The comment is stored as the image view's tag.
            comment_img.setTag(comment)


            // Picasso shows the no-image resource while loading and on error; the closure receives
            // the image view and the error text view for its callbacks.
            Picasso.with(requireActivity()).load(url).placeholder(Defaults.NO_IMAGE_RES_ID).error(
                Defaults.NO_IMAGE_RES_ID).fit().centerCrop().into(comment_img,
                IssueDetailFragAddCommentImageClosure(comment_img, errorText))

            comment_img.setOnClickListener { launchImageViewer(comment) }
        } else {
            comment_img.visibility = View.GONE
        }

    }


    private fun renderCreate(newState: CommentFormState) {
        binding.commentSectionContainer.makeGoneUnless(newState.commentSectionEnabled())

        // When commenting is disabled the section is hidden and rendering stops, so currentState
        // is not updated for this state.
        if (!newState.commentSectionEnabled()) {  //don't render anything
            return
        }

        // The field is overwritten only when it is not focused and differs, so state echoes never
        // replace text the user is typing.
        if (!binding.dtlAddcommentEditext.hasFocus() && binding.dtlAddcommentEditext.text.toString() !=
            newState.text) {
            binding.dtlAddcommentEditext.setText(newState.text)
        }


        // While submitting, the progress bar shows, the status-change cancel is hidden and the
        // type tabs, camera and status buttons are disabled.
        binding.buttonProgressBar.makeGoneUnless(newState.isCommentSubmitting)
        binding.statusChangeDisplayCancel.makeInvisibleUnless(!newState.isCommentSubmitting)
        if (newState.isCommentSubmitting) {
            binding.commentTypeTabs.isEnabled = false
            binding.cameraButton.isEnabled = false
            binding.statusChangeButton.isEnabled = false

        } else {
            binding.commentTypeTabs.isEnabled = true
            binding.cameraButton.isEnabled = true
            binding.statusChangeButton.isEnabled = true
        }

        // When expanded, each control follows its state flag, and the status button is withheld
        // for internal comments; when collapsed, all of them are hidden.
        if (newState.isFormExpanded) {
            expandCommentForm()
            binding.commentTypeTabs.makeGoneUnless(newState.shouldShowCommentTypeSpinner())
            binding.cameraButton.makeGoneUnless(newState.canAddImages)
            binding.issueDetailAttachmentPreviewContainer.makeGoneUnless(newState.imageState.attachments.isNotEmpty())
            binding.statusChangeButton.makeGoneUnless(newState.statusUpdateEnabled() && !newState.isInternalComment())
        } else {
            collapseCommentForm()
            binding.commentTypeTabs.visibility = View.GONE
            binding.cameraButton.visibility = View.GONE
            binding.issueDetailAttachmentPreviewContainer.visibility = View.GONE
            binding.statusChangeButton.visibility = View.GONE
        }

        // A queued status change is previewed with its status icon and the name from statusMap;
        // cancelling dispatches QueueStatusChange(null) to drop it.
        if (newState.shouldDisplayStatusChange()) {
            binding.statusChangeDisplay.visibility = View.VISIBLE
            binding.statusChangeDisplayIndicator.setImageDrawable(ContextCompat.getDrawable(requireActivity(),
                StatusMap.getStatusColor(newState.potentialStatusChange)))
            binding.statusChangeDisplayText.text =
                statusMap.stateMap[newState.potentialStatusChange]
            binding.statusChangeDisplayCancel.setOnClickListener {
                issueDetailViewModel.dispatch(QueueStatusChange(null))
            }
        } else {
            binding.statusChangeDisplay.visibility = View.GONE
        }

        // Tab highlighting follows the comment type on every render.
        setCommentTypeTab(isInternal = newState.isInternalComment())
        if (newState.isInternalComment()) {
            binding.commentSectionContainer.background = ContextCompat.getDrawable(requireActivity(),
                R.color.internal_comment_indicator_color)
            // First access here builds the lazy dialog; the condition passed holds only for too
            // many images while not submitting.
            internalCommentChangeDialog synchronize (newState.hasTooManyImages && !newState.isCommentSubmitting)
        } else {
            binding.commentSectionContainer.background = ContextCompat.getDrawable(requireActivity(),
                R.color.white)
        }

        // Submit is enabled, and shown in blue, only for a valid comment that is not being
        // submitted; otherwise it is disabled and grey.
        if (!newState.isNotValidComment() &&
            !newState.isCommentSubmitting) {
            binding.dtlAddcommentBtn.isEnabled = true
            binding.dtlAddcommentBtn.background = ContextCompat.getDrawable(requireActivity(),
                R.color.scf_blue3)
        } else {
            binding.dtlAddcommentBtn.isEnabled = false
            binding.dtlAddcommentBtn.background = ContextCompat.getDrawable(requireActivity(),
                R.color.scf_grey5)
        }

        // Compares against the previously rendered attachments; tiles are rebuilt only on a
        // change, which also re-registers their views in imageViews, and the form is expanded so
        // new previews are visible.
        if (newState.imageState.attachments.isNotEqual(currentState.imageState.attachments)) {
            //redraw the image previews
            constructAttachmentViews(newState.imageState.attachments,
                binding.issueDetailAttachmentPreview) {
                // The tile's list index is passed to ClearMedia.
                issueDetailViewModel.dispatch(ClearMedia(it, "issue_detail"))
            }
            expandCommentForm()
        }

        // Runs on every render so progress and error changes reach tiles that were not rebuilt;
        // cancel buttons are hidden while submitting.
        newState.imageState.attachments.forEach { attachment ->
            refreshAttachmentViews(attachment, !newState.isCommentSubmitting)
        }

        // Saved last so the attachment comparison above sees the previous state.
        currentState = newState
    }

    /**
     * Applies the expanded constraint layout and a three-line editor; collapseCommentForm below
     * uses the alternate layout and one line.
     */
    private fun expandCommentForm() {
        applyConstraints(R.layout.comment_form)
        binding.dtlAddcommentEditext.setLines(3)
    }

    private fun collapseCommentForm() {
        applyConstraints(R.layout.comment_form_alt)
        binding.dtlAddcommentEditext.setLines(1)
    }

    /**
     * Indefinite snackbar whose action dispatches RetryImages; a new one is built on each tap of
     * an error icon.
     */
    private fun retryImageSnackbar(): Snackbar = snackbarUtil.createSnackbar(
        getString(R.string.retry_image_message),
        Snackbar.LENGTH_INDEFINITE
    ).setAction(getString(R.string.err_retry_btn_text), {
        issueDetailViewModel.dispatch(RetryImages)
    })

    /**
     * Builds one preview tile per attachment; the index captured in each tile's callbacks is its
     * position in this list at build time.
     */
    private fun constructAttachmentViews(attachments: List<Attachment>, container: ViewGroup,
                                         onClick: (Int) -> Unit) {
        container.removeAllViews()
        attachments.withIndex().forEach { (index, attachment) ->
            val inflater = LayoutInflater.from(requireActivity())
            val layout = inflater.inflate(R.layout.issue_detail_image_preview_tile,
                container,
                false) as ViewGroup
            val previewImage = layout.findViewById<RoundedImageView>(R.id.preview_image)
            val clearButton = layout.findViewById<ImageView>(R.id.preview_image_cancel)
            val progressBar = layout.findViewById<View>(R.id.determinateBar) as MaterialProgressBar
            val progressText = layout.findViewById<View>(R.id.progressText) as TextView
            val errorView = layout.findViewById<View>(R.id.uploadError) as ImageView
            // Added before wiring callbacks; the clear button reports its tile's index to onClick.
            container.addView(layout)
            clearButton.setOnClickListener {
                onClick(index)
            }
            // Attachments without a filename get no imageViews entry, so later progress and error
            // updates skip them.
            attachment.filename?.let {
                imageViews[it] = ImageMachine.PreviewImageContainer(progressBar,
                    progressText,
                    clearButton,
                    errorView)
            }


            // Loads the local file into the rounded preview; a load failure dispatches
            // FileRenderError with the tile's index.
            Picasso.with(requireActivity()).load(attachment.filename?.let { File(it) })
                .placeholder(Defaults.NO_IMAGE_RES_ID).error(Defaults.NO_IMAGE_RES_ID).fit()
                .centerCrop().into(previewImage, object : Callback {
                    override fun onSuccess() {
                        //do nothing
                    }

                    override fun onError() {
                        issueDetailViewModel.dispatch(FileRenderError(index))
                    }
                })


        }
    }

    /**
     * Updates a tile's clear and error controls, then its progress views.
     */
    private fun refreshAttachmentViews(attachment: Attachment, showCancel: Boolean) {

        attachment.filename?.let { filename ->
            imageViews[filename]?.let { (_, _, clearButton, errorView) ->
                clearButton.makeGoneUnless(!attachment.isUploading && showCancel)

                // Errored uploads show an icon whose tap offers a retry; otherwise the icon is
                // hidden and its listener removed.
                if (attachment.status == Attachment.Status.ERROR) {
                    errorView.visibility = View.VISIBLE
                    errorView.setOnClickListener { retryImageSnackbar().show() }
                } else {
                    errorView.visibility = View.GONE
                    errorView.setOnClickListener(null)
                }

            }
        }


        renderProgress(attachment)
    }

    /**
     * Shows upload progress for attachments that have neither a URL nor an error status.
     */
    private fun renderProgress(attachment: Attachment) {
        val filename = attachment.filename
        if (filename != null) {
            val views = imageViews[filename]
            if (views != null) {
                val (progressBar, progressText) = views
                // A non-null url or an error status hides the progress views.
                if (attachment.url != null) {
                    progressBar.visibility = View.GONE
                    progressText.visibility = View.GONE
                } else if (attachment.status == Attachment.Status.ERROR) {
                    progressBar.visibility = View.GONE
                    progressText.visibility = View.GONE
                } else {
                    // The progress drawable is tinted white.
                    progressBar.progressDrawable.setColorFilter(ContextCompat.getColor(
                        requireContext(),
                        R.color.white), PorterDuff.Mode.SRC_IN)
                    progressBar.visibility = View.VISIBLE
                    progressText.visibility = View.VISIBLE
                    // Progress is a fraction scaled to a percentage: 0.426 becomes 42.6, rounds to
                    // 43, and the text shows "43".
                    progressBar.progress = (attachment.progress * 100).roundToInt()
                    progressText.text = progressBar.progress.toString()
                }
            }
        }
    }

    /**
     * Gives the selected tab its highlight background and the other the grey background.
     */
    private fun setCommentTypeTab(isInternal: Boolean): Unit {
        if (isInternal) {
            binding.publicCommentTab.background = ContextCompat.getDrawable(requireActivity(),
                R.color.scf_bg_grey)
            binding.internalCommentTab.background = ContextCompat.getDrawable(requireActivity(),
                R.color.internal_comment_indicator_color)

        } else {
            binding.internalCommentTab.background = ContextCompat.getDrawable(requireActivity(),
                R.color.scf_bg_grey)
            binding.publicCommentTab.background = ContextCompat.getDrawable(requireActivity(),
                R.drawable.blue_stroke_white_background)
        }
    }

    private fun applyConstraints(@LayoutRes layout: Int): Unit {
        val constraints = ConstraintSet()
        // Constraints are cloned from a layout resource, so its view ids must match the children
        // of commentSectionContainer for applyTo to affect them.
        constraints.clone(requireActivity(), layout)
        constraints.applyTo(binding.commentSectionContainer)

    }

    private fun launchImageViewer(comment: CommentV2) {
        // Dispatches PhotoViewClicked naming the comment rather than a pager index.
        issueDetailViewModel.dispatch(PhotoViewClicked(comment = comment))
    }

    companion object {

        private const val ISSUE_BUNDLE_KEY = "issue_bundle_key"
        private const val ISSUE_ID_BUNDLE_KEY = "issue_id_bundle_key"


        @JvmStatic fun newInstance(issue: Issue): IssueDetailFrag {
            val frag = IssueDetailFrag()
            val bundle = Bundle()
            bundle.putParcelable(ISSUE_BUNDLE_KEY, issue)
            frag.arguments = bundle
            return frag

        }

        /**
         * Passes only an id; an id of 0 reads the same as no id, and onStart then dispatches
         * nothing because no Issue was passed either.
         */
        fun newInstance(issueId: Int): IssueDetailFrag {
            val frag = IssueDetailFrag()
            val bundle = Bundle()
            bundle.putInt(ISSUE_ID_BUNDLE_KEY, issueId)
            frag.arguments = bundle
            return frag

        }
    }
}
