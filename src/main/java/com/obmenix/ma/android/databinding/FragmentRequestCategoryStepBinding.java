/*
 * Wraps an inflated fragment_request_category_step layout and keeps a final, non-null reference to
 * each view the caller needs, so nothing has to be looked up again later. An instance comes only
 * from inflate, which inflates the layout and hands the result to bind, or from bind called
 * directly on a view the caller already has, because the constructor is private. bind looks up 36
 * IDs one after another, then treats the root itself as content, and passes everything to the
 * constructor. If any lookup comes back null, bind throws at once with the resource name of that
 * ID, so a binding either holds every view or is never created.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.views.EditTextWithBackDetect;

public final class FragmentRequestCategoryStepBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to ConstraintLayout; it stays private and is reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextWithBackDetect categoryQuery;

  @NonNull
  public final Button categorySignin;

  /**
   * Not a child view: bind assigns it the root itself, so content and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CardView introduceUs;

  @NonNull
  public final Space marginSpacer;

  @NonNull
  public final TextView noRequestBody;

  @NonNull
  public final TextView noRequestExplanation;

  @NonNull
  public final TextView noRequestLabel1;

  @NonNull
  public final TextView noRequestLabel2;

  @NonNull
  public final LinearLayout noRequestSignin;

  @NonNull
  public final TextView noRequestTitle;

  @NonNull
  public final LinearLayout noRequestView;

  @NonNull
  public final TextView orSeparator;

  @NonNull
  public final TextView otherRequestBody;

  @NonNull
  public final CardView otherRequestCardOne;

  @NonNull
  public final CardView otherRequestCardThree;

  @NonNull
  public final CardView otherRequestCardTwo;

  @NonNull
  public final TextView otherRequestTitle;

  @NonNull
  public final ScrollView otherRequestView;

  @NonNull
  public final TextView privateRequestExplanation;

  @NonNull
  public final TextView ptn1Body;

  @NonNull
  public final TextView ptn1Label1;

  @NonNull
  public final TextView ptn1Label2;

  @NonNull
  public final TextView ptn1Title;

  @NonNull
  public final TextView ptn2Body;

  @NonNull
  public final TextView ptn2Label1;

  @NonNull
  public final TextView ptn2Label2;

  @NonNull
  public final TextView ptn2Title;

  @NonNull
  public final TextView ptn3Body;

  @NonNull
  public final TextView ptn3Label1;

  @NonNull
  public final TextView ptn3Label2;

  @NonNull
  public final TextView ptn3Title;

  @NonNull
  public final CardView query;

  /**
   * A ConstraintLayout Group: changing its visibility or elevation applies to every view it
   * references, so one call here can show or hide a whole set of widgets.
   */
  @NonNull
  public final Group requestCategoryList;

  @NonNull
  public final ImageButton searchLocationCancel;

  /**
   * Only the reference is stored; no adapter or layout manager is set in this class, so whoever
   * uses the binding must supply them before the list can show items.
   */
  @NonNull
  public final RecyclerView serviceRequestTypesList;

  @NonNull
  public final TextView signinExplanation;

  /**
   * Private so that the only way to build an instance is through bind, which has already checked
   * every argument for null; the constructor itself only stores the references and checks nothing.
   */
  private FragmentRequestCategoryStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextWithBackDetect categoryQuery, @NonNull Button categorySignin,
      @NonNull ConstraintLayout content, @NonNull CardView introduceUs,
      @NonNull Space marginSpacer, @NonNull TextView noRequestBody,
      @NonNull TextView noRequestExplanation, @NonNull TextView noRequestLabel1,
      @NonNull TextView noRequestLabel2, @NonNull LinearLayout noRequestSignin,
      @NonNull TextView noRequestTitle, @NonNull LinearLayout noRequestView,
      @NonNull TextView orSeparator, @NonNull TextView otherRequestBody,
      @NonNull CardView otherRequestCardOne, @NonNull CardView otherRequestCardThree,
      @NonNull CardView otherRequestCardTwo, @NonNull TextView otherRequestTitle,
      @NonNull ScrollView otherRequestView, @NonNull TextView privateRequestExplanation,
      @NonNull TextView ptn1Body, @NonNull TextView ptn1Label1, @NonNull TextView ptn1Label2,
      @NonNull TextView ptn1Title, @NonNull TextView ptn2Body, @NonNull TextView ptn2Label1,
      @NonNull TextView ptn2Label2, @NonNull TextView ptn2Title, @NonNull TextView ptn3Body,
      @NonNull TextView ptn3Label1, @NonNull TextView ptn3Label2, @NonNull TextView ptn3Title,
      @NonNull CardView query, @NonNull Group requestCategoryList,
      @NonNull ImageButton searchLocationCancel, @NonNull RecyclerView serviceRequestTypesList,
      @NonNull TextView signinExplanation) {
    this.rootView = rootView;
    this.categoryQuery = categoryQuery;
    this.categorySignin = categorySignin;
    this.content = content;
    this.introduceUs = introduceUs;
    this.marginSpacer = marginSpacer;
    this.noRequestBody = noRequestBody;
    this.noRequestExplanation = noRequestExplanation;
    this.noRequestLabel1 = noRequestLabel1;
    this.noRequestLabel2 = noRequestLabel2;
    this.noRequestSignin = noRequestSignin;
    this.noRequestTitle = noRequestTitle;
    this.noRequestView = noRequestView;
    this.orSeparator = orSeparator;
    this.otherRequestBody = otherRequestBody;
    this.otherRequestCardOne = otherRequestCardOne;
    this.otherRequestCardThree = otherRequestCardThree;
    this.otherRequestCardTwo = otherRequestCardTwo;
    this.otherRequestTitle = otherRequestTitle;
    this.otherRequestView = otherRequestView;
    this.privateRequestExplanation = privateRequestExplanation;
    this.ptn1Body = ptn1Body;
    this.ptn1Label1 = ptn1Label1;
    this.ptn1Label2 = ptn1Label2;
    this.ptn1Title = ptn1Title;
    this.ptn2Body = ptn2Body;
    this.ptn2Label1 = ptn2Label1;
    this.ptn2Label2 = ptn2Label2;
    this.ptn2Title = ptn2Title;
    this.ptn3Body = ptn3Body;
    this.ptn3Label1 = ptn3Label1;
    this.ptn3Label2 = ptn3Label2;
    this.ptn3Title = ptn3Title;
    this.query = query;
    this.requestCategoryList = requestCategoryList;
    this.searchLocationCancel = searchLocationCancel;
    this.serviceRequestTypesList = serviceRequestTypesList;
    this.signinExplanation = signinExplanation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestCategoryStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestCategoryStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; attachToRoot
    // stays false because with true LayoutInflater returns the parent instead of the inflated
    // view, and bind would then search from the wrong root.
    View root = inflater.inflate(R.layout.fragment_request_category_step, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the inflated layout; addView
      // places it after the parent's existing children.
      parent.addView(root);
    }
    // bind runs after the view has been attached, so if a required ID is missing the exception is
    // thrown while the view is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRequestCategoryStepBinding bind(@NonNull View rootView) {
    // Always holds the ID currently being looked up, so after a break it names the view that was
    // missing.
    int id;
    // Labelled block: each failed lookup breaks past the return to the error code below it, so
    // bind leaves either through the return with every view found or through the throw.
    missingId: {
      id = R.id.category_query;
      // findChildViewById searches the root's children and their descendants and returns null, not
      // an exception, when no view has the ID; because the result is assigned to a typed local, a
      // view of some other class fails here with ClassCastException.
      EditTextWithBackDetect categoryQuery = ViewBindings.findChildViewById(rootView, id);
      if (categoryQuery == null) {
        break missingId;
      }

      id = R.id.category_signin;
      Button categorySignin = ViewBindings.findChildViewById(rootView, id);
      if (categorySignin == null) {
        break missingId;
      }

      // The root is cast only after the first two lookups have succeeded, so a wrong root that
      // also lacks category_query reports the missing ID rather than a ClassCastException.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.introduce_us;
      CardView introduceUs = ViewBindings.findChildViewById(rootView, id);
      if (introduceUs == null) {
        break missingId;
      }

      id = R.id.marginSpacer;
      Space marginSpacer = ViewBindings.findChildViewById(rootView, id);
      if (marginSpacer == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of ID name; if both no_request_body and query were
      // absent, id would hold R.id.no_request_body at the break and only that name would be
      // reported.
      id = R.id.no_request_body;
      TextView noRequestBody = ViewBindings.findChildViewById(rootView, id);
      if (noRequestBody == null) {
        break missingId;
      }

      id = R.id.no_request_explanation;
      TextView noRequestExplanation = ViewBindings.findChildViewById(rootView, id);
      if (noRequestExplanation == null) {
        break missingId;
      }

      id = R.id.no_request_label1;
      TextView noRequestLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (noRequestLabel1 == null) {
        break missingId;
      }

      id = R.id.no_request_label2;
      TextView noRequestLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (noRequestLabel2 == null) {
        break missingId;
      }

      id = R.id.no_request_signin;
      LinearLayout noRequestSignin = ViewBindings.findChildViewById(rootView, id);
      if (noRequestSignin == null) {
        break missingId;
      }

      id = R.id.no_request_title;
      TextView noRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (noRequestTitle == null) {
        break missingId;
      }

      id = R.id.no_request_view;
      LinearLayout noRequestView = ViewBindings.findChildViewById(rootView, id);
      if (noRequestView == null) {
        break missingId;
      }

      id = R.id.orSeparator;
      TextView orSeparator = ViewBindings.findChildViewById(rootView, id);
      if (orSeparator == null) {
        break missingId;
      }

      id = R.id.other_request_body;
      TextView otherRequestBody = ViewBindings.findChildViewById(rootView, id);
      if (otherRequestBody == null) {
        break missingId;
      }

      id = R.id.other_request_card_one;
      CardView otherRequestCardOne = ViewBindings.findChildViewById(rootView, id);
      if (otherRequestCardOne == null) {
        break missingId;
      }

      id = R.id.other_request_card_three;
      CardView otherRequestCardThree = ViewBindings.findChildViewById(rootView, id);
      if (otherRequestCardThree == null) {
        break missingId;
      }

      id = R.id.other_request_card_two;
      CardView otherRequestCardTwo = ViewBindings.findChildViewById(rootView, id);
      if (otherRequestCardTwo == null) {
        break missingId;
      }

      id = R.id.other_request_title;
      TextView otherRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherRequestTitle == null) {
        break missingId;
      }

      id = R.id.other_request_view;
      ScrollView otherRequestView = ViewBindings.findChildViewById(rootView, id);
      if (otherRequestView == null) {
        break missingId;
      }

      id = R.id.privateRequestExplanation;
      TextView privateRequestExplanation = ViewBindings.findChildViewById(rootView, id);
      if (privateRequestExplanation == null) {
        break missingId;
      }

      id = R.id.ptn_1_body;
      TextView ptn1Body = ViewBindings.findChildViewById(rootView, id);
      if (ptn1Body == null) {
        break missingId;
      }

      id = R.id.ptn_1_label1;
      TextView ptn1Label1 = ViewBindings.findChildViewById(rootView, id);
      if (ptn1Label1 == null) {
        break missingId;
      }

      id = R.id.ptn_1_label2;
      TextView ptn1Label2 = ViewBindings.findChildViewById(rootView, id);
      if (ptn1Label2 == null) {
        break missingId;
      }

      id = R.id.ptn_1_title;
      TextView ptn1Title = ViewBindings.findChildViewById(rootView, id);
      if (ptn1Title == null) {
        break missingId;
      }

      id = R.id.ptn_2_body;
      TextView ptn2Body = ViewBindings.findChildViewById(rootView, id);
      if (ptn2Body == null) {
        break missingId;
      }

      id = R.id.ptn_2_label1;
      TextView ptn2Label1 = ViewBindings.findChildViewById(rootView, id);
      if (ptn2Label1 == null) {
        break missingId;
      }

      id = R.id.ptn_2_label2;
      TextView ptn2Label2 = ViewBindings.findChildViewById(rootView, id);
      if (ptn2Label2 == null) {
        break missingId;
      }

      id = R.id.ptn_2_title;
      TextView ptn2Title = ViewBindings.findChildViewById(rootView, id);
      if (ptn2Title == null) {
        break missingId;
      }

      id = R.id.ptn_3_body;
      TextView ptn3Body = ViewBindings.findChildViewById(rootView, id);
      if (ptn3Body == null) {
        break missingId;
      }

      id = R.id.ptn_3_label1;
      TextView ptn3Label1 = ViewBindings.findChildViewById(rootView, id);
      if (ptn3Label1 == null) {
        break missingId;
      }

      id = R.id.ptn_3_label2;
      TextView ptn3Label2 = ViewBindings.findChildViewById(rootView, id);
      if (ptn3Label2 == null) {
        break missingId;
      }

      id = R.id.ptn_3_title;
      TextView ptn3Title = ViewBindings.findChildViewById(rootView, id);
      if (ptn3Title == null) {
        break missingId;
      }

      id = R.id.query;
      CardView query = ViewBindings.findChildViewById(rootView, id);
      if (query == null) {
        break missingId;
      }

      id = R.id.request_category_list;
      // A Group is a View that sits inside the ConstraintLayout, so it is found by ID like any
      // widget even though it draws nothing.
      Group requestCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (requestCategoryList == null) {
        break missingId;
      }

      id = R.id.searchLocationCancel;
      ImageButton searchLocationCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationCancel == null) {
        break missingId;
      }

      id = R.id.service_request_types_list;
      RecyclerView serviceRequestTypesList = ViewBindings.findChildViewById(rootView, id);
      if (serviceRequestTypesList == null) {
        break missingId;
      }

      id = R.id.signin_explanation;
      TextView signinExplanation = ViewBindings.findChildViewById(rootView, id);
      if (signinExplanation == null) {
        break missingId;
      }

      // Reached only when all 36 lookups returned non-null; rootView is cast again for the root
      // field, giving the same object as content.
      return new FragmentRequestCategoryStepBinding((ConstraintLayout) rootView, categoryQuery,
          categorySignin, content, introduceUs, marginSpacer, noRequestBody, noRequestExplanation,
          noRequestLabel1, noRequestLabel2, noRequestSignin, noRequestTitle, noRequestView,
          orSeparator, otherRequestBody, otherRequestCardOne, otherRequestCardThree,
          otherRequestCardTwo, otherRequestTitle, otherRequestView, privateRequestExplanation,
          ptn1Body, ptn1Label1, ptn1Label2, ptn1Title, ptn2Body, ptn2Label1, ptn2Label2, ptn2Title,
          ptn3Body, ptn3Label1, ptn3Label2, ptn3Title, query, requestCategoryList,
          searchLocationCancel, serviceRequestTypesList, signinExplanation);
    }
    // Turns the numeric ID into its full resource name of the form package:id/entry, so a missing
    // introduce_us ends in ":id/introduce_us"; getResourceName throws Resources.NotFoundException
    // if the root's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so a caller never receives a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
