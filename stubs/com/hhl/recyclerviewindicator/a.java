// Stand-in for the hhl RecyclerView page indicator's page listener under its R8 name a (= OnPageChangeListener).
package com.hhl.recyclerviewindicator;

public interface a extends OnPageChangeListener {
}
