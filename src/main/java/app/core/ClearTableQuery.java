/*
 * Room shared statement whose delete-all SQL is picked by kind: 0 clears Tag, 1 clears ItemTag,
 * and every other value, including negatives, clears DeletedEntity.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearTableQuery extends SharedSQLiteStatement {
   public final int kind;

   public ClearTableQuery(RoomDatabase db, int kind) {
      super(db);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      switch (this.kind) {
         case 0:
            return "DELETE FROM Tag";
         case 1:
            return "DELETE FROM ItemTag";
         default:
            return "DELETE FROM DeletedEntity";
      }
   }
}
