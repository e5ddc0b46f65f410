package noding;

import geom.Vertex;

public class Ring {
    public Vertex[] points;
    public final Nodes nodes = new Nodes();

    public static class Nodes {
        public void add(int segmentIndex, Vertex vertex) {
        }
    }
}
