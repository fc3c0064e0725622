package app.util.stream.function;

public interface ItemFilter<T> {

    boolean accept(T item);
}
