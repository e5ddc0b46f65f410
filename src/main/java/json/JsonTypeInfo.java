/*
 * Prefs.get builds one from the first three fields of a stored entry; a class is null where the
 * entry held an empty name.
 */
package json;

/** How a stored JSON value reads back: dataType '0' object, '1' list, '2' map, '3' set, and its classes. */
public class JsonTypeInfo {
    public final char dataType;
    public final Class<?> keyClass;
    public final Class<?> valueClass;

    public JsonTypeInfo(char dataType, Class<?> keyClass, Class<?> valueClass) {
        this.dataType = dataType;
        this.keyClass = keyClass;
        this.valueClass = valueClass;
    }
}
