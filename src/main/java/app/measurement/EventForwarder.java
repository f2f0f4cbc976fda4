/*
 * Bridges callbacks into a MeasurementContext. Upload results go straight to handleUploadResult,
 * and kind 1 and every other kind route them the same way. Logged events are queued as a
 * LogEventTask on the context's task runner.
 */
package app.measurement;

import android.os.Bundle;
import android.text.TextUtils;

import tasks.LogEventTask;

import java.io.IOException;
import java.util.Map;

public final class EventForwarder implements UploadCallback, EventLogSink
{
	public final int kind;
	public MeasurementContext app;
	
	public EventForwarder(){
		kind = 0;
	}
	
	public EventForwarder(MeasurementContext app, int kind){
		this.kind = kind;
		this.app = app;
	}
	
	public void onUploadComplete(String paramAppId, int paramInt, IOException ioException, byte[] payload, Map map)
	{
		switch (kind) {
			case 1: 
				MeasurementContext app2 = app;
				app2.handleUploadResult(paramAppId, paramInt, ioException, payload, map);
				return;
			case 0: /* fall through */
			default: 
				app2 = app;
				app2.handleUploadResult(paramAppId, paramInt, ioException, payload, map);
				return;
		}
	}
	
	public void logEvent(String appId, String event, Bundle b)
	{
		// A null or empty appId drops the event; the error is logged only when the context has an
		// app, and otherwise nothing happens.
		if (TextUtils.isEmpty(appId))
		{
			MeasurementApp application = app.app;
			if (application != null)
			{
				MeasurementLogger logger = application.logger;
				MeasurementApp.requireNonNull(logger);
				logger.error.log(event, "AppId not known when logging event");
				return;
			}
		}
		else
		{
			MeasurementContext app = this.app;
			app.getTaskRunner().execute(new LogEventTask(this, appId, event, b));
		}
	}
}
