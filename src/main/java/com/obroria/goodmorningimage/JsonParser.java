/*
 * Builds a URL-encoded query from the name/value pairs and sends it in the URL or as a POST body.
 * It then reads the whole reply and parses it as one JSON object.
 */
package com.obroria.goodmorningimage;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Fetches a JSON object over HTTP. Any I/O or parse failure gives an empty object, so a caller's
 * JSONException handling covers it.
 */
public class JsonParser {

    public static JSONObject requestJson(String url, String method, List<NameValuePair> params) {
        try {
            StringBuilder query = new StringBuilder();
            for (NameValuePair param : params) {
                // Pairs join with &: (q, "a b") and (n, "1") give q=a+b&n=1.
                query.append(query.length() == 0 ? "" : "&")
                        .append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            // Only the exact string POST sends a body; any other method carries the query in the
            // URL.
            boolean post = "POST".equals(method);
            if (!post && query.length() > 0) {
                url += "?" + query;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // An unknown method throws ProtocolException, which is an IOException, so it also ends
            // in the empty object.
            connection.setRequestMethod(method);
            if (post) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(query.toString().getBytes("UTF-8"));
                out.close();
            }
            // A status of 400 or above makes this throw an IOException, giving the empty object
            // rather than the error body.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            // A reply that is a JSON array, or not JSON at all, throws JSONException here.
            return new JSONObject(body.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }
}
