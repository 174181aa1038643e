// Stand-in for DBFlow (not served): a small replacement written for this app, doing the real work on SQLite.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /**
     * Wraps a column name in backticks unless it already is, so "id" and "`id`" give the same.
     */
    public static String quoteIfNeeded(String name) {
        // A null name throws here; DBFlow returns it unchanged.
        return name.startsWith("`") ? name : "`" + name + "`";
    }
}
