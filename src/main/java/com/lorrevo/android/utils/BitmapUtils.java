package com.lorrevo.android.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Pictures for the profile photo, the image search and the member and coupon codes: loading,
 * scaling, saving to the app's picture folder, the upload part, and QR codes.
 */
public class BitmapUtils {

    /** A picture saved with reduceSize keeps its longer side at most this many pixels. */
    private static final int MAX_SIDE = 1280;
    /** Size of a QR code asked for before its view has a size. */
    private static final int DEFAULT_QR_SIZE = 600;

    /** The folder pictures are saved in: the app's own pictures folder, or its cache. */
    private static File pictureDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Saves the bitmap as a JPEG file of that name and returns its file Uri; null when there is no
     * bitmap or it cannot be written. With reduceSize a larger picture is scaled down first.
     */
    public static Uri saveBitmap(Context context, String fileName, Bitmap bitmap, boolean reduceSize) {
        if (bitmap == null) {
            return null;
        }
        Bitmap toSave = reduceSize ? scaleDown(bitmap, MAX_SIDE) : bitmap;
        File file = new File(pictureDir(context), fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            toSave.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            LogUtil.logError("BitmapUtils", "saveBitmap: " + e.getMessage());
            return null;
        }
        return Uri.fromFile(file);
    }

    /** Saves the centre square of the bitmap (see saveBitmap). */
    public static Uri saveSquareBitmap(Context context, String fileName, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        return saveBitmap(context, fileName, square, true);
    }

    private static Bitmap scaleDown(Bitmap bitmap, int maxSide) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= maxSide) {
            return bitmap;
        }
        float scale = maxSide / (float) longer;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }

    /** The file path behind a file or media Uri; a content Uri without one is copied to a file first. */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column >= 0 && cursor.getString(column) != null) {
                    return cursor.getString(column);
                }
            }
        } catch (RuntimeException e) {
            LogUtil.logError("BitmapUtils", "getPathFromUri: " + e.getMessage());
        }
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.logError("BitmapUtils", "getPathFromUri: " + e.getMessage());
            return null;
        }
    }

    /** The multipart parts of an image upload: the file as a JPEG part under partName. */
    public static Map<String, RequestBody> buildMultipartMap(Context context, File file, String partName) {
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put(partName + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        return parts;
    }

    /** Decodes camera data at the largest power-of-two reduction that still covers the screen. */
    public static Bitmap decodeSampledBitmap(Context context, byte[] data) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int reqWidth = Math.max(1, Math.min(metrics.widthPixels, metrics.heightPixels));
        int reqHeight = Math.max(1, Math.max(metrics.widthPixels, metrics.heightPixels));
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= reqWidth && bounds.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /** The bitmap after a round trip through the given format and quality. */
    public static Bitmap compressBitmap(Bitmap bitmap, int quality, Bitmap.CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, quality, out);
        byte[] bytes = out.toByteArray();
        Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return result != null ? result : bitmap;
    }

    /** The picture behind a content or file Uri; null when it cannot be read. */
    public static Bitmap loadBitmapFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            LogUtil.logError("BitmapUtils", "loadBitmapFromUri: " + e.getMessage());
            return null;
        }
    }

    /** The photo the camera wrote for the profile picture (Pictures/ProfilePhotos/temp.jpg). */
    public static Bitmap loadCapturedImage(Context context) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/ProfilePhotos", "temp.jpg");
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    /** A black-on-white QR code of the text; null for no text. */
    public static Bitmap createQrCode(String text, int width, int height) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        int w = width > 0 ? width : DEFAULT_QR_SIZE;
        int h = height > 0 ? height : DEFAULT_QR_SIZE;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h, hints);
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException e) {
            LogUtil.logError("BitmapUtils", "createQrCode: " + e.getMessage());
            return null;
        }
    }
}
