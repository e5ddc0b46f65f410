/*
 * Wraps an already opened SQLiteDatabase as an SqlConnection and exposes it through the public db
 * field.
 */
package bridge;

import android.database.sqlite.SQLiteDatabase;

import driver.SqlConnection;

/** A connection over an open platform database. */
public class SupportConnection implements SqlConnection {
    public final SQLiteDatabase db;

    public SupportConnection(SQLiteDatabase db) {
        this.db = db;
    }
}
