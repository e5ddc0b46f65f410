package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.util.Base64;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.secure.ValueHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesComeBackInANewPrefsUnderTheStoredKey() {
        Prefs.init(context).build();
        List<String> list = Arrays.asList("a", "b");
        Map<String, Integer> map = Collections.singletonMap("k", 3);
        Set<String> set = new HashSet<>(Arrays.asList("x", "y"));
        Prefs.instance.put("text", "secret-value");
        Prefs.instance.put("list", list);
        Prefs.instance.put("map", map);
        Prefs.instance.put("set", set);
        String key = context.getSharedPreferences("secure_keys", 0).getString("cipher_key", null);

        Prefs.init(context).build();
        assertEquals("secret-value", Prefs.instance.get("text"));
        assertEquals(list, Prefs.instance.get("list"));
        assertEquals(map, Prefs.instance.get("map"));
        assertEquals(set, Prefs.instance.get("set"));
        assertNull(Prefs.instance.get("none"));
        assertEquals(key, context.getSharedPreferences("secure_keys", 0).getString("cipher_key", null));
        assertFalse(context.getSharedPreferences("Hawk2", 0).getString("text", "").contains("secret"));
    }

    @Test
    public void otherKeyNameOrChangedByteFailsToDecrypt() {
        ValueHolder crypto = new ValueHolder(context, 0);
        String sealed = crypto.encrypt("user", "42");
        assertEquals("42", crypto.decrypt("user", sealed));
        assertThrows(Exception.class, () -> crypto.decrypt("other", sealed));
        byte[] bytes = Base64.decode(sealed, Base64.NO_WRAP);
        bytes[bytes.length - 1] ^= 1;
        assertThrows(Exception.class, () -> crypto.decrypt("user", Base64.encodeToString(bytes, Base64.NO_WRAP)));
    }
}
