package androidx.room;

/** Text of one slot of a slot array. */
public final class K_2 {
    private K_2() {
    }

    public static String a(int slot) {
        return String.valueOf(slot);
    }
}
