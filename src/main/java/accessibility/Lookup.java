package accessibility;

/** A node that the accessibility provider looks up by slot. */
public class Lookup {
}
