// Stand-in for the live face scan (com.selverel.mfelivescan, part of the native AR SDK, not served).
// liveScanFace reads the colours of the face in the frame it is given (fixed face regions: lips,
// cheek, eyelid, lash line); productMatches ranks products by colour distance to a colour.
package com.selverel.mfelivescan;

import android.graphics.Bitmap;

import com.selverel.mfemakeupkit.MFEMakeupEngine;
import com.selverel.mfemakeupkit.camera.CameraFeed;
import com.selverel.mfemakeupkit.effects.MFEMakeupProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MFELiveScan {
    public interface LiveScanFaceCompletionHandler { void onLiveScanCompleted(Bitmap bitmap, Result result, Error error); }

    public static class Result {
        public final Integer lipstickColor, blushColor, eyeshadowColor, eyelinerColor;

        public Result(Integer lipstick, Integer blush, Integer eyeshadow, Integer eyeliner) {
            lipstickColor = lipstick; blushColor = blush; eyeshadowColor = eyeshadow; eyelinerColor = eyeliner;
        }
    }

    public static class Error {
        public final String description;

        public Error(String description) { this.description = description; }
    }

    public static class Match {
        public final MFEMakeupProduct product;
        public final float score;

        public Match(MFEMakeupProduct product, float score) { this.product = product; this.score = score; }
    }

    public static void liveScanFace(MFEMakeupEngine engine, Bitmap bitmap, LiveScanFaceCompletionHandler handler) {
        if (!CameraFeed.hasFace(bitmap)) {
            handler.onLiveScanCompleted(bitmap, null, new Error("no face found"));
            return;
        }
        int r = Math.max(1, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 40);
        handler.onLiveScanCompleted(bitmap, new Result(
                CameraFeed.averageColor(bitmap, 0.5f, 0.72f, r),
                CameraFeed.averageColor(bitmap, 0.32f, 0.58f, r),
                CameraFeed.averageColor(bitmap, 0.36f, 0.38f, r),
                CameraFeed.averageColor(bitmap, 0.36f, 0.42f, r)), null);
    }

    public static List<Match> productMatches(int color, List<MFEMakeupProduct> products) {
        List<Match> matches = new ArrayList<>();
        for (MFEMakeupProduct p : products) matches.add(new Match(p, CameraFeed.distance(color, p.getColor())));
        Collections.sort(matches, (a, b) -> Float.compare(a.score, b.score));
        return matches;
    }
}
