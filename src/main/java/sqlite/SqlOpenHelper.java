package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/** The platform's open helper (getDatabaseName, getWritableDatabase) that the driver opens; null name: in memory. */
public abstract class SqlOpenHelper extends SQLiteOpenHelper {
    protected SqlOpenHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }
}
