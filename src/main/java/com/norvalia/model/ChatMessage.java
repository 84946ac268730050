package com.norvalia.model;

/**
 * One chat message: its text, author and time in epoch milliseconds.
 */
public class ChatMessage {
    public String messageText;
    public UserType userType;
    public long messageTime;
}
