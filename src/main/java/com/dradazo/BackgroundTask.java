package com.dradazo;

import android.os.AsyncTask;

import com.norvalia.AdapterLib.MultiViewAdapter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the page that MultiViewAdapter.sharedText names off the main thread; kind 0 keeps the
 * page body in the static result, which stays "" until a fetch has answered.
 */
public final class BackgroundTask extends AsyncTask<Void, Void, String> {
    public static String result = "";
    public final int kind;

    public BackgroundTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final String doInBackground(Void... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(MultiViewAdapter.sharedText).openConnection();
            StringBuilder body = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                body.append(line);
            }
            reader.close();
            return body.toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void onPostExecute(String page) {
        if (kind == 0 && page != null) {
            result = page;
        }
    }
}
