package com.norvalia.HelperLib;

/** The app database's schema version (the version DatabaseHelper opens it with). */
public final class DatabaseConfig {
    public static final int version = 4;

    private DatabaseConfig() {
    }
}
