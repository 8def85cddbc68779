/*
 * Holds typed references to the views of the fragment_step_details layout. An instance is built
 * either by inflating that layout or by binding an existing root, using the same ID-by-ID lookup
 * and fail-fast error as the other bindings. One child, detailNextButton, is an included layout:
 * bind finds its root view and passes it to NextStepButtonBinding.bind, so that field holds a
 * nested binding rather than a view.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class FragmentStepDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView baseCard;

  @NonNull
  public final TextView baseMessages;

  @NonNull
  public final TextView blockedCategoryInstruction;

  @NonNull
  public final ConstraintLayout content;

  /**
   * A nested binding, not a View; the button layout's own views are reached through this object.
   */
  @NonNull
  public final NextStepButtonBinding detailNextButton;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final TextView instructions2;

  @NonNull
  public final LinearLayout reportForm;

  @NonNull
  public final ScrollView scrollView;

  private FragmentStepDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView baseCard, @NonNull TextView baseMessages,
      @NonNull TextView blockedCategoryInstruction, @NonNull ConstraintLayout content,
      @NonNull NextStepButtonBinding detailNextButton, @NonNull TextView instructions,
      @NonNull TextView instructions2, @NonNull LinearLayout reportForm,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.baseCard = baseCard;
    this.baseMessages = baseMessages;
    this.blockedCategoryInstruction = blockedCategoryInstruction;
    this.content = content;
    this.detailNextButton = detailNextButton;
    this.instructions = instructions;
    this.instructions2 = instructions2;
    this.reportForm = reportForm;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated root and not the parent; when
    // asked, attaching is done below with addView.
    View root = inflater.inflate(R.layout.fragment_step_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here with id still set to the failed ID, skipping the return and
    // reaching the throw at the end.
    missingId: {
      id = R.id.baseCard;
      CardView baseCard = ViewBindings.findChildViewById(rootView, id);
      if (baseCard == null) {
        break missingId;
      }

      id = R.id.baseMessages;
      TextView baseMessages = ViewBindings.findChildViewById(rootView, id);
      if (baseMessages == null) {
        break missingId;
      }

      id = R.id.blockedCategoryInstruction;
      TextView blockedCategoryInstruction = ViewBindings.findChildViewById(rootView, id);
      if (blockedCategoryInstruction == null) {
        break missingId;
      }

      // content is simply the root cast to ConstraintLayout and is the same object that getRoot
      // returns.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.detailNextButton;
      // Fetched as a plain View because only its root is needed here; which concrete types lie
      // inside is left to the nested bind call.
      View detailNextButton = ViewBindings.findChildViewById(rootView, id);
      if (detailNextButton == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested binding is always built from a view that was
      // found; an exception thrown inside it leaves this bind directly instead of going through
      // the missing-ID path.
      NextStepButtonBinding binding_detailNextButton = NextStepButtonBinding.bind(detailNextButton);

      id = R.id.instructions;
      TextView instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.instructions2;
      TextView instructions2 = ViewBindings.findChildViewById(rootView, id);
      if (instructions2 == null) {
        break missingId;
      }

      id = R.id.report_form;
      LinearLayout reportForm = ViewBindings.findChildViewById(rootView, id);
      if (reportForm == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentStepDetailsBinding((ConstraintLayout) rootView, baseCard, baseMessages,
          blockedCategoryInstruction, content, binding_detailNextButton, instructions, instructions2,
          reportForm, scrollView);
    }
    // Reports only the first ID that was not found, as a full resource name such as one ending in
    // ":id/baseCard".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
