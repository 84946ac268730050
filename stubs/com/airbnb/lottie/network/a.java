// Stands in for Lottie's DefaultLottieNetworkFetchResult under its R8 name (com.airbnb.lottie.network):
// the connection an animation is downloaded over.
package com.airbnb.lottie.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class a {
    public final HttpURLConnection a;

    public a(HttpURLConnection connection) {
        this.a = connection;
    }

    public boolean b() {
        try {
            return a.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            return false;
        }
    }

    public InputStream c() throws IOException {
        return a.getInputStream();
    }

    public String d() {
        return a.getContentType();
    }
}
