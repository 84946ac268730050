// SHELL
package com.google.android.play.core.appupdate;

public class ApiConfig {
}
