// Stands in for Fast Android Networking's request and its POST builder (com.androidnetworking.common.ANRequest).
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ANRequest {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final OkHttpClient client;
    private final Request request;

    ANRequest(OkHttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    /** Sends the request on a background thread; the listener is called on the main thread. */
    public void getAsString(final StringRequestListener listener) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try (Response response = client.newCall(request).execute()) {
                    final String body = response.body() != null ? response.body().string() : "";
                    if (response.isSuccessful()) {
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onResponse(body);
                            }
                        });
                    } else {
                        deliver(listener, new ANError(response.code(), body, "responseFromServerError", null));
                    }
                } catch (IOException e) {
                    deliver(listener, new ANError(0, null, "connectionError", e));
                }
            }
        });
    }

    private static void deliver(final StringRequestListener listener, final ANError error) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }

    public static class PostRequestBuilder {

        private final String url;
        private OkHttpClient client;
        private String contentType;
        private byte[] byteBody;
        private String textBody;
        private FormBody.Builder form;
        private Object tag;

        public PostRequestBuilder(String url, OkHttpClient client) {
            this.url = url;
            this.client = client;
        }

        public PostRequestBuilder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public PostRequestBuilder addByteBody(byte[] bytes) {
            this.byteBody = bytes;
            return this;
        }

        /** A name and value go in a form-encoded body. */
        public PostRequestBuilder addBodyParameter(String key, String value) {
            if (form == null) {
                form = new FormBody.Builder();
            }
            form.add(key, value);
            return this;
        }

        /** A single text goes as the whole body. */
        public PostRequestBuilder addBodyParameter(String text) {
            this.textBody = text;
            return this;
        }

        public PostRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public PostRequestBuilder setOkHttpClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public ANRequest build() {
            MediaType type = contentType != null ? MediaType.parse(contentType) : null;
            RequestBody body;
            if (byteBody != null) {
                body = RequestBody.create(byteBody, type);
            } else if (textBody != null) {
                body = RequestBody.create(textBody, type);
            } else if (form != null) {
                FormBody formBody = form.build();
                body = type == null ? formBody : RequestBody.create(formString(formBody), type);
            } else {
                body = RequestBody.create(new byte[0], type);
            }
            Request.Builder builder = new Request.Builder().url(url).post(body);
            if (tag != null) {
                builder.tag(Object.class, tag);
            }
            return new ANRequest(client, builder.build());
        }

        private static String formString(FormBody formBody) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < formBody.size(); i++) {
                if (i > 0) {
                    sb.append('&');
                }
                sb.append(formBody.encodedName(i)).append('=').append(formBody.encodedValue(i));
            }
            return sb.toString();
        }
    }
}
