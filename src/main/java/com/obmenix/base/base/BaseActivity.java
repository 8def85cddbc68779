/*
 * Base activity that tracks whether it is between onResume and onPause, tints the action bar by
 * build environment, and offers helpers for the up button, intent checks, theme attributes, string
 * references and snackbars. Its injected fields are filled by BaseActivity_MembersInjector and
 * must be set before onResume, since onResume reads appBuild. In non-production builds each resume
 * installs the background from getCurrentActionBarBackground, and setActionBarColor recolors a
 * layer of that same environment drawable.
 */
package com.obmenix.base.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.obmenix.base.R;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.base.util.StringRef;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.actions.SnackBarEvent;

import java.util.List;

import java9.util.Optional;

import javax.inject.Inject;
import javax.inject.Named;

public class BaseActivity extends AppCompatActivity {

  static {
    // Runs once when the class loads, so every subclass can use vector drawables referenced from
    // resources.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  private boolean isActive = false;

  @Inject
  protected StringRefResolver resolver;

  @Inject
  @Named("application_preference")
  SharedPreferences applicationPreference;

  @Inject
  protected SnackbarUtil snackbarUtil;

  @Inject
  AppBuild appBuild;

  @Inject
  DisplayService displayService;

  public DisplayService getDisplayService() {
    return displayService;
  }

  @Override
  protected void onResume() {
    super.onResume();
    isActive = true;
    // Reapplied on every resume with a newly loaded drawable; production builds leave the action
    // bar as it is.
    applyEnvironmentActionbarBackground();
  }

  @Override
  protected void onPause() {
    super.onPause();
    isActive = false;
  }

  /**
   * @return true if the activity is between onResume and onPause
   */
  public boolean isActive() {
    return isActive;
  }

  public boolean isInactive() {
    return !isActive();
  }

  public void enableUpAction() {
    ActionBar actionCompat = getSupportActionBar();
    if (actionCompat != null) {
      actionCompat.setDisplayHomeAsUpEnabled(true);
    }
  }

  public void disableUpAction() {
    ActionBar actionCompat = getSupportActionBar();
    if (actionCompat != null) {
      actionCompat.setDisplayHomeAsUpEnabled(false);
    }
  }

  public boolean isIntentAvailable(Intent intent) {
    List<ResolveInfo> apps = getPackageManager()
        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    // Only activities that accept the default category are counted, because of MATCH_DEFAULT_ONLY;
    // one match is enough for true.
    return apps.size() > 0;
  }

  /**
   * Applies the environment-specific background to the activity's action bar
   * when the build is not production.
   */
  private void applyEnvironmentActionbarBackground() {
    ActionBar actionBar = getSupportActionBar();
    if (!appBuild.isProduction() && actionBar != null) {
      actionBar.setBackgroundDrawable(getCurrentActionBarBackground());
      invalidateOptionsMenu();
    }
  }

  /**
   * Sets the base color of the action bar and the background color of the given view
   *
   * @param color The color for changing the action bar color
   * @param statusBarResourceId The id of the view whose background is set to the color
   */

  public void setActionBarColor(int color, int statusBarResourceId) {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar == null) {
      // With no action bar the method stops here, so the status bar view is not colored either.
      return;
    }

    // In production the action bar background is left untouched and only the status bar view and
    // the menu are updated.
    if (!appBuild.isProduction() ) {
      Drawable drawable = getCurrentActionBarBackground();
      // Only a LayerDrawable carries the action_bar_base_color layer; any other drawable is set
      // unchanged.
      if (drawable instanceof LayerDrawable) {
        GradientDrawable baseColor = (GradientDrawable) ((LayerDrawable) drawable)
            .findDrawableByLayerId(R.id.action_bar_base_color);
        baseColor.setColor(color);
      }
      actionBar.setBackgroundDrawable(drawable);
    }

    View statusBar = findViewById(statusBarResourceId);
    if (statusBar != null) {
      statusBar.setBackgroundColor(color);
    }
    invalidateOptionsMenu();
  }

  /**
   * @return the Drawable that corresponds to the current environment
   */
  private Drawable getCurrentActionBarBackground() {
    int backgroundResId;
    // Matches exact environment strings; any other value, such as a production name, falls back to
    // the unknown-mode drawable.
    switch (appBuild.getEnvironment()) {
      case "ENVIRONMENT.CUSTOM":
        backgroundResId = R.drawable.actionbar_bg_custom_mode;
        break;
      case "ENVIRONMENT.INT":
        backgroundResId = R.drawable.actionbar_bg_integration_mode;
        break;
      case "ENVIRONMENT.TEST":
        backgroundResId = R.drawable.actionbar_bg_test_mode;
        break;
      default:
        backgroundResId = R.drawable.actionbar_bg_unknown_mode;
    }

    return ContextCompat.getDrawable(this, backgroundResId);
  }

  public int getThemeAttribute(int attribute) {
    TypedValue typedValue = new TypedValue();
    getTheme().resolveAttribute(attribute, typedValue, true);
    // With resolveRefs true, references are followed, so a color attribute yields the final color
    // int; an attribute the theme lacks leaves data at its initial 0.
    return typedValue.data;
  }

  public String t(Optional<StringRef> str) {
    // Both t overloads delegate to the injected resolver; the second also passes a fallback
    // string.
    return resolver.resolve(str);
  }

  public String t(Optional<StringRef> str, String fallback) {
    return resolver.resolve(str, fallback);
  }

  public void handleSnackBar(SnackBarEvent event) {
    final int length = event.getLength().ordinal();
    // The enum ordinal indexes this array, so lengths 0, 1 and 2 map to short, long and
    // indefinite; the enum's declaration order must match this array.
    final int duration = new int[]{
        Snackbar.LENGTH_SHORT,
        Snackbar.LENGTH_LONG,
        Snackbar.LENGTH_INDEFINITE
    }[length];

    // A literal message wins; otherwise the resource id from the event is shown.
    if (event.getMessage() != null) {
      snackbarUtil.showSnackbar(event.getMessage(), duration);
    } else {
      snackbarUtil.showSnackbar(event.getMessageId(), duration);
    }
  }
}
