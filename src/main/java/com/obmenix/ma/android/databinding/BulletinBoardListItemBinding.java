package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class BulletinBoardListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnIcon;

  @NonNull
  public final TextView btnText;

  private BulletinBoardListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnIcon, @NonNull TextView btnText) {
    this.rootView = rootView;
    this.btnIcon = btnIcon;
    this.btnText = btnText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletinBoardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletinBoardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done by hand below, so bind always
    // gets the inflated root.
    View root = inflater.inflate(R.layout.bulletin_board_list_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletinBoardListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_icon;
      ImageView btnIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnIcon == null) {
        break missingId;
      }

      id = R.id.btn_text;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      return new BulletinBoardListItemBinding((LinearLayout) rootView, btnIcon, btnText);
    }
    // id still holds the first lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
