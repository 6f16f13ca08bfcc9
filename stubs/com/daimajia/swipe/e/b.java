// Stand-in for daimajia swipe's SwipeItemMangerInterface under its R8 name e.b. The adapters that
// declare it keep their item manager (d.c_2) as a field and call it themselves, so it asks for nothing.
package com.daimajia.swipe.e;

public interface b {
}
