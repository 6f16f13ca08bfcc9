// Stand-in for the Belvedere attachment picker's source kind (obfuscated name `g_2`; the library is not
// served by any registry).
package com.zendesk.belvedere;

public enum g_2 {
    Camera, Gallery
}
