// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase SDK not served by Maven
// Central): a push message, its sender and its data payload.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final String from;
    private final Map<String, String> data;

    public RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = data == null ? new HashMap<String, String>() : new HashMap<String, String>(data);
    }

    public String getFrom() {
        return from;
    }

    /** The data payload (key/value pairs); empty when the message has none. */
    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
    }
}
