// Stands in for PayU SDK's hash callback (com.payu.india.Interfaces.HashCompletionListener).
package com.payu.india.Interfaces;

import java.util.HashMap;

public interface HashCompletionListener {
    void onSignatureGenerated(HashMap map);
}
