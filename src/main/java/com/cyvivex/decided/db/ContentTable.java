/*
 * Row of the options table, saved through DBFlow's BaseModel. An option names its decision by that
 * decision's text instead of by an id, so the tests find a decision's options by matching
 * Decide_Type.
 */
package com.cyvivex.decided.db;

import com.cyvivex.decided.App.AppDataBase;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One option of a decision; Decide_Type holds the decision's text.
 */
@Table(database = AppDataBase.class)
public class ContentTable extends BaseModel {
    int id;
    String content;
    /**
     * Matching is by exact text, so options of two decisions stay separate rows even when their
     * content is the same.
     */
    String Decide_Type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDecide_Type() {
        return Decide_Type;
    }

    public void setDecide_Type(String decide_Type) {
        Decide_Type = decide_Type;
    }
}
