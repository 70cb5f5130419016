/*
 * Every request runs on a shared pool of daemon threads. request opens a connection at the address
 * that resolve gives, writes the body, reads the reply whatever the status, and passes it to
 * handle, which decides between success and failure; succeed and fail then post to the main
 * looper. get builds a query string, post sends JSON and formDataPost sends an encoded form.
 * Cookies are kept only after init has installed a process-wide cookie manager.
 */
package cn.brimetec.chat.kit.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.brimetec.chat.kit.net.base.StatusResult;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts JSON (or a form) to the app servers and hands the reply to a {@link SimpleCallback} on the
 * main thread. A reply whose "code" is not 0 is a failure carrying that code and the raw body,
 * unless the call asks for the raw reply. When the system property "app.server" holds a base
 * address, every request goes there with its path and query kept.
 */
public class OKHttpHelper {
    public static final String SERVER_PROPERTY = "app.server";
    private static final String JSON = "application/json; charset=utf-8";
    private static final String FORM = "application/x-www-form-urlencoded";
    private static final Gson gson = new Gson();
    /**
     * A cached pool creates threads as needed and reuses idle ones; they are daemons, so they
     * never keep the process alive.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "OKHttpHelper");
        thread.setDaemon(true);
        return thread;
    });
    private static CookieManager cookieManager;

    public static void init(Context context) {
        // A null store means the in-memory default. Accept-all keeps every cookie, and installing
        // it as the default handler makes HttpURLConnection store and send cookies for all
        // requests.
        cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
        CookieHandler.setDefault(cookieManager);
    }

    public static void clearCookies() {
        if (cookieManager != null) {
            cookieManager.getCookieStore().removeAll();
        }
    }

    public static <T> void get(String url, Map<String, String> params, SimpleCallback<T> callback) {
        StringBuilder query = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Keys and values are URL-encoded, and a null value is sent as empty. Example:
                // p="a b" gives p=a+b.
                query.append(query.length() == 0 ? "" : "&").append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
            }
        }
        // A url that already has a query gets & instead of ?: "list?x=1" with that parameter
        // becomes "list?x=1&p=a+b".
        String fullUrl = query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query;
        request(fullUrl, "GET", null, null, false, false, callback);
    }

    public static <T> void post(String url, Object params, SimpleCallback<T> callback) {
        post(url, params, false, false, callback);
    }

    /**
     * @param raw         hand the whole reply to onUiSuccess whatever its code
     * @param toastFailure also show a failure's message as a toast
     */
    public static <T> void post(String url, Object params, boolean raw, boolean toastFailure, SimpleCallback<T> callback) {
        // Null params send an empty JSON object rather than no body.
        String body = params == null ? "{}" : gson.toJson(params);
        request(url, "POST", JSON, body, raw, toastFailure, callback);
    }

    public static <T> void formDataPost(String url, Map<String, Object> params, boolean raw, boolean toastFailure, SimpleCallback<T> callback) {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Values go through String.valueOf, so a null value is sent as the text null.
                form.append(form.length() == 0 ? "" : "&").append(encode(entry.getKey())).append('=').append(encode(String.valueOf(entry.getValue())));
            }
        }
        request(url, "POST", FORM, form.toString(), raw, toastFailure, callback);
    }

    public static String resolve(String url) {
        String base = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(base)) {
            return url;
        }
        // Only the path and query are taken from url; its scheme, host and port give way to base.
        // Example: base "B/" with path "/api/x" and query "y=1" gives "B/api/x?y=1", because the
        // trailing slash is dropped. A url that URI.create cannot parse throws, and inside request
        // that becomes a -1 failure.
        URI uri = URI.create(url);
        String path = uri.getRawPath() == null ? "" : uri.getRawPath();
        String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + path + query;
    }

    private static <T> void request(String url, String method, String contentType, String body, boolean raw, boolean toastFailure, SimpleCallback<T> callback) {
        executor.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(resolve(url)).openConnection();
                // A connect timeout of 10 s and a read timeout of 20 s; a timeout ends in the
                // catch below as code -1 with its message.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(20000);
                connection.setRequestMethod(method);
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", contentType);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int status = connection.getResponseCode();
                // For statuses of 400 and up the body is in the error stream, which may be null,
                // giving an empty reply.
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                String reply = in == null ? "" : read(in);
                // Any status outside 200–299 is a failure whose code is the HTTP status and whose
                // message is the body, or the status message when the body is empty.
                if (status < 200 || status >= 300) {
                    fail(callback, status, TextUtils.isEmpty(reply) ? connection.getResponseMessage() : reply, toastFailure);
                    return;
                }
                handle(reply, raw, toastFailure, callback);
            } catch (Exception e) {
                fail(callback, -1, e.getMessage(), toastFailure);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> void handle(String reply, boolean raw, boolean toastFailure, SimpleCallback<T> callback) {
        Type type = callback.getType();
        // A StatusResult callback gets the whole reply parsed before any code check, so neither
        // raw nor a non-zero code applies to it.
        if (type == StatusResult.class) {
            succeed(callback, (T) gson.fromJson(reply, StatusResult.class));
            return;
        }
        JsonObject object = null;
        int code = 0;
        try {
            JsonElement element = JsonParser.parseString(reply);
            if (element.isJsonObject()) {
                object = element.getAsJsonObject();
                if (object.has("code") && object.get("code").isJsonPrimitive()) {
                    code = object.get("code").getAsInt();
                }
            }
        } catch (Exception ignored) {
        }
        // A reply that is not JSON, is not an object, or has a non-numeric code leaves code at 0,
        // so it is not failed by code.
        if (!raw && code != 0) {
            fail(callback, code, reply, toastFailure);
        } else if (type == String.class) {
            succeed(callback, (T) reply);
        } else if (type == Void.class) {
            succeed(callback, null);
        } else {
            // "result" wins over "data" when both exist. For example, {"code":0,"data":{...}}
            // yields the data object, while a non-object reply gives null data and so a null
            // value.
            JsonElement data = object == null ? null : object.has("result") ? object.get("result") : object.get("data");
            try {
                succeed(callback, gson.fromJson(data, type));
            } catch (Exception e) {
                fail(callback, -1, e.getMessage(), toastFailure);
            }
        }
    }

    private static <T> void succeed(SimpleCallback<T> callback, T value) {
        // Both outcomes reach the callback on the main thread, so its methods may touch views.
        new Handler(Looper.getMainLooper()).post(() -> callback.onUiSuccess(value));
    }

    private static <T> void fail(SimpleCallback<T> callback, int code, String msg, boolean toastFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (toastFailure) {
                // The toast shows before onUiFailure runs.
                ToastUtils.showShort(msg);
            }
            callback.onUiFailure(code, msg);
        });
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Bytes are collected whole and decoded as UTF-8 once at the end, so a character split
            // across two buffers is not broken.
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
