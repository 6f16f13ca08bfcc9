// Stand-in for the Queue-it SDK's error type, passed to the listener's error callback.
package com.queue_it.androidsdk;

public enum Error {
}
