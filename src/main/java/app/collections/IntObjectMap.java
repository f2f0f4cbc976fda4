/*
 * Keeps int keys in ascending order in keys, with each value at the same index in values; only the
 * first size slots are in use. Lookups and inserts use IntArraySearch.binarySearch, whose negative
 * result is read as the complement of the insertion point. A slot holding DELETED counts as empty:
 * get skips it and put may reuse it. append is a fast path for keys above the current last key,
 * and both growth paths size new arrays with idealIntArraySize.
 */
package app.collections;

public final class IntObjectMap implements Cloneable {
   /**
    * Sentinel stored in values to mark a slot with no live entry; it is compared by identity.
    */
   public static final Object DELETED = new Object();
   public int[] keys;
   public int size;
   public Object[] values;

   public IntObjectMap() {
      // Picks the smallest (1 << exponent) - 12 that is at least 40: 4, then 20, then 52 at
      // exponent 6. So capacity is 52 and both arrays start with 13 slots.
      int exponent = 4;

      int capacity;
      while(true) {
         if (exponent >= 32) {
            capacity = 40;
            break;
         }

         int candidate = (1 << exponent) - 4 * 3;
         capacity = candidate;
         if (40 <= candidate) {
            break;
         }

         ++exponent;
      }

      int length = capacity / 4;
      this.keys = new int[length];
      this.values = new Object[length];
   }

   // Rounds the requested size up to the next allocation bucket and turns it into an element count.
   private static int idealIntArraySize(int need) {
      int exponent = 4;

      while(true) {
         if (exponent >= 32) {
            break;
         }

         // Example: a need of 56 skips 20 and 52 and settles on 116 at exponent 7, giving 29
         // slots. If no exponent below 32 fits, need is kept and only divided by 4.
         int candidate = (1 << exponent) - 4 * 3;
         if (need <= candidate) {
            need = candidate;
            break;
         }

         ++exponent;
      }

      return need / 4;
   }

   public final void append(int key, Object value) {
      int count = this.size;
      // Any key not strictly above the last one goes through put, so ascending order holds and an
      // equal key overwrites its value.
      if (count != 0 && key <= this.keys[count - 1]) {
         this.put(key, value);
      } else {
         if (count >= this.keys.length) {
            int[] newKeys = new int[idealIntArraySize((count + 1) * 4)];
            Object[] newValues = new Object[idealIntArraySize((this.size + 1) * 4)];
            int[] oldKeys = this.keys;
            System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
            Object[] oldValues = this.values;
            System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
            this.keys = newKeys;
            this.values = newValues;
         }

         this.keys[count] = key;
         this.values[count] = value;
         this.size = count + 1;
      }
   }

   @Override
   public final IntObjectMap clone() {
      IntObjectMap copy;
      try {
         // The arrays are cloned so later inserts in either map stay separate, though both maps
         // still refer to the same value objects.
         copy = (IntObjectMap)super.clone();
         copy.keys = (int[])this.keys.clone();
         copy.values = (Object[])this.values.clone();
      } catch (CloneNotSupportedException e) {
         throw new AssertionError(e);
      }

      return copy;
   }

   public final Object get(int key, Integer valueIfKeyNotFound) {
      int index = IntArraySearch.binarySearch(this.size, key, this.keys);
      if (index >= 0) {
         Object[] currentValues = this.values;
         if (currentValues[index] != DELETED) {
            return currentValues[index];
         }
      }

      return valueIfKeyNotFound;
   }

   public final void put(int key, Object value) {
      int index = IntArraySearch.binarySearch(this.size, key, this.keys);
      if (index >= 0) {
         this.values[index] = value;
      } else {
         // Example: with keys 3 and 7, putting 5 gives index 1, the slot now held by 7.
         index = ~index;
         int count = this.size;
         // A DELETED slot at the insertion point takes the new key in place, because the key still
         // falls between its neighbours.
         if (index < count && this.values[index] == DELETED) {
            this.keys[index] = key;
            this.values[index] = value;
         } else {
            if (count >= this.keys.length) {
               int keysLength = idealIntArraySize((count + 1) * 4);
               int valuesLength = idealIntArraySize((this.size + 1) * 4);
               int[] newKeys = new int[keysLength];
               Object[] newValues = new Object[valuesLength];
               int[] oldKeys = this.keys;
               System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
               Object[] oldValues = this.values;
               System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
               this.keys = newKeys;
               this.values = newValues;
            }

            // Opens the slot by shifting the tail right by one; in the example, 7 moves to index 2
            // before 5 is written at index 1.
            int moved = this.size - index;
            if (moved != 0) {
               int[] currentKeys = this.keys;
               System.arraycopy(currentKeys, index, currentKeys, index + 1, moved);
               Object[] currentValues = this.values;
               System.arraycopy(currentValues, index, currentValues, index + 1, this.size - index);
            }

            this.keys[index] = key;
            this.values[index] = value;
            ++this.size;
         }
      }
   }

   @Override
   public final String toString() {
      if (this.size <= 0) {
         return "{}";
      } else {
         StringBuilder builder = new StringBuilder(this.size * 28);
         builder.append('{');

         for(int i = 0; i < this.size; ++i) {
            if (i > 0) {
               builder.append(", ");
            }

            builder.append(this.keys[i]);
            builder.append('=');
            Object entryValue = this.values[i];
            // A map that holds itself as a value prints a marker instead of recursing into itself.
            if (entryValue != this) {
               builder.append(entryValue);
            } else {
               builder.append("(this Map)");
            }
         }

         builder.append('}');
         return builder.toString();
      }
   }
}
