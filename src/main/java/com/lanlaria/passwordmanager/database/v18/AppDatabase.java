package com.lanlaria.passwordmanager.database.v18;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the v18 database file read-only in practice: with version 1 and empty create and upgrade
 * hooks, this helper never builds or alters its schema.
 */
public final class AppDatabase extends SQLiteOpenHelper {

    public AppDatabase(Context appContext) {
        super(appContext, "app-database.db", null, 1);
    }


    /**
     This needs to be overridden, even it's not used
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }


    /**
     This needs to be overridden, even it's not used
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    /**
     * The caller owns the returned cursor and must close it. If the file has no app_data table,
     * rawQuery throws.
     */
    public Cursor getData() {
        SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery("SELECT * FROM app_data;", null);
    }

}
