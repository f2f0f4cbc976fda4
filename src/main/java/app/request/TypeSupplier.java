/*
 * Derives a value from one RequestConfig's text on each g() call, with kind choosing the form.
 * Kind 0 maps the text to an e6_2 constant. Kind 1 returns the text lowercased. Any other kind
 * returns a set holding the lowercased text.
 */
package app.request;

import com.google.android.gms.internal.ads.e6_2;
import com.google.android.gms.internal.ads.nE;
import com.google.android.gms.internal.ads.tv;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;

public final class TypeSupplier implements nE {
  public final int kind;
  public final RequestConfig source;

  public TypeSupplier(RequestConfig config, int i) {
    this.kind = i;
    this.source = config;
  }

  @Override
  public final Object g() {
    switch (this.kind) {
      case 0:
        // Matching is exact and case-sensitive: "banner" or any unlisted text yields
        // AD_INITIATER_UNSPECIFIED, NATIVE maps to AD_LOADER, and a null text throws
        // NullPointerException at the string switch.
        String text = source.text;
        int i = -1;
        switch (text) {
          case "BANNER":
            i = 0;
            break;
          case "INTERSTITIAL":
            i = 1;
            break;
          case "NATIVE":
            i = 2;
            break;
          case "REWARDED":
            i = 3;
            break;
        }
        switch (i) {
          case 0:
            return e6_2.BANNER;
          case 1:
            return e6_2.INTERSTITIAL;
          case 2:
            return e6_2.AD_LOADER;
          case 3:
            return e6_2.REWARD_BASED_VIDEO_AD;
          default:
            return e6_2.AD_INITIATER_UNSPECIFIED;
        }
      case 1:
        String str = source.text;
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps the result independent of the device locale; under a Turkish default,
        // "TITLE" would lowercase with a dotless i.
        String lowerCase = str.toLowerCase(locale);
        tv.F(lowerCase);
        return lowerCase;
      default:
        // Copying the singleton into a HashSet gives callers a mutable set holding the one
        // lowercased text.
        return new HashSet(
            Collections.singleton(
                source.text.toLowerCase(Locale.ROOT)));
    }
  }
}
