package app.util.stream;

import app.util.stream.function.ItemFilter;
import app.util.stream.function.ItemMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Chains filter and map steps over a list; each step builds a new list, and toList returns the
 * result. A null source list is treated as empty.
 */
public class ItemStream<T> {

    private final List<T> items;

    private ItemStream(List<T> items) {
        this.items = items;
    }

    public static <T> ItemStream<T> of(List<T> items) {
        return new ItemStream<>(items == null ? new ArrayList<T>() : items);
    }

    public ItemStream<T> filter(ItemFilter<T> filter) {
        List<T> result = new ArrayList<>();
        for (T item : items) {
            if (filter.accept(item)) {
                result.add(item);
            }
        }
        return new ItemStream<>(result);
    }

    /**
     * The mapper also gets the item's position in the current list.
     */
    public <R> ItemStream<R> map(ItemMapper<T, R> mapper) {
        List<R> result = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            result.add(mapper.map(i, items.get(i)));
        }
        return new ItemStream<>(result);
    }

    public List<T> toList() {
        return new ArrayList<>(items);
    }
}
