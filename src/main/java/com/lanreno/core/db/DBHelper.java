package com.lanreno.core.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanreno.common.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's SQLite database: the tables of DBConstants, made on first use and given the columns
 * of T_COLUMNS_UPDATE when a later version lists more.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "photoelectric.db";
    private static final int DB_VERSION = 1;
    private static DBHelper instance;

    private DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Synchronized, so two threads cannot both create an instance.
     */
    public static synchronized DBHelper getInstance() {
        if (instance == null) {
            instance = new DBHelper(BaseApplication.instance);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * @return false when the tables could not be made
     */
    public boolean initDB() {
        try {
            // Each comma in the init list becomes " TEXT," and a final " TEXT" closes it, so "a,b"
            // yields columns a TEXT and b TEXT. IF NOT EXISTS makes repeated calls harmless.
            getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS " + DBConstants.T_USER_INFO.T_NAME
                    + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + DBConstants.T_USER_INFO.T_COLUMNS_INIT.replace(",", " TEXT,") + " TEXT)");
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @return true when a table lacks a column of its update list
     */
    public boolean checkUpdateDB() {
        return !missingColumns().isEmpty();
    }

    public void updateTables() {
        List<String> missing = missingColumns();
        // If the table did not exist, every update column counts as missing. initDB then creates
        // the table, and the per-column re-check skips columns the create already made.
        if (!initDB()) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        for (String column : missing) {
            if (!columns(db).contains(column)) {
                db.execSQL("ALTER TABLE " + DBConstants.T_USER_INFO.T_NAME + " ADD COLUMN " + column + " TEXT");
            }
        }
    }

    private List<String> missingColumns() {
        List<String> have = columns(getReadableDatabase());
        List<String> missing = new ArrayList<>();
        for (String column : DBConstants.T_USER_INFO.T_COLUMNS_UPDATE.split(",")) {
            // Names are trimmed, so an update list of "a, b" matches columns a and b.
            if (!have.contains(column.trim())) {
                missing.add(column.trim());
            }
        }
        return missing;
    }

    private List<String> columns(SQLiteDatabase db) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + DBConstants.T_USER_INFO.T_NAME + ")", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            }
        }
        return names;
    }
}
