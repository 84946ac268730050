package com.norvalia.InterfaceLib;

/**
 * Handed to the member list request by the screen that starts it.
 */
public interface MemberListCallback {
}
