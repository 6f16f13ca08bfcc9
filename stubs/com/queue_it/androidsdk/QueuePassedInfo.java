// Stand-in for the Queue-it SDK's pass result: carries the queue token.
package com.queue_it.androidsdk;

public class QueuePassedInfo {
    final String queueItToken;

    public QueuePassedInfo(String queueItToken) {
        this.queueItToken = queueItToken;
    }
}
