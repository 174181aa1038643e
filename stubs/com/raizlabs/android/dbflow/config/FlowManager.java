// Stand-in for DBFlow (not served): a small replacement written for this app, doing the real work on SQLite.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds each model's generated {@code <Model>_Table} adapter and the database its {@link Table}
 * names. Must be initialised once by the Application before any query.
 */
public class FlowManager {
    private static FlowConfig config;
    private static final Map<Class<?>, DatabaseDefinition> databases = new HashMap<>();
    private static final Map<Class<?>, ModelAdapter<?>> adapters = new HashMap<>();

    public static synchronized void init(FlowConfig flowConfig) {
        config = flowConfig;
        databases.clear();
        adapters.clear();
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) adapters.get(modelClass);
        if (adapter == null) {
            if (config == null) {
                throw new IllegalStateException("FlowManager.init was not called");
            }
            Table table = modelClass.getAnnotation(Table.class);
            Database database = table.database().getAnnotation(Database.class);
            DatabaseDefinition definition = databases.get(table.database());
            if (definition == null) {
                definition = new DatabaseDefinition(config.context, database.name(), database.version());
                databases.put(table.database(), definition);
            }
            try {
                // DBFlow registers its generated adapters at init. Here each adapter is looked up
                // by name on first use, so a missing one fails only then.
                adapter = (ModelAdapter<T>) Class.forName(modelClass.getName() + "_Table")
                        .getConstructor(DatabaseDefinition.class).newInstance(definition);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No adapter for " + modelClass.getName(), e);
            }
            // Each table is created when its model is first used.
            definition.getWritableDatabase().execSQL(adapter.getCreationQuery());
            adapters.put(modelClass, adapter);
        }
        return adapter;
    }
}
