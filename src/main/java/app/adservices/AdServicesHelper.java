/*
 * Static helpers for ad-services request types: createTopicsRequestBuilder returns a new
 * GetTopicsRequest builder on each call, and MeasurementClient calls the prepare methods before
 * its deletion and web registration steps.
 */
package app.adservices;

import android.adservices.measurement.DeletionRequest;
import android.adservices.topics.GetTopicsRequest;

public abstract class AdServicesHelper {
    public static void prepareDeletionRequest() {
        new DeletionRequest.Builder();
    }

    public static GetTopicsRequest.Builder createTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static void prepareWebSourceRegistration() {
    }

    public static void prepareWebTriggerRegistration() {
    }
}
