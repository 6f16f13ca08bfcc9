// Stand-in for daimajia swipe's item manager SwipeItemRecyclerMangerImpl in single mode: it knows which
// row is open, so a recycled row shows its own row's state, and opening one row closes the others.
package com.daimajia.swipe.implments;

import android.view.View;
import android.view.ViewGroup;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

import java.util.Map;
import java.util.WeakHashMap;

public class SwipeItemRecyclerMangerImpl {
    private final SwipeAdapterInterface adapter;
    private final Map<SwipeLayout, PositionListener> shownLayouts = new WeakHashMap<>();
    /**
     * A single open position is kept, so this stub works only like the library's single mode; the
     * library's item manager also has a multiple mode in which several rows stay open at once.
     */
    private int openPosition = -1;

    public SwipeItemRecyclerMangerImpl(SwipeAdapterInterface adapter) {
        this.adapter = adapter;
    }

    /** Ties the row view at this position to the manager and shows the row's open state. */
    public void bindView(View view, int position) {
        SwipeLayout layout = find(view, adapter.getSwipeLayoutResourceId(position));
        if (layout == null) {
            return;
        }
        PositionListener listener = shownLayouts.get(layout);
        if (listener == null) {
            listener = new PositionListener();
            layout.addSwipeListener(listener);
            shownLayouts.put(layout, listener);
        }
        listener.position = position;
        if (position == openPosition) {
            layout.open(false, false);
        } else {
            layout.close(false, false);
        }
    }

    public void closeAllExcept(SwipeLayout except) {
        for (SwipeLayout layout : shownLayouts.keySet().toArray(new SwipeLayout[0])) {
            if (layout != except) {
                layout.close();
            }
        }
    }

    private static SwipeLayout find(View view, int id) {
        if (id != View.NO_ID) {
            View found = view.findViewById(id);
            if (found instanceof SwipeLayout) {
                return (SwipeLayout) found;
            }
        }
        if (view instanceof SwipeLayout) {
            return (SwipeLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwipeLayout found = find(group.getChildAt(i), View.NO_ID);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private class PositionListener implements SwipeLayout.SwipeListener {
        int position;

        @Override
        public void onStartOpen(SwipeLayout layout) {
            closeAllExcept(layout);
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            openPosition = position;
        }

        @Override
        public void onClose(SwipeLayout layout) {
            if (openPosition == position) {
                openPosition = -1;
            }
        }
    }
}
