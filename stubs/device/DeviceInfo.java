// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package device;

public class DeviceInfo {
    public DeviceInfo() { }
    public DeviceInfo(int a0) { }
    public java.lang.Object platform;
    public java.lang.Object sdkVersion;
    public java.lang.Object model;
}
