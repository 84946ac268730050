// Stands in for a PayU asset provider task under its R8 name (com.payu.assetprovider.task.base): a hands it its result.
package com.payu.assetprovider.task.base;

public class a {
    public Object result;

    public static void a(a task, Object result) {
        task.result = result;
    }
}
