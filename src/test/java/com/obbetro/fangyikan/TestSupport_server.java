package com.obbetro.fangyikan;

import com.obbetro.fangyikan.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/** The tests' own look at the backend replacement: direct requests, and its log (.server/server.log). */
public class TestSupport_server {

    /** Asks the backend replacement as the logged-in user (the app's own headers): a GET without form, else a form POST. */
    public static JSONObject server(String url, String... form) throws Exception {
        return new JSONObject(call(url, StringUtils.getSign(RuntimeEnvironment.getApplication()), form)[1]);
    }

    /** The same with the session token given (none if null); the status code and the body. */
    public static String[] call(String url, String token, String... form) throws IOException {
        return call(url, token == null ? Collections.<String, String>emptyMap() : Collections.singletonMap("token", token), form);
    }

    private static String[] call(String url, Map<String, String> headers, String... form) throws IOException {
        Request.Builder request = new Request.Builder().url(url);
        for (Map.Entry<String, String> h : headers.entrySet()) {
            request.header(h.getKey(), h.getValue());
        }
        if (form.length > 0) {
            FormBody.Builder body = new FormBody.Builder();
            for (int i = 0; i < form.length; i += 2) {
                body.add(form[i], form[i + 1]);
            }
            request.post(body.build());
        }
        try (Response response = OkHttpUtils.getOkHttpClient().newCall(request.build()).execute()) {
            return new String[]{String.valueOf(response.code()), response.body().string()};
        }
    }

    /** The backend replacement's log: it records the sent codes and the feedback. */
    public static List<String> serverLog() throws IOException {
        return Files.readAllLines(Paths.get(".server/server.log"), StandardCharsets.UTF_8);
    }

    /** The last verification code that the backend replacement sent the user (its log stands for the text message). */
    public static String lastCode(String user) throws IOException {
        Matcher m = null;
        for (String line : serverLog()) {
            Matcher l = Pattern.compile("verification code (\\d+) for user " + user + " ").matcher(line);
            if (l.find()) {
                m = l;
            }
        }
        return m == null ? null : m.group(1);
    }
}
