package com.norvalia.model;

/**
 * Who wrote a chat message. The name is stored as text in the OldChat table and read back with
 * valueOf; the ordinal is the list view type.
 */
public enum UserType {
    SELF,
    OTHER
}
