/*
 * Drives the flow for choosing and applying an issue's assignee, as a machine focused through a
 * lens onto an AssignmentState. The RefreshAssignees effect asks AssignmentService for the
 * starting assignee and members, and the reducer stores them through SetAssignmentContext. Query,
 * Select and SelectNoOne then change the filter and the chosen id, and the state derives from
 * these the rows the UI shows. SelectVisibility records the visibility, clears the query and
 * triggers MakeAssignment. That effect assigns or unassigns through the service and emits
 * AssignmentOutcome followed by AssignmentComplete.
 */
package com.obmenix.base.assignment

import com.obmenix.base.R
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.User
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.CoreMachine.Companion.busyWrap
import com.obmenix.base.rxbase.CoreMachine.Companion.sideEffectForAction
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.Either
import com.obmenix.base.util.eitherLeft
import com.obmenix.base.util.eitherValue
import com.obmenix.base.util.flatMapFold
import com.obmenix.base.util.fold
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction
import io.reactivex.Observable
import io.reactivex.Single

/**
 * A [CoreMachine] that handles make assignments for a given Issue
 */
class AssignmentMachine<L : Any>(override val lens: Lens<L, AssignmentState>, private val assignmentService: AssignmentService)
    : LensMachine<L, AssignmentMachine.AssignmentState, PresenterAction>(lens) {

    /**
     * Every field is a var, but the reducer only ever builds new states with copy, so the derived
     * values below are computed once from the values passed to the constructor.
     */
    data class AssignmentState(
        var issueUrl: String = "",
        var query: String = "",
        var assignees: List<Membership> = listOf(),
        var startingAssigneeId: Either<Unit, Int?> = eitherLeft(Unit),
        var currentAssigneeId: Int? = null,
        var visibility: Visibility = Visibility.INTERNAL
    ) {
        /**
         * Null either when no one is chosen or when the chosen id matches no loaded member.
         */
        val currentAssignee: Membership? = assignees.firstOrNull { it.id == currentAssigneeId }

        /**
         * startingAssigneeId stays Left(Unit) until SetAssignmentContext arrives, so before the
         * assignees load nothing counts as changed, even after a Select.
         */
        val hasAssigneeChanged: Boolean = when (startingAssigneeId) {
            is Either.Error -> false
            is Either.Value -> startingAssigneeId.value != currentAssigneeId
        }

        /**
         * The chosen member gets its own row with the selected flag set, so it can be listed apart
         * from the filtered rows.
         */
        private val selectedAssignee: Triple<User, Boolean, PresenterAction>? = currentAssignee?.let {
            Triple(it.user, true, Actions.Select(it.id))
        }

        /**
         * The current assignee is dropped here so it never shows twice, since selectedAssignee
         * already covers it.
         */
        private val filteredAssignees: List<Triple<User, Boolean, PresenterAction>> = assignees.filterNot { currentAssigneeId != null && it.id == currentAssigneeId }
            .filter {
                // An empty query keeps every member. Otherwise the match ignores case against the
                // user name or the handle, and a null value never matches, so query "ann" keeps a
                // member named "Joanna".
                !query.isEmpty() && listOf(it.user.name, it.handle).any { it?.contains(query, true) ?: false } ||
                    query.isEmpty()
            }
            .map {
                // The current assignee was removed above, so this flag comes out false for every
                // row built here.
                Triple(it.user, currentAssigneeId != null && it.id == currentAssigneeId,
                    Actions.Select(it.id))
            }

        /**
         * Rows come in a fixed order: the no-one row, the selected row, then the filtered rows.
         * Once the choice differs from the starting one, only flagged rows remain. For example,
         * starting id 5 and current id 7 leaves just member 7's row, and a current id of null
         * leaves just the no-one row.
         */
        fun assignmentChoices(unassignmentLabel: String): List<Triple<User, Boolean, PresenterAction>> = (listOf(noAssignment(unassignmentLabel))
            + listOfNotNull(selectedAssignee)
            + filteredAssignees)
            .filter { !hasAssigneeChanged || (hasAssigneeChanged && it.second) }

        /**
         * Builds a placeholder User that carries only the label as its name, flagged when no one
         * is assigned, and it dispatches SelectNoOne.
         */
        fun noAssignment(label: String): Triple<User, Boolean, PresenterAction> = Triple(User().apply { this.name = label },
            currentAssigneeId == null, Actions.SelectNoOne)
    }

    interface Actions {
        /**
         * Filters the assignees by [query]
         */
        data class Query(val query: String) : InteractorAction()

        /**
         * Kicks off an assignment
         */
        object MakeAssignment : InteractorAction()

        /**
         * Launches the assignment flow
         */
        object LaunchAssignment : UIAction()

        /**
         * Assignment finished
         */
        object AssignmentComplete : UIAction()

        /**
         * Refreshes the assignees from the server
         */
        object RefreshAssignees : InteractorAction()

        /**
         * Assignment successful
         */
        data class AssignmentOutcome(val issue: Issue, val message: Message) : InteractorAction()

        /**
         * Selects an [assigneeId]
         */
        data class Select (val assigneeId: Int) : InteractorAction()

        /**
         * Selects noone as the assignee
         */
        object SelectNoOne : InteractorAction()

        /**
         * Selects a [Visibility]
         */
        data class SelectVisibility(val visibility: Visibility) : InteractorAction()

        /**
         * Sets the current assignment context
         */
        data class SetAssignmentContext(val assignmentContext: Pair<Int?, List<Membership>>) : InteractorAction()

        /**
         * Reset assignee
         */
        object ResetAssignee : InteractorAction()
    }

    /**
     * Supplies the remote calls used by the refreshAssignees and assign effects; each call reports
     * failure as a Message on the left side.
     */
    interface AssignmentService {
        /**
         * The pair holds the id of the issue's present assignee, null for none, and the members
         * that can be chosen. The reducer stores both, and the id also becomes the starting
         * assignee.
         */
        fun assignees(): Single<Either<Message, Pair<Int?, List<Membership>>>>

        /**
         * Assign an [Issue]
         */
        fun assign(assignee: Membership, visibility: Visibility):
            Single<Either<Message, Issue>>

        
        /**
         * Unassign an [Issue]
         */
        fun unassign(visibility: Visibility):
            Single<Either<Message, Issue>>
    }

    /**
     * INTERNAL is the default in AssignmentState, and ResetAssignee restores it.
     */
    enum class Visibility {
        PUBLIC, INTERNAL
        ;
        /**
         * True only for INTERNAL.
         */
        val isInternal: Boolean
            get() = this == INTERNAL
    }

    /*
    **********************************************************************
    Side Effects
    **********************************************************************
     */

    /**
     * Make an assignment if the [AssignmentState.currentAssignee] is not null, else
     * unassign it.
     */
    val assign = sideEffectForAction<AssignmentState, Actions.MakeAssignment>(Actions.MakeAssignment::class.java) { _, state ->
        with(state()) {
            // Call the interactor depending on whether the currentAssignee is null
            val (outcome, intMessage) =  currentAssignee?.let { assignee ->
                assignmentService.assign(assignee, visibility=visibility) to R.string.assigned
            } ?: assignmentService.unassign(visibility=visibility) to R.string.unassigned

            // Send the outcomes
            outcome.toObservable().flatMapFold ({ ErrorDetails(it).toObservable() }, {
                // On success the outcome comes first and the completion second, each carrying the
                // assigned or unassigned text picked above. On failure only ErrorDetails is
                // emitted, so AssignmentComplete is not sent.
                Observable.just(
                    Actions.AssignmentOutcome(it, Message(textId = intMessage)),
                    Actions.AssignmentComplete)
            })
        }
    }

    /**
     * Busy wraps the visibilty selection
     */
    val selectVisibility = busyWrap<AssignmentState, Actions.SelectVisibility>(Actions.SelectVisibility::class.java) { _, _ ->
         Actions.MakeAssignment.toObservable()
    }

    /**
     * Refreshes the assignees
     */
    val refreshAssignees = busyWrap<AssignmentState, Actions.RefreshAssignees>(Actions.RefreshAssignees::class.java) { _, _ ->
        assignmentService.assignees()
            .fold({ ErrorDetails(it) as PresenterAction }, {
                // Both branches are cast to PresenterAction so fold yields one common type for the
                // Single that busyWrap expects.
                Actions.SetAssignmentContext(it) as PresenterAction })
            .cast(PresenterAction::class.java)
            .toObservable()
    }

    /**
     * Only these three effects run. Query, Select, SelectNoOne, ResetAssignee and
     * SetAssignmentContext are handled by the reducer alone, and Select with an unknown id clears
     * the choice to null.
     */
    override fun focusEffects() = listOf(assign, selectVisibility, refreshAssignees)

    /*
    **********************************************************************
    Reducers
    **********************************************************************
     */


    override fun focusReduce(state: AssignmentState, action: PresenterAction): AssignmentState = when (action) {
        is Actions.Query -> state.copy(query = action.query)

        is Actions.Select -> state.copy(currentAssigneeId = state.assignees.firstOrNull { it.id == action.assigneeId }?.id)

        is Actions.SelectVisibility -> state.copy(visibility = action.visibility, query = "")

        is Actions.SelectNoOne -> state.copy(currentAssigneeId = null)

        is Actions.ResetAssignee -> state.copy(currentAssigneeId = state.startingAssigneeId.value, visibility = Visibility.INTERNAL)

        is Actions.SetAssignmentContext -> state.copy(startingAssigneeId = eitherValue(action.assignmentContext.first),
            currentAssigneeId = action.assignmentContext.first,
            assignees = action.assignmentContext.second)

        else -> state
    }
}
