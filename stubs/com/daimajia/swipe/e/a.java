// Stand-in for daimajia swipe's SwipeAdapterInterface under its R8 name e.a: a(position) gives the id
// of the row's SwipeLayout; View.NO_ID (the default) means the first SwipeLayout found in the row.
package com.daimajia.swipe.e;

import android.view.View;

public interface a {
    default int a(int position) {
        return View.NO_ID;
    }
}
