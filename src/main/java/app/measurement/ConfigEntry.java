/*
 * Mutable holder of a name, a version number and a parameter map.
 */
package app.measurement;

import java.util.Map;

public final class ConfigEntry
{
	public Map params;
	
	public int version;
	
	public String name;
	
	public ConfigEntry() {}
	
	public ConfigEntry(String name, int version)
	{
		this.name = name;
		this.version = version;
	}
}
