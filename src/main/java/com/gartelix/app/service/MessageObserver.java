package com.gartelix.app.service;

/**
 * Told of each online-service message poll: the server time and content of the latest message, or
 * 0 and "" when the poll failed.
 */
public interface MessageObserver {
    /**
     * An id of 0 with an empty msg marks a failed poll, not a message.
     */
    void onMessage(long id, String msg);
}
