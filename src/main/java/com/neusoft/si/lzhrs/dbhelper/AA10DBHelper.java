/*
 * Reads code rows from a SQLite database shipped as an app asset, named "common" at version 1 and
 * opened through SQLiteAssetHelper, by filtering table aa10 on its AAA100 column.
 */
package com.neusoft.si.lzhrs.dbhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.neusoft.si.base.util.SiStrUtil;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class AA10DBHelper extends SQLiteAssetHelper  {

    private static final String DATABASE_NAME = "common";
    private static final int DATABASE_VERSION = 1;

    public AA10DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Returns null when the type is empty per SiStrUtil.isEmpty. Otherwise it returns a cursor
     * over the rows whose AAA100 equals the type, with columns AAA109, AAA103, AAA102, AAA101 and
     * AAA100 in that order. A type with no rows still gives a non-null, empty cursor.
     */
    public Cursor getCodeListByType(String AAA100) {
        Cursor c = null;
        if(!SiStrUtil.isEmpty(AAA100)) {
            SQLiteDatabase db = getReadableDatabase();
            SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
            String[] sqlSelect = {
                    "AAA109", "AAA103", "AAA102", "AAA101","AAA100"
            };
            String sqlTables = "aa10";
            String sqlSelection = "AAA100=?";
            String[] sArgs = {AAA100};
            qb.setTables(sqlTables);
            c = qb.query(db, sqlSelect, sqlSelection, sArgs, null, null, null);
            c.moveToFirst();
            db.close();
        }
        return c;
    }
}
