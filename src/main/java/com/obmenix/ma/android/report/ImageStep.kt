/*
 * Shows the image step of a report stepper, where the user adds, reviews, retries and deletes
 * photos. onCreate injects the fragment, onStart wires the photo pager, next buttons and delete
 * control, and observes the activity-scoped ReportViewModel's image state. Each ImageState is
 * drawn either as an empty add-image prompt or as a pager with upload status, an error retry
 * control and per-photo progress. User actions are never applied locally: they are dispatched to
 * the view model, and their effect returns through the observer. The attachments list and the bars
 * map are handed to PhotoPagerAdapter, and renderProgress reads bars back by filename.
 */
package com.obmenix.ma.android.report

import android.app.Activity
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.obmenix.base.objects.Attachment
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.base.util.throttle
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.Report.ClearMedia
import com.obmenix.ma.android.actions.Report.ImageSelected
import com.obmenix.ma.android.actions.Report.MoveForward
import com.obmenix.ma.android.actions.RetryImages
import com.obmenix.ma.android.dagger.report.ReportActivityModule
import com.obmenix.ma.android.data.report.isNotEqual
import com.obmenix.ma.android.databinding.FragmentStepImagesBinding
import com.obmenix.ma.android.issues.newDetail.ImageMachine
import com.obmenix.ma.android.util.PhotoPagerAdapter
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.math.roundToInt
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * Fragment in the Report Stepper
 *
 * Handles images
 *
 */

class ImageStep : Fragment() {

    /**
     * Filled by the inject call in onCreate, which must run before onStart builds the view model
     * with it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Not injected: it is assigned in onStart, so retryImage and clearMedia rely on onStart having
     * run.
     */
    lateinit var snackbarUtil: SnackbarUtil

