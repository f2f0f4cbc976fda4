/*
 * Callable that runs a prepared Room query against the database in holder.head and turns the
 * cursor into a result chosen by kind. Kinds 0, 3, 5 and every other value give lists of
 * eight-column folder and item rows; kind 1 gives security events read by column name; kind 2
 * gives one ReportNumbers or null; kind 4 gives a list of first-column strings. Each branch closes
 * its cursor before returning, but call never releases the query; only finalize does.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.vault.model.ItemForReport;
import app.vault.model.ReportNumbers;
import app.vault.model2.SecurityEvent;

import androidx.room.util.CursorUtil;

public final class QueryTask implements Callable {
   /**
    * Owned by this task: released in finalize, not in call.
    */
   public final RoomSQLiteQuery query;
   /**
    * Must match the shape of the columns the query returns, since the branches read by position or
    * by fixed names.
    */
   public final int kind;
   /**
    * Only head is read, and it must hold the RoomDatabase.
    */
   public final ItemStore holder;

   public QueryTask(ItemStore holder, RoomSQLiteQuery query, int kind) {
      this.kind = kind;
      this.holder = holder;
      this.query = query;
   }

   // Runs the prepared query and maps its rows to the result type chosen by kind.
   @Override
   public final Object call() {
      ArrayList items;
      ArrayList reportItems;
      Cursor cursor;
      switch (this.kind) {
         // Reads eight positional columns in order: folder id and name, item id and name,
         // username, password, url and icon.
         case 0:
            // The false argument is passed unchanged to DBUtil.query for every kind; the cast
            // requires holder.head to be a RoomDatabase.
            cursor = DBUtil.query((RoomDatabase)this.holder.head, this.query, false, null);

            try {
               // Sized from the row count so the list does not grow.
               reportItems = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  String folderId;
                  // Nulls are kept as null rather than read with getString.
                  if (cursor.isNull(0)) {
                     folderId = null;
                  } else {
                     folderId = cursor.getString(0);
                  }

                  String folderName;
                  if (cursor.isNull(1)) {
                     folderName = null;
                  } else {
                     folderName = cursor.getString(1);
                  }

                  String itemId;
                  if (cursor.isNull(2)) {
                     itemId = null;
                  } else {
                     itemId = cursor.getString(2);
                  }

                  String itemName;
                  if (cursor.isNull(3)) {
                     itemName = null;
                  } else {
                     itemName = cursor.getString(3);
                  }

                  String username;
                  if (cursor.isNull(4)) {
                     username = null;
                  } else {
                     username = cursor.getString(4);
                  }

                  String password;
                  if (cursor.isNull(5)) {
                     password = null;
                  } else {
                     password = cursor.getString(5);
                  }

                  String url;
                  if (cursor.isNull(6)) {
                     url = null;
                  } else {
                     url = cursor.getString(6);
                  }

                  String icon;
                  if (cursor.isNull(7)) {
                     icon = null;
                  } else {
                     icon = cursor.getString(7);
                  }

                  reportItems.add(new ItemForReport(folderId, folderName, itemId, itemName, username, password, url, icon));
               }
            } finally {
               // The cursor is closed even when a row read throws; the query stays open for
               // finalize.
               cursor.close();
            }

            return reportItems;
         // Looks columns up by name, so their order does not matter, but getColumnIndexOrThrow
         // throws when id, name, payload or date is missing.
         case 1:
            cursor = DBUtil.query((RoomDatabase)this.holder.head, this.query, false, null);

            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int payloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payload");
               int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
               ArrayList events = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  String id;
                  if (cursor.isNull(idIndex)) {
                     id = null;
                  } else {
                     id = cursor.getString(idIndex);
                  }

                  String name;
                  if (cursor.isNull(nameIndex)) {
                     name = null;
                  } else {
                     name = cursor.getString(nameIndex);
                  }

                  String payload;
                  if (cursor.isNull(payloadIndex)) {
                     payload = null;
                  } else {
                     payload = cursor.getString(payloadIndex);
                  }

                  // date has no null check, unlike the three string columns.
                  long date = cursor.getLong(dateIndex);
                  // SecurityEvent takes the date first, ahead of id, name and payload.
                  events.add(new SecurityEvent(date, id, name, payload));
               }

               // Returning inside try still runs the finally that closes the cursor.
               return events;
            } finally {
               cursor.close();
            }
         // Expects one aggregate row: only the first row is read, and an empty result returns
         // null.
         case 2:
            cursor = DBUtil.query((RoomDatabase)this.holder.head, this.query, false, null);

            ReportNumbers numbers;
            try {
               if (cursor.moveToFirst()) {
                  // Ten counts are read by position 0 to 9 and copied into the matching
                  // ReportNumbers fields.
                  int duplicatedPasswords = cursor.getInt(0);
                  int events = cursor.getInt(1);
                  int folders = cursor.getInt(2);
                  int tags = cursor.getInt(3);
                  int customIcons = cursor.getInt(4);
                  int accounts = cursor.getInt(5);
                  int uniqueUsernames = cursor.getInt(6);
                  int missingUsernames = cursor.getInt(7);
                  int missingPasswords = cursor.getInt(8);
                  int missingUrls = cursor.getInt(9);
                  numbers = new ReportNumbers();
                  numbers.duplicatedPasswords = duplicatedPasswords;
                  numbers.events = events;
                  numbers.folders = folders;
                  numbers.tags = tags;
                  numbers.customIcons = customIcons;
                  numbers.accounts = accounts;
                  numbers.uniqueUsernames = uniqueUsernames;
                  numbers.missingUsernames = missingUsernames;
                  numbers.missingPasswords = missingPasswords;
                  numbers.missingUrls = missingUrls;
               } else {
                  numbers = null;
               }
            } finally {
               cursor.close();
            }

            return numbers;
         // Same eight-column mapping as kind 0.
         case 3:
            cursor = DBUtil.query((RoomDatabase)this.holder.head, this.query, false, null);

            try {
               reportItems = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  String folderId;
                  if (cursor.isNull(0)) {
                     folderId = null;
                  } else {
                     folderId = cursor.getString(0);
                  }

                  String folderName;
                  if (cursor.isNull(1)) {
                     folderName = null;
                  } else {
                     folderName = cursor.getString(1);
                  }

                  String itemId;
                  if (cursor.isNull(2)) {
                     itemId = null;
                  } else {
                     itemId = cursor.getString(2);
                  }

                  String itemName;
                  if (cursor.isNull(3)) {
                     itemName = null;
                  } else {
                     itemName = cursor.getString(3);
                  }

                  String username;
                  if (cursor.isNull(4)) {
                     username = null;
                  } else {
                     username = cursor.getString(4);
                  }

                  String password;
                  if (cursor.isNull(5)) {
                     password = null;
                  } else {
                     password = cursor.getString(5);
                  }

                  String url;
                  if (cursor.isNull(6)) {
                     url = null;
                  } else {
                     url = cursor.getString(6);
                  }

                  String icon;
                  if (cursor.isNull(7)) {
                     icon = null;
                  } else {
                     icon = cursor.getString(7);
                  }

                  reportItems.add(new ItemForReport(folderId, folderName, itemId, itemName, username, password, url, icon));
               }
            } finally {
               cursor.close();
            }

            return reportItems;
         // Collects column 0 of each row; a null value becomes a null entry rather than being
         // skipped.
         case 4:
            cursor = DBUtil.query((RoomDatabase)this.holder.head, this.query, false, null);

            try {
               ArrayList values = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  String value;
                  if (cursor.isNull(0)) {
                     value = null;
                  } else {
                     value = cursor.getString(0);
                  }

                  values.add(value);
               }

               return values;
            } finally {
               cursor.close();
            }
         // Same eight-column mapping as kind 0.
         case 5:
            cursor = DBUtil.query((RoomDatabase)this.holder.head, this.query, false, null);

            try {
               items = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  String folderId;
                  if (cursor.isNull(0)) {
                     folderId = null;
                  } else {
                     folderId = cursor.getString(0);
                  }

                  String folderName;
                  if (cursor.isNull(1)) {
                     folderName = null;
                  } else {
                     folderName = cursor.getString(1);
                  }

                  String itemId;
                  if (cursor.isNull(2)) {
                     itemId = null;
                  } else {
                     itemId = cursor.getString(2);
                  }

                  String itemName;
                  if (cursor.isNull(3)) {
                     itemName = null;
                  } else {
                     itemName = cursor.getString(3);
                  }

                  String username;
                  if (cursor.isNull(4)) {
                     username = null;
                  } else {
                     username = cursor.getString(4);
                  }

                  String password;
                  if (cursor.isNull(5)) {
                     password = null;
                  } else {
                     password = cursor.getString(5);
                  }

                  String url;
                  if (cursor.isNull(6)) {
                     url = null;
                  } else {
                     url = cursor.getString(6);
                  }

                  String icon;
                  if (cursor.isNull(7)) {
                     icon = null;
                  } else {
                     icon = cursor.getString(7);
                  }

                  items.add(new ItemForReport(folderId, folderName, itemId, itemName, username, password, url, icon));
               }
            } finally {
               cursor.close();
            }

            return items;
         // Every kind outside 0 to 5, negatives included, uses the eight-column mapping.
         default:
            cursor = DBUtil.query((RoomDatabase)this.holder.head, this.query, false, null);

            try {
               items = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  String folderId;
                  if (cursor.isNull(0)) {
                     folderId = null;
                  } else {
                     folderId = cursor.getString(0);
                  }

                  String folderName;
                  if (cursor.isNull(1)) {
                     folderName = null;
                  } else {
                     folderName = cursor.getString(1);
                  }

                  String itemId;
                  if (cursor.isNull(2)) {
                     itemId = null;
                  } else {
                     itemId = cursor.getString(2);
                  }

                  String itemName;
                  if (cursor.isNull(3)) {
                     itemName = null;
                  } else {
                     itemName = cursor.getString(3);
                  }

                  String username;
                  if (cursor.isNull(4)) {
                     username = null;
                  } else {
                     username = cursor.getString(4);
                  }

                  String password;
                  if (cursor.isNull(5)) {
                     password = null;
                  } else {
                     password = cursor.getString(5);
                  }

                  String url;
                  if (cursor.isNull(6)) {
                     url = null;
                  } else {
                     url = cursor.getString(6);
                  }

                  String icon;
                  if (cursor.isNull(7)) {
                     icon = null;
                  } else {
                     icon = cursor.getString(7);
                  }

                  items.add(new ItemForReport(folderId, folderName, itemId, itemName, username, password, url, icon));
               }
            } finally {
               cursor.close();
            }

            return items;
      }
   }

   /**
    * Releases the query once the task is collected; every kind takes the same step.
    */
   @Override
   public final void finalize() {
      switch (this.kind) {
         case 0:
            this.query.release();
            break;
         case 1:
            this.query.release();
            break;
         case 2:
            this.query.release();
            break;
         case 3:
            this.query.release();
            break;
         case 4:
            this.query.release();
            break;
         case 5:
            this.query.release();
            break;
         default:
            this.query.release();
      }

   }
}
