/*
 * Builds one object per g() call, choosing among 22 constructions by kind (0 to 20, with every
 * other value taking the last branch) and drawing inputs from four providers. Some inputs come
 * from a provider's g(). Others come from casting the provider itself to a specific type and
 * calling a() or g() on it, or reading its inner fields. Each kind therefore needs providers of
 * exactly the types its branch casts to, or a ClassCastException follows. g() stores nothing, so
 * every call resolves its providers again and constructs new objects.
 */
package app.request;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.google.android.gms.internal.ads.Ah;
import com.google.android.gms.internal.ads.Ao;
import com.google.android.gms.internal.ads.Bf;
import com.google.android.gms.internal.ads.Bo;
import com.google.android.gms.internal.ads.Co;
import com.google.android.gms.internal.ads.Ef;
import com.google.android.gms.internal.ads.En;
import com.google.android.gms.internal.ads.Fe;
import com.google.android.gms.internal.ads.Gj;
import com.google.android.gms.internal.ads.Gk;
import com.google.android.gms.internal.ads.Is;
import com.google.android.gms.internal.ads.Jm;
import com.google.android.gms.internal.ads.Kh;
import com.google.android.gms.internal.ads.Kk;
import com.google.android.gms.internal.ads.Ko;
import com.google.android.gms.internal.ads.Lg;
import com.google.android.gms.internal.ads.Lj;
import com.google.android.gms.internal.ads.Mg;
import com.google.android.gms.internal.ads.Mk;
import com.google.android.gms.internal.ads.Ng;
import com.google.android.gms.internal.ads.Nl;
import com.google.android.gms.internal.ads.Nm;
import com.google.android.gms.internal.ads.No;
import com.google.android.gms.internal.ads.O8;
import com.google.android.gms.internal.ads.Pj;
import com.google.android.gms.internal.ads.Pl;
import com.google.android.gms.internal.ads.Ps;
import com.google.android.gms.internal.ads.Px;
import com.google.android.gms.internal.ads.Qj;
import com.google.android.gms.internal.ads.Qk;
import com.google.android.gms.internal.ads.Rs;
import com.google.android.gms.internal.ads.Tn;
import com.google.android.gms.internal.ads.U5_2;
import com.google.android.gms.internal.ads.Ux;
import com.google.android.gms.internal.ads.Wj;
import com.google.android.gms.internal.ads.Yf;
import com.google.android.gms.internal.ads.Yk;
import com.google.android.gms.internal.ads.Yn;
import com.google.android.gms.internal.ads.Zk;
import com.google.android.gms.internal.ads.aa;
import com.google.android.gms.internal.ads.ai;
import com.google.android.gms.internal.ads.ak;
import com.google.android.gms.internal.ads.ar;
import com.google.android.gms.internal.ads.ch;
import com.google.android.gms.internal.ads.df;
import com.google.android.gms.internal.ads.dh;
import com.google.android.gms.internal.ads.eo;
import com.google.android.gms.internal.ads.fn;
import com.google.android.gms.internal.ads.g7_2;
import com.google.android.gms.internal.ads.gj;
import com.google.android.gms.internal.ads.gl;
import com.google.android.gms.internal.ads.gp;
import com.google.android.gms.internal.ads.hj;
import com.google.android.gms.internal.ads.hk;
import com.google.android.gms.internal.ads.ig;
import com.google.android.gms.internal.ads.ip;
import com.google.android.gms.internal.ads.j7_2;
import com.google.android.gms.internal.ads.kk;
import com.google.android.gms.internal.ads.kl;
import com.google.android.gms.internal.ads.kp;
import com.google.android.gms.internal.ads.l7_2;
import com.google.android.gms.internal.ads.lf;
import com.google.android.gms.internal.ads.lk;
import com.google.android.gms.internal.ads.lt;
import com.google.android.gms.internal.ads.mg;
import com.google.android.gms.internal.ads.nE;
import com.google.android.gms.internal.ads.nf;
import com.google.android.gms.internal.ads.nt;
import com.google.android.gms.internal.ads.of;
import com.google.android.gms.internal.ads.oh;
import com.google.android.gms.internal.ads.p5_2;
import com.google.android.gms.internal.ads.pf;
import com.google.android.gms.internal.ads.q7_2;
import com.google.android.gms.internal.ads.qf;
import com.google.android.gms.internal.ads.qh;
import com.google.android.gms.internal.ads.qj;
import com.google.android.gms.internal.ads.qk;
import com.google.android.gms.internal.ads.qt;
import com.google.android.gms.internal.ads.rE;
import com.google.android.gms.internal.ads.rh;
import com.google.android.gms.internal.ads.sd;
import com.google.android.gms.internal.ads.td;
import com.google.android.gms.internal.ads.tp;
import com.google.android.gms.internal.ads.tv;
import com.google.android.gms.internal.ads.uo;
import com.google.android.gms.internal.ads.vf;
import com.google.android.gms.internal.ads.vl;
import com.google.android.gms.internal.ads.vo;
import com.google.android.gms.internal.ads.wg;
import com.google.android.gms.internal.ads.wh;
import com.google.android.gms.internal.ads.xf;
import com.google.android.gms.internal.ads.xp;
import com.google.android.gms.internal.ads.yn;
import com.google.android.gms.internal.ads.ys;
import com.google.android.gms.internal.ads.zs;

