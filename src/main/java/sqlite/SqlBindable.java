package sqlite;

/** A statement that binds its arguments into a compiled program. */
public interface SqlBindable {
    String getName();

    void bindArgsTo(SqlProgram program);
}
