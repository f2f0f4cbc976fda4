/*
 * Runnable that carries out one of three deferred screen or value actions, chosen by kind. Kind 0
 * updates the screen name and screen event on a MeasurementService's context. Kind 1 forwards the
 * fields to a ValueSender. Any other kind builds a screen_view event for a ScreenReporter. The
 * Object fields mean different things per kind, so callers must pass the types that each case
 * casts to.
 */
package app.measurement;

import android.os.Bundle;

public final class ChainTask implements Runnable
{
	public final long time;
	
	public final int kind;
	public final Object value;
	public final Object extra;
	public final Object extraValue;
	public final Object target;
	
	public ChainTask(Object target, Object value, Object extra, Object extra1, long time, int kind)
	{
		this.kind = kind;
		this.value = value;
		this.extra = extra;
		this.extraValue = extra1;
		this.time = time;
		this.target = target;
	}
	
	public final void run()
	{
		Bundle paramBundle;
		switch (this.kind) {
			case 0: 
				String s = (String) this.extra;
				MeasurementService service = (MeasurementService) target;
				String name = (String) value;
				if (name == null)
				{
					MeasurementContext app = service.context;
					app.getTaskRunner().verifyThread();
					String current = app.currentScreenName;
					// With no name, the screen changes only when no name is stored or the stored
					// name equals s. For example, stored "A" and s "B" leaves both fields
					// untouched.
					if (current == null || current.equals(s))
					{
						app.currentScreenName = s;
						app.currentScreen = null;
					}
				}
				else
				{
					ScreenEvent screenEvent = new ScreenEvent(this.time, (String) extraValue, name);
					MeasurementContext app = service.context;
					app.getTaskRunner().verifyThread();
					String current = app.currentScreenName;
					if (current != null)
					{
						current.equals(s);
					}
					app.currentScreenName = s;
					app.currentScreen = screenEvent;
				}
				return;
			case 1: 
				((ValueSender) target).send(this.time, extraValue, (String) value, (String) extra);
				return;
			default: 
				Bundle bundle = (Bundle) value;
				// screen_name and screen_class are stripped from a non-null bundle before the
				// screen_view event is built from it.
				if (bundle != null)
				{
					bundle.remove("screen_name");
					bundle.remove("screen_class");
				}
				paramBundle = ((ScreenReporter)target).getEventManager().buildEvent("screen_view", bundle,null, false);
				((ScreenReporter)target).logScreenView((ScreenEvent) extra, (ScreenEvent) extraValue, this.time, true, paramBundle);
				return;
		}
	}
}
