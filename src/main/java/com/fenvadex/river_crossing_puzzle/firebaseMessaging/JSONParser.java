/*
 * Builds a form-encoded body from a string map, writes it on an HttpURLConnection, reads the whole
 * reply as UTF-8 text and turns that text into a JSONObject.
 */
package com.fenvadex.river_crossing_puzzle.firebaseMessaging;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the fields form-encoded in the request body (LogToken's POST) and parses the reply as a
 * JSON object; null when the request or the parsing fails. Fields with a null value are left out.
 */
public class JSONParser {

    public JSONObject makeHttpRequest(String url, String method, HashMap<String, String> params) {
        try {
            StringBuilder query = new StringBuilder();
            // HashMap order is unspecified, so the fields reach the server in no fixed order; an
            // empty map sends an empty body.
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() == null) continue;
                // The separator is added only once something has been written, so skipped null
                // fields never leave a leading or doubled '&'.
                if (query.length() > 0) query.append('&');
                query.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(query.toString().getBytes("UTF-8"));
            out.close();
            // getInputStream throws an IOException for an error status, which lands in the catch
            // and makes the method return null.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder reply = new StringBuilder();
            // Lines are joined again with '\n', which the JSON parser reads as plain whitespace.
            for (String line; (line = reader.readLine()) != null; ) reply.append(line).append('\n');
            reader.close();
            return new JSONObject(reply.toString());
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
