// Stand-in for the Belvedere attachment picker (the library is not served by any registry).
// getBelvedereIntents() gives the camera and gallery intents; getFilesFromActivityOnResult(requestCode,
// resultCode, data, callback) turns their result into files copied under <cache>/belvedere and hands them to the callback (an empty list for any other
// request, a cancelled pick or an unreadable file). The camera writes through the app's
// "<package>.provider" FileProvider when it is declared, else its thumbnail is kept.
package com.zendesk.belvedere;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Belvedere {
    static final int GALLERY_REQUEST = 1602;
    static final int CAMERA_REQUEST = 1603;
    /** The file the camera was asked to write, kept until its result comes back. */
    private static File pendingCameraFile;

    private final Context context;
    private final BelvedereConfig config;

    Belvedere(Context context, BelvedereConfig config) {
        this.context = context;
        this.config = config;
    }

    public static BelvedereConfig.Builder from(Context context) {
        return new BelvedereConfig.Builder(context);
    }

    private File directory() {
        File dir = new File(context.getCacheDir(), "belvedere");
        dir.mkdirs();
        return dir;
    }

    public List<BelvedereIntent> getBelvedereIntents() {
        List<BelvedereIntent> intents = new ArrayList<>();
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.setType(config.contentType);
        gallery.addCategory(Intent.CATEGORY_OPENABLE);
        gallery.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.allowMultiple);
        intents.add(new BelvedereIntent(gallery, GALLERY_REQUEST, BelvedereSource.Gallery));

        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photo = new File(directory(), "camera_" + System.currentTimeMillis() + ".jpg");
        try {
            Uri output = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", photo);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, output);
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            pendingCameraFile = photo;
        } catch (IllegalArgumentException noProviderPath) {
            pendingCameraFile = null;
        }
        intents.add(new BelvedereIntent(camera, CAMERA_REQUEST, BelvedereSource.Camera));
        return intents;
    }

    public void getFilesFromActivityOnResult(int requestCode, int resultCode, Intent data, BelvedereCallback<List<BelvedereResult>> callback) {
        List<BelvedereResult> results = new ArrayList<>();
        if (resultCode == android.app.Activity.RESULT_OK) {
            if (requestCode == GALLERY_REQUEST && data != null) {
                List<Uri> uris = new ArrayList<>();
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                for (Uri uri : uris) {
                    File file = copyToCache(uri);
                    if (file != null) results.add(new BelvedereResult(file));
                }
            } else if (requestCode == CAMERA_REQUEST) {
                File photo = pendingCameraFile;
                if (photo != null && photo.length() > 0) {
                    results.add(new BelvedereResult(photo));
                } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                    File thumbnail = new File(directory(), "camera_" + System.currentTimeMillis() + ".jpg");
                    try (OutputStream out = new FileOutputStream(thumbnail)) {
                        ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                        results.add(new BelvedereResult(thumbnail));
                    } catch (IOException e) {
                        Log.w("Belvedere", "cannot keep camera picture", e);
                    }
                }
                pendingCameraFile = null;
            }
        }
        if (config.logging) Log.d("Belvedere", "request " + requestCode + " gave " + results.size() + " file(s)");
        // Files are copied and the callback runs on the caller's thread before this method
        // returns; the Belvedere library resolves picked files in a background task.
        callback.success(results);
    }

    private File copyToCache(Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String name = uri.getLastPathSegment();
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) name = cursor.getString(0);
            } catch (RuntimeException ignored) {
                // the name stays the last path segment
            }
        }
        File target = new File(directory(), System.currentTimeMillis() + "_" + (name == null ? "attachment" : new File(name).getName()));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return target;
        } catch (IOException | SecurityException e) {
            Log.w("Belvedere", "cannot read " + uri, e);
            target.delete();
            return null;
        }
    }
}
