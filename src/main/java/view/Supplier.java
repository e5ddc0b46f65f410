/*
 * Carries only an int kind fixed at construction; without an equals override, two suppliers with
 * the same kind are still different objects.
 */
package view;

/** A supplier that the provider hands to its RequestHandler, known by its kind. */
public final class Supplier {
    public final int kind;

    public Supplier(int kind) {
        this.kind = kind;
    }
}
