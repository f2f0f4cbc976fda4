// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package adsupport;

public class AdPreferences {
    public AdPreferences() { }
    public java.lang.Object lock;
    public java.lang.Object preferences;
    public java.lang.Object editor;
    public java.lang.Object useHttps;
    public java.lang.Object contentUrlOptedOut;
    public java.lang.Object contentUrlHashes;
    public java.lang.Object gadIdless;
    public java.lang.Object contentVerticalOptedOut;
    public java.lang.Object contentVerticalHashes;
    public java.lang.Object versionCode;
    public java.lang.Object appSettings;
    public java.lang.Object appLastBackgroundTimeMs;
    public java.lang.Object requestInSessionCount;
    public java.lang.Object firstAdRequestTimeMs;
    public java.lang.Object neverPoolSlots;
    public java.lang.Object displayCutout;
    public java.lang.Object appMeasurementNpa;
    public java.lang.Object sdAppMeasureNpa;
    public java.lang.Object sdAppMeasureNpaTs;
    public java.lang.Object inspectorInfo;
    public java.lang.Object linkedDevice;
    public java.lang.Object linkedAdUnit;
    public java.lang.Object inspectorUiStorage;
    public java.lang.Object tcString;
    public java.lang.Object hasConsentForCookies;
    public java.lang.Object nativeAdvancedSettings;
    public <T> T onLoaded() { return null; }
}
