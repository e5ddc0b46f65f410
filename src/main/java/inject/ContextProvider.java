/*
 * get returns a plain Object, so this contract does not fix the type a caller receives.
 */
package inject;

public interface ContextProvider {
    Object get();
}
