/*
 * Shows the user's memberships as a tappable list and passes taps and the back button to a view
 * model instead of acting on them itself. Dagger injects the factory in onCreate; onStart then
 * gets the view model and observes two streams: membership state, which rebuilds the list, and UI
 * events, of which only FinishMembershipPicker is acted on, by closing the screen.
 */
package com.obmenix.base.membership

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.obmenix.base.R
import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.databinding.ActivityMembershipBinding
import com.obmenix.base.membership.dagger.MembershipActivityProviderComponent
import com.obmenix.ma.android.actions.UIAction
import javax.inject.Inject

class MembershipActivity : AppCompatActivity() {

  companion object {
    fun startActivity(
        activity: Activity,
        requestCode: Int = 1907
    ) {
      activity.startActivityForResult(Intent(activity, MembershipActivity::class.java), requestCode)
    }
  }

  private lateinit var membershipViewModel: MembershipViewModel

  private lateinit var binding: ActivityMembershipBinding

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  override fun onCreate(savedInstanceState: Bundle?) {
    val component =
        ((applicationContext) as MembershipActivityProviderComponent).provideMembershipActivityComponent(
            this
        )
    // Injection runs first so viewModelFactory is set before onStart reads it; the application
    // object must implement MembershipActivityProviderComponent or this cast throws.
    component.inject(this)
    super.onCreate(savedInstanceState)
    binding = ActivityMembershipBinding.inflate(layoutInflater)
    setContentView(binding.root)
  }

  override fun onStart() {
    super.onStart()

    membershipViewModel =
        ViewModelProvider(this, viewModelFactory).get(MembershipViewModel::class.java)
    // onStart runs again whenever the screen returns to the foreground, so observers left by this
    // owner are dropped first; otherwise each emission would be handled once per earlier start.
    membershipViewModel.membershipLiveData.removeObservers(this)
    membershipViewModel.membershipLiveData.observe(this) { state ->
      state?.let { renderList(it) }
    }
    membershipViewModel.uiEvents.removeObservers(this)
    membershipViewModel.uiEvents.observe(this) { action ->
      action?.let { handle(it) }
    }
  }

  private fun renderList(orgMembershipState: MembershipMachine.MembershipMachineState) {
    binding.membershipList.removeAllViews()
    orgMembershipState.membershipList.forEach { membership ->
      val item = LayoutInflater.from(this)
          .inflate(R.layout.membership_picker_item, binding.membershipList, false) as LinearLayout
      val title = item.findViewById<TextView>(R.id.membershipListItemTitle)
      val checked = item.findViewById<ImageView>(R.id.membershipListItemChecked)
      title.text = membership.organization.name
      // Only the row whose organization id equals the current one is highlighted and checked; with
      // no current organization every row stays black and unchecked.
      if (orgMembershipState.currentOrganization != null &&
          orgMembershipState.currentOrganization!!.id == membership.organization.id
      ) {
        title.setTextColor(ContextCompat.getColor(this, R.color.scf_blue3))
        checked.visibility = View.VISIBLE
      } else {
        title.setTextColor(ContextCompat.getColor(this, R.color.black))
        checked.visibility = View.GONE
      }
      binding.membershipList.addView(item)
      item.setOnClickListener {
        // Tapping only dispatches the selection; the screen closes only when
        // FinishMembershipPicker reaches handle.
        membershipViewModel.dispatch(AuthMachine.Actions.SelectMembership(membership))
      }
    }
  }

  private fun handle(event: UIAction) {
    when(event) {
      is MembershipMachine.Actions.FinishMembershipPicker -> finish()
      else -> {
      }
    }
  }

  override fun onBackPressed() {
    // super is not called, so back never closes the screen directly; the machine checks the
    // session and then emits FinishMembershipPicker.
    membershipViewModel.dispatch(MembershipMachine.Actions.BackButtonClicked)
  }
}
