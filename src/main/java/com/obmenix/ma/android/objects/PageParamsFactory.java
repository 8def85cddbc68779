package com.obmenix.ma.android.objects;

import android.content.Context;

import com.obmenix.base.objects.PageParams;

/**
 * Builds the page parameters handed to the app's top-level pages under the "page_params" argument.
 */
public final class PageParamsFactory {

    private PageParamsFactory() {
    }

    /** The parameters of the profile ("me") page. */
    public static PageParams getMePageParams(Context context) {
        return new PageParams();
    }
}
