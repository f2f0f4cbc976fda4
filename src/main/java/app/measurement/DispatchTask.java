/*
 * Runnable that applies an EventData payload to a MeasurementService's context, with kind choosing
 * how. Kind 0 checks that the context has started and handles the event. Kind 1, when batching is
 * enabled, sends pending batches either by time window or by size, depending on flags, and then
 * optionally cleans up. Any other kind checks the thread, records the event and then handles it.
 */
package app.measurement;

import checks.Checks;

public final class DispatchTask implements Runnable
{
	public final int kind;
	public EventData payload;
	public MeasurementService owner;
	
	public DispatchTask()
	{
		kind = 0;
	}
	
	public DispatchTask(MeasurementService owner, EventData payload, int kind)
	{
		this.kind = kind;
		this.payload = payload;
		this.owner = owner;
	}
	
	public final void run()
	{
		switch (this.kind) {
			case 0:
				MeasurementContext app = owner.context;
				app.checkStarted();
				app.handleEvent(this.payload);
				return;
			default:
				MeasurementService service = owner;
				service.context.checkStarted();
				MeasurementContext app1 = service.context;
				app1.getTaskRunner().verifyThread();
				app1.ensureInitialized();
				EventData data = this.payload;
				Checks.checkNotEmpty(data.appId);
				app1.recordEvent(data);
				app1.handleEvent(data);
			return;
			case 1: 
				MeasurementService service2 = owner;
				service2.context.checkStarted();
				MeasurementContext app2 = service2.context;
				app2.getTaskRunner().verifyThread();
				app2.ensureInitialized();
				EventData data2 = this.payload;
				Checks.checkNotNull(data2);
				String paramAppId2 = data2.appId;
				Checks.checkNotEmpty(paramAppId2);
				if (app2.settings().getBoolean(null, Flags.BATCHING_ENABLED)) {
					if (app2.settings().getBoolean(null, Flags.BATCH_BY_TIME_ENABLED)) {
						app2.getClock().getClass();
						long l = System.currentTimeMillis();
						int numBatches = app2.settings().getInt(null, Flags.MAX_BATCH_COUNT);
						app2.settings();
						long minTimestamp = l - (Long)Flags.BATCH_TIME_WINDOW.get(null);
						// Calls sendBatch up to MAX_BATCH_COUNT times with minTimestamp set to now
						// minus BATCH_TIME_WINDOW, and stops early once it returns false. For
						// example, now 10000 with a window of 3000 passes 7000.
						for (int j = 0; j < numBatches && app2.sendBatch(null, minTimestamp); ++j) {}
					}
					else {
						app2.settings();
						long maxBatchSize = (Integer)Flags.MAX_BATCH_SIZE.get(null);
						// Here each batch is for the payload's app with a 0 timestamp, and
						// MAX_BATCH_SIZE caps the number of sendBatch calls.
						for (int j2 = 0; j2 < maxBatchSize && app2.sendBatch(paramAppId2, 0); ++j2) {}
					}
					if (app2.settings().getBoolean(null, Flags.CLEANUP_ENABLED)) {
						app2.cleanUp();
					}
				}
			return;
		}
	}
}
