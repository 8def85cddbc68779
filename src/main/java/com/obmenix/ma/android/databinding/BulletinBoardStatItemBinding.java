package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;

public final class BulletinBoardStatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bbStat;

  @NonNull
  public final View bbStatDivideLine;

  @NonNull
  public final TextView bbStatText;

  private BulletinBoardStatItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bbStat, @NonNull View bbStatDivideLine, @NonNull TextView bbStatText) {
    this.rootView = rootView;
    this.bbStat = bbStat;
    this.bbStatDivideLine = bbStatDivideLine;
    this.bbStatText = bbStatText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletinBoardStatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params on the layout's root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletinBoardStatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bulletin_board_stat_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletinBoardStatItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bb_stat;
      TextView bbStat = ViewBindings.findChildViewById(rootView, id);
      if (bbStat == null) {
        break missingId;
      }

      id = R.id.bb_stat_divide_line;
      // Typed as a plain View, so the divider may be any widget in the layout.
      View bbStatDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (bbStatDivideLine == null) {
        break missingId;
      }

      id = R.id.bb_stat_text;
      TextView bbStatText = ViewBindings.findChildViewById(rootView, id);
      if (bbStatText == null) {
        break missingId;
      }

      // ClassCastException if the layout's root is not a LinearLayout.
      return new BulletinBoardStatItemBinding((LinearLayout) rootView, bbStat, bbStatDivideLine, bbStatText);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
