package com.lorrevo.android.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Walks every view below a layout, depth first, and hands each one to a processor.
 * Usage: {@code LayoutTraverser.build(view -> ...).traverse(root)}.
 */
public class LayoutTraverser {

    public interface Processor {
        void process(View view);
    }

    private final Processor processor;

    private LayoutTraverser(Processor processor) {
        this.processor = processor;
    }

    public static LayoutTraverser build(Processor processor) {
        return new LayoutTraverser(processor);
    }

    /** Visits the descendants of root (not root itself). */
    public void traverse(ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            processor.process(child);
            if (child instanceof ViewGroup) {
                traverse((ViewGroup) child);
            }
        }
    }
}
