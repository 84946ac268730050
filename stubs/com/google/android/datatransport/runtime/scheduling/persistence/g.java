// SHELL
package com.google.android.datatransport.runtime.scheduling.persistence;

public class g {
}
