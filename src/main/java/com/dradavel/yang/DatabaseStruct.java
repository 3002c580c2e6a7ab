/*
 * Plain mutable holder for a database path, table name, field names and an integer root value.
 */
package com.dradavel.yang;

class DatabaseStruct {

    public String dbPath;
    public String fieldID;
    public String fieldIDParent;
    public String fieldName;
    public String fieldRemark;
    public String tableName;
    public int rootFieldID;
}
