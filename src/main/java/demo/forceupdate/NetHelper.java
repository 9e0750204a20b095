/*
 * Fetches a URL with an HTTP GET and returns the response body as one string. Failures to parse
 * the URL, connect, read or decode are printed and turned into an empty string, and the reader and
 * connection are released in every case.
 */
package demo.forceupdate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class NetHelper {
    public static String httpStringGet(String urlPath) throws Exception {
        return httpStringGet(urlPath, "utf-8");
    }

    public static String httpStringGet(String urlPath, String encode) throws Exception {
        BufferedReader reader = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(urlPath);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // Running out of either 5000 ms limit raises an IOException subclass, so the caller
            // gets an empty string.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // A status of 400 or more makes this throw an IOException, which also ends in the
            // empty string.
            InputStream in = connection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(in, encode));
            StringBuilder result = new StringBuilder();
            String line;
            // readLine drops line terminators and nothing is put between lines, so a body with
            // lines a and b comes back as ab.
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            return String.valueOf(result);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return "";
    }
}
