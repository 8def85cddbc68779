/*
 * Binds the frag_issuelist_map layout: a RelativeLayout root holding an attribution TextView and a
 * FrameLayout container. inflate builds the tree and passes its root to bind. bind looks up both
 * children by ID, returning the holder when both exist and otherwise throwing a
 * NullPointerException with the missing resource's name.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.base.R;

public final class FragIssuelistMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView issuesPlaceAttribution;

  @NonNull
  public final FrameLayout maplistContainer;

  private FragIssuelistMapBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView issuesPlaceAttribution, @NonNull FrameLayout maplistContainer) {
    this.rootView = rootView;
    this.issuesPlaceAttribution = issuesPlaceAttribution;
    this.maplistContainer = maplistContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragIssuelistMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragIssuelistMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards gives the same tree as
    // attaching directly, but keeps the returned view as the layout root for bind.
    View root = inflater.inflate(R.layout.frag_issuelist_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragIssuelistMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every lookup one shared error path: any null result breaks to it
    // below with id already set.
    missingId: {
      id = R.id.issues_place_attribution;
      TextView issuesPlaceAttribution = ViewBindings.findChildViewById(rootView, id);
      if (issuesPlaceAttribution == null) {
        break missingId;
      }

      id = R.id.maplist_container;
      FrameLayout maplistContainer = ViewBindings.findChildViewById(rootView, id);
      if (maplistContainer == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root that is not a RelativeLayout
      // throws ClassCastException at this point.
      return new FragIssuelistMapBinding((RelativeLayout) rootView, issuesPlaceAttribution,
          maplistContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
