/*
 * Exposes image latitude/longitude extraction as a String-to-Geo.Point function object through
 * delegation.
 */
package com.obmenix.ma.android.data.report

import com.obmenix.base.location.Geo
import com.obmenix.ma.android.util.ImageUtil

internal object AttachmentRepositoryImplClosure : Function1<String, Geo.Point> by ImageUtil::extractLatLongFromImage
