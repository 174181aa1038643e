/*
 * Maps ContentTable model objects to the SQLite table `ContentTable`, which has an auto-increment
 * integer id and two text columns, content and Decide_Type. The static Property fields name those
 * columns for typed queries and back getProperty and getAllColumnProperties. Each bind method
 * fills the placeholders of one SQL string returned further down, so the placeholder order in
 * those strings and the bind index order must stay in step. Inserts leave id out so SQLite assigns
 * it, and updateAutoIncrement then copies the new id into the model. Updates, deletes and exists
 * all find the row by id.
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

public final class ContentTable_Table extends ModelAdapter<ContentTable> {

  /**
   * Column handle used in typed queries; getPrimaryConditionClause builds its id equality
   * condition from it.
   */
  public static final Property<Integer> id = new Property<Integer>(ContentTable.class, "id");

  public static final Property<String> content = new Property<String>(ContentTable.class, "content");

  public static final Property<String> Decide_Type = new Property<String>(ContentTable.class, "Decide_Type");

  /**
   * Order matches the column order of the creation query and getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,content,Decide_Type};

  public ContentTable_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ContentTable> getModelClass() {
    return ContentTable.class;
  }

  @Override
  public final ContentTable newInstance() {
    return new ContentTable();
  }

  @Override
  public final Property getProperty(String propertyName) {
    // Quoting first lets both id and `id` reach the same case; any other name, such as a column of
    // another table, throws.
    final String propertyString =  QueryBuilder.quoteIfNeeded(propertyName);
    switch(propertyString) {
      case"`id`":  return id;
      case"`content`":  return content;
      case"`Decide_Type`":  return Decide_Type;
      default: throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(ContentTable model, Number id) {
    // Receives the row id SQLite assigned after an insert and narrows it to int to store it on the
    // model.
    model.id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(ContentTable model) {
    return model.id;
  }

  @Override
  public final ModelSaver<ContentTable> createSingleModelSaver() {
    return new AutoIncrementModelSaver<ContentTable>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ContentTable model) {
    // id is left out so the database picks the next AUTOINCREMENT value; bindToContentValues adds
    // it when the full row is written.
    values.put("`content`", model.content);
    values.put("`Decide_Type`", model.Decide_Type);
  }

  @Override
  public final void bindToContentValues(ContentValues values, ContentTable model) {
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ContentTable model,
      int start) {
    // With start 0 this fills placeholders 1 and 2 of getInsertStatementQuery; bindToStatement
    // passes 1, so they land on 2 and 3 after the id.
    statement.bindStringOrNull(1 + start, model.content);
    statement.bindStringOrNull(2 + start, model.Decide_Type);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ContentTable model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ContentTable model) {
    // getUpdateStatementQuery has four placeholders and id is bound twice: as the new value at 1
    // and in the WHERE at 4.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.content);
    statement.bindStringOrNull(3, model.Decide_Type);
    statement.bindLong(4, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ContentTable model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ContentTable model) {
    // Columns are read by name, so their order in the cursor does not matter; a missing or null
    // column yields the type's default.
    model.id = cursor.getIntOrDefault("id");
    model.content = cursor.getStringOrDefault("content");
    model.Decide_Type = cursor.getStringOrDefault("Decide_Type");
  }

  @Override
  public final boolean exists(ContentTable model, DatabaseWrapper wrapper) {
    // An id of 0 or less counts as unsaved, and the count query is skipped.
    return model.id > 0 && SQLite.selectCountOf()
    .from(ContentTable.class)
    .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ContentTable model) {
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
    return "INSERT INTO `ContentTable`(`id`,`content`,`Decide_Type`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ContentTable`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `content` TEXT, `Decide_Type` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ContentTable` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ContentTable`(`content`,`Decide_Type`) VALUES (?,?)";
  }

  @Override
  public final String getTableName() {
    return "`ContentTable`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ContentTable` SET `id`=?,`content`=?,`Decide_Type`=? WHERE `id`=?";
  }
}
