// Stand-in for Minecraft 1.21's DefaultedRegistry: values by identifier.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_7922<T> {

    private final Map<class_2960, T> values = new HashMap<>();

    void register(String id, T value) {
        values.put(class_2960.method_60654(id), value);
    }

    public Optional<T> method_17966(class_2960 id) {
        return Optional.ofNullable(values.get(id));
    }
}
