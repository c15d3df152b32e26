// Stand-in for Firebase Instance ID (push services can't be reached here): the result of getInstanceId().
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