import binding.DetailBinding;
import callbacks.UpdateCallback;
import client.FlagHolder;
import client.GroupIdProvider;
import common.AuthSettings;
import common.ServiceHelper;
import app.core.RequestHandler;
import prefs.PreferenceStore;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ServiceFactory implements nE {
  public final int kind;
  /**
   * Each case decides which of the four slots it reads and how, so the same slot holds different
   * provider types from one kind to the next.
   */
  public final rE firstSource;
  public final rE secondSource;
  public final rE thirdSource;
  public final rE fourthSource;

  public ServiceFactory(rE firstSource, rE secondSource, rE thirdSource, rE fourthSource, int i) {
 this.kind = i;
 this.firstSource = firstSource;
 this.secondSource = secondSource;
 this.thirdSource = thirdSource;
 this.fourthSource = fourthSource;
  }

  @Override
  public final Object g() {
    switch (this.kind) {
      case 0: {
        // The result chains runner.b for GENERATE_SIGNALS with the icon callback's payload, then r
        // with a SignalTransform built from td.a, kind 0 and the request handler, then the timed
        // stage and e. thirdSource must be an Ah and fourthSource must yield a qj.
        qt runner = (qt) this.firstSource.g();
        // The handler does not come from secondSource.g(). The slot is cast to HandlerProvider,
        // and that provider's own source, which must be an Nm, is asked directly.
        HandlerProvider handlerProvider = (HandlerProvider) this.secondSource;
        sd executor = td.a;
        tv.F(executor);
        RequestHandler requestHandler = ((Nm) handlerProvider.source)
            .g();
        SignalTransform transform = new SignalTransform(executor, 0, requestHandler);
        IconSelectionCallback iconCallback = ((Ah) this.thirdSource).g();
        qj listener = (qj) this.fourthSource.g();
        U5_2 pending = runner.b(nt.GENERATE_SIGNALS, iconCallback.getPayload()).r(transform);
        // U4 names the flag whose Integer value gives the seconds; unboxing a null value with
        // intValue throws NullPointerException.
        g7_2 flag = j7_2.U4;
        // Times out after the configured number of seconds.
        lt signals = pending.w(((Integer) FlagHolder.instance.flags
            .get(flag)).intValue(), TimeUnit.SECONDS)
            .e();
        UpdateCallback updateCallback = new UpdateCallback(listener, 11);
        // The listener is attached to signals, the last stage of the chain, so it sees the same
        // result the caller receives. It runs on the same td.a executor as the transform.
        signals.a(new Px(signals, 0, updateCallback), executor);
        return signals;
      }
      case 1: {
        // Kinds 1, 3, 8, 14 and 20 all return Co from runner, ux and an ip or q7 value, differing
        // only in the fourth argument: uo with 0 here, Ao in kind 3, uo with 1 in kind 8, uo with
        // 2 in kind 14, and fn with 9 in kind 20.
        qt runner = (qt) this.firstSource.g();
        Ux ux = (Ux) this.secondSource.g();
        // thirdSource must be a vo. Its a and b providers are read directly for the context and vf
        // instead of calling thirdSource.g().
        vo provider = (vo) this.thirdSource;
        Context context = (Context) provider.a.g();
        vf vfValue = (vf) provider.b.g();
        uo uoValue = new uo(0, context, vfValue);
        ip ipValue = ((kp) this.fourthSource).g();
        return new Co(runner, ux, ipValue, uoValue);
      }
      case 2: {
        // Kinds 2 and 7 match except for the last wg argument, 0 here and 1 in kind 7. Both wrap
        // the wg in gj with td.f rather than the td.a executor other kinds use.
        Context context = (Context) this.firstSource.g();
        AuthSettings authSettings = ((lf) this.secondSource)
            .a();
        zs zsValue = ((ch) this.thirdSource).a();
        Is isValue = ((Kh) this.fourthSource).a();
        return new gj(new wg(context, authSettings, zsValue, isValue, 0), td.f);
      }
      case 3: {
        qt runner = (qt) this.firstSource.g();
        Ux ux = (Ux) this.secondSource.g();
        Bo bo = (Bo) this.thirdSource;
        Context context = (Context) bo.a.g();
        xf xfValue = (xf) bo.b.g();
        Ao ao = new Ao(context, xfValue);
        ip ipValue = ((kp) this.fourthSource).g();
        return new Co(runner, ux, ipValue, ao);
      }
      case 4: {
        // Only the executor comes from a plain g() call. component comes from rh.g(), and o8 and
        // the runnable are read from fields s and D of the providers' inner a objects. The
        // runnable must also be an m_2 to pass the constructor cast.
        l7_2 component = ((rh) this.firstSource).g();
        O8 o8 = (O8) ((Ng) this.secondSource).a.s;
        tv.F(o8);
        Runnable runnable = (Runnable) ((Mg) this.thirdSource).a.D;
        Executor executor = (Executor) this.fourthSource.g();
        return new Lg(component, o8, (com.google.android.gms.internal.ads.m_2) runnable, executor);
      }
      case 5: {
        PreferenceStore sharedPreferences = (PreferenceStore) this.firstSource.g();
        qh qhValue = (qh) this.secondSource.g();
        Is isValue = ((Kh) this.thirdSource).a();
        String name = (String) this.fourthSource.g();
        return new oh(sharedPreferences, qhValue, isValue, name);
      }
      case 6: {
        ai aiValue = (ai) this.firstSource.g();
        zs zsValue = ((ch) this.secondSource).a();
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.thirdSource.g();
        sd executor = td.a;
        tv.F(executor);
        // The string is read from field E of the dh provider's inner a, the same way kind 13 reads
        // it for Zk.
        String str = (String) ((dh) this.fourthSource).a.E;
        return new wh(aiValue, zsValue, scheduledExecutorService, executor, str);
      }
      case 7: {
        Context context = (Context) this.firstSource.g();
        AuthSettings authSettings = ((lf) this.secondSource).a();
        zs zsValue = ((ch) this.thirdSource).a();
        Is isValue = ((Kh) this.fourthSource).a();
        return new gj(new wg(context, authSettings, zsValue, isValue, 1), td.f);
      }
      case 8: {
        qt runner = (qt) this.firstSource.g();
        Ux ux = (Ux) this.secondSource.g();
        Ko ko = (Ko) this.thirdSource;
        Context context = (Context) ko.a.g();
        Bf bf = (Bf) ko.b.g();
        uo uoValue = new uo(1, context, bf);
        ip ipValue = ((kp) this.fourthSource).g();
        return new Co(runner, ux, ipValue, uoValue);
      }
      case 9: {
        p5_2 p5 = (p5_2) this.firstSource.g();
        Executor executor = (Executor) this.secondSource.g();
        Context context = (Context) this.thirdSource.g();
        PreferenceStore sharedPreferences = (PreferenceStore) this.fourthSource.g();
        // mg receives the executor, then an ig built from context and p5 in that order, then the
        // preferences, which is not the order the four slots are read.
        return new mg(executor, new ig(context, p5), sharedPreferences);
      }
      case 10: {
        vl vlValue = (vl) this.firstSource.g();
        // gl and lj are read out of the providers' inner a objects, through field D and a.g(), so
        // these slots must hold a Qj and a Pj rather than any provider.
        gl glValue = (gl) ((Qj) this.secondSource).a.D;
        tv.F(glValue);
        mg mgValue = (mg) this.thirdSource.g();
        Lj ljValue = (Lj) ((Pj) this.fourthSource).a.g();
        tv.F(ljValue);
        return new qk(vlValue, glValue, mgValue, ljValue);
      }
      case 11: {
        Executor executor = (Executor) this.firstSource.g();
        mg mgValue = (mg) this.secondSource.g();
        hj hjValue = (hj) this.thirdSource.g();
        Yf yfValue = (Yf) this.fourthSource.g();
        return new Qk(executor, mgValue, hjValue, yfValue);
      }
      case 12: {
        Context context = ((df) this.firstSource).a();
        // Kinds 12 and 13 both need an hk yielding ak and a provider of Wj. Kind 12 reads them
        // from slots two and four, kind 13 from slots three and two.
        ak akValue = ((hk) this.secondSource).a();
        kk kkValue = ((lk) this.thirdSource).g();
        Wj wjValue = (Wj) this.fourthSource.g();
        return new Yk(context, akValue, kkValue, wjValue);
      }
      case 13: {
        String str = (String) ((dh) this.firstSource).a.E;
        Wj wjValue = (Wj) this.secondSource.g();
        ak akValue = ((hk) this.thirdSource).a();
        Pl pl = (Pl) this.fourthSource.g();
        return new Zk(str, wjValue, akValue, pl);
      }
      case 14: {
        qt runner = (qt) this.firstSource.g();
        Ux ux = (Ux) this.secondSource.g();
        gp provider = (gp) this.thirdSource;
        Context context = (Context) provider.a.g();
        Ef ef = (Ef) provider.b.g();
        uo uoValue = new uo(2, context, ef);
        ip ipValue = ((kp) this.fourthSource).g();
        return new Co(runner, ux, ipValue, uoValue);
      }
      case 15: {
        Context context = ((df) this.firstSource).a();
        // These two values stay untyped until the yn call casts them to qf and pf, so a wrong type
        // fails only after fn and aa are already built. fn gets selector 3, and a new aa with 10
        // is made on every call.
        Object first = this.secondSource.g();
        Object second = this.thirdSource.g();
        GroupIdProvider selectorGroupIdProvider = ((nf) ((En) this.fourthSource).a)
            .g();
        fn fnValue = new fn(selectorGroupIdProvider, 3);
        sd executor = td.a;
        tv.F(executor);
        aa aaValue = new aa(10);
        return new yn(context, (qf) first, (pf) second, fnValue, executor, aaValue);
      }
      case 16: {
        Context context = ((df) this.firstSource).a();
        Tn tn = (Tn) this.secondSource.g();
        ServiceHelper helper = (ServiceHelper) this.thirdSource.g();
        Pl pl = (Pl) this.fourthSource.g();
        return new Yn(context, tn, helper, pl);
      }
      case 17: {
        // Like kinds 2 and 7 it reads AuthSettings from an lf and zs from a ch, but the context
        // comes from a df's a() and the result is eo itself, not wrapped in gj.
        Context context = ((df) this.firstSource).a();
        AuthSettings authSettings = ((lf) this.secondSource).a();
        zs zsValue = ((ch) this.thirdSource).a();
        Fe fe = (Fe) this.fourthSource.g();
        return new eo(context, authSettings, zsValue, fe);
      }
      case 18: {
        Context context = (Context) this.firstSource.g();
        Executor executor = (Executor) this.secondSource.g();
        Bf bf = (Bf) this.thirdSource.g();
        ys ysValue = (ys) this.fourthSource.g();
        // Uses a different Co constructor from kinds 1, 3, 8, 14 and 20, taking context, executor,
        // bf and ys, all from plain g() calls.
        return new Co(context, executor, bf, ysValue);
      }
      case 19: {
        of ofValue = (of) this.firstSource.g();
        sd executor = td.a;
        tv.F(executor);
        // secondSource must be a Gk whose a is a Kk and whose b is an Mk holding its own Kk. The
        // first binding feeds Ps directly and the second feeds the Gj that Ps also receives. Ps
        // gets 14 and false as its last arguments, and the one td.a executor goes to Gj, Ps and
        // No.
        Gk gk = (Gk) this.secondSource;
        tv.F(executor);
        DetailBinding detail = ((Kk) gk.a).g();
        Mk mk = (Mk) gk.b;
        DetailBinding otherDetail = ((Kk) mk.a).g();
        Gj gjValue = new Gj(executor, otherDetail);
        Ps ps = new Ps(executor, detail, gjValue, 14, false);
        Rs rs = (Rs) this.thirdSource.g();
        kl klValue = (kl) this.fourthSource.g();
        return new No(ofValue, executor, ps, rs, klValue);
      }
      case 20: {
        qt runner = (qt) this.firstSource.g();
        Ux ux = (Ux) this.secondSource.g();
        q7_2 q7 = (q7_2) ((tp) this.thirdSource).a.s;
        Bf bf = (Bf) ((xp) this.fourthSource).a.g();
        fn fnValue = new fn(bf, 9);
        return new Co(runner, ux, q7, fnValue);
      }
      default: {
        // Reached for kind 21 and any other unlisted value, negatives included. The first slot
        // must be a Jm and the third a df.
        ApplicationInfo applicationInfo = ((Jm) this.firstSource).g();
        PackageInfo packageInfo = (PackageInfo) this.secondSource.g();
        Context context = ((df) this.thirdSource).a();
        Nl nl = (Nl) this.fourthSource.g();
        return new ar(applicationInfo, packageInfo, context, nl);
      }
    }
  }
}
