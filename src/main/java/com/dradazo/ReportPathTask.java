package com.dradazo;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the report page that TrnReportRceipt.reportUrlBase names for the receipt's page path, off
 * the main thread; kind 1 keeps the answer in the static reportPath, which stays "" until the
 * server has answered.
 */
public final class ReportPathTask extends AsyncTask<Void, Void, String> {
    public static String reportPath = "";
    public final int kind;

    public ReportPathTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final String doInBackground(Void... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(TrnReportRceipt.reportUrlBase).openConnection();
            try {
                StringBuilder body = new StringBuilder();
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        body.append(line);
                    }
                } finally {
                    reader.close();
                }
                return body.toString().trim();
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void onPostExecute(String path) {
        if (kind == 1 && path != null) {
            reportPath = path;
        }
    }
}
