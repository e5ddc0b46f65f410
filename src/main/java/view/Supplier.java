package view;

public class Supplier {
    public Supplier(int type) {
    }
}
