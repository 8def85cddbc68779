/*
 * Wraps an Android Context so callers can create and clear temporary files and build multipart
 * upload parts without handling the Context themselves. Each method hands its work to FileUtil or
 * SCFServiceUtils.
 */
package com.obmenix.ma.android.net.retrofit.api

import android.content.Context
import android.net.Uri

import com.obmenix.base.api.objects.TransientFileResponse
import com.obmenix.ma.android.util.FileUtil

import io.reactivex.FlowableEmitter

import java.io.IOException

import okhttp3.MultipartBody

class FileService(val context: Context) {

    @Throws(IOException::class)
    fun createTempFile(uri: Uri): String {
        // The extension comes from getExtension, so temp files and uploads resolve it the same
        // way. An IOException from FileUtil reaches the caller.
        val extension = getExtension(uri)
        return FileUtil.createTempFile(context, uri, extension).absolutePath
    }

    /**
     * Deletes through FileUtil.deleteImageDir under the app cache directory and returns its
     * Boolean result.
     */
    fun clearTempFiles(): Boolean = FileUtil.deleteImageDir(context.cacheDir)

    @Throws(IOException::class)
    fun multipartBody(paramName: String, filename: String): MultipartBody.Part {
       return SCFServiceUtils.getImageMultipartBody(paramName, filename, context)
    }

    @Throws(IOException::class)
    fun multipartCountingBody(paramName: String, filename: String, emitter: FlowableEmitter<Pair<Double, TransientFileResponse>>): MultipartBody.Part{
        // Unlike multipartBody, this passes the emitter instead of the Context.
        return SCFServiceUtils.getCountingImageMultipartBody(paramName, filename, emitter)
    }

    fun getExtension(uri: Uri): String = SCFServiceUtils.getExtension(uri, context)

}
