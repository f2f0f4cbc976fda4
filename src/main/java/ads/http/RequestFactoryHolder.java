/*
 * Builds one HttpRequestFactory from a required transport and an optional initializer, and carries
 * public mutable retry bookkeeping: a count starting at 1 and two long time values.
 */
package ads.http;

import com.google.api.client.http.HttpRequestFactory;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.util.Preconditions;

public final class RequestFactoryHolder {
    public long deadlineTime;
    public final HttpRequestFactory requestFactory;
    public int retryCount = 1;
    public long lastRequestTime;

    public RequestFactoryHolder(HttpTransport httpTransport, HttpRequestInitializer httpRequestInitializer) {
        HttpTransport checkedTransport = (HttpTransport)Preconditions.checkNotNull(httpTransport);
        // A null initializer selects the no-argument factory method instead of passing null
        // through.
        if (httpRequestInitializer == null) {
            this.requestFactory = checkedTransport.createRequestFactory();
        } else {
            this.requestFactory = checkedTransport.createRequestFactory(httpRequestInitializer);
        }
    }
}
