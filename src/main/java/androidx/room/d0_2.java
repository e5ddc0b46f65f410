package androidx.room;

import kotlinx.coroutines.flow.FlowCollector;

/** A collector of table-version arrays. */
public interface d0_2 extends FlowCollector<Object> {
}
