// Stand-in for the Belvedere attachment picker's source kind (the library is not served by any
// registry).
package com.zendesk.belvedere;

public enum BelvedereSource {
    Camera, Gallery
}
