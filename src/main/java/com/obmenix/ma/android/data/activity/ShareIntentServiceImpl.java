/*
 * Builds a plain-text ACTION_SEND intent that carries an issue's share URL, and asks the package
 * manager which activities can handle it. resolveTargets calls shareIntentFor first, so both
 * methods work from the same intent contents. Each match is converted to an IntentTarget, and
 * matches that cannot be converted are dropped.
 */
package com.obmenix.ma.android.data.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.annotation.NonNull;

import com.obmenix.base.config.UrlConfig;
import com.obmenix.base.objects.Issue;
import com.obmenix.base.service.AppBuild;
import com.obmenix.ma.android.objects.IntentTarget;

import java.util.ArrayList;
import java.util.List;

import java9.util.Optional;

/**
 * Holds the context used for package manager access, and the app build, which is passed into the
 * share URL lookup.
 */
public class ShareIntentServiceImpl implements ShareIntentService {
    private final Context context;
    private final AppBuild appBuild;

    public ShareIntentServiceImpl(Context context, AppBuild appBuild) {
        this.context = context;
        this.appBuild = appBuild;
    }

    @Override public List<IntentTarget> resolveTargets(@NonNull  Issue issue) {
        List<IntentTarget>  out = new ArrayList();
        // Filter out everything but ACTION_SENDs
        Intent shareIntent = shareIntentFor(issue);
        // Flags of 0 request no optional matching behaviour. Results keep the package manager's
        // order, and when nothing matches the method returns an empty list.
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(shareIntent, 0);
        for (ResolveInfo r : resolveInfos) {
            Optional<IntentTarget>  converted = IntentTarget.extractFromResolveInfo(r, context.getPackageManager());
            converted.ifPresent(out::add);
        }
        return out;
    }


    /**
     * Creates a new intent on each call, so a caller can change the result without affecting later
     * calls.
     */
    public Intent shareIntentFor(@NonNull  Issue issue) {
        String shareText = UrlConfig.getIssueShareUrl(appBuild, issue.getId());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        // Add the URL to the intent.
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        return intent;
    }
}
