// Stand-in (stubs/): Firebase Remote Config's settings and their builder (FirebaseRemoteConfigSettings
// and .Builder, one class in the shrunk build): new d_2(0) is a builder, a(seconds) sets the minimum
// fetch interval, new d_2(builder) builds the settings.
package V5;

public class d_2 {
    /**
     * No fetch timeout here, unlike the library.
     */
    public long minimumFetchIntervalInSeconds = 43200L;

    public d_2(int unused) {
    }

    public d_2(d_2 builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public d_2 a(long seconds) {
        if (seconds < 0) {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + seconds + " is an invalid argument");
        }
        this.minimumFetchIntervalInSeconds = seconds;
        return this;
    }
}
