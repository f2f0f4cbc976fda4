/*
 * Pairs a name with the elapsed-realtime reading taken at construction, which keeps counting
 * through deep sleep.
 */
package app.measurement;

import android.os.SystemClock;

public final class TimestampedName
{
	public final long creationTime;
	
	public final String name;
	
	public TimestampedName(MeasurementContext app, String name)
	{
		this.name = name;
		app.getClock().getClass();
		creationTime = SystemClock.elapsedRealtime();
	}
}
