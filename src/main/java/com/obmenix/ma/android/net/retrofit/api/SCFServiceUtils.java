/*
 * Builds OkHttp multipart parts for file uploads and works out MIME types and extensions for them.
 * Content URIs go through the ContentResolver first, then through the path's extension via
 * Android's MimeTypeMap, and fall back to application/octet-stream when nothing matches. The
 * counting variant wraps the body in CountingRequestBody and pushes write progress, as a fraction,
 * into an RxJava emitter.
 */
package com.obmenix.ma.android.net.retrofit.api;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.obmenix.base.api.objects.TransientFileResponse;
import org.apache.commons.lang3.StringUtils;
import com.obmenix.ma.android.util.FileUtil;

import io.reactivex.FlowableEmitter;

import java.io.File;
import java.io.IOException;

import kotlin.Pair;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.io.FilenameUtils;

public class SCFServiceUtils {
  /**
   * Page size kept as a string, the form a query parameter takes.
   */
  public static final String ISSUES_PER_PAGE = "25";

  /**
   * Gets a File for the URI from FileUtil.createTempFile, with an extension derived from the
   * resolved MIME type, and uploads that file. The form filename is the temp file's name, not the
   * source name.
   */
  public static MultipartBody.Part getImageMultipartBody(String postKey, Uri imageUri, Context context)
          throws IOException {
      String mimeType =  getMimeType(context, imageUri);
      File tempFile = FileUtil.createTempFile(context, imageUri, getExtension(imageUri, mimeType));
      RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), tempFile);
      return MultipartBody.Part.createFormData(postKey, tempFile.getName(), requestBody);
  }

    /**
     * Here filename is both the path read from disk and the form filename, so a full path is sent
     * as it is. The MIME type comes from its extension alone.
     */
    public static MultipartBody.Part getImageMultipartBody(String postKey, String filename, Context context)
            throws IOException {
        String mimeType =  getMimeTypeFromFilename(filename);
        RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), new File(filename));
        return MultipartBody.Part.createFormData(postKey, filename, requestBody);
    }

    public static MultipartBody.Part getCountingImageMultipartBody(String postKey, String filename, final FlowableEmitter<Pair<Double, TransientFileResponse>> emitter)
            throws IOException {
        String mimeType =  getMimeTypeFromFilename(filename);
        RequestBody requestBody = null;
        requestBody = RequestBody.create(MediaType.parse(mimeType), new File(filename));

        // Reports progress as a fraction: 512 of 2048 bytes written gives 0.25. The second element
        // of each pair is always null here.
        final CountingRequestBody.Listener transform = (numWritten, totalSize) -> {
            final Double percent = (numWritten * 1.0) / totalSize;
            Pair<Double,TransientFileResponse> response = new Pair(percent,null);
            emitter.onNext(response);
        };

        CountingRequestBody progressBody = new CountingRequestBody(requestBody, true, transform);

        return MultipartBody.Part.createFormData(postKey, filename, progressBody);
    }

    public static String getMimeTypeFromFilename(final String filename){
        return getMimeTypeFromExtension(FilenameUtils.getExtension(filename));
    }

  /**
   * A blank type from the resolver, as for many file URIs, falls back to the extension in the URI
   * path.
   */
  public static String getMimeType(Context context, Uri uri) {
      String mimeType = context.getContentResolver().getType(uri);
      return StringUtils.isBlank(mimeType)? getMimeTypeFromUri(uri) : mimeType;
  }

  /**
   * Passing the generic type makes getExtension use the path's extension whenever MimeTypeMap has
   * no extension for that type. For ".../photo.png" this yields "png" and so "image/png".
   */
  public static String getMimeTypeFromUri(Uri uri){
        return getMimeTypeFromExtension(getExtension(uri,"application/octet-stream"));
  }

  /**
   * A blank extension and an unknown one both give application/octet-stream, so the result is
   * never null.
   */
  public static String getMimeTypeFromExtension(final String extension) {
        String mimeType = "application/octet-stream";
        if(!StringUtils.isBlank(extension)) {
            String found = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (found != null) {
                mimeType = found;
            }
        }
      return mimeType;
  }

  /**
   * The MIME type wins over the path: for "image/jpeg" the map's extension is used even if the
   * path ends in ".png". Only when the map has none is the path turned into a file URL so that
   * getFileExtensionFromUrl can parse it.
   */
  public static String getExtension(Uri uri, String mimeType) {
      String extension;
      MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
      extension = mimeTypeMap.getExtensionFromMimeType(mimeType);
      if(StringUtils.isBlank(extension)) {
          File tempFile = new File(uri.getPath());
          Uri fileUriRef = Uri.fromFile(tempFile);
          String fileUrl = fileUriRef.toString();
          extension = MimeTypeMap.getFileExtensionFromUrl(fileUrl);
      }
      return extension;
  }

  public static String getExtension(Uri uri, Context context) {
        String mimeType = getMimeType(context, uri);
        return getExtension(uri, mimeType);
  }
}
