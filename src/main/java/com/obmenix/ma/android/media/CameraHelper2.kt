/*
 * Takes a photo through an external camera app and hands back where it ended up. launchCamera
 * checks camera permission, plus storage below API 29, records the pending file path in cameraPath
 * and starts the capture into a temporary file exposed by FileProvider. receiveIntent takes the
 * activity result: below API 29 it returns the file path, and from 29 on it copies the photo into
 * MediaStore, returns that Uri and deletes the temporary file. cameraPath links the two calls and
 * is saved and restored with the instance state.
 */
package com.obmenix.ma.android.media

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.MediaStore.ACTION_IMAGE_CAPTURE
import android.view.View
import androidx.core.content.FileProvider
import com.obmenix.base.config.BuildInfo
import com.obmenix.base.util.Either
import com.obmenix.base.util.eitherError
import com.obmenix.base.util.eitherLeft
import com.obmenix.base.util.eitherValue
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.constants.RequestCodes
import com.obmenix.ma.android.util.PermissionGuard
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.apache.commons.io.IOUtils

class CameraHelper2(
    private val activity: Activity,
    val buildInfo: BuildInfo,
    var cameraCode: Int = RequestCodes.REPORT_CAMERA,
    var permissionCode: Int = RequestCodes.PERMISSIONS_REPORT_REQUEST_CAMERA
) {
    private var guard = PermissionGuard.cameraGuard(R.string.report_camera_permission_rationale, permissionCode, activity)

    val resources: Resources get() = activity.resources

    private var cameraPath: String? = null

    /**
     * Built once and reused for every capture that fails or is cancelled.
     */
    private val errorMessage by lazy {
        eitherError(Message(activity.getString(R.string.image_not_captured)))
    }

    init {
        if (android.os.Build.VERSION.SDK_INT < 29) {
            guard = guard.merge(
                PermissionGuard.storageGuard(R.string.report_write_permission_rationale, permissionCode, activity)
            )
        }
    }

    /**
     * Creates a uniquely named .jpg in an album folder, under app-specific pictures from API 29 on
     * or the shared pictures folder below it. createTempFile appends a random part to the
     * timestamped name.
     */
    private fun createPhotoFile(): File {
        val albumName = resources.getString(R.string.scf_album_name)

        val storageDir = if (android.os.Build.VERSION.SDK_INT >= 29) {
            activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        } else {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        }

        val image = File(storageDir, albumName)
        image.mkdirs()

        return File.createTempFile(getImageFileName(), ".jpg", image)
    }

    /**
     * photoFile, uri and intent are lazy, so one helper reuses the same file and intent for every
     * launch.
     */
    private val photoFile: File by lazy { createPhotoFile() }

    private val uri: Uri by lazy {
        FileProvider.getUriForFile(activity, buildInfo.fileProviderAuthority, photoFile)
    }

    /**
     * Grants read and write access on the output Uri to every app that can handle the capture
     * intent, since the camera app writes into this app's FileProvider.
     */
    private val intent: Intent by lazy {
        Intent(ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .apply {
                val resInfoList =
                    activity.applicationContext.packageManager.queryIntentActivities(this, PackageManager.MATCH_DEFAULT_ONLY);
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    activity.grantUriPermission(packageName, uri, FLAG_GRANT_WRITE_URI_PERMISSION or FLAG_GRANT_READ_URI_PERMISSION)
                }
            }
    }

    /**
     * Returns null when permission is not yet granted, and false when no camera app resolves the
     * intent or the file cannot be created. Returns true once the camera is started.
     */
    fun launchCamera(snackbar: View): Boolean? {
        if (guard.permitted(snackbar, false)) {
            try {
                if (intent.resolveActivity(activity.packageManager) != null) {
                    cameraPath = photoFile.absolutePath
                    activity.startActivityForResult(intent, cameraCode)
                    return true
                }
            } catch (ex: IOException) {
                // Error occurred while creating the File
            }
            return false
        }
        return null
    }

    /**
     * Inserts a new MediaStore entry and copies the file's bytes into it. Any exception becomes an
     * error message, and both streams are closed either way.
     */
    private fun storeImageToPublicDirectory(filePath: String): Either<Message, Uri> {

        var input: InputStream? = null
        var output: OutputStream? = null

        return try {
            val imageUri =
                buildImageUri() ?: return errorMessage

            output = activity.contentResolver.openOutputStream(imageUri)

            input = FileInputStream(File(filePath))
            IOUtils.copy(input, output)
            eitherValue(imageUri)
        } catch (ex: Exception) {
            eitherError(ErrorDetails.messageFromException(ex))
        } finally {
            output?.close()
            input?.close()
        }
    }

    /**
     * Uses RELATIVE_PATH, a column from API 29; the only caller runs on API 29 and above.
     */
    private fun buildImageUri(): Uri? {

        val resolver = activity.contentResolver

        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, getImageFileName())
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/ObmeNix")
        }

        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
    }

    private fun getImageFileName(): String {
        val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        val currentDateandTime = sdf.format(Date())

        return "SCF__$currentDateandTime"
    }

    /**
     * Does nothing unless a capture is pending. The inner Either holds a MediaStore Uri on the
     * left or a file path as the value. On a cancelled or failed result the temporary file is
     * deleted; on API 29 and above it is deleted after the copy, whether or not the copy
     * succeeded.
     */
    fun receiveIntent(resultCode: Int, completion: (Either<Message, Either<Uri, String>>) -> Unit) {
        cameraPath?.let { path ->

            val result: Either<Message, Either<Uri, String>> = when {
                resultCode != Activity.RESULT_OK -> {
                    cleanup(path)
                    errorMessage
                }
                android.os.Build.VERSION.SDK_INT < 29 -> {
                    eitherValue(eitherValue(path))
                }
                else -> {
                    val uriResult = storeImageToPublicDirectory(path)

                    val r: Either<Message, Either<Uri, String>> = when (uriResult) {
                        is Either.Error -> uriResult
                        is Either.Value -> eitherValue(eitherLeft(uriResult.value))
                    }

                    cleanup(path)

                    r
                }
            }

            // Cleared before completion runs, so a repeated result for the same capture is
            // ignored.
            cameraPath = null

            completion(result)
        }
    }

    /**
     * Deletes the pending file, if any, without clearing cameraPath.
     */
    fun cleanup() {
        cameraPath?.let(::cleanup)
    }

    fun restoreInstanceState(savedInstanceState: Bundle) {
        cameraPath = savedInstanceState.getString(STATE_CAMERA_PATH, "")
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putString(STATE_CAMERA_PATH, cameraPath)
    }

    companion object {
        const val STATE_CAMERA_PATH = ":State:CameraPath:String"

        /**
         * Deletion failures, whether a false return or an exception, are ignored.
         */
        private fun cleanup(filename: String) {
            try {
                File(filename).delete()
            } catch (e: Exception) {
            }
        }
    }
}
