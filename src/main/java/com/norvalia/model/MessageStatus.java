package com.norvalia.model;

/**
 * Delivery state of a chat message.
 */
public enum MessageStatus {
    SENT
}
