/*
 * Callable that runs a database query on the MeasurementService's context after checking that the
 * context has started, and returns the query result as its value. Kinds 0 and 2 call queryEvents,
 * while kind 1 and every other kind call queryEventsForKey, all with the same name, origin and
 * key.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable
{
	public final int kind;
	public final String name;
	public final String origin;
	public final String key;
	public final MeasurementService owner;
	
	public QueryCallable(MeasurementService owner, String name, String origin, String key, int kind)
	{
		this.kind = kind;
		this.name = name;
		this.origin = origin;
		this.key = key;
		this.owner = owner;
	}
	
	public final Object call()
	{
		MeasurementService service;
		switch (kind) {
			// No verifyThread check is made in any branch, so the query runs on whichever thread
			// invokes call.
			case 0: 
				service = owner;
				service.context.checkStarted();
				EventDatabase storage0 = service.context.database;
				MeasurementContext.requireNonNull(storage0);
				String key = this.key;
				return storage0.queryEvents(name, origin, key);
			case 1: 
				service = owner;
				service.context.checkStarted();
				EventDatabase storage = service.context.database;
				MeasurementContext.requireNonNull(storage);
				key = this.key;
				return storage.queryEventsForKey(name, origin, key);
			case 2: 
				service = owner;
				service.context.checkStarted();
				EventDatabase storage2 = service.context.database;
				MeasurementContext.requireNonNull(storage2);
				key = this.key;
				return storage2.queryEvents(name, origin, key);
			default: 
				service = owner;
				service.context.checkStarted();
				EventDatabase storage3 = service.context.database;
				MeasurementContext.requireNonNull(storage3);
				key = this.key;
				return storage3.queryEventsForKey(name, origin, key);
		}
	}
}
