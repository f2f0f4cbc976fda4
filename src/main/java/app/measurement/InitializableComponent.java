/*
 * Component with a one-shot initialize step. Construction adds it to the context's componentCount.
 * initialize runs onInitialize, counts the component as initialized and rejects a second call, and
 * the boolean returned is ignored.
 */
package app.measurement;

public abstract class InitializableComponent extends AppComponent
{
	public boolean initialized;
	
	public InitializableComponent(MeasurementContext app)
	{
		super(app);
		app.componentCount++;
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
		onInitialize();
		this.app.initializedComponents++;
		this.initialized = true;
	}
	
	public abstract boolean onInitialize();
}
