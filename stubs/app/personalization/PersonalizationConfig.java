// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.personalization;

public class PersonalizationConfig {
    public PersonalizationConfig() { }
    public org.json.JSONObject metadata;
    public org.json.JSONObject configs;
}
