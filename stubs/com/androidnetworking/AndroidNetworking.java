// Stands in for Fast Android Networking's entry point (com.androidnetworking): requests go out through OkHttp.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import okhttp3.OkHttpClient;

public class AndroidNetworking {

    static OkHttpClient client;

    public static void initialize(Context context) {
        if (client == null) {
            client = new OkHttpClient();
        }
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        initialize(null);
        return new ANRequest.PostRequestBuilder(url, client);
    }
}
