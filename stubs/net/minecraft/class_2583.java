// Stand-in for Minecraft 1.21's Style: the formattings it collects.
package net.minecraft;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public final class class_2583 {

    public static final class_2583 field_24360 = new class_2583(EnumSet.noneOf(class_124.class));

    /** The formattings of this style. */
    public final Set<class_124> formattings;

    private class_2583(Set<class_124> formattings) {
        this.formattings = Collections.unmodifiableSet(formattings);
    }

    public class_2583 method_27706(class_124 formatting) {
        EnumSet<class_124> with = EnumSet.noneOf(class_124.class);
        with.addAll(formattings);
        with.add(formatting);
        return new class_2583(with);
    }
}
