package com.google.firebase.iid;

/**
 * Stands in for firebase-iid's InstanceIdResult: this installation's instance id and its token.
 */
public interface InstanceIdResult {
    String getId();

    String getToken();
}
