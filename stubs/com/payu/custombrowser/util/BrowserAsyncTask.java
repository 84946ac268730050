// Stands in for PayU custom browser's background task (com.payu.custombrowser.util.BrowserAsyncTask): finish keeps the result the work produced.
package com.payu.custombrowser.util;

public class BrowserAsyncTask {
    public Object result;
    public boolean finished;

    public static void finish(BrowserAsyncTask task, Object result) {
        task.result = result;
        task.finished = true;
    }
}
