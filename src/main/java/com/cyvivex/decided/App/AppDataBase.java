package com.cyvivex.decided.App;

public class AppDataBase {

    /**
     * Database name and schema version used by the DBFlow tables.
     */
    public static final String NAME = "Decided";
    public static final int VERSION = 1;


}
