/*
 * Maps transport priorities to small integer codes and back, building both lookup tables once in
 * the static initializer. Only DEFAULT, VERY_LOW and HIGHEST have codes, 0, 1 and 2; any other
 * input throws.
 */
package app.priority;

import android.util.SparseArray;

import transport.Priority;

import java.util.HashMap;

import text.Strings;

public abstract class PriorityMapping {
    public static final SparseArray<Priority> priorityByValue;
    public static final HashMap<Priority, Integer> valueByPriority;

    static {
        HashMap<Priority, Integer> map = new HashMap<>();
        valueByPriority = map;
        map.put(Priority.DEFAULT, 0);
        map.put(Priority.VERY_LOW, 1);
        map.put(Priority.HIGHEST, 2);
        priorityByValue = new SparseArray<>();
        for (Priority p : map.keySet()) {
            // The reverse table is built from the forward map, so each code maps back to the
            // priority that produced it, for example 1 back to VERY_LOW.
            priorityByValue.append(valueByPriority.get(p), p);
        }
    }

    public static Priority valueToPriority(int value) {
        Priority priority = priorityByValue.get(value);
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException(Strings.concat(value, "Unknown Priority for value "));
    }

    public static int priorityToValue(Priority priority) {
        Integer n = valueByPriority.get(priority);
        if (n != null) {
            return n.intValue();
        }
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }
}
