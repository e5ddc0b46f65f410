package inject;

public class ContextHolder {
    public Object instance;
}
