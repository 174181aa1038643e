// Stand-in for DBFlow (not served): a small replacement written for this app, doing the real work on SQLite.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {
    private final String columnName;

    /**
     * The table is ignored here; DBFlow keeps it with the column.
     */
    public Property(Class<?> table, String columnName) {
        this.columnName = QueryBuilder.quoteIfNeeded(columnName);
    }

    public Operator<T> eq(T value) {
        return new Operator<>(columnName, value);
    }
}
