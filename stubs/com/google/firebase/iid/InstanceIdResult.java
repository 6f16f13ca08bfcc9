package com.google.firebase.iid;

/**
 * Stand-in for Firebase Instance ID's result (see FirebaseInstanceId): the push token of this install.
 */
public interface InstanceIdResult {

    String getToken();
}
