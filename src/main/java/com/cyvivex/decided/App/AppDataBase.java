/*
 * Declares the app's DBFlow database; NAME and VERSION feed the annotation that names and versions
 * it.
 */
package com.cyvivex.decided.App;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = AppDataBase.NAME, version = AppDataBase.VERSION)
public class AppDataBase {

    public static final String NAME = "Decided";
    public static final int VERSION = 1;


}
