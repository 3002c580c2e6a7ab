package com.neusoft.si.lzhrs.dbhelper;

import android.content.Context;
import android.database.Cursor;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * The region tree of the asset database "region": rows of id, name, parentid ("000000" at the
 * top) and isleaf ("0" for the second level).
 */
public class ReginDBHelper extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "region";
    private static final int DATABASE_VERSION = 1;

    public ReginDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /** All rows by id, so that each parent comes before its children. */
    public Cursor getCodeListByType() {
        return getReadableDatabase().query("region", new String[] { "id", "name", "parentid", "isleaf" },
                null, null, null, null, "id");
    }
}
