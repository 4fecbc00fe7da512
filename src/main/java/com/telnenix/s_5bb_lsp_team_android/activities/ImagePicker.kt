/*
 * Runs one photo pick for a host screen. show() opens the choose dialog, and its two callbacks
 * start either the camera, which writes into a new cache file shared through a FileProvider, or a
 * gallery content pick. The host must route its onActivityResult here. The camera result is read
 * back from the stored photoUri and the gallery one from the returned intent, and only a RESULT_OK
 * with a non-null Uri reaches onPicked.
 */
package com.telnenix.s_5bb_lsp_team_android.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.telnenix.s_5bb_lsp_team_android.delegates.ChooseImageActionDelegate
import com.telnenix.s_5bb_lsp_team_android.dialogs.ChooseImageDialog
import java.io.File

/**
 * The photo pick of a screen: the choose dialog, then the camera or the gallery; the picked image
 * reaches [onPicked].
 */
class ImagePicker(private val activity: FragmentActivity, private val onPicked: (Uri) -> Unit) : ChooseImageActionDelegate {

    /**
     * Uri of the camera file last handed out; the camera result is read from here rather than from
     * the returned intent.
     */
    private var photoUri: Uri? = null

    fun show() {
        ChooseImageDialog.newInstance(this).show(activity.supportFragmentManager, ChooseImageDialog.TAG)
    }

    override fun onClickTakePhoto() {
        // The authority must match a FileProvider declared as packageName + ".fileprovider", and
        // the millisecond timestamp in the name gives each shot its own file under cache/photos.
        val folder = File(activity.cacheDir, "photos").apply { mkdirs() }
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider",
            File(folder, "photo_${System.currentTimeMillis()}.jpg"))
        photoUri = uri
        // The write grant lets the camera app write into the provider Uri given as EXTRA_OUTPUT.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity.startActivityForResult(intent, REQUEST_CAMERA)
    }

    override fun onClickChooseImageFromGallery() {
        activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY)
    }

    /** Hands on the picked image; true when the result was this picker's. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Cancelled or failed results of these two codes still return true, so the host does not
        // pass them on.
        val uri = when (requestCode) {
            REQUEST_CAMERA -> photoUri
            REQUEST_GALLERY -> data?.data
            else -> return false
        }
        if (resultCode == Activity.RESULT_OK && uri != null) onPicked(uri)
        return true
    }

    companion object {
        /**
         * Request codes that the host's other onActivityResult users must not reuse.
         */
        const val REQUEST_CAMERA = 3001
        const val REQUEST_GALLERY = 3002
    }
}
