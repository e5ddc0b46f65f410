/*
 * Runs ValueHolder's database, statement-binding, table-version and slot behaviors under
 * Robolectric against a real SQLite engine. Each test builds a ValueHolder from a different first
 * argument (an SQLiteOpenHelper, a SqlStatementState, a MutableStateFlow or a byte) and checks the
 * result through Android or coroutine APIs rather than through its internals.
 */
package app.secure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

import bridge.SqlStatementState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValueHolderDataTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A bare open helper at version 1 with no schema work; a null name makes SQLiteOpenHelper use
     * an in-memory database, which is how the two modes are set up.
     */
    static class Helper extends SQLiteOpenHelper {
        Helper(Context context, String name) {
            super(context, name, null, 1);
        }

        @Override public void onCreate(SQLiteDatabase db) {}

        @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
    }

    @Test
    public void openChecksTheDatabaseName() {
        Helper file = new Helper(context, "app.db");
        Helper inMemory = new Helper(context, null);
        ValueHolder driver = new ValueHolder(file);
        // A full path whose file name is app.db is accepted, and opening it creates the file under
        // the context's database directory.
        driver.open("/data/x/app.db");
        assertTrue(context.getDatabasePath("app.db").exists());
        driver.open("app.db");
        // Asking a file helper for ':memory:' throws IllegalArgumentException, and the message
        // names both the configured and the requested database.
        assertEquals("This driver is configured to open a database named 'app.db' but ':memory:' was requested.",
                assertThrows(IllegalArgumentException.class, () -> driver.open(":memory:")).getMessage());
        ValueHolder memory = new ValueHolder(inMemory);
        // The in-memory helper accepts ':memory:' and refuses a file name with the mirror-image
        // message.
        memory.open(":memory:");
        assertEquals("This driver is configured to open an in-memory database but a file-based named 'app.db' was requested.",
                assertThrows(IllegalArgumentException.class, () -> memory.open("app.db")).getMessage());
        file.close();
        inMemory.close();
    }

    @Test
    public void bindArgsToBindsTypedSlotsFromOne() {
        SqlStatementState state = new SqlStatementState("INSERT INTO t VALUES (?, ?, ?, ?, ?, ?)", 6);
        // Slot k reads index k of bindingTypes and of the value arrays, so index 0 is never bound:
        // 99 never appears, and slot 1 gets longBindings[1], which is 7.
        System.arraycopy(new int[] {1, 1, 2, 3, 4, 5, 9}, 0, state.bindingTypes, 0, 7);
        state.longBindings[0] = 99;
        state.longBindings[1] = 7;
        state.doubleBindings[2] = 2.5;
        state.stringBindings[3] = "s";
        state.blobBindings[4] = new byte[] {1, 2};
        ValueHolder holder = new ValueHolder(state, 0);
        try (SQLiteDatabase db = SQLiteDatabase.create(null)) {
            db.execSQL("CREATE TABLE t (a, b, c, d, e, f)");
            try (SQLiteStatement statement = db.compileStatement(holder.getSql())) {
                // Slots 5 and 6 are bound beforehand so the test can tell a slot that bindArgsTo
                // sets to null (slot 5 loses "x") from one it leaves alone (slot 6 keeps "kept").
                statement.bindString(5, "x");
                statement.bindString(6, "kept");
                holder.bindArgsTo(statement);
                statement.executeInsert();
            }
            Cursor row = db.rawQuery("SELECT * FROM t", null);
            row.moveToFirst();
            assertEquals(7, row.getLong(0));
            assertEquals(2.5, row.getDouble(1), 0);
            assertEquals("s", row.getString(2));
            assertArrayEquals(new byte[] {1, 2}, row.getBlob(3));
            assertTrue(row.isNull(4));
            assertEquals("kept", row.getString(5));
            row.close();
        }
    }

    @Test
    public void bumpTableVersionsPublishesANewArray() {
        ValueHolder versions = new ValueHolder(StateFlowKt.MutableStateFlow(new int[] {3, 5, 7}), 28);
        // Of the three ids only 1 is a valid index for the three-element array, so 5 becomes 6,
        // while -1 and 3 are skipped without error.
        versions.bumpTableVersions(Set.of(1, 3, -1));
        MutableStateFlow<int[]> flow = (MutableStateFlow<int[]>) versions.value;
        int[] bumped = flow.getValue();
        assertArrayEquals(new int[] {3, 6, 7}, bumped);
        versions.bumpTableVersions(Collections.emptySet());
        // An empty set publishes nothing; the very same array instance is still in the flow.
        assertSame(bumped, flow.getValue());
        // runSuspend collects the flow into this collector. Throwing on the first value ends the
        // collection and carries the current array out as the exception message.
        FlowCollector<Object> collector = (value, cont) -> {
            throw new IllegalStateException(Arrays.toString((int[]) value));
        };
        assertEquals("[3, 6, 7]", assertThrows(IllegalStateException.class, () ->
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> versions.runSuspend(collector, cont))).getMessage());
    }

    @Test
    public void slotsPrintOneZeroTwoAndCopiesDoNotShare() {
        // The byte 0 with kind 25 gives a holder whose value is an int array of at least three
        // slots.
        ValueHolder slots = new ValueHolder((byte) 0, 25);
        int[] array = (int[]) slots.value;
        array[0] = 1;
        array[1] = 2;
        array[2] = 3;
        // toString prints slots in the order 1, 0, 2, so the values 1, 2, 3 print as 213.
        assertEquals("213", slots.toString());
        // Copying with the byte 0 gives the copy its own array: setting the copy's slot 0 to 9
        // prints 293, and the source still prints 213.
        ValueHolder copy = new ValueHolder(slots, (byte) 0);
        ((int[]) copy.value)[0] = 9;
        assertEquals("293", copy.toString());
        assertEquals("213", slots.toString());
    }
}
