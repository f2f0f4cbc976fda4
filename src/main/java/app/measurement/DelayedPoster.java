/*
 * Posts this instance's postTask after a delay on one main-looper handler, which is built lazily
 * and shared by all instances; subclasses supply performTask. scheduleDelayed cancels first, so
 * each instance keeps at most one pending post. scheduledTime holds the wall-clock time of the
 * last scheduling and is reset to 0 on cancel.
 */
package app.measurement;

import android.content.Context;
import android.os.Handler;

import checks.Checks;

import com.google.android.gms.internal.ads.Xu;
import com.google.android.gms.internal.ads.Zn;

public abstract class DelayedPoster
{
	public static volatile Xu handler;
	
	public final MeasurementHost host;
	public final Zn postTask;
	
	public volatile long scheduledTime;
	
	public DelayedPoster(MeasurementHost host)
	{
		Checks.checkNotNull(host);
		this.host = host;
		this.postTask = new Zn(this, host, 19, false);
	}
	
	public abstract void performTask();
	
	public final void cancel()
	{
		scheduledTime = 0;
		getHandler().removeCallbacks(postTask);
	}
	
	public final void scheduleDelayed(long delay)
	{
		cancel();
		// A negative delay only cancels; nothing is posted.
		if (delay >= 0L)
		{
			MeasurementHost host = this.host;
			host.getClock().getClass();
			scheduledTime = System.currentTimeMillis();
			if (!getHandler().postDelayed(postTask, delay))
			{
				host.getLogger().error.log(delay,"Failed to schedule delayed post. time");
			}
		}
	}
	
	public final Handler getHandler()
	{
		if (handler != null)
		{
			return handler;
		}
		Xu value;
		// Double-checked locking on the class, where the volatile field lets the second check see
		// a handler built by another thread.
		synchronized (DelayedPoster.class)
		{
			if (handler == null)
			{
				MeasurementHost host = this.host;
				Context context = host.getContext();
				handler = new Xu(context.getMainLooper(),1);
			}
			value = handler;
		}
		return value;
	}
}
