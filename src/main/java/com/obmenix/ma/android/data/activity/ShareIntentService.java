/*
 * Declares the operations for sharing an issue: listing the activities that can receive it, and
 * building the outgoing send intent.
 */
package com.obmenix.ma.android.data.activity;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.obmenix.base.objects.Issue;
import com.obmenix.ma.android.objects.IntentTarget;

import java.util.List;

public interface ShareIntentService {
    List<IntentTarget> resolveTargets(@NonNull  Issue issue);
    Intent shareIntentFor(@NonNull  Issue issue);
}
