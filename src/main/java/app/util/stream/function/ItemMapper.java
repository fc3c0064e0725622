package app.util.stream.function;

public interface ItemMapper<T, R> {

    R map(int index, T item);
}
