package app.measurement;

/**
 * Fills the first four slots with 1 to 4, so ordinal 2 maps to 3; any later slots keep the default
 * 0.
 */
public abstract class EventTypeMap
{
	// Maps EventType ordinals to switch case numbers
	public static final int[] switchMap = new int[EventType.values().length];
	
	static
	{
		try
		{
			switchMap[0] = 1;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			switchMap[1] = 2;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			switchMap[2] = 3;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			switchMap[3] = 4;
		}
		catch (NoSuchFieldError e) {}
	}
}
