package app.core;

import database.AppDatabase2;
import database.StatementBase;

public final class ClearTableQuery extends StatementBase {
   public final int kind;

   public ClearTableQuery(AppDatabase2 db, int kind) {
      super(db);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      // Any kind other than 0 or 1 clears DeletedEntity.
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
