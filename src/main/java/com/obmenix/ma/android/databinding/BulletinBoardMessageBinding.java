package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class BulletinBoardMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout messageBackground;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final TextView messageText;

  private BulletinBoardMessageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout messageBackground, @NonNull FrameLayout messageContainer, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageBackground = messageBackground;
    this.messageContainer = messageContainer;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletinBoardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params on the layout's root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletinBoardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bulletin_board_message, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletinBoardMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order and stop at the first missing view; id is set before each, so the error
    // below reports that one.
    missingId: {
      id = R.id.message_background;
      FrameLayout messageBackground = ViewBindings.findChildViewById(rootView, id);
      if (messageBackground == null) {
        break missingId;
      }

      id = R.id.message_container;
      FrameLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // ClassCastException if the layout's root is not a FrameLayout.
      return new BulletinBoardMessageBinding((FrameLayout) rootView, messageBackground, messageContainer, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
