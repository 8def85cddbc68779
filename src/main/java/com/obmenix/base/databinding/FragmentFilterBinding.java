/*
 * Turns the fragment_filter layout into an object whose public fields point at its named views, so
 * screen code reads fields instead of calling findViewById. Callers either use inflate, which
 * builds the layout, optionally adds it to a parent and then hands the tree to bind, or call bind
 * directly on a tree they already have. bind resolves each required id under the root in a fixed
 * order. It then either passes every view to the private constructor or throws, naming the first
 * id it could not find. Once built, the object only holds references and never changes them.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.obmenix.base.R;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot; the constructor is private, so every instance comes from bind.
 */
public final class FragmentFilterBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot; bind casts the view it is given
   * to CoordinatorLayout, so any view handed to bind must be a CoordinatorLayout or the cast
   * throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is final and, once bind has returned, non-null. All of them are
   * descendants of rootView found by id, so a layout change that drops or retypes one of these ids
   * makes bind fail instead of leaving a null field.
   */
  @NonNull
  public final CardView assignedToMe;

  @NonNull
  public final TextView assigneeRowTitle;

  @NonNull
  public final TextView assigneeRowValue;

  @NonNull
  public final TextView categoryRowTitle;

  @NonNull
  public final TextView categoryRowValue;

  @NonNull
  public final LinearLayout citizenFilterView;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final TextView closedRowTitle;

  @NonNull
  public final TextView closedRowValue;

  @NonNull
  public final TextView createdRowTitle;

  @NonNull
  public final TextView createdRowValue;

  @NonNull
  public final TextView dueDateRowTitle;

  @NonNull
  public final TextView dueDateRowValue;

  @NonNull
  public final CheckBox filterAcknowledged;

  @NonNull
  public final CheckBox filterArchived;

  @NonNull
  public final CardView filterByAssignee;

  @NonNull
  public final CardView filterByCategory;

  @NonNull
  public final CardView filterByClosed;

  @NonNull
  public final CardView filterByCreated;

  @NonNull
  public final CardView filterByDueDate;

  @NonNull
  public final CardView filterByGeography;

  /**
   * Unlike the neighbouring filterBy fields this one is a TextView, so the view with id
   * filter_by_sort must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView filterBySort;

  @NonNull
  public final CardView filterByStatus;

  @NonNull
  public final CheckBox filterClosed;

  /**
   * The three RadioButtons are bound separately from filterSortRadio, so code can read or set each
   * button directly rather than only through the group.
   */
  @NonNull
  public final RadioButton filterClosest;

  @NonNull
  public final RadioButton filterNewest;

  @NonNull
  public final CheckBox filterOpened;

  @NonNull
  public final TextInputEditText filterSearch;

  @NonNull
  public final RadioGroup filterSortRadio;

  @NonNull
  public final RadioButton filterVotes;

  @NonNull
  public final TextView geographyRowTitle;

  @NonNull
  public final TextView geographyRowValue;

  /**
   * Named linearLayout but typed and bound as a CardView; the view with id linearLayout must be a
   * CardView or bind throws ClassCastException.
   */
  @NonNull
  public final CardView linearLayout;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final TextView statusRowTitle;

  @NonNull
  public final TextView statusRowValue;

  /**
   * Only stores the references; all lookup and checking happens in bind, its sole caller.
   */
  private FragmentFilterBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView assignedToMe,
      @NonNull TextView assigneeRowTitle, @NonNull TextView assigneeRowValue,
      @NonNull TextView categoryRowTitle, @NonNull TextView categoryRowValue,
      @NonNull LinearLayout citizenFilterView, @NonNull Button clearButton,
      @NonNull TextView closedRowTitle, @NonNull TextView closedRowValue,
      @NonNull TextView createdRowTitle, @NonNull TextView createdRowValue,
      @NonNull TextView dueDateRowTitle, @NonNull TextView dueDateRowValue,
      @NonNull CheckBox filterAcknowledged, @NonNull CheckBox filterArchived,
      @NonNull CardView filterByAssignee, @NonNull CardView filterByCategory,
      @NonNull CardView filterByClosed, @NonNull CardView filterByCreated,
      @NonNull CardView filterByDueDate, @NonNull CardView filterByGeography,
      @NonNull TextView filterBySort, @NonNull CardView filterByStatus,
      @NonNull CheckBox filterClosed, @NonNull RadioButton filterClosest,
      @NonNull RadioButton filterNewest, @NonNull CheckBox filterOpened,
      @NonNull TextInputEditText filterSearch, @NonNull RadioGroup filterSortRadio,
      @NonNull RadioButton filterVotes, @NonNull TextView geographyRowTitle,
      @NonNull TextView geographyRowValue, @NonNull CardView linearLayout,
      @NonNull Button searchButton, @NonNull TextView statusRowTitle,
      @NonNull TextView statusRowValue) {
    this.rootView = rootView;
    this.assignedToMe = assignedToMe;
    this.assigneeRowTitle = assigneeRowTitle;
    this.assigneeRowValue = assigneeRowValue;
    this.categoryRowTitle = categoryRowTitle;
    this.categoryRowValue = categoryRowValue;
    this.citizenFilterView = citizenFilterView;
    this.clearButton = clearButton;
    this.closedRowTitle = closedRowTitle;
    this.closedRowValue = closedRowValue;
    this.createdRowTitle = createdRowTitle;
    this.createdRowValue = createdRowValue;
    this.dueDateRowTitle = dueDateRowTitle;
    this.dueDateRowValue = dueDateRowValue;
    this.filterAcknowledged = filterAcknowledged;
    this.filterArchived = filterArchived;
    this.filterByAssignee = filterByAssignee;
    this.filterByCategory = filterByCategory;
    this.filterByClosed = filterByClosed;
    this.filterByCreated = filterByCreated;
    this.filterByDueDate = filterByDueDate;
    this.filterByGeography = filterByGeography;
    this.filterBySort = filterBySort;
    this.filterByStatus = filterByStatus;
    this.filterClosed = filterClosed;
    this.filterClosest = filterClosest;
    this.filterNewest = filterNewest;
    this.filterOpened = filterOpened;
    this.filterSearch = filterSearch;
    this.filterSortRadio = filterSortRadio;
    this.filterVotes = filterVotes;
    this.geographyRowTitle = geographyRowTitle;
    this.geographyRowValue = geographyRowValue;
    this.linearLayout = linearLayout;
    this.searchButton = searchButton;
    this.statusRowTitle = statusRowTitle;
    this.statusRowValue = statusRowValue;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers can use coordinator
   * features without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attaching, so the returned root
   * is detached and has no parent-derived LayoutParams.
   */
  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the parent is
   * dereferenced to add the view.
   */
  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. The parent is still passed so
    // the inflater builds LayoutParams of the parent's type from the root's layout_ attributes,
    // and inflate returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if an id is missing the exception is thrown
      // after the root is already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view under rootView with ViewBindings.findChildViewById, which searches
   * the children of rootView but not rootView itself. The lookups run in field order and stop at
   * the first null, so a returned binding has every field set and no partly filled binding ever
   * escapes.
   */
  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; it is set before each lookup so that, after a break,
    // it names exactly the view that was not found.
    int id;
    // Every break out of this labelled block means a lookup failed. The block ends in a return, so
    // the code after it runs only on failure.
    missingId: {
      id = R.id.assigned_to_me;
      // findChildViewById is generic, so assigning its result to CardView inserts a cast: a view
      // with this id but of another type throws ClassCastException here rather than producing
      // null.
      CardView assignedToMe = ViewBindings.findChildViewById(rootView, id);
      if (assignedToMe == null) {
        break missingId;
      }

      id = R.id.assignee_row_title;
      TextView assigneeRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (assigneeRowTitle == null) {
        break missingId;
      }

      id = R.id.assignee_row_value;
      TextView assigneeRowValue = ViewBindings.findChildViewById(rootView, id);
      if (assigneeRowValue == null) {
        break missingId;
      }

      id = R.id.category_row_title;
      TextView categoryRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryRowTitle == null) {
        break missingId;
      }

      id = R.id.category_row_value;
      TextView categoryRowValue = ViewBindings.findChildViewById(rootView, id);
      if (categoryRowValue == null) {
        break missingId;
      }

      id = R.id.citizen_filter_view;
      LinearLayout citizenFilterView = ViewBindings.findChildViewById(rootView, id);
      if (citizenFilterView == null) {
        break missingId;
      }

      id = R.id.clear_button;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.closed_row_title;
      TextView closedRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (closedRowTitle == null) {
        break missingId;
      }

      id = R.id.closed_row_value;
      TextView closedRowValue = ViewBindings.findChildViewById(rootView, id);
      if (closedRowValue == null) {
        break missingId;
      }

      id = R.id.created_row_title;
      TextView createdRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (createdRowTitle == null) {
        break missingId;
      }

      id = R.id.created_row_value;
      TextView createdRowValue = ViewBindings.findChildViewById(rootView, id);
      if (createdRowValue == null) {
        break missingId;
      }

      id = R.id.dueDate_row_title;
      TextView dueDateRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (dueDateRowTitle == null) {
        break missingId;
      }

      id = R.id.dueDate_row_value;
      TextView dueDateRowValue = ViewBindings.findChildViewById(rootView, id);
      if (dueDateRowValue == null) {
        break missingId;
      }

      id = R.id.filter_acknowledged;
      CheckBox filterAcknowledged = ViewBindings.findChildViewById(rootView, id);
      if (filterAcknowledged == null) {
        break missingId;
      }

      id = R.id.filter_archived;
      CheckBox filterArchived = ViewBindings.findChildViewById(rootView, id);
      if (filterArchived == null) {
        break missingId;
      }

      id = R.id.filter_by_assignee;
      CardView filterByAssignee = ViewBindings.findChildViewById(rootView, id);
      if (filterByAssignee == null) {
        break missingId;
      }

      id = R.id.filter_by_category;
      CardView filterByCategory = ViewBindings.findChildViewById(rootView, id);
      if (filterByCategory == null) {
        break missingId;
      }

      id = R.id.filter_by_closed;
      CardView filterByClosed = ViewBindings.findChildViewById(rootView, id);
      if (filterByClosed == null) {
        break missingId;
      }

      id = R.id.filter_by_created;
      CardView filterByCreated = ViewBindings.findChildViewById(rootView, id);
      if (filterByCreated == null) {
        break missingId;
      }

      id = R.id.filter_by_dueDate;
      CardView filterByDueDate = ViewBindings.findChildViewById(rootView, id);
      if (filterByDueDate == null) {
        break missingId;
      }

      id = R.id.filter_by_geography;
      CardView filterByGeography = ViewBindings.findChildViewById(rootView, id);
      if (filterByGeography == null) {
        break missingId;
      }

      id = R.id.filter_by_sort;
      TextView filterBySort = ViewBindings.findChildViewById(rootView, id);
      if (filterBySort == null) {
        break missingId;
      }

      id = R.id.filter_by_status;
      CardView filterByStatus = ViewBindings.findChildViewById(rootView, id);
      if (filterByStatus == null) {
        break missingId;
      }

      id = R.id.filter_closed;
      CheckBox filterClosed = ViewBindings.findChildViewById(rootView, id);
      if (filterClosed == null) {
        break missingId;
      }

      id = R.id.filter_closest;
      RadioButton filterClosest = ViewBindings.findChildViewById(rootView, id);
      if (filterClosest == null) {
        break missingId;
      }

      id = R.id.filter_newest;
      RadioButton filterNewest = ViewBindings.findChildViewById(rootView, id);
      if (filterNewest == null) {
        break missingId;
      }

      id = R.id.filter_opened;
      CheckBox filterOpened = ViewBindings.findChildViewById(rootView, id);
      if (filterOpened == null) {
        break missingId;
      }

      id = R.id.filter_search;
      TextInputEditText filterSearch = ViewBindings.findChildViewById(rootView, id);
      if (filterSearch == null) {
        break missingId;
      }

      id = R.id.filter_sort_radio;
      RadioGroup filterSortRadio = ViewBindings.findChildViewById(rootView, id);
      if (filterSortRadio == null) {
        break missingId;
      }

      id = R.id.filter_votes;
      RadioButton filterVotes = ViewBindings.findChildViewById(rootView, id);
      if (filterVotes == null) {
        break missingId;
      }

      id = R.id.geography_row_title;
      TextView geographyRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (geographyRowTitle == null) {
        break missingId;
      }

      id = R.id.geography_row_value;
      TextView geographyRowValue = ViewBindings.findChildViewById(rootView, id);
      if (geographyRowValue == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      CardView linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.search_button;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.status_row_title;
      TextView statusRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusRowTitle == null) {
        break missingId;
      }

      id = R.id.status_row_value;
      TextView statusRowValue = ViewBindings.findChildViewById(rootView, id);
      if (statusRowValue == null) {
        break missingId;
      }

      // The cast of rootView to CoordinatorLayout happens only after every child lookup has
      // succeeded, so a wrongly typed root shows up as ClassCastException only when all ids are
      // present.
      return new FragmentFilterBinding((CoordinatorLayout) rootView, assignedToMe, assigneeRowTitle,
          assigneeRowValue, categoryRowTitle, categoryRowValue, citizenFilterView, clearButton,
          closedRowTitle, closedRowValue, createdRowTitle, createdRowValue, dueDateRowTitle,
          dueDateRowValue, filterAcknowledged, filterArchived, filterByAssignee, filterByCategory,
          filterByClosed, filterByCreated, filterByDueDate, filterByGeography, filterBySort,
          filterByStatus, filterClosed, filterClosest, filterNewest, filterOpened, filterSearch,
          filterSortRadio, filterVotes, geographyRowTitle, geographyRowValue, linearLayout,
          searchButton, statusRowTitle, statusRowValue);
    }
    // Turns the failing id into its full resource name; for example, a missing clear_button gives
    // a name of the form package:id/clear_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message is the fixed prefix
    // followed by that resource name, pointing straight at the id to restore in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
