// Stand-in for the Queue-it SDK's pass result (R8 name f_2 = QueuePassedInfo): carries the queue token.
package com.queue_it.androidsdk;

public class f_2 {
    final String queueItToken;

    public f_2(String queueItToken) {
        this.queueItToken = queueItToken;
    }
}
