// Stand-in for the JPush client (not served): a plain stand-in, there is no push service here.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /**
     * Would register the device with the push service; here nothing is registered.
     */
    public static void init(Context context) {
    }
}
