/*
 * Maps DecidedTable model objects to the SQLite table `DecidedTable`, which holds an
 * auto-increment integer id and one text column, decided. It follows the same pattern as the
 * content adapter: the static properties describe the columns, the bind methods fill the
 * placeholders of the SQL strings below in matching order, and the id is assigned by SQLite on
 * insert and then written back to the model. Every update, delete and existence check is keyed on
 * id.
 */
package com.cyvivex.decided.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class DecidedTable_Table extends ModelAdapter<DecidedTable> {

  public static final Property<Integer> id = new Property<Integer>(DecidedTable.class, "id");

  public static final Property<String> decided = new Property<String>(DecidedTable.class, "decided");

  /**
   * Order here is the column order used by the creation query and getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,decided};

  public DecidedTable_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DecidedTable> getModelClass() {
    return DecidedTable.class;
  }

  @Override
  public final DecidedTable newInstance() {
    return new DecidedTable();
  }

  @Override
  public final Property getProperty(String propertyName) {
    // Plain and backtick-quoted names both match after quoting; unknown names throw
    // IllegalArgumentException.
    final String propertyString =  QueryBuilder.quoteIfNeeded(propertyName);
    switch(propertyString) {
      case"`id`":  return id;
      case"`decided`":  return decided;
      default: throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(DecidedTable model, Number id) {
    // Stores the database-assigned id on the model after an insert, narrowed to int.
    model.id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(DecidedTable model) {
    return model.id;
  }

  @Override
  public final ModelSaver<DecidedTable> createSingleModelSaver() {
    return new AutoIncrementModelSaver<DecidedTable>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DecidedTable model) {
    // Only decided is written, so an insert lets AUTOINCREMENT choose the id.
    values.put("`decided`", model.decided);
  }

  @Override
  public final void bindToContentValues(ContentValues values, DecidedTable model) {
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DecidedTable model,
      int start) {
    // start shifts the index: 0 gives placeholder 1 of getInsertStatementQuery, and 1 gives
    // placeholder 2 of getCompiledStatementQuery after the id.
    statement.bindStringOrNull(1 + start, model.decided);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, DecidedTable model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DecidedTable model) {
    // Three placeholders: new id at 1, decided at 2, and the id in the WHERE clause at 3.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.decided);
    statement.bindLong(3, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DecidedTable model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DecidedTable model) {
    // A missing or null column leaves 0 or the string default rather than failing.
    model.id = cursor.getIntOrDefault("id");
    model.decided = cursor.getStringOrDefault("decided");
  }

  @Override
  public final boolean exists(DecidedTable model, DatabaseWrapper wrapper) {
    // A model whose id is still 0 or below is reported as absent without touching the database.
    return model.id > 0 && SQLite.selectCountOf()
    .from(DecidedTable.class)
    .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DecidedTable model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DecidedTable`(`id`,`decided`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `DecidedTable`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `decided` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DecidedTable` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `DecidedTable`(`decided`) VALUES (?)";
  }

  @Override
  public final String getTableName() {
    return "`DecidedTable`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DecidedTable` SET `id`=?,`decided`=? WHERE `id`=?";
  }
}
