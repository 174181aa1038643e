/*
 * Drives MsgActivity's feedback form under Robolectric against a local FeedbackServer and checks
 * what reaches it. Each test fills the three fields and clicks post through form. waitFor then
 * idles the main looper until the activity reacts, since the reply arrives off the main thread. A
 * successful post finishes the activity and shows a toast. A refused or failed post, or a rejected
 * form, leaves the activity open with the reason in its snackbar, which shown reads.
 */
package xts.app.birthdaycard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static xts.app.birthdaycard.activity.BirthdayBookTest.type;

import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

import feedback.FeedbackServer;
import xts.app.birthdaycard.R;
import xts.app.birthdaycard.until.RetrofitManager;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private FeedbackServer server;

    @Before
    public void startServer() throws Exception {
        server = new FeedbackServer(0);
        pointAt(server.getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void pointAt(int port) {
        // Sets a JVM-wide system property, so each call redirects every form built after it;
        // @Before resets it for each test.
        System.setProperty(RetrofitManager.URL_SETTING, "http://127.0.0.1:" + port + "/");
    }

    private static MsgActivity form(String msg, String name, String tel) {
        MsgActivity activity = Robolectric.buildActivity(MsgActivity.class).setup().get();
        type(activity, R.id.edt_msg, msg);
        type(activity, R.id.edt_name, name);
        type(activity, R.id.edt_tel, tel);
        activity.findViewById(R.id.btn_post).performClick();
        return activity;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds. On timeout it returns quietly and the
        // caller's next assertion fails. Idling the looper runs callbacks posted from the network
        // thread.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String shown(MsgActivity activity) {
        assertTrue(activity.snackbar.isShownOrQueued());
        return ((TextView) activity.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void validFormReachesTheServerAndCloses() throws Exception {
        MsgActivity activity = form("转盘太慢", "小红", "13800000000");
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // Exactly one form's fields reached the server.
        assertEquals(1, server.accepted.size());
        Map<String, String> sent = server.accepted.get(0);
        assertEquals("转盘太慢", sent.get("feedback"));
        assertEquals("小红", sent.get("name"));
        assertEquals("13800000000", sent.get("tel"));
        // device_no is never typed into the form, so a non-empty value means the activity adds it
        // itself.
        assertFalse(sent.get("device_no").isEmpty());
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedOrUnreachableShowsTheMessageAndStays() throws Exception {
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        refusing.createContext("/", exchange -> {
            // The activity must show this body's msg as it is, despite the 403 status.
            byte[] body = "{\"code\":0,\"msg\":\"设备未登记\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(403, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        pointAt(refusing.getAddress().getPort());
        MsgActivity activity = form("转盘太慢", "小红", "138");
        waitFor(() -> activity.snackbar.isShownOrQueued());
        assertEquals("设备未登记", shown(activity));
        assertFalse(activity.isFinishing());
        refusing.stop(0);

        // After stop the port has no listener, so this second form meets a failed connection
        // instead of a reply.
        pointAt(refusing.getAddress().getPort());
        MsgActivity offline = form("转盘太慢", "小红", "138");
        waitFor(() -> offline.snackbar.isShownOrQueued());
        assertEquals("网络连接失败，请稍后再试", shown(offline));
        assertFalse(offline.isFinishing());
    }

    @Test
    public void formChecksRunInOrderAndPostNothing() throws Exception {
        // 501 copies of one character, one past the 500 limit.
        String longMsg = new String(new char[501]).replace('\0', '问');
        // Each row is message, name, tel and the expected snackbar text. Row four pairs the long
        // message with a 14-digit number and expects the phone error, so the phone format is
        // checked before the message length. "138" passes the phone check, and the 11-character
        // name is too long.
        String[][] forms = {
                {"问题", " ", "138", "请输入联系人"},
                {" ", "小红", "138", "请描述您的问题"},
                {"问题", "小红", "", "请填写您的联系方式"},
                {longMsg, "小红", "13800000000000", "请正确填写您的联系方式"},
                {longMsg, "小红", "138", "您输入的问题超过了500字"},
                {"问题", "小红小红小红小红小红小", "138", "您输入的联系人过长"},
        };
        for (String[] f : forms) {
            MsgActivity activity = form(f[0], f[1], f[2]);
            assertEquals(f[3], shown(activity));
            assertFalse(activity.isFinishing());
        }
        // Gives any stray post time to reach the server before checking that none arrived.
        Thread.sleep(300);
        assertTrue(server.accepted.isEmpty());
    }
}
