/*
 * Holds stateless helpers for exporting a composed image and filling in a look. It can stamp a
 * watermark onto a copy of a bitmap, write the copy as JPEG, delete it and hand it to the media
 * scanner. It also copies a product's code into the matching LookItem field and builds an inflater
 * with the configured locale and theme. The @JvmStatic marks let Java callers invoke each helper
 * directly on the object.
 */
package app.dialogs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.media.MediaScannerConnection
import android.view.LayoutInflater
import sdk.makeup.core.util.wrapContextWithLocale
import androidx.core.content.ContextCompat
import com.lorrevo.vn.android.R.color as ColorIds
import com.lorrevo.vn.android.R.drawable as DrawableRes
import app.resources2.Selverel
import com.lorrevo.vn.android.R.style as StyleRes
import com.lorrevo.selverel.item.LookItem
import com.lorrevo.selverel.item.MakeupProduct
import java.io.File
import java.io.FileOutputStream

object SelverelUtils {
    private val TAG = SelverelUtils::class.java.simpleName

    @JvmStatic
    fun addWatermark(context: Context, baseBitmap: Bitmap): Bitmap {
        val width = baseBitmap.width
        val height = baseBitmap.height

        // The copy keeps the source's pixel config and falls back to ARGB_8888 when that config is
        // null, leaving the caller's bitmap untouched.
        val result: Bitmap = Bitmap.createBitmap(width, height, baseBitmap.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(baseBitmap, 0f, 0f, null)

        // Integer division, so a width of 1080 allows a watermark up to 720 pixels wide.
        val watermarkMaxWidth = width * 2 / 3
        // Uses a separate watermark drawable only when the configured locale equals the Taiwan
        // Chinese locale.
        val watermarkResId = if (Selverel.locale == Selverel.chineseTaiwanLocale) {
            DrawableRes.watermark_zt
        } else {
            DrawableRes.watermark
        }
        // submit().get() blocks the caller until Glide decodes the image, so this belongs on a
        // background thread. AT_MOST with the override keeps the watermark within two thirds of
        // the width and within the full height.
        val watermarkBmp = com.bumptech.glide.Glide.with(context)
            .asBitmap()
            .load(watermarkResId)
            .skipMemoryCache(true)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.AT_MOST)
            .override(watermarkMaxWidth, height)
            .submit()
            .get()

        // This centres the watermark and places it at the bottom edge. For a 1080x1920 image and a
        // 720x120 watermark, left is 180 and top is 1800.
        val left = (width - watermarkBmp.width) / 2f
        val top = (height - watermarkBmp.height).toFloat()

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = ContextCompat.getColor(context, ColorIds.watermark_background_color)
        // Fills a full-width band from the watermark's top to the bottom edge, drawn first so it
        // sits behind the watermark.
        canvas.drawRect(0f, top, width.toFloat(), height.toFloat(), paint)
        canvas.drawBitmap(watermarkBmp, left, top, Paint(Paint.ANTI_ALIAS_FLAG))

        // Only the decoded watermark is recycled, and the caller owns the returned bitmap.
        watermarkBmp.recycle()
        return result
    }

    @JvmStatic
    fun saveBitmap(file: File, bitmap: Bitmap) {
        // Overwrites any existing file, and use closes the stream even if compression throws.
        FileOutputStream(file).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
    }

    @JvmStatic
    fun deleteFile(filePath: String?) {
        // Null or blank paths are ignored, and the result of delete is not checked.
        if (filePath.isNullOrBlank()) {
            return
        }
        File(filePath).delete()
    }

    @JvmStatic
    fun scanFile(context: Context, filePath: String) {
        // Passes the application context and gives no MIME type or completion callback.
        MediaScannerConnection.scanFile(
            context.applicationContext,
            arrayOf(filePath),
            null,
            null
        )
    }

    @JvmStatic
    fun putProductInLookItem(lookItem: LookItem, product: MakeupProduct) {
        // Matching is exact on makeupType, and each branch writes only its own field, so other
        // slots keep earlier values.
        when (product.makeupType) {
            "eyeliner" -> {
                val eyeLinerStyle = product.eyelinerStyle
                if (eyeLinerStyle.isNullOrBlank()) {
                    Logger.warn(TAG, "putProductInLookItem: eyelinerStyle is blank")
                } else {
                    when {
                        // The style's prefix picks the slot, so "winged_full" sets wingedEyeliner
                        // and then fullEyeliner to true.
                        eyeLinerStyle.startsWith("cateye") -> lookItem.cateyeEyeliner = product.productCode
                        eyeLinerStyle.startsWith("natural") -> lookItem.naturalEyeliner = product.productCode
                        eyeLinerStyle.startsWith("puppy") -> lookItem.puppyEyeliner = product.productCode
                        eyeLinerStyle.startsWith("smoky") -> lookItem.smokyEyeliner = product.productCode
                        eyeLinerStyle.startsWith("winged") -> lookItem.wingedEyeliner = product.productCode

                        else -> {
                            Logger.warn(TAG, "putProductInLookItem: unknown eyelinerStyle->$eyeLinerStyle")
                            // Returns early so an unrecognised style leaves fullEyeliner
                            // unchanged.
                            return@putProductInLookItem
                        }
                    }
                    lookItem.fullEyeliner = eyeLinerStyle.contains("full")
                }
            }

            "eyeshadow" -> {
                lookItem.eyeshadow = product.productCode
            }
            "lipstick" -> {
                lookItem.lipstick = product.productCode
            }
            "lipliner" -> {
                lookItem.lipliner = product.productCode
            }
            "brow" -> {
                lookItem.brow = product.productCode
            }
            "blush" -> {
                lookItem.blush = product.productCode
            }
            "contour" -> {
                lookItem.contour = product.productCode
            }
            "highlighter" -> {
                lookItem.highlighter = product.productCode
            }
            "mascara" -> {
                lookItem.mascara = product.productCode
            }
            "foundation" -> {
                lookItem.foundation = product.productCode
            }

            else -> {
                Logger.warn(TAG, "putProductInLookItem: unknown makeupType->${product.makeupType}")
            }
        }
    }

    @JvmStatic
    fun createLocalizedInflater(inflater: LayoutInflater): LayoutInflater {
        // Wraps the context with the configured locale and then the theme, and clones the
        // inflater, so views it inflates get both while the original inflater is left alone.
        val wrappedContext = inflater.context.wrapContextWithLocale(Selverel.locale)
        val themedContext = androidx.appcompat.view.ContextThemeWrapper(wrappedContext, StyleRes.SelverelTheme)
        return inflater.cloneInContext(themedContext)
    }
}
