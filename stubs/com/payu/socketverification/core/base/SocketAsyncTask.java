// Stands in for PayU socket verification's background task (com.payu.socketverification.core.base.SocketAsyncTask): finish keeps the result the work produced.
package com.payu.socketverification.core.base;

public class SocketAsyncTask {
    public Object result;
    public boolean finished;

    public static void finish(SocketAsyncTask task, Object result) {
        task.result = result;
        task.finished = true;
    }
}
