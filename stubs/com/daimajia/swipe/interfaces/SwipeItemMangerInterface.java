// Stand-in for daimajia swipe's SwipeItemMangerInterface. The adapters that declare it keep their item
// manager (SwipeItemRecyclerMangerImpl) as a field and call it themselves, so it asks for nothing.
package com.daimajia.swipe.interfaces;

public interface SwipeItemMangerInterface {
}
