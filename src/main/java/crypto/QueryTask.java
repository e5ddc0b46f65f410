package crypto;

import app.secure.SharedState;
import geom.Bounds;

public class QueryTask {
    public QueryTask(int type, Bounds box, SharedState action) {
    }
}
