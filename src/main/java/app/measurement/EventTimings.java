/*
 * Plain mutable holder of event counts and timestamp bounds.
 */
package app.measurement;

public final class EventTimings
{
	public long elapsedTime;
	public long eventCount;
	public long firstTimestamp;
	public long lastTimestamp;
	public long maxTimestamp;
	public long minTimestamp;
}
