/*
 * Keeps one process-wide SQLite helper and one shared writable handle for a database that holds a
 * single user table. getDatabase builds the helper from AppUtil's current context when first
 * needed and opens the handle. closeDatabase closes and clears the handle, so the next getDatabase
 * reopens it.
 */
package com.talretia.game.mpsdk.c.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talretia.game.mpsdk.utils.AppUtil;

public class DBHelper extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "user";
    private static final String DB_NAME = "myTest.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing files, which drops the table
     * and all its rows.
     */
    private static final int DB_VERSION = 1;

    private static SQLiteDatabase db;
    private static DBHelper instance;

    private DBHelper(Context context, String name,
                     SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * The helper is built once, with whatever context AppUtil returns on the first call; later
     * calls reuse it.
     */
    private static synchronized DBHelper getInstance() {
        if(instance == null)
            instance =  new DBHelper(AppUtil.getCurContext(), DB_NAME, null, DB_VERSION);
        return instance;
    }

    /**
     * The first call opens or creates the file. Later calls return the same handle until
     * closeDatabase, after which the next call opens a new one.
     */
    public static synchronized SQLiteDatabase getDatabase()
    {
        if(null == db)
            db = getInstance().getWritableDatabase();
        return db;
    }

    public static synchronized void closeDatabase(){
        if(null != db){
            db.close();
            db = null;
        }

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists "+TABLE_NAME+" ("
                + "_id integer primary key autoincrement, "
                + "name text, "
                + "sex text, "
                + "age integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // This literal name equals TABLE_NAME. Change both together, or the old table survives
        // while onCreate adds a new one.
        db.execSQL("DROP TABLE IF EXISTS user");
        onCreate(db);
    }
}
