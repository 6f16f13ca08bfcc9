// Stand-in for daimajia swipe's BaseSwipeAdapter (ListView adapter) under its R8 name c.a: a subclass
// makes a row view in a(position, parent) and fills it in a(position, view); rows are tied to an item
// manager (d.c_2) so that one row is open at a time and recycled rows show their own state.
package com.daimajia.swipe.c;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.d.c_2;

public abstract class a extends BaseAdapter implements com.daimajia.swipe.e.a, com.daimajia.swipe.e.b {
    private final c_2 mItemManger = new c_2(this);

    /** getSwipeLayoutResourceId. */
    @Override
    public abstract int a(int position);

    /** generateView. */
    public abstract View a(int position, ViewGroup parent);

    /** fillValues. */
    public abstract void a(int position, View convertView);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView == null ? a(position, parent) : convertView;
        mItemManger.a(view, position);
        a(position, view);
        return view;
    }
}
