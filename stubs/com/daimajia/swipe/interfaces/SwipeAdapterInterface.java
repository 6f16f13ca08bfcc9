// Stand-in for daimajia swipe's SwipeAdapterInterface: getSwipeLayoutResourceId(position) gives the id
// of the row's SwipeLayout; View.NO_ID (the default) means the first SwipeLayout found in the row.
package com.daimajia.swipe.interfaces;

import android.view.View;

public interface SwipeAdapterInterface {
    default int getSwipeLayoutResourceId(int position) {
        return View.NO_ID;
    }
}
