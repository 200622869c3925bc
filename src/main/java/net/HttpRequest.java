/*
 * Builds a URL-encoded form from parallel key and value arrays and sends it as a POST body, or as
 * the query string for any other method. It then stores the status code and the UTF-8 body. All of
 * this happens inside the constructor, which blocks on the network. An IOException leaves code at
 * -1, so isSuccessful returns false.
 */
package net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Sends one form-encoded request when it is created and keeps the answer. The app's server,
 * written as BASE in the addresses, is the one the "tarot.api" system property names when set.
 */
public final class HttpRequest {
   public static final String BASE = "https://api.example";
   private int code = -1;
   private String body;

   public HttpRequest(String url, String method, String[] keys, String[] values) {
      // With the property set, BASE followed by /wicca/x.php becomes the property value followed
      // by /wicca/x.php; URLs that do not start with BASE pass through unchanged.
      String base = System.getProperty("tarot.api");
      if (base != null && url.startsWith(BASE)) {
         url = base + url.substring(BASE.length());
      }
      try {
         StringBuilder form = new StringBuilder();
         // Keys and values are paired by index, so values needs at least as many entries as keys;
         // for example, keys appid and lang with values a b and es give appid=a+b&lang=es.
         for (int i = 0; i < keys.length; i++) {
            if (i > 0) {
               form.append('&');
            }
            form.append(URLEncoder.encode(keys[i], "UTF-8")).append('=').append(URLEncoder.encode(values[i], "UTF-8"));
         }
         boolean post = "POST".equals(method);
         if (!post && form.length() > 0) {
            url = url + "?" + form;
         }
         HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
         connection.setConnectTimeout(15000);
         connection.setReadTimeout(60000);
         connection.setRequestMethod(method);
         if (post) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
               out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
         }
         code = connection.getResponseCode();
         // Status codes of 400 and above are read from the error stream, which can be null, and in
         // that case body stays null.
         InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
         if (in != null) {
            try (InputStream stream = in) {
               ByteArrayOutputStream bytes = new ByteArrayOutputStream();
               stream.transferTo(bytes);
               body = bytes.toString(StandardCharsets.UTF_8.name());
            }
         }
      } catch (IOException e) {
         // This is also reached if reading the body fails after a status was read; body stays null
         // because it is set only after a full read.
         code = -1;
      }
   }

   public boolean isSuccessful() {
      return code >= 200 && code < 300;
   }

   public boolean hasResponse() {
      // An error page counts as a response too, which is why callers check isSuccessful as well.
      return body != null && !body.isEmpty();
   }

   public String response() {
      return body;
   }
}
