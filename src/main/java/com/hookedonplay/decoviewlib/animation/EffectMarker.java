/*
 * Empty marker type returned by EffectState.getMarker, with no members.
 */
package com.hookedonplay.decoviewlib.animation;

public class EffectMarker {
}
