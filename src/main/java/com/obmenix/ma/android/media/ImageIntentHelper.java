/*
 * Collects the image URIs from a picker result Intent, reading ClipData items for multiple
 * selections and falling back to getData for a single one.
 */
package com.obmenix.ma.android.media;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageIntentHelper {

    public static List<Uri> getUris(Intent data) {
        List<Uri> pictures = new ArrayList<>();
        if (data != null) {
            if (data.getClipData() != null) pictures = extractUris(data.getClipData());
            // This path returns an unmodifiable singleton list, while the others return an
            // ArrayList.
            if (data.getData() != null && pictures.isEmpty()) // single selections put their data in getData()
            pictures = Collections.singletonList(data.getData());
        }
        return pictures;
    }

    static List<Uri> extractUris(ClipData clipData) {
        List<Uri> pictures = new ArrayList<>();
        // Items whose getUri is null are added as null.
        for (int i = 0; clipData.getItemCount() - 1 >= i; i++) {
            Uri pictureUri = clipData.getItemAt(i).getUri();
            pictures.add(pictureUri);
        }
        return pictures;
    }
}
