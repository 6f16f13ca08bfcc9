/*
 * Builds and launches system intents to pick a gallery image, share a saved look's image and open
 * this app's settings page. The two fragment-based calls deliver their results to the fragment
 * with a request code.
 */
package app.dialogs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import androidx.core.app.ShareCompat
import androidx.fragment.app.Fragment
import app.resources2.StringResources
import com.lorrevo.selverel.item.LookItem
import com.lorrevo.selverel.provider.SelverelFileProvider
import java.io.File

object IntentUtils {
    @JvmStatic
    fun openImagePicker(fragment: Fragment, context: Context) {
        val pickImageIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        val manualTargetedIntent = Intent.createChooser(
            pickImageIntent,
            context.getString(StringResources.selectphoto_title)
        )
        // The picked image comes back to the fragment's onActivityResult under request code 9.
        fragment.startActivityForResult(manualTargetedIntent, 9)
    }

    @JvmStatic
    fun shareLook(activity: Activity, lookItem: LookItem) {
        val fileName: String? = lookItem.imagePath;
        val logoFile = File(fileName)

        // SelverelFileProvider exposes the file as a content URI, and the chooser sends it as a
        // stream typed with the look's mimeType.
        val imageUri = SelverelFileProvider.getFileUri(activity, logoFile)
        val intentBuilder =
            ShareCompat.IntentBuilder.from(activity).setStream(imageUri)
                .setType(lookItem.mimeType)
        intentBuilder.startChooser()
    }

    @JvmStatic
    fun openAppSettings(fragment: Fragment, requestCode: Int) {
        val packageName = fragment.requireActivity().packageName
        // A package: URI naming this app makes the settings screen open on this app's own details
        // page.
        val uri = Uri.fromParts("package", packageName, null)

        fragment.startActivityForResult(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                uri
            ), requestCode
        )
    }

}
