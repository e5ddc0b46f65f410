package json;

import com.google.gson.reflect.TypeToken;

/** Any JSON value, read generically (a list, a map, a string, a number, ...). */
public class ObjectTypeToken extends TypeToken<Object> {
}
