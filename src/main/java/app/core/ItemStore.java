/*
 * Holds six untyped Object fields whose meaning depends on the constructor used. The roles are: a
 * Room DAO (head is the RoomDatabase), a queue of session lifecycle messages sent in a coroutine
 * scope built from head, a parsed ad server response, a nested variable scope for an evaluator, an
 * AES key-parameter builder, a provider graph, and an emoji metadata index. In the scope role,
 * head links to the parent scope, store maps names to values, and source lists names that writes
 * skip; lookups walk up the head chain. Each method casts the fields to the types its role
 * expects, so a method called on an object built for another role fails with ClassCastException or
 * NullPointerException.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlinx.coroutines.BuildersKt;

import adsconfig.AlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

import app.coroutines.context.ExecutionContext;

import app.vault.model.ItemForReport;

import adsruntime.AppRuntime;

import emojiitem.EmojiMetadataEntry;

import session.MessageDispatchTask;

import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Message;
import android.util.JsonReader;
import android.util.Log;

import com.google.android.gms.internal.ads.Bs;
import com.google.android.gms.internal.ads.Dr;
import com.google.android.gms.internal.ads.Ds;
import com.google.android.gms.internal.ads.Fr;
import com.google.android.gms.internal.ads.Gr;
import com.google.android.gms.internal.ads.Hr;
import com.google.android.gms.internal.ads.Ir;
import com.google.android.gms.internal.ads.Jr;
import com.google.android.gms.internal.ads.Kq;
import com.google.android.gms.internal.ads.Oy;
import com.google.android.gms.internal.ads.Yp;
import com.google.android.gms.internal.ads.Za;
import com.google.android.gms.internal.ads.bl;
import com.google.android.gms.internal.ads.cc;
import com.google.android.gms.internal.ads.df;
import com.google.android.gms.internal.ads.g7_2;
import com.google.android.gms.internal.ads.j7_2;
import com.google.android.gms.internal.ads.lg;
import com.google.android.gms.internal.ads.ly;
import com.google.android.gms.internal.ads.mE;
import com.google.android.gms.internal.ads.nr;
import com.google.android.gms.internal.ads.nt;
import com.google.android.gms.internal.ads.pE;
import com.google.android.gms.internal.ads.sE;
import com.google.android.gms.internal.ads.sd;
import com.google.android.gms.internal.ads.st;
import com.google.android.gms.internal.ads.td;
import com.google.android.gms.internal.ads.tf;
import com.google.android.gms.internal.ads.tv;
import com.google.android.gms.internal.ads.w7;
import com.google.android.gms.internal.ads.xj;
import com.google.android.gms.internal.ads.xv;
import com.google.android.gms.internal.ads.zC;
import com.google.android.gms.internal.ads.zs;
import com.google.android.gms.internal.ads.zzfep;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.play_billing.C_2;

import androidx.room.util.DBUtil;

import emoji.EmojiGlyph;
import emoji.EmojiTrieNode;

import emojidata.EmojiMetadataTable;

import iohelpers.StreamUtil;

import json.JsonUtil;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Signature;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import kotlinx.coroutines.CoroutineStart;

import org.json.JSONException;
import org.json.JSONObject;

import adsflags.FlagHolder;

public final class ItemStore {
   /**
    * Role-dependent: the RoomDatabase, a coroutine context, the parent scope, the key size, the
    * ad-config list, the builder holding request info, or the emoji metadata table.
    */
   public Object head;
   /** Twins of head for the ActivityLog DAO role (set by the RoomDatabase constructor), read as .database / .db. */
   public Object database;
   public Object db;
   /**
    * Role-dependent: the insertion adapter, the scope evaluator, the parsed common block, the IV
    * size, the provider graph, the emoji codepoint char array, or a Cipher.
    */
   public Object handler;
   /**
    * Role-dependent: the delete-all adapter, the message deque, the parsed action list, the
    * scope's variable map, the tag size, the emoji trie root, or a Mac.
    */
   public Object store;
   /**
    * Role-dependent: the delete-before adapter, the original request, the scope's write-skip name
    * set, the key variant, the pipeline provider, or the emoji typeface.
    */
   public Object source;

   /**
    * Variant 9 starts handler as an empty list and source as an empty string; every other value
    * leaves handler null and sets source to ly.L.
    */
   public ItemStore(int variant) {
      switch (variant) {
         case 9:
            this.head = null;
            this.handler = new ArrayList();
            this.store = null;
            this.source = "";
            return;
         default:
            this.head = null;
            this.handler = null;
            this.store = null;
            this.source = ly.L;
      }
   }

   /**
    * ActivityLog DAO role: head is the database, handler inserts entries, store deletes them all
    * and source deletes those dated before a given time.
    */
   public ItemStore(RoomDatabase database) {
      this.head = database;
      this.database = database;
      this.db = database;
      this.handler = new j1.InsertionAdapter(database, 27);
      this.store = new j1.SingleRowAdapter(database, 30);
      this.source = new j1.SingleRowAdapter(database, 31);
   }

   /**
    * Stores the four values as given; for the message-queue role, head must be a CoroutineContext
    * and store a LinkedBlockingDeque, because sendQueuedMessages and enqueueMessage cast them that
    * way.
    */
   public ItemStore(Object head, Object handler, Object store, Object source) {
      this.head = head;
      this.handler = handler;
      this.store = store;
      this.source = source;
   }

   // Picks, among the messages with the given code, the one with the latest time.
   public static final Message findLatestMessage(ItemStore owner, List messages, int code) {
      // Only forces a NullPointerException when owner is null; the result never depends on owner
      // otherwise.
      owner.getClass();
      Iterable items = (Iterable)messages;
      // First pass keeps only the messages whose what equals code, in list order.
      Collection matching = (Collection)(new ArrayList());
      Iterator iterator = items.iterator();

      while(iterator.hasNext()) {
         Object message = iterator.next();
         if (((Message)message).what == code) {
            matching.add(message);
         }
      }

      List matchingList = (List)matching;
      Iterator candidates = matchingList.iterator();
      boolean hasAny = candidates.hasNext();
      Object none = null;
      // No match returns null.
      if (!hasAny) {
         return (Message)none;
      } else {
         Object latest = candidates.next();
         // A single match is returned without reading its time.
         if (!candidates.hasNext()) {
            return (Message)latest;
         } else {
            long latestWhen = ((Message)latest).getWhen();

            while(true) {
               Object candidate;
               do {
                  candidate = candidates.next();
                  long when = ((Message)candidate).getWhen();
                  // Strict less-than keeps the earliest-listed message on ties; for example, times
                  // 5, 9, 9 return the first message with time 9.
                  if (latestWhen < when) {
                     latest = candidate;
                     latestWhen = when;
                  }
               } while(candidates.hasNext());

               return (Message)latest;
            }
         }
      }
   }

   /**
    * Wraps each listed parse failure in zzfep with the cause attached, and passes the reader to
    * StreamUtil.closeQuietly in finally, whether parsing succeeds or fails.
    */
   public static ItemStore parseResponse(Reader reader, cc request) throws zzfep {
      try {
         return new ItemStore(new JsonReader(reader), request);
      } catch (IOException | IllegalStateException | JSONException | AssertionError | NumberFormatException e) {
         throw new zzfep("unable to parse ServerResponse", e);
      } finally {
         StreamUtil.closeQuietly(reader);
      }
   }

   /**
    * Runs synchronously on the database in head; the inner join drops items whose folderId has no
    * matching Folder row, and rows come sorted by folder name, then item name.
    */
   public ArrayList loadItemsWithFolders() {
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT folderId, Folder.name as folderName, Item.id, Item.name, username, password, url, icon FROM Item INNER JOIN Folder on Item.folderId = Folder.id  ORDER BY folderName, Item.name", 0);
      RoomDatabase db = (RoomDatabase)this.head;
      // Checked before the query so that a main-thread call fails before any cursor is opened.
      db.assertNotMainThread();
      Cursor cursor = DBUtil.query(db, statement, false, null);

      ArrayList items;
      try {
         // Sized from the row count so the list does not grow while rows are added.
         items = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            String folderId;
            // Columns are read by position 0 to 7 in SELECT order; each null column stays null
            // instead of being read with getString.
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
         // Closing the cursor and releasing the statement in finally returns the pooled query even
         // when a row read throws.
         cursor.close();
         statement.release();
      }

      return items;
   }

   public ItemStore(Signature signature) {
      this.head = signature;
      this.handler = null;
      this.store = null;
      this.source = null;
   }

   /**
    * Leaves every field null.
    */
   public ItemStore() {
   }

   /**
    * Streams one response object: ad_configs from the first responses entry goes into head, common
    * into handler, and the named actions into store; source keeps the request.
    */
   public ItemStore(JsonReader reader, cc request) throws IOException, JSONException {
      this.source = request;
      g7_2 flag = j7_2.S1;
      // The parse-start time is written only when flag S1 is on and both the request and its
      // bundle are non-null.
      if ((Boolean)FlagHolder.instance.flags.get(flag) && request != null) {
         BaseBundle bundle = request.N;
         if (bundle != null) {
            AppRuntime.instance.clock.getClass();
            bundle.putLong("server-response-parse-start", System.currentTimeMillis());
         }
      }

      // Starts empty so a response without ad_configs still yields a non-null list in head.
      List adConfigs = Collections.emptyList();
      ArrayList actions = new ArrayList();
      reader.beginObject();
      Bs common = null;

      while(reader.hasNext()) {
         String name = reader.nextName();
         if ("responses".equals(name)) {
            // Only the first object in responses is read; a second entry leaves endArray facing an
            // object, so it throws, and parseResponse wraps that in zzfep.
            reader.beginArray();
            reader.beginObject();

            while(reader.hasNext()) {
               String key = reader.nextName();
               if ("ad_configs".equals(key)) {
                  ArrayList configs = new ArrayList();
                  // A repeated ad_configs key replaces the earlier list.
                  adConfigs = configs;
                  reader.beginArray();

                  while(reader.hasNext()) {
                     configs.add(new zs(reader));
                  }

                  reader.endArray();
               } else if (key.equals("common")) {
                  // A repeated common key likewise keeps the last block.
                  common = new Bs(reader);
               } else {
                  reader.skipValue();
               }
            }

            reader.endObject();
            reader.endArray();
            continue;
         }

         if (name.equals("actions")) {
            reader.beginArray();

            while(reader.hasNext()) {
               reader.beginObject();
               String actionName = null;
               JSONObject info = null;

               while(reader.hasNext()) {
                  String key = reader.nextName();
                  if ("name".equals(key)) {
                     actionName = reader.nextString();
                  } else if ("info".equals(key)) {
                     info = JsonUtil.readObject(reader);
                  } else {
                     reader.skipValue();
                  }
               }

               // Actions without a name are dropped; info stays null when the key is absent.
               if (actionName != null) {
                  actions.add(new Ds(actionName, info));
               }

               reader.endObject();
            }

            reader.endArray();
         } else {
            reader.skipValue();
         }
      }

      this.store = actions;
      this.head = adConfigs;
      // A missing common block is filled by parsing an empty object, so handler is never null
      // after parsing.
      if (common == null) {
         common = new Bs(new JsonReader(new StringReader("{}")));
      }

      this.handler = common;
   }

   /**
    * Child scope: both maps start empty, head links to the parent for lookups, and the evaluator
    * is shared.
    */
   public ItemStore(ItemStore parent, bl evaluator) {
      this.store = new HashMap();
      this.source = new HashMap();
      this.head = parent;
      this.handler = evaluator;
   }

   public final void enqueueMessage(Message message) {
      LinkedBlockingDeque queue = (LinkedBlockingDeque)this.store;
      // offer does not block; when the deque refuses the message, it is dropped and only logged.
      if (queue.offer((Object)message)) {
         Log.d("SessionLifecycleClient", "Queued message " + message.what + ". Queue size " + queue.size());
      } else {
         Log.d("SessionLifecycleClient", "Failed to enqueue message " + message.what + ". Dropping.");
      }
   }

   /**
    * Drains every queued message in queue order, appends a new message with the given code and
    * zero arguments last, then launches a coroutine in a scope built from head to send the batch.
    */
   public final void sendQueuedMessages(int messageCode) {
      Collection messages = (Collection)(new ArrayList());
      ((LinkedBlockingDeque)this.store).drainTo(messages);
      Message message = Message.obtain(null, messageCode, 0, 0);
      Intrinsics.checkNotNullExpressionValue(message, "obtain(null, messageCode, 0, 0)");
      messages.add(message);
      // launch returns at once; MessageDispatchTask handles the list asynchronously, so this
      // method does not wait for delivery.
      BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope((kotlin.coroutines.CoroutineContext)this.head), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MessageDispatchTask(this, (List)messages, null));
   }

   /**
    * Runs statements in the order block.D() yields keys and returns at once when a result is an
    * i_2; otherwise it returns the last result, or o_2.r for an empty block.
    */
   public final o_2 evaluateChildren(com.google.android.gms.internal.measurement.f_2 block) {
      o_2 result = o_2.r;
      Iterator keys = block.D();

      while(keys.hasNext()) {
         o_2 statement = block.w((Integer)keys.next());
         result = ((bl)this.handler).k(this, statement);
         if (result instanceof com.google.android.gms.internal.measurement.i_2) {
            return result;
         }
      }

      return result;
   }

   public final o_2 evaluate(o_2 statement) {
      return ((bl)this.handler).k(this, statement);
   }

   /**
    * Walks from this scope up through the head parents and returns the first binding found, so
    * inner definitions shadow outer ones; throws IllegalArgumentException when no scope has the
    * name.
    */
   public final o_2 lookupVariable(String name) {
      ItemStore scope = this;

      do {
         if (((HashMap)scope.store).containsKey(name)) {
            return (o_2)((HashMap)scope.store).get(name);
         }

         scope = (ItemStore)scope.head;
      } while(scope != null);

      throw new IllegalArgumentException(name + " is not defined");
   }

   /**
    * The child shares this scope's evaluator and sees its variables through head.
    */
   public final ItemStore newChildScope() {
      return new ItemStore(this, (bl)this.handler);
   }

   /**
    * Stores the integer 12 in handler, which buildKeyParameters reads as the IV size.
    */
   public final void resetState() {
      this.handler = 12;
   }

   /**
    * Writes only to this scope, never to a parent; names listed in source are left untouched, and
    * a null value removes the binding rather than storing null.
    */
   public final void defineLocal(String name, o_2 value) {
      if (!((HashMap)this.source).containsKey(name)) {
         HashMap values = (HashMap)this.store;
         if (value == null) {
            values.remove(name);
         } else {
            values.put(name, value);
         }

      }
   }

   public final void setKeySize(int keySize) throws InvalidAlgorithmParameterException {
      // Only 16, 24 or 32 are accepted; for example, 20 throws with 20 in the message and leaves
      // head unchanged.
      if (keySize == 16 || keySize == 24 || keySize == 32) {
         this.head = keySize;
      } else {
         String message = String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySize);
         throw new InvalidAlgorithmParameterException(message);
      }
   }

   /**
    * Same parent walk as lookupVariable, but answers false instead of throwing.
    */
   public final boolean isDefined(String name) {
      ItemStore scope = this;

      do {
         if (((HashMap)scope.store).containsKey(name)) {
            return true;
         }

         scope = (ItemStore)scope.head;
      } while(scope != null);

      return false;
   }

   public final void setTagSize() {
      // Stores 16 in store, which buildKeyParameters reads as the tag size.
      this.store = 16;
   }

   // Writes to the nearest scope that defines the name, or to this scope if none does.
   public final void assignVariable(String name, o_2 value) {
      ItemStore scope = this;
      ItemStore target;

      label24: {
         // The loop climbs only after isDefined confirms that an ancestor has the name, so the
         // fallback to scope happens only on the first pass, that is, for this scope; with x
         // defined only in the grandparent, it climbs twice and writes there.
         while(!((HashMap)scope.store).containsKey(name)) {
            target = (ItemStore)scope.head;
            if (target == null || !target.isDefined(name)) {
               target = scope;
               break label24;
            }

            scope = target;
         }

         target = scope;
      }

      // As in defineLocal, names listed in the target's source are not written, and null removes
      // the binding.
      if (!((HashMap)target.source).containsKey(name)) {
         HashMap values = (HashMap)target.store;
         if (value == null) {
            values.remove(name);
         } else {
            values.put(name, value);
         }

      }
   }

   /**
    * Reads the ms string from the request info of the builder in head, uses an empty string when
    * it is absent, and passes it to Yp with flag td.a and 7.
    */
   public final Yp buildRequestProvider() {
      sd flag = td.a;
      tv.F(flag);
      AlertDialogBuilder builder = (AlertDialogBuilder)this.head;
      String value = ((cc)builder.requestInfo).q.getString("ms");
      String ms;
      if (value == null) {
         ms = "";
      } else {
         ms = value;
      }

      PackageInfo packageInfo = ((cc)builder.requestInfo).G;
      return new Yp(flag, 7, ms);
   }

   /**
    * Checks key size, variant, IV size and tag size in that order and throws at the first one
    * missing; the IV and tag sizes must be set, but only the key size and variant are passed to
    * Oy.
    */
   public final Oy buildKeyParameters() throws GeneralSecurityException {
      Integer keySize = (Integer)this.head;
      if (keySize == null) {
         throw new GeneralSecurityException("Key size is not set");
      } else if ((ly)this.source == null) {
         throw new GeneralSecurityException("Variant is not set");
      } else if ((Integer)this.handler == null) {
         throw new GeneralSecurityException("IV size is not set");
      } else if ((Integer)this.store == null) {
         throw new GeneralSecurityException("Tag size is not set");
      } else {
         int size = keySize;
         ((Integer)this.handler).getClass();
         ((Integer)this.store).getClass();
         ly variant = (ly)this.source;
         return new Oy(size, variant);
      }
   }

   /**
    * store gets a provider wrapping graph.p, and source a provider over a stage whose single
    * pipeline uses a map holding the GMS_SIGNALS, BUILD_URL, HTTP and PRE_PROCESS providers.
    */
   public ItemStore(tf graph, AlertDialogBuilder builder) {
      this.handler = graph;
      this.head = builder;
      mE pProvider = graph.p;
      nr pWrapper = new nr(pProvider, 10);
      this.store = mE.b(pWrapper);
      Gr gr = new Gr(builder);
      Hr hr = new Hr(builder);
      Jr jr = new Jr(builder);
      df gProvider = graph.g;
      mE dProvider = graph.d;
      new lg(gProvider, dProvider, gr, hr, jr, 10);
      Fr fr = new Fr(builder);
      mE mProvider = graph.M;
      new lg(gr, gProvider, mProvider, dProvider, fr, 11);
      new nr(gProvider, 1);
      Fr sharedFr = fr;
      new nr(fr, 3);
      new Kq(dProvider, gProvider, 19);
      Ir ir = new Ir(builder);
      mE sharedD = dProvider;
      new lg(mProvider, ir, jr, sharedFr, sharedD, 12);
      new Dr(sharedFr, mProvider, sharedD, 0);
      xj xjProvider = new xj(builder, 3);
      mE gmsSignals = mE.b(zC.E);
      mE buildUrl = mE.b(Za.x);
      mE http = mE.b(Za.y);
      mE preProcess = mE.b(zC.F);
      int mapInit = pE.b;
      AbstractMap providers = xv.x(4);
      tv.m(gmsSignals, "provider");
      providers.put(nt.GMS_SIGNALS, gmsSignals);
      tv.m(buildUrl, "provider");
      providers.put(nt.BUILD_URL, buildUrl);
      tv.m(http, "provider");
      providers.put(nt.HTTP, http);
      tv.m(preProcess, "provider");
      providers.put(nt.PRE_PROCESS, preProcess);
      pE providerMap = new pE(providers);
      mE pipeline = mE.b(new w7(xjProvider, graph.g, providerMap, 16));
      int setInit = sE.c;
      List emptyList = Collections.emptyList();
      List single = new ArrayList(1);
      single.add(pipeline);
      sE set = new sE(emptyList, single);
      st stage = new st(set);
      this.source = mE.b(new Kq(graph.d, stage, 21));
   }

   /**
    * Builds the emoji index: head keeps the table, source the typeface, handler two chars per
    * metadata entry, and store a trie into which each glyph is inserted by its codepoints.
    */
   public ItemStore(Typeface typeface, EmojiMetadataTable table) {
      this.source = typeface;
      this.head = table;
      this.store = new EmojiTrieNode(1024);
      int offset = table.fieldOffset(6);
      int count;
      // A field 6 offset of 0 means the vector is absent, so the count is 0; otherwise the count
      // is the int found at offset plus the int stored at offset.
      if (offset != 0) {
         count = table.position;
         offset += count;
         count = ((ByteBuffer)table.buffer).getInt(offset + ((ByteBuffer)table.buffer).getInt(offset));
      } else {
         count = 0;
      }

      // Two chars per entry, because a codepoint above U+FFFF needs a surrogate pair, so writing
      // at index times 2 always fits.
      this.handler = new char[count * 2];
      // The count is read again the same way and used as the loop bound.
      offset = table.fieldOffset(6);
      count = 0;
      if (offset != 0) {
         int position = table.position;
         offset += position;
         count = ((ByteBuffer)table.buffer).getInt(((ByteBuffer)table.buffer).getInt(offset) + offset);
      }

      for(int index = 0; index < count; ++index) {
         EmojiGlyph glyph = new EmojiGlyph(this, index);
         EmojiMetadataEntry entry = glyph.getMetadataEntry();
         // Field 4 of each entry holds its codepoint; an absent field gives 0.
         int codepoint = entry.fieldOffset(4);
         if (codepoint != 0) {
            codepoint += entry.position;
            codepoint = ((ByteBuffer)entry.buffer).getInt(codepoint);
         } else {
            codepoint = 0;
         }

         // Writes one or two chars at index times 2; a BMP codepoint leaves the second slot as the
         // zero char.
         Character.toChars(codepoint, (char[])this.handler, index * 2);
         // C_2.d is given the check that the glyph has at least one codepoint, because the trie
         // insert below uses length minus one as its end index.
         C_2.d("invalid metadata codepoint length", glyph.getCodepointsLength() > 0);
         ((EmojiTrieNode)this.store).put(glyph, 0, glyph.getCodepointsLength() - 1);
      }

   }

   public ItemStore(Cipher cipher) {
      this.head = null;
      this.handler = cipher;
      this.store = null;
      this.source = null;
   }

   public ItemStore(Mac mac) {
      this.head = null;
      this.handler = null;
      this.store = mac;
      this.source = null;
   }
}
