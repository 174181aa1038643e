// Stand-in for DBFlow (not served): a small replacement written for this app, doing the real work on SQLite.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * A query on one model's table with its WHERE conditions, run on that model's database.
 */
public class From<T> {
    private final String head;
    private final ModelAdapter<T> adapter;
    private final OperatorGroup conditions = OperatorGroup.clause();

    From(String head, Class<T> table) {
        this.head = head;
        this.adapter = FlowManager.getModelAdapter(table);
    }

    public From<T> where(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public From<T> and(SQLOperator condition) {
        return where(condition);
    }

    /**
     * The SQL with a ? for each value; the values go to args in the same order.
     */
    private String getQuery(List<Object> args) {
        StringBuilder query = new StringBuilder(head).append(" FROM ").append(adapter.getTableName());
        if (!conditions.isEmpty()) {
            query.append(" WHERE ");
            conditions.appendConditionToQuery(query, args);
        }
        return query.toString();
    }

    private FlowCursor cursor(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String query = getQuery(args);
        String[] values = new String[args.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(args.get(i));
        }
        return wrapper.rawQuery(query, values);
    }

    public long count() {
        return count(adapter.getWritableDatabase());
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    private long count(DatabaseWrapper wrapper) {
        try (FlowCursor cursor = cursor(wrapper)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    public List<T> queryList() {
        List<T> list = new ArrayList<>();
        try (FlowCursor cursor = cursor(adapter.getWritableDatabase())) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        }
        return list;
    }

    /**
     * Runs the statement without reading rows: how a DELETE is carried out.
     */
    public void query() {
        // Unlike DBFlow's query(), which returns the cursor, this returns nothing.
        List<Object> args = new ArrayList<>();
        String query = getQuery(args);
        adapter.getWritableDatabase().execSQL(query, args.toArray());
    }
}
