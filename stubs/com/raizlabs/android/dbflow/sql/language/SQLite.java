// Stand-in for DBFlow (not served): a small replacement written for this app, doing the real work on SQLite.
package com.raizlabs.android.dbflow.sql.language;

public class SQLite {

    /**
     * DBFlow's select also takes columns; this one only selects *.
     */
    public static Select select() {
        return new Select("SELECT *");
    }

    public static Select selectCountOf() {
        return new Select("SELECT COUNT(*)");
    }

    public static Select delete() {
        return new Select("DELETE");
    }
}
