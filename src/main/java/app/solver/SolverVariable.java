/*
 * Keeps one solver variable's id, type, value and a growable array of b_2 references, in which
 * each b_2 appears at most once. setValue records a value and hands this variable to h on each
 * listed b_2. updateRows hands a given b_2 to i on each listed entry. Both then empty the list.
 * reset returns every field except matrix to its starting state so the object can be reused, and
 * compareTo orders variables by id.
 */
package app.solver;

import java.util.Arrays;

import app.solver.b_2;
import app.solver.c_2;

/**
 * Linear constraint solver variable node.
 */
public final class SolverVariable implements Comparable {

    public int id = -1;
    public int version;
    public int type;

    public float value;

    public final float[] matrix = new float[9];

    public final float[] scratch = new float[9];
    /**
     * Only the first rowCount slots are in use, and addRow doubles the capacity when full; for
     * example, the 17th distinct row grows it from 16 to 32.
     */
    public b_2[] rows = new b_2[16];
    public int rowCount = 0;
    public int level;
    public int lastRow = -1;
    public boolean dirty;
    public boolean hasValue;

    public SolverVariable(int type) {
        this.type = type;
    }

    /**
     * Add a row if it does not already exist
     *
     * @param row the row to add
     */
    public void addRow(b_2 row) {
        // Duplicates are found by reference identity, so adding the same row twice leaves one
        // entry.
        for (int i = 0; i < rowCount; i++) {
            if (rows[i] == row) {
                return;
            }
        }

        if (rowCount >= rows.length) {
            rows = Arrays.copyOf(rows, rows.length * 2);
        }

        rows[rowCount++] = row;
    }

    public void removeRow(b_2 row) {
        int count = rowCount;
        for (int i = 0; i < count; ++i) {
            if (rows[i] == row) {
                // Later entries shift left one place, which keeps the list contiguous and in
                // insertion order.
                for (; i < count - 1; i++) {
                    rows[i] = rows[i + 1];
                }
                rowCount--;
                return;
            }
        }
    }

    public void reset() {
        hasValue = false;
        type = 5;
        level = 0;
        id = -1;
        lastRow = -1;
        value = 0;

        int count = rowCount;
        for (int i = 0; i < count; i++) {
            rows[i] = null;
        }
        rowCount = 0;
        version = 0;
        dirty = false;
        Arrays.fill(scratch, 0f);
    }

    @Override
    public int compareTo(Object o) {
        SolverVariable solverVariable = (SolverVariable) o;
        // Sorts ascending by id; for example, ids 3 and 7 give -4.
        return id - solverVariable.id;
    }

    public void setValue(c_2 cache, float value) {
        this.value = value;
        hasValue = true;
        int count = rowCount;
        lastRow = -1;
        for (int i = 0; i < count; i++) {
            rows[i].h(cache, this, false);
        }
        rowCount = 0;
    }

    public void updateRows(c_2 cache, b_2 row) {
        int count = rowCount;
        for (int i = 0; i < count; i++) {
            rows[i].i(cache, row, false);
        }
        rowCount = 0;
    }

    @Override
    public String toString() {
        return "" + id;
    }
}
