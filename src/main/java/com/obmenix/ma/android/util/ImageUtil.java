/*
 * Reads the GPS latitude and longitude from an image's EXIF data, given either a content Uri or a
 * file path. Both methods return null when the image has no location tags or cannot be read.
 */
package com.obmenix.ma.android.util;

import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.base.location.Geo;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceUtils;

import java.io.File;
import java.io.IOException;

public class ImageUtil {

    private static final String TAG = "ImageUtil";

    /**
     * The ExifInterface constructor used here takes a path, so the Uri's bytes are first copied to
     * a temporary file whose extension comes from the resolved MIME type. The copy is deleted in
     * the finally block whether or not reading succeeded.
     */
    public static LatLng extractLatLongFromImage(Uri uri, Context context) {
        File tmpFile = null;
        LatLng loc = null;
        try {
            String mimeType = SCFServiceUtils.getMimeType(context, uri);
            String ext = SCFServiceUtils.getExtension(uri, mimeType);
            // Copy the Uri data to a temporary file to read its EXIF lat/long info
            tmpFile = FileUtil.createTempFile(context, uri, ext);
            if (tmpFile != null) {
                ExifInterface exif = new ExifInterface(tmpFile.getPath());
                // getLatLong fills res with latitude at index 0 and longitude at index 1. When the
                // tags are absent it returns false and loc stays null.
                float[] res = new float[2];
                if (exif.getLatLong(res)) {
                    loc = new LatLng(res[0], res[1]);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "extractLatLongFromImage: Error extracting exif info from " + uri.toString());

        } finally {
            if (tmpFile != null) {
                tmpFile.delete();
            }
        }
        return loc;
    }

    /**
     * Does the same lookup for a path already on disk and returns a Geo.Point. Read errors and
     * missing tags both give null.
     */
    public static Geo.Point extractLatLongFromImage(String path) {
        float[] latLng = new float[2];
        try {
            ExifInterface ei = new ExifInterface(path);
            if (ei.getLatLong(latLng)) {
                return new Geo.Point(latLng[0], latLng[1]);
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }
}
