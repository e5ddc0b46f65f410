package geom;

import noding.Ring;

public class LinearRingGeometry extends Geometry {
    public Ring sequence;
}