    /**
     * Throttled click subscriptions created in onStart and disposed in onStop.
     */
    private var buttonDisposable: Disposable? = null
    private var textButtonDisposable: Disposable? = null
    private lateinit var reportViewModel: ReportViewModel
    private var _binding: FragmentStepImagesBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!
    /**
     * Maps an attachment filename to its progress bar and percent label; it is shared with the
     * adapter, and renderProgress skips attachments without an entry here.
     */
    private val bars = mutableMapOf<String, Pair<MaterialProgressBar, TextView>>()
    private val attachments = mutableListOf<Attachment>()
    private lateinit var adapter: PhotoPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the report stepper component for the host activity and fills the @Inject fields.
        application().networkComponent
                .reportActivityComponent(ReportActivityModule(requireActivity()))
                .reportStepperComponent()
                .inject(this)
    }

    fun application() = requireContext().applicationContext as MyApplication

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentStepImagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()

        // Recreated on every start against the activity's content view.
        snackbarUtil = SnackbarUtil(activity as Activity, R.id.snackbarlocation, android.R.id.content)

        // Rebuilt on every start over the shared attachments and bars; the callback reports the
        // selected page index, so the view model's currentIndex follows the user.
        adapter = PhotoPagerAdapter(
                requireContext(),
                attachments,
                bars,
                { index -> reportViewModel.dispatch(ImageSelected(index)) }
        )

        var viewPager = binding.photoViewLayout.viewpager
        viewPager.adapter = adapter
        // The adapter also receives page change events from the pager.
        viewPager.addOnPageChangeListener(viewPager.adapter as PhotoPagerAdapter)


        val nextButton: Button = binding.imageNextButton.nextButton

        // Both next buttons lead to the same MoveForward dispatch; only one is visible at a time,
        // depending on whether attachments exist.
        buttonDisposable = nextButton.throttle {
            nextButton()
        }
        textButtonDisposable = binding.textNextButton.throttle {
            nextButton()
        }

        binding.photoViewLayout.clearMedia.setOnClickListener {
            // The pager position is read at click time, so the photo on screen is the one offered
            // for deletion.
            clearMedia(viewPager.currentItem)
        }


        // Scoped to the activity, so every step of the stepper shares this view model and its
        // state.
        reportViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ReportViewModel::class.java)
        // Clearing earlier observers first keeps repeated onStart calls from stacking observers on
        // the same view lifecycle.
        reportViewModel.imageStateLiveData.removeObservers(viewLifecycleOwner)
        reportViewModel.imageStateLiveData.observe(viewLifecycleOwner, Observer { state ->
            if (state != null) {
                renderView(state)
            }
        })


    }

    override fun onStop() {
        super.onStop()
        binding.imageNextButton.nextButton.setOnClickListener(null)
        binding.textNextButton.setOnClickListener(null)
        binding.reportStepperGalleryButton.setOnClickListener(null)
        binding.photoViewLayout.clearMedia.setOnClickListener(null)

        if (buttonDisposable != null) {
            buttonDisposable!!.dispose()
        }

        if (textButtonDisposable != null) {
            textButtonDisposable!!.dispose()
        }

    }

    private fun renderView(imageState: ImageMachine.ImageState) {
        // The add-image bottom sheet lives in the activity layout; expanding it is how every
        // add-image control in this step opens image selection.
        val sheetBehavior = BottomSheetBehavior.from(requireActivity().findViewById<LinearLayout>(R.id.image_add_bottom_sheet)!!)

        with(binding) {

            binding.photoViewLayout.tabDots.setupWithViewPager(binding.photoViewLayout.viewpager, true)

            // No attachments: hide the pager and upload status and show the add prompt and the
            // text-style next button instead.
            if (imageState.attachments.isEmpty()) {
                photoViewLayout.imageHolder.visibility = View.GONE
                reportStepperGalleryButton.visibility = View.GONE
                uploadingStatus.visibility = View.GONE

                addImageIcon.visibility = View.VISIBLE
                addImagePrompt.visibility = View.VISIBLE
                imageNextButton.nextButton.visibility = View.GONE
                textNextButton.visibility = View.VISIBLE
                addImageIcon.setOnClickListener {
                    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                addImagePrompt.setOnClickListener {
                    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            } else {
                photoViewLayout.imageHolder.visibility = View.VISIBLE
                reportStepperGalleryButton.visibility = View.VISIBLE
                uploadingStatus.visibility = View.VISIBLE

                addImageIcon.visibility = View.GONE
                addImagePrompt.visibility = View.GONE
                binding.imageNextButton.nextButton.visibility = View.VISIBLE
                binding.textNextButton.visibility = View.GONE
                reportStepperGalleryButton.setOnClickListener {
                    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }

                // The adapter is replaced only when its content differs, so an unchanged list
                // keeps its pages as they are.
                if (photoViewLayout.viewpager.adapter != null) {
                    val adapter = photoViewLayout.viewpager.adapter as PhotoPagerAdapter
                    if (imageState.attachments.isNotEqual(adapter.getAttachments())) {
                        adapter.replaceAll(imageState.attachments)
                    }
                }

                // Comparing first avoids moving the pager to the page it already shows, which
                // would raise another page change.
                if (imageState.currentIndex != photoViewLayout.viewpager.currentItem) {
                    photoViewLayout.viewpager.currentItem = imageState.currentIndex
                }

                // currentIndex is used directly as a list index, so the state must keep it within
                // the attachments list.
                if (imageState.attachments[imageState.currentIndex].status == Attachment.Status.ERROR) {
                    binding.photoViewLayout.uploadError.visibility = View.VISIBLE
                    binding.photoViewLayout.uploadError.setOnClickListener { retryImage() }
                } else {
                    binding.photoViewLayout.uploadError.visibility = View.GONE
                    binding.photoViewLayout.uploadError.setOnClickListener(null)
                }

                // Uploading takes priority over the limit message; for example, with
                // maxAttachments 3 and three photos not uploading, the max indicator shows and the
                // gallery button is hidden.
                if (imageState.isUploading) {
                    reportStepperGalleryButton.visibility = View.GONE
                    binding.uploadingStatus.visibility = View.VISIBLE
                    binding.uploadingStatus.text = getString(R.string.rpt_photo_uploading)
                } else if (imageState.attachments.size == imageState.maxAttachments) {
                    reportStepperGalleryButton.visibility = View.GONE
                    uploadingStatus.visibility = View.VISIBLE
                    uploadingStatus.text = getString(R.string.rpt_photo_max_indicator)
                } else {
                    reportStepperGalleryButton.visibility = View.VISIBLE
                    binding.uploadingStatus.visibility = View.GONE

                }

                // The count fills the plural, for example two attachments pick the plural form
                // with 2 inserted.
                imageNextButton.nextButton.text = resources.getQuantityString(R.plurals.rpt_next_with_count, imageState.attachments.size, imageState.attachments.size)

                renderProgress(imageState)
            }
        }
    }

    private fun renderProgress(imageState: ImageMachine.ImageState) {
        // Progress views appear only while a photo has neither a url nor an ERROR status; finished
        // or failed photos hide both views.
        imageState.attachments.forEach { attachmenty ->
            val filename = attachmenty.filename
            if (filename != null) {
                val progressPair = bars[filename]
                if (progressPair != null) {
                    if (attachmenty.url != null) {
                        progressPair.first.visibility = View.GONE
                        progressPair.second.visibility = View.GONE
                    } else if (attachmenty.status == Attachment.Status.ERROR) {

                        progressPair.first.visibility = View.GONE
                        progressPair.second.visibility = View.GONE
                    } else {
                        progressPair.first.progressDrawable.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white), PorterDuff.Mode.SRC_IN)
                        progressPair.first.visibility = View.VISIBLE
                        progressPair.second.visibility = View.VISIBLE
                        // progress is scaled by 100 and rounded, so 0.456 becomes 46.
                        progressPair.first.progress = (attachmenty.progress * 100).roundToInt()
                        // The label shows the same rounded number the bar holds.
                        progressPair.second.text = progressPair.first.progress.toString()
                    }
                }
            }
        }
    }


    private fun nextButton() {
        // Advancing is decided by the view model, not by this fragment.
        reportViewModel.dispatch(MoveForward())
    }


    /**
     * An indefinite snackbar waits for the user to confirm before any retry is dispatched.
     */
    private fun retryImage() {
        snackbarUtil.createSnackbar(
                getString(R.string.retry_image_message),
                Snackbar.LENGTH_INDEFINITE
        )
                .setAction(getString(R.string.err_retry_btn_text)) {
                    // RetryImages is an object, so no per-image argument is passed; which images
                    // are retried is decided by the view model.
                    reportViewModel.dispatch(RetryImages)
                }.show()
    }

    /**
     * Deletion also waits on an indefinite snackbar confirmation.
     */
    private fun clearMedia(position: Int) {
        snackbarUtil.createSnackbar(
                getString(R.string.delete_image_message),
                Snackbar.LENGTH_INDEFINITE
        )
                .setAction(getString(R.string.yes)) {
                    // The position captured when the snackbar was created is sent, together with
                    // the "report" string.
                    reportViewModel.dispatch(ClearMedia(position, "report"))
                }.show()
    }


}
