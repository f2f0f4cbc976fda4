/*
 * Access points that a measurement component needs from its host environment, such as clock,
 * logger and task runner.
 */
package app.measurement;

import android.content.Context;

import clock.TimeProvider;
import timing.TimeSource;

public interface MeasurementHost
{
	TimeProvider getClock();
	
	Context getContext();
	
	MeasurementLogger getLogger();
	
	TaskRunner getTaskRunner();
	
	TimeSource getTimeSource();
}
