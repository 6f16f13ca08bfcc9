package app.dialogs

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * Where the try-on screens keep their captured pictures and videos (the app's own "selverel"
 * folder, shared through SelverelFileProvider), and where "save to album" copies them.
 */
object SelverelStorage {
    private const val FOLDER = "selverel"

    @JvmStatic
    fun getSelverelDirectory(context: Context): File {
        val dir = File(context.filesDir, FOLDER)
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    @JvmStatic
    val picturesSelverelDirectory: File
        get() {
            val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), FOLDER)
            if (!dir.exists()) dir.mkdirs()
            return dir
        }
}
