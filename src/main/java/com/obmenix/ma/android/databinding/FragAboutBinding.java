/*
 * Binds the frag_about layout, a ScrollView root, to 23 typed fields: eight TextViews, six
 * Buttons, three EditTexts, two Spinners, two LogoTextViews and two LinearLayouts. inflate builds
 * the tree detached, attaches it only when asked, and passes it to bind. bind looks the views up
 * one at a time in the listed order and stops at the first missing one, so every field of a
 * returned binding is non-null. The binding holds references only and adds no listeners or state
 * of its own.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.views.LogoTextView;

public final class FragAboutBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that class, so getRoot can return it
   * without a further cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Spinner abtChangeEnvironment;

  @NonNull
  public final TextView abtContent;

  @NonNull
  public final Button abtCrashReport;

  @NonNull
  public final LinearLayout abtDevBtn;

  @NonNull
  public final TextView abtDevice;

  @NonNull
  public final TextView abtEnv;

  @NonNull
  public final TextView abtGitDate;

  @NonNull
  public final TextView abtGitHash;

  @NonNull
  public final EditText abtLat;

  @NonNull
  public final EditText abtLng;

  @NonNull
  public final Spinner abtLocaleSpinner;

  @NonNull
  public final TextView abtOs;

  @NonNull
  public final Button abtPrivacy;

  @NonNull
  public final EditText abtServer;

  @NonNull
  public final Button abtSetLatlng;

  @NonNull
  public final Button abtSetServer;

  @NonNull
  public final Button abtStopFakeLocations;

  @NonNull
  public final Button abtTos;

  @NonNull
  public final TextView abtVersionCode;

  @NonNull
  public final TextView abtVersionString;

  @NonNull
  public final LogoTextView appTitle;

  @NonNull
  public final LogoTextView dashBgTxt;

  @NonNull
  public final LinearLayout devModeConsole;

  /**
   * Private, so instances come only from bind, which has already confirmed that each argument was
   * found.
   */
  private FragAboutBinding(@NonNull ScrollView rootView, @NonNull Spinner abtChangeEnvironment,
      @NonNull TextView abtContent, @NonNull Button abtCrashReport,
      @NonNull LinearLayout abtDevBtn, @NonNull TextView abtDevice, @NonNull TextView abtEnv,
      @NonNull TextView abtGitDate, @NonNull TextView abtGitHash, @NonNull EditText abtLat,
      @NonNull EditText abtLng, @NonNull Spinner abtLocaleSpinner, @NonNull TextView abtOs,
      @NonNull Button abtPrivacy, @NonNull EditText abtServer, @NonNull Button abtSetLatlng,
      @NonNull Button abtSetServer, @NonNull Button abtStopFakeLocations, @NonNull Button abtTos,
      @NonNull TextView abtVersionCode, @NonNull TextView abtVersionString,
      @NonNull LogoTextView appTitle, @NonNull LogoTextView dashBgTxt,
      @NonNull LinearLayout devModeConsole) {
    this.rootView = rootView;
    this.abtChangeEnvironment = abtChangeEnvironment;
    this.abtContent = abtContent;
    this.abtCrashReport = abtCrashReport;
    this.abtDevBtn = abtDevBtn;
    this.abtDevice = abtDevice;
    this.abtEnv = abtEnv;
    this.abtGitDate = abtGitDate;
    this.abtGitHash = abtGitHash;
    this.abtLat = abtLat;
    this.abtLng = abtLng;
    this.abtLocaleSpinner = abtLocaleSpinner;
    this.abtOs = abtOs;
    this.abtPrivacy = abtPrivacy;
    this.abtServer = abtServer;
    this.abtSetLatlng = abtSetLatlng;
    this.abtSetServer = abtSetServer;
    this.abtStopFakeLocations = abtStopFakeLocations;
    this.abtTos = abtTos;
    this.abtVersionCode = abtVersionCode;
    this.abtVersionString = abtVersionString;
    this.appTitle = appTitle;
    this.dashBgTxt = dashBgTxt;
    this.devModeConsole = devModeConsole;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: the root gets no layout parameters from a container
   * and is not attached, so the caller adds it.
   */
  @NonNull
  public static FragAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters for the root here; attaching is done below and only
    // when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id before searching, so when a search returns null the break leaves id
    // naming that view. For example, if abt_lat and all views before it are found but abt_lng is
    // not, the exception names abt_lng and no later view is searched.
    missingId: {
      id = R.id.abt_change_environment;
      // The lookup returns its result typed to the variable, so a view under this id that is not a
      // Spinner throws ClassCastException at this assignment rather than yielding null.
      Spinner abtChangeEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (abtChangeEnvironment == null) {
        break missingId;
      }

      id = R.id.abt_content;
      TextView abtContent = ViewBindings.findChildViewById(rootView, id);
      if (abtContent == null) {
        break missingId;
      }

      id = R.id.abt_crash_report;
      Button abtCrashReport = ViewBindings.findChildViewById(rootView, id);
      if (abtCrashReport == null) {
        break missingId;
      }

      id = R.id.abt_dev_btn;
      LinearLayout abtDevBtn = ViewBindings.findChildViewById(rootView, id);
      if (abtDevBtn == null) {
        break missingId;
      }

      id = R.id.abt_device;
      TextView abtDevice = ViewBindings.findChildViewById(rootView, id);
      if (abtDevice == null) {
        break missingId;
      }

      id = R.id.abt_env;
      TextView abtEnv = ViewBindings.findChildViewById(rootView, id);
      if (abtEnv == null) {
        break missingId;
      }

      id = R.id.abt_git_date;
      TextView abtGitDate = ViewBindings.findChildViewById(rootView, id);
      if (abtGitDate == null) {
        break missingId;
      }

      id = R.id.abt_git_hash;
      TextView abtGitHash = ViewBindings.findChildViewById(rootView, id);
      if (abtGitHash == null) {
        break missingId;
      }

      id = R.id.abt_lat;
      EditText abtLat = ViewBindings.findChildViewById(rootView, id);
      if (abtLat == null) {
        break missingId;
      }

      id = R.id.abt_lng;
      EditText abtLng = ViewBindings.findChildViewById(rootView, id);
      if (abtLng == null) {
        break missingId;
      }

      id = R.id.abt_locale_spinner;
      Spinner abtLocaleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (abtLocaleSpinner == null) {
        break missingId;
      }

      id = R.id.abt_os;
      TextView abtOs = ViewBindings.findChildViewById(rootView, id);
      if (abtOs == null) {
        break missingId;
      }

      id = R.id.abt_privacy;
      Button abtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (abtPrivacy == null) {
        break missingId;
      }

      id = R.id.abt_server;
      EditText abtServer = ViewBindings.findChildViewById(rootView, id);
      if (abtServer == null) {
        break missingId;
      }

      id = R.id.abt_set_latlng;
      Button abtSetLatlng = ViewBindings.findChildViewById(rootView, id);
      if (abtSetLatlng == null) {
        break missingId;
      }

      id = R.id.abt_set_server;
      Button abtSetServer = ViewBindings.findChildViewById(rootView, id);
      if (abtSetServer == null) {
        break missingId;
      }

      id = R.id.abt_stop_fake_locations;
      Button abtStopFakeLocations = ViewBindings.findChildViewById(rootView, id);
      if (abtStopFakeLocations == null) {
        break missingId;
      }

      id = R.id.abt_tos;
      Button abtTos = ViewBindings.findChildViewById(rootView, id);
      if (abtTos == null) {
        break missingId;
      }

      id = R.id.abt_version_code;
      TextView abtVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (abtVersionCode == null) {
        break missingId;
      }

      id = R.id.abt_version_string;
      TextView abtVersionString = ViewBindings.findChildViewById(rootView, id);
      if (abtVersionString == null) {
        break missingId;
      }

      // These two lookups return the project's LogoTextView class. A view of another class under
      // these ids fails with ClassCastException here instead of taking the missing-id path.
      id = R.id.app_title;
      LogoTextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.dash_bg_txt;
      LogoTextView dashBgTxt = ViewBindings.findChildViewById(rootView, id);
      if (dashBgTxt == null) {
        break missingId;
      }

      id = R.id.dev_mode_console;
      LinearLayout devModeConsole = ViewBindings.findChildViewById(rootView, id);
      if (devModeConsole == null) {
        break missingId;
      }

      // Reaching this line means all 23 lookups succeeded; the cast further requires the root
      // itself to be a ScrollView.
      return new FragAboutBinding((ScrollView) rootView, abtChangeEnvironment, abtContent,
          abtCrashReport, abtDevBtn, abtDevice, abtEnv, abtGitDate, abtGitHash, abtLat, abtLng,
          abtLocaleSpinner, abtOs, abtPrivacy, abtServer, abtSetLatlng, abtSetServer,
          abtStopFakeLocations, abtTos, abtVersionCode, abtVersionString, appTitle, dashBgTxt,
          devModeConsole);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
