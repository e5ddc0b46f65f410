package app.secure;

import java.security.SecureRandom;

/** Random bytes for cipher keys and IVs (nextBytes). */
public class RandomBytes extends SecureRandom {
}
