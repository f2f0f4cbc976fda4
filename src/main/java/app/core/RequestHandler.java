/*
 * Serves several unrelated roles on one object: the constructor fixes mode and decides what the
 * five shared Object slots (owner, payload, extra, client, buffer) hold. The roles shown are a
 * keyed-entry builder (mode 11), a dependency guard that rejects undeclared types before
 * delegating (mode 3), a Room DAO that wraps inserts in transactions (mode 0), and an HTTP request
 * pair in which a mode 2 instance holds the body and forwards method and body to an inner mode 4
 * instance holding method, headers and attributes. It also serves as a remote-service client that
 * answers through a blocking queue (mode 10), as success and failure callbacks that update a
 * loader under its lock and report an event, and as a wrapper collecting images and listeners from
 * an ad (mode 5). Each method casts the slots to its own role's types, so it only works on an
 * instance built by the matching constructor.
 */
package app.core;

import androidx.room.RoomDatabase;

import kotlin.jvm.internal.TypeIntrinsics;

import X4.n_2;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.request.RequestConfig;

import app.util.UtilsKt;

import app.vault.model2.FolderEntity;

import A5.RemoteConfigHolder;

import c7.A_2;
import c7.D_2;
import c7.p_2;
import c7.y_2;

import com.dropbox.core.util.IOUtil;
import com.google.android.gms.internal.ads.AC;
import com.google.android.gms.internal.ads.Bf;
import com.google.android.gms.internal.ads.Bh;
import com.google.android.gms.internal.ads.Bi;
import com.google.android.gms.internal.ads.D7;
import com.google.android.gms.internal.ads.Eh;
import com.google.android.gms.internal.ads.H_2;
import com.google.android.gms.internal.ads.Hu;
import com.google.android.gms.internal.ads.Hz;
import com.google.android.gms.internal.ads.I_2;
import com.google.android.gms.internal.ads.Iu;
import com.google.android.gms.internal.ads.Jp;
import com.google.android.gms.internal.ads.Ju;
import com.google.android.gms.internal.ads.Ku;
import com.google.android.gms.internal.ads.Op;
import com.google.android.gms.internal.ads.Ox;
import com.google.android.gms.internal.ads.Pp;
import com.google.android.gms.internal.ads.Ps;
import com.google.android.gms.internal.ads.Qi;
import com.google.android.gms.internal.ads.Qm;
import com.google.android.gms.internal.ads.Qz;
import com.google.android.gms.internal.ads.Rh;
import com.google.android.gms.internal.ads.S8;
import com.google.android.gms.internal.ads.U5_2;
import com.google.android.gms.internal.ads.Wg;
import com.google.android.gms.internal.ads.Xr;
import com.google.android.gms.internal.ads.ZC;
import com.google.android.gms.internal.ads.Zn;
import com.google.android.gms.internal.ads.Zz;
import com.google.android.gms.internal.ads.bo;
import com.google.android.gms.internal.ads.cC;
import com.google.android.gms.internal.ads.e4_2;
import com.google.android.gms.internal.ads.fn;
import com.google.android.gms.internal.ads.g7_2;
import com.google.android.gms.internal.ads.j7_2;
import com.google.android.gms.internal.ads.k8;
import com.google.android.gms.internal.ads.l5_2;
import com.google.android.gms.internal.ads.lh;
import com.google.android.gms.internal.ads.ls;
import com.google.android.gms.internal.ads.ns;
import com.google.android.gms.internal.ads.o8;
import com.google.android.gms.internal.ads.of;
import com.google.android.gms.internal.ads.os;
import com.google.android.gms.internal.ads.p8;
import com.google.android.gms.internal.ads.q8;
import com.google.android.gms.internal.ads.sj;
import com.google.android.gms.internal.ads.tf;
import com.google.android.gms.internal.ads.tv;
import com.google.android.gms.internal.ads.ut;
import com.google.android.gms.internal.ads.vC;
import com.google.android.gms.internal.ads.vf;
import com.google.android.gms.internal.ads.wt;
import com.google.android.gms.internal.ads.yt;
import com.google.android.gms.internal.ads.zB;
import com.google.android.gms.internal.ads.zC;
import com.google.android.gms.internal.ads.zt;
import com.google.android.gms.internal.ads.zzgyn;
import com.google.firebase.components.DependencyException;

import i.BiometricPromptInfo;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.LinkedBlockingQueue;

import v2.A0_2;
import v2.E0_2;
import v2.e0_2;
import v2.FlagHolder;

import z2.AppLog;

import kotlin.jvm.internal.Intrinsics;

import j1.InsertionAdapter;
import j1.RowAdapter;

import k7.FontRequestClient;

