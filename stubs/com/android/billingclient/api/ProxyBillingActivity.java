// Stand-in (stubs/): Play Billing's ProxyBillingActivity, which the library starts with the buy intent
// when Play's billing service hands one back. The stand-in's buy-intent requests never return one (see
// o1.l_2), so nothing starts it; if started, it closes at once.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
