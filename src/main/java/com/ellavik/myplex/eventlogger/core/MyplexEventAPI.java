package com.ellavik.myplex.eventlogger.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends one event to the collecting service, on the caller's thread.
 */
public class MyplexEventAPI {

    /**
     * POSTs json as the body to hostURL and reads the response. Throws when the URL is missing or
     * malformed, the connection fails, or the status is outside 2xx.
     */
    public void post(String hostURL, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(hostURL).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new IOException("POST " + hostURL + " answered " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[1024];
                while (in.read(buffer) != -1) {
                    // the response body carries nothing the logger uses
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
