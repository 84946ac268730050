// Stands in for the class R8 merged under this name: Volley's DefaultRetryPolicy (one retry, doubling timeout) and zxing's data-matrix EC block (count and data codewords), both kept in the two int fields b and c.
package com.android.volley;

public class e extends DefaultRetryPolicy {

    /** As a retry policy: the current timeout in ms. As an EC block: how many blocks. */
    public int b;
    /** As a retry policy: how many retries so far. As an EC block: data codewords per block. */
    public int c;

    public e(int timeoutMs) {
        super(timeoutMs, 1, 1f);
        this.b = timeoutMs;
    }

    public e(int count, int dataCodewords) {
        this.b = count;
        this.c = dataCodewords;
    }

    @Override
    public int getCurrentTimeout() {
        return b;
    }

    @Override
    public int getCurrentRetryCount() {
        return c;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        c++;
        b += b;
        if (c > 1) {
            throw error;
        }
    }
}
