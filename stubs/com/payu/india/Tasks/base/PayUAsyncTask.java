// Stands in for PayU SDK's background task (com.payu.india.Tasks.base.PayUAsyncTask): finish keeps the result the work produced.
package com.payu.india.Tasks.base;

public class PayUAsyncTask {
    public Object result;
    public boolean finished;

    public static void finish(PayUAsyncTask task, Object result) {
        task.result = result;
        task.finished = true;
    }
}
