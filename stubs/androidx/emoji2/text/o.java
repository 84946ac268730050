// Stands in for the main-thread steps R8 merged under this name (androidx.emoji2.text): kind 4
// closes the progress dialog once a report has been shown; kind 3 closes it once the payment
// choice has had time to open.
package androidx.emoji2.text;

import com.norvalia.BasePage;

public final class o implements Runnable {
    public final int a;

    public o(int kind) {
        this.a = kind;
    }

    @Override
    public void run() {
        BasePage.dismissProgress();
    }
}
