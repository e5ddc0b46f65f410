/*
 * Keeps a statement's SQL together with parallel per-slot arrays, so a slot's value is read from
 * whichever array matches its bindingTypes code.
 */
package bridge;

/**
 * A statement's SQL and its arguments by 1-based slot: bindingTypes holds each slot's type code
 * (1 long, 2 double, 3 string, 4 blob, 5 null), the other arrays the values.
 */
public class SqlStatementState {
    public final String sql;
    public final int[] bindingTypes;
    public final long[] longBindings;
    public final double[] doubleBindings;
    public final String[] stringBindings;
    public final byte[][] blobBindings;

    /** Slots 0 to count, so count arguments. */
    public SqlStatementState(String sql, int count) {
        this.sql = sql;
        // Each array has count + 1 entries. For example, count 3 gives length 4 (indices 0 to 3),
        // so slot 3 is a valid index.
        bindingTypes = new int[count + 1];
        longBindings = new long[count + 1];
        doubleBindings = new double[count + 1];
        stringBindings = new String[count + 1];
        blobBindings = new byte[count + 1][];
    }
}
