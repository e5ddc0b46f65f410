package driver;

/** An open database connection. */
public interface SqlConnection {
}
