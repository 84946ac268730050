/*
 * Holds a list of message strings. Both constructor branches start it empty, and a appends each
 * message while holding the lock on that list.
 */
package com.norvalia;

import java.util.ArrayList;


public final class MessageBuffer {
    public final ArrayList messages;
    public MessageBuffer(int kind) {
        switch (kind) {
            case 1:
                messages = new ArrayList<>();
                return;
            default:
                messages = new ArrayList<>();
        }
    }

    public void a(String msg) {
        synchronized (messages) {
            messages.add(msg);
        }
    }

}
