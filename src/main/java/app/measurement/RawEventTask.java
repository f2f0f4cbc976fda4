/*
 * Runnable that applies a parameter bundle to an app's stored events; it reads owner, appId and
 * params, which must be set before run. Kind 0 stores a non-empty bundle, then rewrites every
 * raw_events row of the app: each blob is parsed, its parameters become a Bundle that is merged
 * with the new one and limited, and the result is re-encoded and written back in place. With an
 * empty bundle, kind 0 deletes the app's events instead. Any other kind stores the bundle and
 * deletes only when it is empty and two flags are on.
 */
package app.measurement;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

import checks.Checks;
import core.BaseComponent;
import events.EventInfo;
import records.EventRecord;

import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.j1_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.n2_2;
import com.google.android.gms.internal.measurement.v2_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class RawEventTask implements Runnable
{
	public final int kind;
	
	public String appId;
	
	public Bundle params;
	
	public MeasurementService owner;
	
	public RawEventTask(int kind)
	{
		this.kind = kind;
	}
	
	public final void run()
	{
		switch (this.kind) {
			case 0: 
				MeasurementService instance0 = owner;
				// getClass() throws NullPointerException here if owner was not set.
				instance0.getClass();
				Bundle bundle = params;
				String paramAppId0 = appId;
				MeasurementContext handler = instance0.context;
				if (!bundle.isEmpty())
				{
					EventDatabase storage = handler.database;
					MeasurementContext.requireNonNull(storage);
					storage.putEventParams(bundle, paramAppId0);
					EventDatabase storage2 = handler.database;
					MeasurementContext.requireNonNull(storage2);
					storage2.prepare();
					storage2.checkInitialized();
					// Starting at -1 puts every non-negative rowid above lastId, so the first page
					// begins at the app's lowest row.
					long lastId = -1L;
					// Rewrites the stored raw events page by page (1000 rows), ordered by rowid
					while (true)
					{
						ArrayList arrayList = new ArrayList();
						String[] array = new String[2];
						array[0] = paramAppId0;
						array[1] = String.valueOf(lastId);
						// Snapshot of lastId before this page, compared in the catch block.
						long pageStart = lastId;
						Cursor cursor = null;
						try
						{
							cursor = storage2.getWritableDatabase().query("raw_events", new String[] { "rowid", "name", "timestamp", "metadata_fingerprint", "data", "realtime" }, "app_id = ? and rowid > ?", array, null, null, "rowid", "1000");
							if (!cursor.moveToFirst())
							{
								// Running out of rows ends the whole task; this return is the
								// normal way out of the loop, so the delete after the loop is
								// never reached with a non-empty bundle.
								return;
							}
							do
							{
								long long1 = cursor.getLong(0);
								// lastId moves before the blob is parsed, so a row that fails to
								// parse is not read again on the next page.
								lastId = Math.max(lastId, long1);
								long long2 = cursor.getLong(3);
								// Only a stored 1 counts as realtime; any other value reads as
								// false.
								boolean b = cursor.getLong(5) == 1L;
								byte[] blob = cursor.getBlob(4);
								n2_2 builder;
								try
								{
									builder = (i1_2)ProtoUtils.parseFrom(j1_2.E(), blob);
								}
								catch (IOException ex0)
								{
									storage2.getLogger().error.logPair(MeasurementLogger.logTag(paramAppId0), ex0, "Data loss. Failed to merge raw event. appId");
									// In a do-while, continue goes to the moveToNext check, so the
									// bad row is left out of the page and stays unchanged in the
									// table.
									continue;
								}
								String string = cursor.getString(1);
								if (string == null)
								{
									string = "";
								}
								// The row's name column, with null turned into an empty string,
								// and its timestamp column are passed into the builder before it
								// is built.
								builder.e();
								j1_2.z((j1_2)builder.s, string);
								long long3 = cursor.getLong(2);
								builder.e();
								j1_2.B(long3, (j1_2)builder.s);
								BaseComponent manager = storage2.requireManager();
								j1_2 value = (j1_2)builder.b();
								Bundle bundle2 = new Bundle();
								// Each parameter lands in bundle2 as a double, float, long, string
								// or bundle array, by the first check that matches; one that
								// matches none is logged and left out.
								Iterator iterator = value.G().iterator();
								while (iterator.hasNext())
								{
									m1_2 param = (m1_2)iterator.next();
									if (param.J())
									{
										bundle2.putDouble(param.G(), param.r());
										continue;
									}
									if (param.K())
									{
										bundle2.putFloat(param.G(), param.y());
										continue;
									}
									if (param.L())
									{
										bundle2.putLong(param.G(), param.D());
										continue;
									}
									if (param.N())
									{
										bundle2.putString(param.G(), param.H());
										continue;
									}
									if (!param.I().isEmpty())
									{
										bundle2.putParcelableArray(param.G(), ProtoUtils.toBundleArray((v2_2)param.I()));
										continue;
									}
									manager.getLogger().error.log(param, "Unexpected parameter type for parameter");
								}
								// The _o entry is removed from the params and passed to EventInfo
								// on its own, as an empty string when absent.
								String string2 = bundle2.getString("_o");
								bundle2.remove("_o");
								String string3 = value.F();
								String string4 = string2;
								if (string2 == null)
								{
									string4 = "";
								}
								EventInfo event = new EventInfo(value.D(), bundle2, string3, string4);
								storage2.getEventSink().mergeBundles((Bundle)event.params, bundle);
								EventSink eventSink = storage2.getEventSink();
								MeasurementApp app = (MeasurementApp)storage2.host;
								Settings settings = app.settings;
								// For example, a flag value of 500 gives a limit of 100, 10 gives
								// 25, and 60 stays 60.
								settings.getClass();
								// limit is clamped to the range 25..100
								eventSink.limitParams(event, Math.max(Math.min(settings.getInt(paramAppId0, Flags.EVENT_BATCH_LIMIT), 100), 25));
								long long4 = ((j1_2)builder.s).C();
								arrayList.add(new QueuedEvent(long1, long2, b, long4, event));
							}
							while (cursor.moveToNext());
						}
						catch (SQLiteException ex)
						{
							// On a query error the rows gathered so far are still written back
							// below, and paging goes on from the last rowid reached, or stops if
							// none was reached.
							storage2.getLogger().error.logPair(MeasurementLogger.logTag(paramAppId0), ex, "Data loss. Error querying raw events. appId");
							if (lastId == pageStart)
							{
								return;
							}
						}
						finally
						{
							if (cursor != null)
							{
								cursor.close();
							}
						}
						// Updates run after the cursor is closed, one per gathered row and keyed
						// by its rowid, so each row is rewritten in place.
						Iterator iterator2 = arrayList.iterator();
						QueuedEvent queuedEvent;
						while (iterator2.hasNext())
						{
							queuedEvent = (QueuedEvent)iterator2.next();
							String column1 = (String) queuedEvent.record.name;
							Bundle column2 = (Bundle) queuedEvent.record.params;
							String column3 = (String) queuedEvent.record.origin;
							long column4 = queuedEvent.record.timestamp;
							long timestamp = queuedEvent.timestamp;
							MeasurementApp app = (MeasurementApp) storage2.host;
							EventRecord record = new EventRecord(app, column1, paramAppId0, column3, column4, timestamp, column2);
							storage2.prepare();
							storage2.checkInitialized();
							String appId2 = (String) record.appId;
							Checks.checkNotEmpty(appId2);
							// The record is re-encoded through the manager and replaces the data
							// blob, and the other columns are rewritten from the record and the
							// queued row.
							byte[] bytes = storage2.requireManager().encode(record).c();
							ContentValues contentValues = new ContentValues();
							contentValues.put("app_id", appId2);
							contentValues.put("name", (String) record.name);
							contentValues.put("timestamp", Long.valueOf(record.timestamp));
							contentValues.put("metadata_fingerprint", Long.valueOf(queuedEvent.metadataFingerprint));
							contentValues.put("data", bytes);
							contentValues.put("realtime", Integer.valueOf((queuedEvent.realtime ? 1 : 0)));
							try
							{
								SQLiteDatabase writableDatabase = storage2.getWritableDatabase();
								long executeUpdateDelete = writableDatabase.update("raw_events", contentValues, "rowid = ?", new String[] { String.valueOf(queuedEvent.rowId) });
								// Any count other than exactly one is logged, and the loop still
								// goes on to the next row.
								if (executeUpdateDelete != 1L)
								{
									storage2.getLogger().error.logPair(MeasurementLogger.logTag(appId2), Long.valueOf(executeUpdateDelete), "Failed to update raw event. appId, updatedRows");
								}
							}
							catch (SQLiteException ex3)
							{
								storage2.getLogger().error.logPair(MeasurementLogger.logTag(appId2), ex3, "Error updating raw event. appId");
							}
							// For example, a page holding rowids 1 to 1000 leaves lastId at 1000,
							// so the next query asks for rowid > 1000.
							if (queuedEvent.rowId > lastId)
							{
								lastId = queuedEvent.rowId;
							}
						}
					}
				}
				String paramAppId = appId;
				MeasurementContext app = instance0.context;
				EventDatabase storage = app.database;
				MeasurementContext.requireNonNull(storage);
				storage.deleteEventsForApp(paramAppId);
				return;
			default: 
				MeasurementService service = owner;
				MeasurementContext handler2 = service.context;
				
				boolean b = handler2.settings().getBoolean(null, Flags.EMPTY_PARAMS_DELETE_ENABLED);
				boolean b3 = handler2.settings().getBoolean(null, Flags.EMPTY_PARAMS_SKIP_ENABLED);
				Bundle bundle7 = params;
				boolean b5 = bundle7.isEmpty();
				String appId = this.appId;
				// The bundle is stored unless it is empty and both flags are on; an empty bundle
				// with only one flag on is still stored.
				if (!b5 || !b || !b3)
				{
					EventDatabase storage3 = handler2.database;
					MeasurementContext.requireNonNull(storage3);
					storage3.putEventParams(bundle7, appId);
				}
				else
				{
					EventDatabase storage4 = handler2.database;
					MeasurementContext.requireNonNull(storage4);
					storage4.deleteEventsForApp(appId);
				}
				return;
		}
	}
}
