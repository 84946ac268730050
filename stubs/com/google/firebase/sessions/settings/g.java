// Stands in for Firebase Sessions' CrashlyticsSettingsFetcher under its R8 name (com.google.firebase.sessions.settings).
package com.google.firebase.sessions.settings;

public interface g {
}
