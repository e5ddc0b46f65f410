/*
 * getSql supplies the text to compile, and bindArgsTo then fills that compiled program's slots, as
 * the ValueHolder test does.
 */
package sqlite;

import android.database.sqlite.SQLiteProgram;

/** A statement that binds its arguments into a compiled program. */
public interface SqlBindable {
    String getSql();

    void bindArgsTo(SQLiteProgram program);
}
