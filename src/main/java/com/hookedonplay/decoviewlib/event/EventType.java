/*
 * Event kinds; DecoEffect treats EVENT_EFFECT, EVENT_SHOW and EVENT_HIDE specially.
 */
package com.hookedonplay.decoviewlib.event;

public enum EventType {
    EVENT_MOVE, EVENT_SHOW, EVENT_HIDE, EVENT_EFFECT, EVENT_COLOR_CHANGE
}
