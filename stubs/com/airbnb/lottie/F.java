// Stands in for Lottie's LottieTask under its R8 name (com.airbnb.lottie): c() tells the listeners
// the result once it is there.
package com.airbnb.lottie;

import java.util.ArrayList;
import java.util.List;

public final class F {
    public final List a = new ArrayList();
    public final List b = new ArrayList();
    public volatile LottieResult c;

    public void c() {
        LottieResult result = c;
        if (result == null) {
            return;
        }
        if (result.getValue() != null) {
            for (Object listener : new ArrayList(a)) {
                ((LottieListener) listener).onResult(result.getValue());
            }
        } else {
            for (Object listener : new ArrayList(b)) {
                ((LottieListener) listener).onResult(result.getException());
            }
        }
    }
}
