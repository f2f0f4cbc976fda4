/*
 * Base for components that work on a shared MeasurementContext. The superclass gets the context's
 * app, and each require accessor reads the manager, database or helper from that context and
 * passes it through MeasurementContext.requireNonNull before returning it.
 */
package app.measurement;

import core.BaseComponent;

public abstract class AppComponent extends BaseComponent
{
	public final MeasurementContext app;
	
	public AppComponent(MeasurementContext app)
	{
		super(app.app);
		this.app = app;
	}
	
	public final ProtoUtils requireManager()
	{
		ProtoUtils instance = app.manager;
		MeasurementContext.requireNonNull(instance);
		return instance;
	}
	
	public final EventDatabase requireStorage()
	{
		EventDatabase db = app.database;
		MeasurementContext.requireNonNull(db);
		return db;
	}
	
	public final ConfigHelper requireHelper()
	{
		ConfigHelper helper = app.helper;
		MeasurementContext.requireNonNull(helper);
		return helper;
	}
}
