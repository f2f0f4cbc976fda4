/*
 * Component on a MeasurementApp, counted in componentCount when built. initialize marks it
 * initialized and bumps the atomic initializedCount only when onInitialize returns false; after a
 * true result it stays uninitialized, so initialize can run again.
 */
package app.measurement;

import core.BaseComponent;

public abstract class ManagedComponent extends BaseComponent
{
	public boolean initialized;
	
	public ManagedComponent(MeasurementApp app)
	{
		super(app);
		((MeasurementApp) this.host).componentCount++;
	}
	
	public final void checkInitialized()
	{
		if (!initialized)
		{
			throw new IllegalStateException("Not initialized");
		}
	}
	
	public final void initialize()
	{
		if (this.initialized)
		{
			throw new IllegalStateException("Can't initialize twice");
		}
		if (!onInitialize())
		{
			MeasurementApp app = (MeasurementApp) this.host;
			app.initializedCount.incrementAndGet();
			initialized = true;
		}
	}
	
	public abstract boolean onInitialize();
}
