/*
 * Builds one object per g() call from a single provider, with kind choosing the result. Kind 0
 * pairs the provider's RequestPayload with td.a in a gj. Kind 1 wraps an Sl in SignalAdapter. Any
 * other kind keeps the provider's context in a ContextHolder.
 */
package app.request;

import android.content.Context;

import com.google.android.gms.internal.ads.Sl;
import com.google.android.gms.internal.ads.df;
import com.google.android.gms.internal.ads.gj;
import com.google.android.gms.internal.ads.nE;
import com.google.android.gms.internal.ads.rE;
import com.google.android.gms.internal.ads.sd;
import com.google.android.gms.internal.ads.td;
import com.google.android.gms.internal.ads.tv;

import content.ContextHolder;

public final class ComponentFactory implements nE {
  public final int kind;
  public final rE source;

  public ComponentFactory(rE provider, int i) {
    this.kind = i;
    this.source = provider;
  }

  @Override
  public final Object g() {
    switch (this.kind) {
      case 0:
        RequestPayload payload = (RequestPayload)
            source.g();
        sd executor = td.a;
        tv.F(executor);
        return new gj(payload, executor);
      case 1:
        Sl sl = (Sl) source.g();
        return new SignalAdapter(sl);
      default:
        // Kinds other than 0 and 1 need the provider itself to be a df; otherwise this cast throws
        // ClassCastException.
        Context context = ((df) source).a();
        return new ContextHolder(context);
    }
  }
}