public final class RequestHandler
	implements X4.c_2, Bh, Ox, U2.b_2, U2.c_2 {

	/**
	 * Set once per constructor: 0 DAO, 1 view binding, 2 outer request, 3 dependency guard, 4
	 * inner request builder, 5 ad wrapper, 6 from the single-executor constructor, 10 remote
	 * client, 11 entry builder; the six-argument constructors take it as a parameter, and i() and
	 * u() branch on 8 versus anything else.
	 */
	public final int mode;
	/**
	 * Meaning differs by mode: in mode 2 owner is the requestor and payload the inner mode 4
	 * handler; in mode 4 owner is the attribute map and payload the method; in mode 3 owner is the
	 * delegate container and the other four slots are the allowed-type sets.
	 */
	public Object owner;
	public Object payload;
	public Object extra;
	public Object client;
	/** The Room database of the DAO role, under the name the folder screens read (= client). */
	public Object database;
	public Object buffer;
	/**
	 * Mode 1, FolderTagsActivity's view binding (client the root, payload the add button): the
	 * same views under the names ActionLambda kind 14 reads (extra, owner, buffer).
	 */
	public Object progressView;
	public Object listView;
	public Object emptyView;

	@Override
	public Bh c(ls source) {
		// Stores the value that d() later passes on as the fifth argument; returning this allows
		// chained setup before d().
		this.payload = source;
		return this;
	}

	@Override
	public Bh e(Xr xr) {
		// Stored for d(), which passes it as the last argument.
		this.extra = xr;
		return this;
	}

	@Override
	public vf d() {
		// tv.M receives buffer and owner together with the classes they are cast to, before vf is
		// built from them; payload and extra go in as set by c() and e(), or null if those were
		// never called.
		tv.M(Qi.class, (Qi) this.buffer);
		tv.M(Eh.class, (Eh) this.owner);
		return new vf((tf) this.client, (Qi) this.buffer,
				(Eh) this.owner, new fn(),
				(ls) this.payload,
				(Xr) this.extra);
	}

	public RequestHandler(tf executorSource) {
		// Only client is set here; every other slot starts null until the builder setters assign
		// them.
		this.mode = 6;
		this.client = executorSource;
	}

	public RequestHandler(Pp pp, Op op, yt tracker, ut event, Object obj, int mode) {
		// Callback role: client receives the result or the failure call, payload is the tracker
		// (may be null), extra the event being reported, buffer the component whose providers u()
		// reads, owner the loader whose lock is held.
		this.mode = mode;
		this.client = op;
		this.payload = tracker;
		this.extra = event;
		this.buffer = obj;
		this.owner = pp;
	}

	public RequestHandler(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int mode) {
		this.mode = mode;
		this.client = obj;
		this.payload = obj2;
		this.extra = obj3;
		this.buffer = obj4;
		this.owner = obj5;
		// Mode 1 also copies the same views into the named fields, so code reading either set of
		// names sees identical objects.
		if (mode == 1) {
			this.progressView = obj3;
			this.listView = obj5;
			this.emptyView = obj4;
		}
	}

	public RequestHandler(I1.e_2 requestor, RequestHandler requestHandler) {
		this.mode = 2;
		this.owner = requestor;
		// The method is fixed as "POST"; setBody and openRequestBody pass it with the body to the
		// inner handler. extra (body) and buffer (pending-response holder) start empty so that
		// only one body can be installed later.
		this.client = "POST";
		this.payload = requestHandler;
		this.extra = null;
		this.buffer = null;
	}

	/**
	 * Builds the fallback message that T(), N() and R() put on the queue when no real reply is
	 * available, so a reader blocked on the queue still receives an element.
	 */
	public static e4_2 buildFlaggedMessage() {
		AC builder = e4_2.Z();
		builder.e();
		e4_2.J0((e4_2) builder.s, 32768L);
		return (e4_2) builder.b();
	}

	public void closeRequestBody() {
		A_2 body = (A_2) this.extra;
		if (body != null) {
			// Only bodies that implement Closeable are closed, and a failing close is ignored so
			// cleanup cannot throw.
			if ((body instanceof Closeable)) {
				try {
					((Closeable) ((A_2) this.extra)).close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Runs the request in one of two ways. If openRequestBody started a streamed call (buffer
	 * set), it closes the write side and waits for that call's outcome. Otherwise it builds the
	 * call from the inner handler and runs it directly with h(). Either way the response headers
	 * are folded into a case-insensitive name map and returned with response.E and the body bytes.
	 */
	public D5.b_2 execute3() {
		try {
			D_2 response;
			A_2 body = (A_2) this.extra;
			// Without a body the inner setMethod would reject "POST", so an empty byte array is
			// installed first; that path leaves buffer null, so the direct call below is taken.
			if (body == null) {
				setBody(new byte[0]);
			}
			if ((AccountDao) this.buffer != null) {
				try {
					// extra already holds the pipe at this point, so openRequestBody returns the
					// existing stream; closing it ends the body so the call in progress can
					// finish.
					openRequestBody().close();
				} catch (IOException e) {
				}
				AccountDao accountDao = (AccountDao) this.buffer;
				synchronized (accountDao) {
					// Loops because wait() can return before either value is set. A stored
					// IOException is checked before the response, so an error wins if both are
					// present. An interrupt restores the thread's flag and surfaces as
					// InterruptedIOException.
					while (true) {
						IOException iOException = (IOException) accountDao.s;
						if (iOException != null) {
							throw iOException;
						}
						response = (D_2) accountDao.D;
						if (response != null) {
							break;
						}
						try {
							accountDao.wait();
						} catch (InterruptedException e) {
							Thread.currentThread().interrupt();
							throw new InterruptedIOException();
						}
					}
				}
			} else {
				y_2 httpClient = ((I1.e_2) this.owner).c;
				RequestHandler requestHandler = (RequestHandler) this.payload;
				requestHandler.getClass();
				response = new g7.n_2(httpClient, new ParamHolder(requestHandler)).h();
			}
			((I1.e_2) this.owner).getClass();
			c7.q_2 headers = response.G;
			HashMap map = new HashMap(headers.size());
			Comparator comparator = String.CASE_INSENSITIVE_ORDER;
			Intrinsics.checkNotNullExpressionValue(comparator, "CASE_INSENSITIVE_ORDER");
			// Case-insensitive ordering merges names that differ only in case: "Content-Type"
			// followed by "content-type" leaves one entry, spelled as first added, because
			// TreeSet.add keeps the existing element.
			TreeSet treeSet = new TreeSet(comparator);
			int size = headers.size();
			for (int index = 0; index < size; index++) {
				treeSet.add(headers.i(index));
			}
			Set<String> unmodifiableSet = Collections.unmodifiableSet(treeSet);
			Intrinsics.checkNotNullExpressionValue(unmodifiableSet, "unmodifiableSet(result)");
			for (String str : unmodifiableSet) {
				map.put(str, headers.u(str));
			}
			return new D5.b_2(response.E, response.H.f().F(), map);
		} catch (Throwable th) {
			// Passes checked exceptions such as IOException through unchanged even though the
			// method declares none.
			throw rethrow(th);
		}
	}

	// Throws a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
		// The cast is unchecked, so the original throwable is thrown as is; the RuntimeException
		// return type only lets callers write throw rethrow(th).
		throw (T) th;
	}

	/**
	 * Mode 11. Rejects the call when payload is null and requires key.H() == 3 (the "ENABLED"
	 * check). The prefix bytes come from the output-prefix ordinal: 1 uses Qz.b(id), 2 and 4 use
	 * Qz.a(id), 3 uses the constant zC.Q, and any other ordinal fails. The entry is appended to
	 * its prefix group and to the flat list in extra, and it becomes buffer when primary is true.
	 */
	public final void addEntry(Object obj, zB key, boolean primary) throws GeneralSecurityException {
		byte[] prefixBytes;
		if ((HashMap) this.payload == null) {
			throw new IllegalStateException("addEntry cannot be called after build");
		}
		if (key.H() != 3) {
			throw new GeneralSecurityException("only ENABLED key is allowed");
		}
		int ordinal = key.C().ordinal();
		if (ordinal != 1) {
			if (ordinal == 2) {
				prefixBytes = Qz.a(key.z()).b();
			} else if (ordinal == 3) {
				prefixBytes = zC.Q;
			} else if (ordinal == 4) {
				prefixBytes = Qz.a(key.z()).b();
			} else {
				throw new GeneralSecurityException("unknown output prefix type");
			}
		} else {
			prefixBytes = Qz.b(key.z()).b();
		}
		cC prefix = cC.a(prefixBytes);
		Zz entry = new Zz(obj, prefix, key.H(), key.C(), key.z(), key.A().D());
		HashMap hashMap = (HashMap) this.payload;
		ArrayList arrayList = (ArrayList) this.extra;
		ArrayList arrayList2 = new ArrayList();
		arrayList2.add(entry);
		// put returns the previous group, if any; in that case the group is rebuilt as old entries
		// plus the new one. Two keys with equal prefix bytes therefore end up as an unmodifiable
		// [first, second] under that prefix.
		List list = (List) hashMap.put(prefix, Collections.unmodifiableList(arrayList2));
		if (list != null) {
			ArrayList arrayList3 = new ArrayList();
			arrayList3.addAll(list);
			arrayList3.add(entry);
			hashMap.put(prefix, Collections.unmodifiableList(arrayList3));
		}
		arrayList.add(entry);
		// A second primary entry throws after it has already been added to both collections; only
		// buffer is left unchanged.
		if (primary) {
			if (((Zz) this.buffer) != null) {
				throw new IllegalStateException("you cannot set two primary primitives");
			}
			this.buffer = entry;
		}
	}

	public final void disconnectIfConnected() {
		U2.e_2 gmsClient = (U2.e_2) ((Hu) this.client);
		// Returns quietly when no client exists; l() is called only when a() or g() reports true.
		if (gmsClient == null) {
			return;
		}
		if (gmsClient.a() || gmsClient.g()) {
			gmsClient.l();
		}
	}

	@Override
	public Object a(Class type) {
		n_2 qualified = n_2.a(type);
		// Each accessor checks a different allowed set before delegating to owner: client holds
		// direct types (a, h), payload provider types (j, f), extra deferred types (g, k), and
		// buffer set types (b, setOf). An undeclared type throws DependencyException with the kind
		// in the message.
		if (!((Set) this.client).contains(qualified)) {
			throw new DependencyException("Attempting to request an undeclared dependency " + type + ".");
		}
		return ((X4.c_2) this.owner).a(type);
	}

	@Override
	public Set b(n_2 qualified) {
		if (!((Set) this.buffer).contains(qualified)) {
			throw new DependencyException("Attempting to request an undeclared dependency Set<" + qualified + ">.");
		}
		return ((X4.c_2) this.owner).b(qualified);
	}

	@Override
	public RemoteConfigHolder f(Class type) {
		// Converts the class to its qualified form and reuses j(), so it checks the same provider
		// set.
		return j(n_2.a(type));
	}

	@Override
	public X4.l_2 g(n_2 qualified) {
		if (!((Set) this.extra).contains(qualified)) {
			throw new DependencyException("Attempting to request an undeclared dependency Deferred<" + qualified + ">.");
		}
		return ((X4.c_2) this.owner).g(qualified);
	}

	@Override
	public Object h(n_2 qualified) {
		if (!((Set) this.client).contains(qualified)) {
			throw new DependencyException("Attempting to request an undeclared dependency " + qualified + ".");
		}
		return ((X4.c_2) this.owner).h(qualified);
	}

	@Override
	public RemoteConfigHolder j(n_2 qualified) {
		if (!((Set) this.payload).contains(qualified)) {
			throw new DependencyException("Attempting to request an undeclared dependency Provider<" + qualified + ">.");
		}
		return ((X4.c_2) this.owner).j(qualified);
	}

	@Override
	public X4.l_2 k(Class type) {
		// Converts the class and reuses g(), which checks the deferred set.
		return g(n_2.a(type));
	}

	public Set setOf(Class type) {
		return b(n_2.a(type));
	}

	/**
	 * Mode 10, called on the handler thread. If t() throws IllegalStateException or
	 * DeadObjectException, service stays null and the method returns without queuing,
	 * disconnecting or quitting the thread. Otherwise it sends one request carrying the package
	 * name and version, puts either the parsed reply or the fallback message on the queue, then
	 * disconnects and quits the thread.
	 */
	@Override
	public void T() {
		LinkedBlockingQueue linkedBlockingQueue = (LinkedBlockingQueue) this.buffer;
		HandlerThread handlerThread = (HandlerThread) this.owner;
		Ku service = null;
		try {
			// lets the compiler accept the DeadObjectException handler
			if (false) {
				throw (DeadObjectException) null;
			}
			service = (Ku) ((Hu) this.client).t();
		} catch (IllegalStateException | DeadObjectException e) {
		}
		if (service != null) {
			try {
				Iu request = new Iu(1, (String) this.payload, (String) this.extra);
				Parcel data = service.p2();
				l5_2.c(data, request);
				// The reply Parcel is recycled as soon as the response object is read from it.
				Parcel reply = service.P3(data, 1);
				Ju response = (Ju) l5_2.a(reply, Ju.CREATOR);
				reply.recycle();
				// The message may arrive only as bytes in D; it is parsed into s and D is cleared.
				// A parse failure becomes IllegalStateException, which the outer catch turns into
				// the fallback message.
				if (response.s == null) {
					try {
						byte[] bytes = response.D;
						vC registry = vC.a;
						ZC defaults = ZC.c;
						response.s = e4_2.u0(bytes, vC.b);
						response.D = null;
					} catch (zzgyn | NullPointerException e) {
						throw new IllegalStateException(e);
					}
				}
				response.g();
				linkedBlockingQueue.put(response.s);
			} catch (Throwable th) {
				try {
					// If queuing the fallback fails with anything other than InterruptedException,
					// cleanup runs here before rethrowing, because the lines after this block are
					// skipped.
					linkedBlockingQueue.put(buildFlaggedMessage());
				} catch (InterruptedException e2) {
				} catch (Throwable e2) {
					disconnectIfConnected();
					handlerThread.quit();
					throw e2;
				}
			}
			disconnectIfConnected();
			handlerThread.quit();
		}
	}

	@Override
	public final void N(R2.b_2 result) {
		try {
			((LinkedBlockingQueue) this.buffer).put(buildFlaggedMessage());
		} catch (InterruptedException e) {
		}
	}

	@Override
	public final void R(int cause) {
		try {
			((LinkedBlockingQueue) this.buffer).put(buildFlaggedMessage());
		} catch (InterruptedException e) {
		}
	}

	/**
	 * Success callback. Mode 8 goes to deliverResult. Otherwise, under the loader's lock, it
	 * clears owner.J, copies the loader's E and F into the result when flag j7_2.p7 is on, hands
	 * the result to client, and queues two ns tasks under the same flag. It then reports success
	 * through the tracker when D7.c.t() is true and a tracker exists, and otherwise through the
	 * loader's reporter.
	 */
	@Override
	public final void i(Object obj) {
		switch (this.mode) {
			case 8:
				deliverResult(obj);
				return;
			default: {
				Wg result = (sj) obj;
				os osVar = (os) this.owner;
				synchronized (osVar) {
					((os) this.owner).J = null;
					g7_2 flag = j7_2.p7;
					FlagHolder flags = FlagHolder.d;
					if (((Boolean) flags.c.a(flag)).booleanValue()) {
						os loader = (os) this.owner;
						((Bi) result.g.q.s).s = loader.E;
						((Bi) result.g.q.s).F = loader.F;
					}
					((Op) this.client).i(result);
					if (((Boolean) flags.c.a(flag)).booleanValue()) {
						((os) this.owner).s.execute(new ns(this, 0));
						((os) this.owner).s.execute(new ns(this, 1));
					}
					yt tracker = (yt) this.payload;
					// Both branches record result.a.b, result.f.q and success on the event; they
					// differ only in whether the tracker or the loader's H reporter receives it.
					if (((Boolean) D7.c.t()).booleanValue() && tracker != null) {
						tracker.g(result.a.b);
						tracker.e(result.f.q);
						((ut) this.extra).s(true);
						tracker.a((ut) this.extra);
						tracker.h();
					} else {
						zt reporter = ((os) this.owner).H;
						ut event = (ut) this.extra;
						event.q(result.a.b);
						event.J(result.f.q);
						event.s(true);
						reporter.b(event.p());
					}
				}
				return;
			}
		}
	}

	@Override
	public final void u(Throwable th) {
		// Failure callback. Both branches convert the throwable with H_2.x, pass the error to a
		// component provider, log under a loader-specific tag, call client.a() and report a failed
		// event. Mode 8 does this without holding the loader's lock; the other modes hold owner's
		// lock and also clear owner.J.
		switch (this.mode) {
			case 8: {
				of component = (of) this.buffer;
				A0_2 error = H_2.x(th, ((lh) component.M0.g()).l);
				((Rh) component.y0.g()).i(error);
				U5_2 loader = (U5_2) this.owner;
				((tf) loader.s).a().execute(new Zn(this, 3, error));
				I_2.E(error.q, "NativeAdLoader.onFailure", th);
				((Op) this.client).a();
				boolean enabled = ((Boolean) D7.c.t()).booleanValue();
				ut event = (ut) this.extra;
				// With the tracker path the error goes to tracker.c() and the method returns
				// early; otherwise the event records the error itself through h() before p()
				// builds the summary.
				if (enabled) {
					yt tracker = (yt) this.payload;
					if (tracker != null) {
						tracker.c(error);
						event.r(th);
						event.s(false);
						tracker.a(event);
						tracker.h();
						return;
					}
				}
				event.h(error);
				event.r(th);
				event.s(false);
				wt summary = event.p();
				((zt) loader.E).b(summary);
				return;
			}
			default: {
				Bf component = (Bf) this.buffer;
				A0_2 error = H_2.x(th, ((lh) component.J0.g()).l);
				os osVar = (os) this.owner;
				synchronized (osVar) {
					((os) this.owner).J = null;
					((Rh) component.v0.g()).i(error);
					if (((Boolean) FlagHolder.d.c.a(j7_2.p7)).booleanValue()) {
						((os) this.owner).s.execute(new Zn(this, 4, error));
						((os) this.owner).s.execute(new bo(this, 4, error));
					}
					I_2.E(error.q, "InterstitialAdLoader.onFailure", th);
					((Op) this.client).a();
					yt tracker = (yt) this.payload;
					// Same choice as success: the tracker is used only when D7.c.t() is true and
					// it is non-null; otherwise the event is completed and handed to the loader's
					// H reporter.
					if (((Boolean) D7.c.t()).booleanValue() && tracker != null) {
						tracker.c(error);
						((ut) this.extra).r(th);
						((ut) this.extra).s(false);
						tracker.a((ut) this.extra);
						tracker.h();
					} else {
						zt reporter = ((os) this.owner).H;
						ut event = (ut) this.extra;
						event.h(error);
						event.r(th);
						event.s(false);
						reporter.b(event.p());
					}
				}
				return;
			}
		}
	}

	public RequestHandler(boolean flag) {
		this.mode = 4;
	}

	/**
	 * Mode 8 success path, run under the loader's lock: copies a value from the loader's D into
	 * the result, forwards the result to client, queues a Qm task on the loader's executor, then
	 * reports through the tracker or the loader's E reporter on the same condition as i().
	 */
	private void deliverResult(Object obj) {
		U5_2 loader = (U5_2) this.owner;
		Wg result = (Wg) obj;
		synchronized (loader) {
			((Bi) result.g.q.s).s = (Jp) ((Ps) ((U5_2) this.owner).D).D;
			((Op) this.client).i(result);
			((tf) ((U5_2) this.owner).s).a().execute(new Qm(this, 5));
			yt tracker = (yt) this.payload;
			if (((Boolean) D7.c.t()).booleanValue() && tracker != null) {
				tracker.g(result.a.b);
				tracker.e(result.f.q);
				((ut) this.extra).s(true);
				tracker.a((ut) this.extra);
				tracker.h();
			} else {
				zt reporter = (zt) ((U5_2) this.owner).E;
				ut event = (ut) this.extra;
				event.q(result.a.b);
				event.J(result.f.q);
				event.s(true);
				reporter.b(event.p());
			}
		}
	}

	public void setHeader(String name, String value) {
		// Mode 4. The value must be non-null; name and value are checked by N4.b_2, then c(name)
		// is called on the header holder before the pair is added.
		Intrinsics.checkNotNullParameter(value, "value");
		p_2 headers = (p_2) this.extra;
		headers.getClass();
		N4.b_2.v(name);
		N4.b_2.w(value, name);
		headers.c(name);
		N4.b_2.n(headers, name, value);
	}

	/**
	 * Mode 2. Wraps the whole array (offset 0, full length; an empty array is allowed) and accepts
	 * a body only once. Installing it also calls the inner handler's setMethod with the stored
	 * method, which can reject the method/body pairing.
	 */
	public void setBody(byte[] bArr) {
		Intrinsics.checkNotNullParameter(bArr, "<this>");
		int length = bArr.length;
		d7.g_2.a(bArr.length, 0, bArr.length);
		d7.d_2 body = new d7.d_2(null, length, bArr, 0);
		// Checked after the wrapper is built, so a repeated call throws without touching the
		// stored body or the inner handler.
		if (((A_2) this.extra) == null) {
			this.extra = body;
			((RequestHandler) this.payload).setMethod((String) this.client, body);
			((I1.e_2) this.owner).getClass();
			return;
		}
		throw new IllegalStateException("Request body already set.");
	}

	/**
	 * Mode 4. Rejects an empty method. A null body is refused for POST, PUT, PATCH, PROPPATCH and
	 * REPORT, and a non-null body is refused when FontRequestClient.Y(method) is false; "GET" with
	 * a null body passes. All checks run before payload and buffer are written, so a rejected call
	 * leaves the previous values in place.
	 */
	public void setMethod(String method, A_2 body) {
		Intrinsics.checkNotNullParameter(method, "method");
		if (method.length() > 0) {
			if (body == null) {
				boolean requiresBody = method.equals("POST") || method.equals("PUT") || method.equals("PATCH") || method.equals("PROPPATCH") || method.equals("REPORT");
				if (requiresBody) {
					throw new IllegalArgumentException(
							UtilsKt.concat("method ", method, " must have a request body.").toString());
				}
			} else if (!FontRequestClient.Y(method)) {
				throw new IllegalArgumentException(
						UtilsKt.concat("method ", method,
								" must not have a request body.").toString());
			}
			this.payload = method;
			this.buffer = body;
			return;
		}
		throw new IllegalArgumentException("method.isEmpty() == true".toString());
	}

	/**
	 * Mode 0. client and database hold the same Room instance. payload is the adapter (kind 11)
	 * used by insertRecords, and extra the adapter (kind 13) used by insertList.
	 */
	public RequestHandler(RoomDatabase database) {
		this.mode = 0;
		this.client = database;
		this.database = database;
		this.payload = new InsertionAdapter(database, 11);
		new InsertionAdapter(database, 12, false);
		this.extra = new InsertionAdapter(database, 13, false);
		this.buffer = new RowAdapter(database, 6);
		this.owner = new RowAdapter(database, 7);
	}

	public void insertRecords(FolderEntity... vaultItemEntityArr) {
		RoomDatabase database = (RoomDatabase) this.client;
		// Fails if called from a suspending transaction context. Otherwise the insert runs in its
		// own transaction: success is marked only after insert returns, and endTransaction in
		// finally rolls back when insert throws.
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			((InsertionAdapter) this.payload).insert(vaultItemEntityArr);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	public void insertList(ArrayList arrayList) {
		RoomDatabase database = (RoomDatabase) this.client;
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			((InsertionAdapter) this.extra).insert(arrayList);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	public RequestHandler(Context context, String packageName, String version) {
		this.mode = 10;
		this.payload = packageName;
		this.extra = version;
		// The handler thread is started before the client is built, because the client is given
		// its looper; this instance serves as both callback listeners.
		HandlerThread handlerThread = new HandlerThread("GassClient");
		this.owner = handlerThread;
		handlerThread.start();
		U2.e_2 gmsClient = new Hu(context, handlerThread.getLooper(), this, this, 9200000);
		this.client = gmsClient;
		// The queue exists before n() is called, so any callback that puts a message (T, N, R)
		// finds it in place.
		this.buffer = new LinkedBlockingQueue();
		gmsClient.n();
	}

	/**
	 * Mode 5. Collects image wrappers into payload, listener wrappers into owner, and the main
	 * image into extra. Each read from the ad sits in its own try, so a RemoteException is logged
	 * and the remaining steps still run.
	 */
	public RequestHandler(S8 ad) {
		this.mode = 5;
		this.payload = new ArrayList();
		this.buffer = new BiometricPromptInfo(12);
		this.owner = new ArrayList();
		this.client = ad;
		q8 nativeImage = null;
		try {
			// lets the compiler accept the RemoteException handler
			if (false) {
				throw (RemoteException) null;
			}
			List images = ad.v();
			if (images != null) {
				for (Object image : images) {
					p8 imageInterface;
					// Elements that are not binders are skipped. A binder is wrapped with
					// queryLocalInterface when it returns a p8 (same process); otherwise it is
					// wrapped in an o8 proxy.
					if ((image instanceof IBinder)) {
						IBinder binder = (IBinder) image;
						if (binder == null) {
							imageInterface = null;
						} else {
							IInterface queryLocalInterface = binder.queryLocalInterface(
									"com.google.android.gms.ads.internal.formats.client.INativeAdImage");
							if ((queryLocalInterface instanceof p8)) {
								imageInterface = (p8) queryLocalInterface;
							} else {
								imageInterface = new o8(binder);
							}
						}
					} else {
						imageInterface = null;
					}
					if (imageInterface != null) {
						((ArrayList) this.payload).add(new q8(imageInterface));
					}
				}
			}
		} catch (RemoteException e) {
			AppLog.g("", e);
		}
		try {
			if (false) {
				throw (RemoteException) null;
			}
			List listeners = ad.A();
			if (listeners != null) {
				for (Object listener : listeners) {
					e0_2 eventListener;
					// Only binder elements are converted, through E0_2.Z3; a null conversion
					// result is skipped.
					if ((listener instanceof IBinder)) {
						eventListener = E0_2.Z3((IBinder) listener);
					} else {
						eventListener = null;
					}
					if (eventListener != null) {
						((ArrayList) this.owner).add(new RequestConfig(eventListener));
					}
				}
			}
		} catch (RemoteException e) {
			AppLog.g("", e);
		}
		try {
			if (false) {
				throw (RemoteException) null;
			}
			p8 mainImage = ad.l();
			if (mainImage != null) {
				nativeImage = new q8(mainImage);
			}
		} catch (RemoteException e) {
			AppLog.g("", e);
		}
		// Stays null when the ad has no main image or reading it failed.
		this.extra = nativeImage;
		try {
			if (false) {
				throw (RemoteException) null;
			}
			if (ad.f() != null) {
				new k8(ad.f(), 0);
			}
		} catch (RemoteException e) {
			AppLog.g("", e);
		}
	}

	/**
	 * Mode 11 starts with an empty prefix map in payload, an empty flat list in extra and no
	 * primary in buffer; client records the class passed in.
	 */
	public RequestHandler(Class primitiveClass) {
		this.mode = 11;
		this.payload = new HashMap();
		this.extra = new ArrayList();
		this.client = primitiveClass;
		this.owner = Hz.b;
	}

	public RequestHandler(X4.b_2 component, X4.c_2 container) {
		this.mode = 3;
		HashSet directTypes = new HashSet();
		HashSet providerTypes = new HashSet();
		HashSet deferredTypes = new HashSet();
		HashSet setTypes = new HashSet();
		HashSet setProviderTypes = new HashSet();
		// Sorts each dependency by injection and type: injection 0 with type 2 goes to set types,
		// other injection 0 goes to direct types, injection 2 goes to deferred, remaining type 2
		// goes to set providers, and everything else goes to providers. For example, injection 1
		// with type 1 lands in providerTypes.
		for (X4.h_2 dependency : (Set<X4.h_2>) component.c) {
			int injection = dependency.c;
			int type = dependency.b;
			n_2 qualified = dependency.a;
			if (injection == 0) {
				if (type == 2) {
					setTypes.add(qualified);
					continue;
				}
				directTypes.add(qualified);
				continue;
			}
			if (injection == 2) {
				deferredTypes.add(qualified);
				continue;
			}
			if (type == 2) {
				setProviderTypes.add(qualified);
				continue;
			}
			providerTypes.add(qualified);
		}
		// A non-empty component.g also permits t5.a_2 as a direct type.
		if (!component.g.isEmpty()) {
			directTypes.add(n_2.a(t5.a_2.class));
		}
		this.client = Collections.unmodifiableSet(directTypes);
		this.payload = Collections.unmodifiableSet(providerTypes);
		this.extra = Collections.unmodifiableSet(deferredTypes);
		this.buffer = Collections.unmodifiableSet(setTypes);
		Collections.unmodifiableSet(setProviderTypes);
		this.owner = container;
	}

	/**
	 * Mode 4 defaults: no attributes (an empty map), method "GET", and an empty header holder.
	 */
	public RequestHandler() {
		this.mode = 4;
		this.owner = kotlin.collections.MapsKt.emptyMap();
		this.payload = "GET";
		this.extra = new p_2();
	}

	/**
	 * Mode 2 streaming body. Repeated calls return the same pipe's stream. The first call installs
	 * the pipe, passes it to the inner setMethod, and creates the holder whose s (error) and D
	 * (response) execute3 waits on, then starts the call with e(). It throws if a non-pipe body
	 * was already set.
	 */
	public OutputStream openRequestBody() {
		A_2 body = (A_2) this.extra;
		if ((body instanceof I1.d_2)) {
			return ((I1.d_2) body).q.s;
		}
		I1.d_2 pipeBody = new I1.d_2();
		if (((A_2) this.extra) == null) {
			this.extra = pipeBody;
			String str = (String) this.client;
			RequestHandler requestHandler = (RequestHandler) this.payload;
			requestHandler.setMethod(str, pipeBody);
			I1.e_2 requestor = (I1.e_2) this.owner;
			requestor.getClass();
			AccountDao accountDao = new AccountDao();
			accountDao.q = pipeBody;
			accountDao.s = null;
			accountDao.D = null;
			this.buffer = accountDao;
			y_2 httpClient = requestor.c;
			requestHandler.getClass();
			new g7.n_2(httpClient, new ParamHolder(requestHandler)).e((AccountDao) this.buffer);
			return pipeBody.q.s;
		}
		throw new IllegalStateException("Request body already set.");
	}

	/**
	 * Streams the file into the request body in 16384-byte chunks: a 40000-byte file is written as
	 * 16384, 16384 and 7232 bytes, then read returns -1. Read and write failures are wrapped in
	 * different exception types so callers can tell which side failed. The body stream is closed
	 * in finally, which ends the upload even on error.
	 */
	public void copyStream(FileInputStream fileInputStream) throws IOException {
		OutputStream openRequestBody = openRequestBody();
		try {
			int utilConstant = M1.c_2.a;
			byte[] chunk = new byte[16384];
			while (true) {
				int read;
				try {
					read = fileInputStream.read(chunk);
				} catch (IOException e) {
					throw new IOUtil.ReadException(e);
				}
				if (read == -1) {
					return;
				}
				try {
					openRequestBody.write(chunk, 0, read);
				} catch (IOException e) {
					throw new IOUtil.WriteException(e);
				}
			}
		} finally {
			openRequestBody.close();
		}
	}

	/**
	 * Mode 4, attributes keyed by Kotlin class. The initial empty map is replaced by a new
	 * LinkedHashMap on the first put, and later puts mutate it in place. A null value removes the
	 * key, and does nothing when the map is already empty.
	 */
	public void putAttribute(Class cls, Object obj) {
		Intrinsics.checkNotNullParameter(cls, "type");
		kotlin.reflect.KClass key = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(cls);
		if (obj != null) {
			Map map;
			if (((Map) this.owner).isEmpty()) {
				map = new LinkedHashMap();
				this.owner = map;
			} else {
				map = TypeIntrinsics.asMutableMap((Map) this.owner);
			}
			map.put(key, obj);
		} else if (!((Map) this.owner).isEmpty()) {
			TypeIntrinsics.asMutableMap((Map) this.owner).remove(key);
		}
	}

	public void noop() {
	}
}
