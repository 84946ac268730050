// Stands in for PayU NFC reader's background task (com.payu.nfc.tasks.base.NfcAsyncTask): finish keeps the result the work produced.
package com.payu.nfc.tasks.base;

public class NfcAsyncTask {
    public Object result;
    public boolean finished;

    public static void finish(NfcAsyncTask task, Object result) {
        task.result = result;
        task.finished = true;
    }
}
