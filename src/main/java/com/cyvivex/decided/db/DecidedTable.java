/*
 * Row of the decisions table, saved through DBFlow's BaseModel. Its decided text is also the key
 * that ContentTable rows carry in Decide_Type to tie options to it.
 */
package com.cyvivex.decided.db;

import com.cyvivex.decided.App.AppDataBase;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One decision, listed in AllDecidedActivity.
 */
@Table(database = AppDataBase.class)
public class DecidedTable extends BaseModel {
    int id;
    String decided;

    public String getDecided() {
        return decided;
    }

    public void setDecided(String decided) {
        this.decided = decided;
    }
}
