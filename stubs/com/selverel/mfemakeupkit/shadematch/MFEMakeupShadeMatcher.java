// Stand-in for the make-up engine's shade matcher (native AR SDK, not served): it picks a colour
// from the engine's frame (centre first, then where the overlay is touched) and ranks products by
// their colour distance to it.
package com.selverel.mfemakeupkit.shadematch;

import android.graphics.Bitmap;

import com.selverel.mfemakeupkit.MFEMakeupEngine;
import com.selverel.mfemakeupkit.camera.CameraFeed;
import com.selverel.mfemakeupkit.effects.MFEMakeupProduct;
import com.selverel.mfemakeupkit.widgets.MFEMakeupView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MFEMakeupShadeMatcher {
    public interface Delegate { void shadeMatcherDidChangeColor(int color); }

    /** One product with its colour distance to the picked colour. */
    public static class Result {
        public final MFEMakeupProduct product;
        public final float DEScore;

        public Result(MFEMakeupProduct product, float score) { this.product = product; this.DEScore = score; }
    }

    private final MFEMakeupEngine engine;
    private Delegate delegate;
    private int color = 0xff000000;

    public MFEMakeupShadeMatcher(MFEMakeupEngine engine) { this.engine = engine; }

    public void setDelegate(Delegate delegate) { this.delegate = delegate; }

    public void addShadeMatchingViewToMakeupView(MFEMakeupShadeMatchingView view, MFEMakeupView makeupView) {
        if (view != null) view.matcher = this;
        pickAt(0.5f, 0.5f);
    }

    /** Picks the colour at a point given as fractions of the frame's width and height. */
    public void pickAt(float fx, float fy) {
        Bitmap frame = engine.getCameraFeed().getFrame();
        if (frame == null || frame.isRecycled()) return;
        color = CameraFeed.averageColor(frame, fx, fy, 2);
        if (delegate != null) delegate.shadeMatcherDidChangeColor(color);
    }

    public int getColor() { return color; }

    /** Products sorted by distance to the picked colour; maxResults below 1 means all of them. */
    public List<Result> finishShadeMatching(List<MFEMakeupProduct> products, int maxResults) {
        List<Result> results = new ArrayList<>();
        for (MFEMakeupProduct p : products) results.add(new Result(p, CameraFeed.distance(color, p.getColor())));
        Collections.sort(results, (a, b) -> Float.compare(a.DEScore, b.DEScore));
        return maxResults > 0 && results.size() > maxResults ? results.subList(0, maxResults) : results;
    }
}
