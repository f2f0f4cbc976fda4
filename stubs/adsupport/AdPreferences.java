// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package adsupport;

public class AdPreferences {
    public AdPreferences() { }
    public java.lang.Object lock;
    public android.content.SharedPreferences preferences;
    public android.content.SharedPreferences.Editor editor;
    public boolean useHttps;
    public boolean contentUrlOptedOut;
    public java.lang.String contentUrlHashes;
    public boolean gadIdless;
    public boolean contentVerticalOptedOut;
    public java.lang.String contentVerticalHashes;
    public int versionCode;
    public com.google.android.gms.internal.ads.id appSettings;
    public long appLastBackgroundTimeMs;
    public int requestInSessionCount;
    public long firstAdRequestTimeMs;
    public java.util.Set<java.lang.String> neverPoolSlots;
    public java.lang.String displayCutout;
    public int appMeasurementNpa;
    public int sdAppMeasureNpa;
    public long sdAppMeasureNpaTs;
    public java.lang.String inspectorInfo;
    public boolean linkedDevice;
    public java.lang.String linkedAdUnit;
    public java.lang.String inspectorUiStorage;
    public java.lang.String tcString;
    public int hasConsentForCookies;
    public org.json.JSONObject nativeAdvancedSettings;
    public <T> T onLoaded() { return null; }
}
