/*
 * Holds one custom permission name as a public string constant.
 */
package xts.app.birthdaycard;

public final class Manifest {

    public Manifest() {
    }

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.yf78ml.qp996.permission.JPUSH_MESSAGE";
    }

}
