/*
 * Gson model pairing the "created_at" text with a User held in the field vote.
 */
package com.obmenix.ma.android.objects.apiv2;

import com.google.gson.annotations.SerializedName;
import com.obmenix.base.objects.User;

public class Vote {
    @SerializedName("created_at")
    private String createdAt;

    private User vote;
}
