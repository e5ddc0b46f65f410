/*
 * The object is held untyped in a final field, so anyone reading it must cast it.
 */
package inject;

/** Holds the application context for the provider. */
public final class ContextHolder {
    public final Object instance;

    public ContextHolder(Object instance) {
        this.instance = instance;
    }
}
