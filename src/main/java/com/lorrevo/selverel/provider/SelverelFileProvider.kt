package com.lorrevo.selverel.provider

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

class SelverelFileProvider : FileProvider() {
    companion object {

        /**
         * Get the [Uri] of a file, using the package name as the authority.
         */
        fun getFileUri(context: Context, file: File): Uri {
            // The manifest provider must declare the package name as its authority, or this call
            // throws.
            return FileProvider.getUriForFile(context, context.packageName, file)
        }
    }
}
