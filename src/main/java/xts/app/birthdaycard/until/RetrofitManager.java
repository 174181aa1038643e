/*
 * Keeps one Retrofit client for the feedback endpoint and posts feedback through it, reporting the
 * outcome to an Android Handler. getInstance reads the server address on every call and builds a
 * new client when it differs from the cached one, so a changed property takes effect on the next
 * call. postmsg queues the request and turns every outcome, whether a reply, an unreadable body or
 * a network error, into one Message carrying a msg string.
 */
package xts.app.birthdaycard.until;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Talks to the feedback server. Its address is the "feedback.url" system property, this machine's
 * port 8080 when unset.
 */
public class RetrofitManager {
    public static final String URL_SETTING = "feedback.url";
    /**
     * Cached instance, replaced whenever the configured address changes; access goes through the
     * synchronized getInstance.
     */
    private static RetrofitManager manager;
    private final String baseUrl;
    private final Retrofitimpl retrofitimpl;

    private RetrofitManager(String baseUrl) {
        this.baseUrl = baseUrl;
        // The scalars converter makes replies plain Strings, which postmsg parses as JSON itself.
        retrofitimpl = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(Retrofitimpl.class);
    }

    public synchronized static RetrofitManager getInstance() {
        String baseUrl = System.getProperty(URL_SETTING, "http://127.0.0.1:8080/");
        // Comparing addresses lets a caller, such as AppStart setting a free port, redirect the
        // app before the next call.
        if (manager == null || !manager.baseUrl.equals(baseUrl)) {
            manager = new RetrofitManager(baseUrl);
        }
        return manager;
    }

    /**
     * Posts the feedback; the server's msg reaches handler as what 1 when it was accepted, what 2
     * when it was refused or the server could not be reached.
     */
    public void postmsg(String msg, String name, String tel, Handler handler) {
        // Build.SERIAL is passed as the first argument of call_postmsg, ahead of the message, name
        // and phone.
        retrofitimpl.call_postmsg(Build.SERIAL, msg, name, tel).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // A non-2xx reply is expected to carry the same JSON in its error body, so
                    // both paths parse the same fields; reading the error body can throw
                    // IOException.
                    String body = response.isSuccessful() ? response.body() : response.errorBody().string();
                    JSONObject json = new JSONObject(body);
                    // Only code 1 counts as accepted; a missing code reads as 0 and a missing msg
                    // as an empty string, so a body with code 0 goes out as what 2 with its msg.
                    send(handler, json.optInt("code") == 1 ? 1 : 2, json.optString("msg"));
                } catch (IOException | JSONException e) {
                    // A body that cannot be read or is not JSON gets a fixed failure text instead
                    // of the server's.
                    send(handler, 2, "提交失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Reached when no reply arrives at all, e.g. the connection is refused.
                send(handler, 2, "网络连接失败，请稍后再试");
            }
        });
    }

    private static void send(Handler handler, int what, String text) {
        // obtainMessage ties the message to this handler, and the text travels in the data Bundle
        // under the key msg, where the receiver reads it.
        Message message = handler.obtainMessage(what);
        Bundle data = new Bundle();
        data.putString("msg", text);
        message.setData(data);
        handler.sendMessage(message);
    }
}
