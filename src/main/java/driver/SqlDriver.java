/*
 * The single method maps a file name to a SqlConnection; nothing here closes connections or runs
 * queries.
 */
package driver;

/** Opens database connections by file name. */
public interface SqlDriver {
    SqlConnection open(String fileName);
}
