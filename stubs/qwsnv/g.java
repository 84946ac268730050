// Stands in for the UPI intent SDK's network call callback (qwsnv): h gets the body of a successful call, i the code and message of a failed one.
package qwsnv;

public interface g {
    void h(String response);

    void i(int code, String message);
}
