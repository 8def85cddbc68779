/*
 * Shows assignment choices in a RecyclerView: render turns an AssignmentState into rows of user,
 * checked flag and action, and redraws only when the list changed. Each row shows an avatar, a
 * name and a check mark, and a debounced tap sends the row's action to the view model.
 */
package com.obmenix.base.assignment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.view.RxView
import com.obmenix.base.R
import com.obmenix.base.base.BaseViewHolder
import com.obmenix.base.databinding.AssignmentRowBinding
import com.obmenix.base.objects.User
import com.obmenix.base.util.loadImage
import com.obmenix.base.util.makeInvisibleUnless
import com.obmenix.ma.android.actions.PresenterAction

import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class AssigneeAdapter(
    private val unassignmentLabel: String,
    var list: List<Triple<User, Boolean, PresenterAction>>,
    private var viewModel: AssignmentViewModel
) : RecyclerView.Adapter<AssigneeAdapter.AssigneeHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssigneeHolder {
        val view = AssignmentRowBinding.inflate(LayoutInflater.from(parent.context))
        return AssigneeHolder(view, parent, viewModel)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: AssigneeHolder, position: Int) {
        holder.bind(list[position])
    }

    fun render(assignmentState: AssignmentMachine.AssignmentState) {
        val newList = assignmentState.assignmentChoices(unassignmentLabel)
        // Comparing lists by equality skips a full redraw when the state yields the same choices.
        if (list != newList) {
            list = newList
            notifyDataSetChanged()
        }
    }

    class AssigneeHolder(
        binding: AssignmentRowBinding,
        parent: ViewGroup,
        private var viewModel: AssignmentViewModel
    ) : BaseViewHolder<Any?>(parent, R.layout.assignment_row) {

        // the row shown is the one BaseViewHolder inflated: bind its views
        private val binding = AssignmentRowBinding.bind(itemView)

        // Click subscriptions keyed by user id, replaced on each rebind
        private var clickDisposable = mutableMapOf<Int, Disposable>()

        override fun bind(model: Any?) {
            // Only the Triple class is checked at runtime, since its element types are erased.
            bind(model as Triple<User, Boolean, PresenterAction>)
        }

        fun bind(model: Triple<User, Boolean, PresenterAction>) {
            val (user, checked, action) = model

            // Without an avatar URL the transparent color is loaded, which clears any image left
            // from a recycled row.
            user.avatarSquareImageUrl?.let {
                binding.avatar.loadImage(it, placeholder = R.color.transparent, error = R.color.transparent)
            } ?: binding.avatar.loadImage(R.color.transparent)

            binding.name.text = user.name ?: ""

            binding.assignment.makeInvisibleUnless(checked)

            // Disposing this user's earlier subscription stops a rebind from stacking click
            // handlers; entries for other user ids stay in the map.
            clickDisposable[user.id]?.dispose()
            // debounce emits only after 200 ms without another click, so a quick burst of taps
            // dispatches the action once.
            clickDisposable[user.id] = RxView.clicks(itemView)
                .debounce(200, TimeUnit.MILLISECONDS)
                .subscribe({ viewModel.dispatch(action) })
        }
    }
}
