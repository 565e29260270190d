package com.obbetro.fangyikan;

import com.obbetro.fangyikan.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The tests' own look at the backend replacement: direct requests, its log (.server/server.log), and the network in between. */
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

    /** With answerOnce: the backend answers the request, a second late. */
    public static final String SLOW = "slow";
    /** The requests that went through the network stand-in, in order: scheme, path and form ("a=1&b=2"), spaced. */
    public static final List<String> sent = new ArrayList<>();
    private static final Map<String, String> once = new HashMap<>();
    private static final Interceptor STAND_IN = chain -> {
        Request request = chain.request();
        String path = request.url().encodedPath();
        StringBuilder form = new StringBuilder();
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            for (int i = 0; i < body.size(); i++) {
                form.append(i == 0 ? "" : "&").append(body.name(i)).append('=').append(body.value(i));
            }
        }
        sent.add(request.url().scheme() + " " + path + " " + form);
        if (!once.containsKey(path)) {
            return chain.proceed(request);
        }
        String answer = once.remove(path);
        if (answer == null) {
            throw new IOException("network down");
        }
        if (answer.equals(SLOW)) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            return chain.proceed(request);
        }
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), answer)).build();
    };

    /**
     * The network between the app and the backend, once, for the app's next request to the path: the
     * answer given (a JSON body) in place of the backend's, a lost connection (null), or SLOW.
     */
    public static void answerOnce(String path, String answer) {
        if (!OkHttpUtils.getOkHttpClient().interceptors().contains(STAND_IN)) {
            once.clear();
            sent.clear();
            OkHttpUtils.initClient(OkHttpUtils.getOkHttpClient().newBuilder().addInterceptor(STAND_IN).build());
        }
        once.put(path, answer);
    }

    /** The scheme (http or https) of the last request to the path that the backend replacement logged. */
    public static String schemeOf(String path) throws IOException {
        String scheme = null;
        Pattern request = Pattern.compile(" (?:GET|POST) (https?)://[^/ ]+" + Pattern.quote(path) + "[ ?]");
        for (String line : serverLog()) {
            Matcher m = request.matcher(line);
            if (m.find()) {
                scheme = m.group(1);
            }
        }
        return scheme;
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
