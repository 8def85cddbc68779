/*
 * Holds a target that can be shown and started, resolved from the package manager: its activity
 * info, label, component name and icon. extractFromResolveInfo builds one from a ResolveInfo and
 * returns empty when the activity or the icon is missing. Callers therefore only get targets with
 * both a component to start and an icon to display.
 */
package com.obmenix.ma.android.objects;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java9.util.Optional;

public class IntentTarget {
    private final ActivityInfo activityInfo;
    private final String friendlyName;
    private final ComponentName componentName;
    private final Drawable iconDrawable;

    public static Optional<IntentTarget> extractFromResolveInfo(ResolveInfo resolveInfo, PackageManager packageManager) {
        ActivityInfo activity = resolveInfo.activityInfo;
        Drawable icon = resolveInfo.loadIcon(packageManager);

        // A missing icon drops the target too, not only a missing activity.
        if (activity == null || icon == null) {
            return Optional.empty();
        }

        ComponentName componentName = new ComponentName(activity.packageName, activity.name);

        // String.valueOf keeps a null label from throwing; it yields the text "null" instead.
        String friendlyName = String.valueOf(resolveInfo.loadLabel(packageManager));

        return Optional.of(new IntentTarget(activity, friendlyName, componentName, icon));
    }

    public IntentTarget(ActivityInfo activityInfo, String friendlyName, ComponentName componentName,
                        Drawable iconDrawable) {
        this.activityInfo = activityInfo;
        this.friendlyName = friendlyName;
        this.componentName = componentName;
        this.iconDrawable = iconDrawable;
    }

    public ActivityInfo getActivityInfo() {
        return activityInfo;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public ComponentName getComponentName() {
        return componentName;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }
}
