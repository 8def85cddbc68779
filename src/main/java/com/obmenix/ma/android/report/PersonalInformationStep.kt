/*
 * Shows the personal-information step of a report and turns taps into actions sent to a
 * ReportViewModel held by the host activity. onCreate injects the factory and DisplayService.
 * onStart wires the click listeners, fetches the view model and subscribes renderView to the
 * personal-information state and configureSubmitButton to the submit-in-progress flag. Each submit
 * tap greys out both submit buttons before anything is sent, and guest submission first gets a
 * reCAPTCHA token through SafetyNet. renderView switches between the signed-out and signed-in
 * layouts and, when signed in, between named and concealed submission.
 */
package com.obmenix.ma.android.report

import android.animation.ObjectAnimator
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.safetynet.SafetyNet
import com.obmenix.base.service.DisplayService
import org.apache.commons.lang3.StringUtils
import com.obmenix.base.util.makeGoneUnless
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.AuthButtonClicked
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Report.PromptRegister
import com.obmenix.ma.android.actions.Report.ReportWithName
import com.obmenix.ma.android.actions.Report.ReportWithoutName
import com.obmenix.ma.android.actions.Report.SubmitForm
import com.obmenix.ma.android.actions.Report.SubmitFormAsGuest
import com.obmenix.ma.android.dagger.report.ReportActivityModule
import com.obmenix.ma.android.databinding.FragmentStepPersonalInfoBinding
import com.obmenix.ma.android.util.MainThreadExecutor
import com.obmenix.ma.android.util.StyleUtil
import javax.inject.Inject

class PersonalInformationStep : Fragment() {

    companion object {
        /**
         * Both constants are dp values passed through displayService.getPixelsForDp before use:
         * half of ARROW_WIDTH shifts the arrow from a button's centre, and ARROW_OFFSET is the
         * lower bound on that distance.
         */
        const val ARROW_WIDTH = 16
        const val ARROW_OFFSET = 64
    }

    private var _binding: FragmentStepPersonalInfoBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; any read
     * outside that window throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onStart; the click listeners set before the assignment read this property only
     * when tapped, which happens after it is set.
     */
    private lateinit var reportViewModel: ReportViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var displayService: DisplayService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onStart reads viewModelFactory and renderView reads
        // displayService; the chain builds a new ReportActivityModule around the host activity.
        application().networkComponent
            .reportActivityComponent(ReportActivityModule(requireActivity()))
            .reportStepperComponent()
            .inject(this)
    }

    fun application(): MyApplication {
        // Throws if the fragment is not attached, or if the application object is not a
        // MyApplication.
        return requireContext().applicationContext as MyApplication
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentStepPersonalInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the fragment, which can outlive its view, keeps no reference
        // to the destroyed view hierarchy.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Each listener only dispatches an action; the resulting state comes back through the
        // observers registered below.
        binding.signinButton.setOnClickListener {
            reportViewModel.dispatch(AuthButtonClicked)
        }
        binding.signUpButton.setOnClickListener {
            reportViewModel.dispatch(PromptRegister())
        }
        binding.submitAuthenticated.setOnClickListener {
            // Disables and greys out both submit buttons before dispatching, to block repeated
            // taps; the submit-in-progress observer re-enables them when the flag turns false.
            configureSubmitButton(false)
            reportViewModel.dispatch(SubmitForm)
        }

        binding.asGuestButton.setOnClickListener {
            configureSubmitButton(false)
            // No action is dispatched here until reCAPTCHA answers.
            submitAsGuest()
        }

        binding.revealDisplayNameButton.setOnClickListener {
            reportViewModel.dispatch(ReportWithName)
        }

        binding.concealDisplayNameButton.setOnClickListener {
            reportViewModel.dispatch(ReportWithoutName)
        }

        // Scoped to the activity, so this fragment receives the ReportViewModel instance held by
        // the host activity rather than one of its own.
        reportViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ReportViewModel::class.java]

        // onStart runs again after every stop, so removing the observers tied to
        // viewLifecycleOwner first keeps the same view from collecting duplicate observers that
        // would each render.
        reportViewModel.personalInformationStateLiveData.removeObservers(viewLifecycleOwner)
        reportViewModel.personalInformationStateLiveData.observe(viewLifecycleOwner, Observer { personalInformationState ->
            personalInformationState?.let {
                renderView(it)
            }
        })

        reportViewModel.submitInProgressStateLiveData.removeObservers(viewLifecycleOwner)
        reportViewModel.submitInProgressStateLiveData.observe(viewLifecycleOwner, Observer { submissionInProgress ->
            submissionInProgress?.let {
                // A true in-progress flag disables the buttons, and a false one re-enables them.
                configureSubmitButton(!it)
            }
        })
    }

    /**
     * Toggles both submit buttons together: when disabled, the authenticated background and the
     * guest text turn grey; when enabled, the primary-dark background and black guest text return.
     * Only clickability and colours change here, while visibility belongs to
     * renderGuestSubmission.
     */
    private fun configureSubmitButton(clickable: Boolean) {
        binding.submitAuthenticated.isClickable = clickable
        binding.asGuestButton.isClickable = clickable
        if (!clickable) {
            binding.submitAuthenticated.background =
                ContextCompat.getDrawable(requireActivity(), R.color.scf_bg_grey)
            binding.asGuestButton.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.scf_bg_grey
                )
            )
        } else {
            binding.submitAuthenticated.background =
                ContextCompat.getDrawable(requireActivity(), R.color.scf_blue_primary_dark)
            binding.asGuestButton.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.black
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Re-enables the buttons every time the fragment resumes, whatever the last
        // submit-in-progress value was.
        configureSubmitButton(true)
    }

    override fun onStop() {
        super.onStop()

        // Clears these listeners; onStart sets them again on the next start.
        binding.signinButton.setOnClickListener(null)
        binding.signUpButton.setOnClickListener(null)
        binding.submitAuthenticated.setOnClickListener(null)
        binding.revealDisplayNameButton.setOnClickListener(null)
        binding.concealDisplayNameButton.setOnClickListener(null)
    }

    /**
     * Guest visibility is applied in every case. A blank user (null, empty or whitespace by
     * StringUtils.isBlank) shows only the signed-out state. Any other user gets the authenticated
     * group, with the toggle, submit text, arrow and disclosure texts chosen from disguiseReporter
     * and privateRequestTypeSelected.
     */
    private fun renderView(personalInformationState: PersonalInformationState) {
        renderGuestSubmission(personalInformationState.permitGuestReporting)
        if (StringUtils.isBlank(personalInformationState.user)) {
            binding.authenticatedGroup.visibility = View.GONE
            binding.noUserState.visibility = View.VISIBLE
        } else {
            binding.authenticatedGroup.visibility = View.VISIBLE
            binding.noUserState.visibility = View.GONE

            binding.revealDisplayNameButton.text = getString(R.string.rpt_show_display_name)
            renderAnonSubmission(personalInformationState.permitAnonymousReporting)

            // disguiseReporter picks the conceal button, and the other button is drawn unselected,
            // so exactly one of the pair looks selected.
            if (personalInformationState.disguiseReporter) {
                renderAsSelected(binding.concealDisplayNameButton)
                renderAsNotSelected(binding.revealDisplayNameButton)
            } else {
                renderAsNotSelected(binding.concealDisplayNameButton)
                renderAsSelected(binding.revealDisplayNameButton)
            }

            // Animates the reveal button to 12 when concealing and back to 0 otherwise.
            ObjectAnimator.ofFloat(binding.revealDisplayNameButton, "translation",
                (if (personalInformationState.disguiseReporter) 12 else 0).toFloat()
            ).apply {
                start()
            }

            // The user value is put into the button text only when the name is revealed.
            binding.submitAuthenticated.text =
                if (personalInformationState.disguiseReporter)
                    getString(R.string.rpt_submit_without_display_name)
                else getString(
                    R.string.rpt_submit_with_display_name,
                    personalInformationState.user
                )

            // Worked case: a 200 px conceal button with getPixelsForDp giving 16 and 128 gives
            // max(100 + 16, 128) = 128, so in a 600 px disclosure layout the arrow sits at 472.
            // The revealing branch below instead subtracts the half arrow width and measures from
            // the left.
            if (personalInformationState.disguiseReporter) {
                // Point the bubble's arrow at the conceal button, measured from the layout's right edge
                binding.disclosureBubbleLayout.setArrowPosition(
                    binding.disclosureLayout.width -
                        (binding.concealDisplayNameButton.width / 2 + displayService.getPixelsForDp(
                            ARROW_WIDTH / 2
                        )).coerceAtLeast(displayService.getPixelsForDp(ARROW_OFFSET)).toFloat()
                )

                // Private requests show the private notice in signedIn, and other requests show
                // the as-self summary; both are formatted with requestName and orgName.
                if (personalInformationState.privateRequestTypeSelected) {
                    binding.disclosure.text = StyleUtil.fromHtml(getString(R.string.rpt_disclosure_without_identity_private))
                    binding.signedIn.text = StyleUtil.fromHtml(
                        getString(
                            R.string.rpt_private_request_notice_submit_step,
                            personalInformationState.requestName,
                            personalInformationState.orgName
                        )
                    )
                } else {
                    binding.disclosure.text = StyleUtil.fromHtml(getString(R.string.rpt_disclosure_without_identity))
                    binding.signedIn.text = StyleUtil.fromHtml(getString(
                        R.string.rpt_submit_as_self_summary,
                        personalInformationState.requestName,
                        personalInformationState.orgName)
                    )
                }

            } else {

                // Point the bubble's arrow at the reveal button
                binding.disclosureBubbleLayout.setArrowPosition(
                    (binding.revealDisplayNameButton.width / 2 - displayService.getPixelsForDp(
                        ARROW_WIDTH / 2
                    )).coerceAtLeast(displayService.getPixelsForDp(ARROW_OFFSET)).toFloat()
                )

                // The with-identity disclosure is copied into disclosureWithIdentity, which
                // renderAnonSubmission shows only when anonymous reporting is not permitted.
                if (personalInformationState.privateRequestTypeSelected) {
                    binding.disclosure.text =
                        StyleUtil.fromHtml(getString(R.string.rpt_disclosure_with_identity_private, personalInformationState.user))
                    binding.disclosureWithIdentity.text = binding.disclosure.text
                    binding.signedIn.text = StyleUtil.fromHtml(
                        getString(
                            R.string.rpt_private_request_notice_submit_step,
                            personalInformationState.requestName,
                            personalInformationState.orgName
                        )
                    )
                } else {
                    binding.disclosure.text = StyleUtil.fromHtml(getString(R.string.rpt_disclosure_with_identity, personalInformationState.user))
                    binding.disclosureWithIdentity.text = binding.disclosure.text
                    binding.signedIn.text = StyleUtil.fromHtml(
                        getString(
                            R.string.rpt_submit_as_self_summary,
                            personalInformationState.requestName,
                            personalInformationState.orgName
                        )
                    )
                }
            }
        }
    }

    /**
     * The guest button, the separator and the guest details appear or disappear together.
     */
    private fun renderGuestSubmission(permitGuestReporting: Boolean) {
        binding.asGuestButton.makeGoneUnless(permitGuestReporting)
        binding.orSeparator.makeGoneUnless(permitGuestReporting)
        binding.guestReportingDetails.makeGoneUnless(permitGuestReporting)
    }

    /**
     * disclosureWithIdentity always takes the opposite visibility to the bubble and the toggle, so
     * without anonymous reporting the user sees the identity disclosure and no choice.
     */
    private fun renderAnonSubmission(permitAnonReporting: Boolean) {
        binding.disclosureBubbleLayout.makeGoneUnless(permitAnonReporting)
        binding.concealDisplayNameButton.makeGoneUnless(permitAnonReporting)
        binding.revealDisplayNameButton.makeGoneUnless(permitAnonReporting)
        binding.disclosureWithIdentity.makeGoneUnless(!permitAnonReporting)
    }

    private fun renderAsSelected(button: Button) {
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.scf_blue_primary_dark))
        
        // mutate gives this button its own drawable state, so the colour filter does not tint
        // other users of the same resource; the !! throws if the drawable cannot be loaded.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.heavy_stroke_bottom_background)!!.mutate()
        button.background = drawable
        // SRC_IN paints the drawable's opaque pixels in the primary-dark colour and keeps its
        // shape.
        drawable.setColorFilter(ContextCompat.getColor(requireContext(), R.color.scf_blue_primary_dark), PorterDuff.Mode.SRC_IN)
    }

    private fun renderAsNotSelected(button: Button) {
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.scf_gray3))
        // Removing the background hides the selection stroke.
        button.background = null
    }

    /**
     * Requests a reCAPTCHA token with the app's key. A non-empty token is sent as
     * SubmitFormAsGuest, while a null or empty token sends nothing. Any failure is logged and
     * reported as ErrorDetails.
     */
    private fun submitAsGuest() {

        // Deliver the reCAPTCHA results on the main thread.
        val executor = MainThreadExecutor()

        // activity!! throws if the fragment is detached when this runs.
        SafetyNet.getClient(activity!!).verifyWithRecaptcha(getString(R.string.recaptcha_key))
            .addOnSuccessListener(executor) { response ->
                // Indicates communication with reCAPTCHA service was
                // successful.
                val userResponseToken = response.tokenResult
                // The == true comparison treats a null token the same as an empty one.
                if (userResponseToken?.isNotEmpty() == true) {
                    reportViewModel.dispatch((SubmitFormAsGuest(userResponseToken)))
                }
            }
            .addOnFailureListener(executor) { e ->
                if (e is ApiException) {
                    // An error occurred when communicating with the
                    // reCAPTCHA service. Refer to the status code to
                    // handle the error appropriately.
                    Log.d("reCAPTCHA", "Error: " + CommonStatusCodes
                        .getStatusCodeString(e.statusCode))
                } else {
                    // A different, unknown type of error occurred.
                    Log.d("reCAPTCHA", "Error: " + e.message)
                }
                // Dispatched after logging, for every failure type.
                reportViewModel.dispatch((ErrorDetails(R.string.err_guest_authentication_failed)))
            }
    }
}
