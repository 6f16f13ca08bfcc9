package app.dialogs

import android.content.Context
import android.os.Environment

import java.io.File

object MediaStorage {
    @JvmStatic
    fun getFilesDirectory(context: Context): File {
        return context.filesDir
    }

    /**
     * For storing files within the application data directory.
     */
    @JvmStatic
    fun getAppDirectory(context: Context): File {
        // mkdir creates only the last level, so this relies on filesDir existing. Its result is
        // not checked.
        val appDir = File(getFilesDirectory(context), "arstudio")
        if (!appDir.exists()) {
            appDir.mkdir()
        }
        return appDir
    }

    /**
     * For storing files in the system pictures folder. This is a public location so be careful.
     */
    @JvmStatic
    val picturesAppDirectory: File
        get() {
            // Reading picturesDirectory first creates the Pictures folder, so its parent exists
            // before mkdir runs here.
            var appDir = File(picturesDirectory, "arstudio")
            if (!appDir.exists()) {
                appDir.mkdir()
            }
            return appDir
        }

    @JvmStatic
    val picturesDirectory: File
        get() {
            var picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            if (!picturesDir.exists()) {
                picturesDir.mkdir()
            }
            return picturesDir
        }
}
