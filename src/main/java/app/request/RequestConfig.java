/*
 * Packs many small roles into one object whose behavior comes from its text field, with kind set
 * by the constructor. Depending on which interface a caller uses, text is an SQL query, a
 * user-agent header, a list separator, a socket package prefix, a log prefix, an exception
 * message, a base URI to extend or a string to match. Only the constructors, construct and
 * toString branch on kind. Every other method reads text alone, so whichever constructor set text
 * decides what they see.
 */
package app.request;

import android.net.Uri;
import android.os.Process;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.JsonWriter;
import android.util.Log;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.google.android.gms.internal.ads.E7;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Logger;

import javax.net.ssl.SSLSocket;

import checks.Intrinsics;
import client.RemoteInfo;
import common.ErrorLog;
import common.JsonSupport;
import common.JsonWritable;
import format.Strings;
import matching.MatchCallback;
import matching.MatchMetadata;
import platform.OpenSslSocketAdapter;
import platform.SocketAdapter;
import platform.SocketAdapterFactory;
import sqlite.QueryProgram;
import strings.StringUtils;
import trace.ContextStorage;
import app.util.UtilsKt;

public final class RequestConfig
        implements SupportSQLiteQuery,
        HttpRequestInitializer,
        com.google.gson.internal.ObjectConstructor,
        SocketAdapterFactory,
        MatchCallback,
        JsonWritable {

  public final int kind;
  public static RequestConfig INSTANCE;
  /**
   * Public and mutable. RequestConfig(int, boolean) never assigns it, so it stays null there, and
   * the RemoteInfo constructor leaves it null when the remote read fails.
   */
  public String text;

  public RequestConfig(String str, int i) {
    this.kind = i;
    switch (i) {
      case 10:
        // Prefixes the caller's string with process ids: for uid 10123 and pid 4567, "Tag" becomes
        // "UID: [10123]  PID: [4567] Tag", with two spaces between the bracket groups.
        this.text = ("UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] ").concat(str);
        return;
      case 16:
        // Calling getClass on a null str throws NullPointerException here, before text is
        // assigned.
        str.getClass();
        this.text = str;
        return;
      default:
        Intrinsics.checkNotNull(str, "query");
        this.text = str;
        return;
    }
  }

  public RequestConfig(int i) {
    this.kind = i;
    switch (i) {
      case 12:
        this.text = "com.google.android.gms.org.conscrypt";
        return;
      case 15:
        Logger logger = ContextStorage.logger;
        this.text = "opencensus-trace-span-key";
        return;
      default:
        this.text =
                (String)
                        E7.a.t();
        return;
    }
  }

  public RequestConfig(int i, String str, boolean z4) {
    this.kind = i;
    this.text = str;
  }

  public RequestConfig(int i, boolean z4) {
    this.kind = i;
  }

  public RequestConfig(RequestConfig other) {
    // Always builds kind 1 and shares other's current string, so a later reassignment of
    // other.text does not reach this copy.
    this.kind = 1;
    this.text = other.text;
  }

  public RequestConfig(RemoteInfo info) {
    this.kind = 17;
    String value;
    try {
      value = info.getText();
    } catch (RemoteException e) {
      // A failed remote read is logged and becomes a null text, which toString for kind 17 then
      // returns.
      ErrorLog.log("", e);
      value = null;
    }
    this.text = value;
  }

  // Appends every map entry as a query parameter to the stored base URI.
  public String buildUrl(Map map) {
    // Query parameters already in the base URI are kept, and each entry is appended after them in
    // the map's iteration order, with Uri.Builder encoding key and value. Keys and values must be
    // Strings or the casts throw ClassCastException.
    Uri.Builder builder = Uri.parse(this.text).buildUpon();
    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
      builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
    }
    return builder.build().toString();
  }

  @Override
  public void writeTo(JsonWriter jsonWriter) throws IOException {
    Object obj =
        JsonSupport
            .INSTANCE;
    // name() needs an open enclosing object on jsonWriter. The params object is always written,
    // and it is empty when text is null.
    jsonWriter.name("params").beginObject();
    String description = this.text;
    if (description != null) {
      jsonWriter.name("error_description").value(description);
    }
    jsonWriter.endObject();
  }

  // On an exact match the metadata gets flag bit 4 and processing stops.
  @Override
  public boolean handleMatch(CharSequence charSequence, int index, int index2, MatchMetadata metadata) {
    if (!TextUtils.equals(charSequence
            .subSequence(
                    index,
                    index2),
                this.text)) {
      return true;
    }
    // Keeps only the two low bits and then sets bit 4, so flags 11 (binary 1011) becomes 3 | 4 =
    // 7.
    metadata.flags =
            metadata.flags
                    & 3
                    |
                    4;
    return false;
  }

  // Joins the list elements, using the stored text as separator.
  public String joinList(List list) {
    // With text ", " the list [1, "a", 2] gives "1, a, 2". An empty list gives an empty string,
    // and a null element throws NullPointerException.
    Iterator iterator = list.iterator();
    StringBuilder builder = new StringBuilder();
    try {
      if (iterator.hasNext()) {
        Object first = iterator.next();
        Objects.requireNonNull(first);
        ((Appendable) builder).append(first instanceof CharSequence ? (CharSequence) first : first.toString());
        while (iterator.hasNext()) {
          ((Appendable) builder).append((CharSequence) this.text);
          Object next = iterator.next();
          Objects.requireNonNull(next);
          ((Appendable) builder).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
        }
      }
    } catch (IOException e) {
      // StringBuilder never throws IOException, so this branch only satisfies the Appendable
      // signature.
      throw new AssertionError(e);
    }
    return builder.toString();
  }

  @Override
  public void initialize(HttpRequest request) {
    // Every request built with this initializer carries text as its User-Agent header.
    request.getHeaders().setUserAgent(this.text);
  }

  @Override
  public int getArgCount() {
    return 0;
  }

  @Override
  public Object construct() {
    // Never returns: every kind throws JsonIOException with text as its message.
    switch (this.kind) {
      case 6:
        throw new JsonIOException(this.text);
      case 7:
        throw new JsonIOException(this.text);
      default:
        throw new JsonIOException(this.text);
    }
  }

  @Override
  public void bindTo(androidx.sqlite.db.SupportSQLiteProgram program) {}

  // Matches sockets whose class lives in the configured package.
  @Override
  public boolean matchesSocket(SSLSocket sSLSocket) {
    // Appending the dot keeps a class in a package whose name only starts with text, such as text
    // followed by "x", from matching.
    return StringUtils.startsWith(sSLSocket.getClass().getName(), this.text + ".", false);
  }

  @Override
  public SocketAdapter create(SSLSocket sSLSocket) {
    Class<?> cls;
    Class<?> cls2 = sSLSocket.getClass();
    Class<?> superclass = cls2;
    // Walks from the socket's own class up through its superclasses until one has the simple name
    // OpenSSLSocketImpl. The adapter is built from that class, not from the subclass.
    while (true) {
      cls = superclass;
      if (cls.getSimpleName().equals("OpenSSLSocketImpl")) {
        break;
      }
      superclass = cls.getSuperclass();
      // A null superclass means the top of the hierarchy was passed without a match, and the
      // AssertionError names the socket's starting class.
      if (superclass == null) {
        throw new AssertionError(
                "No OpenSSLSocketImpl superclass of socket of type " + cls2);
      }
    }
    return new OpenSslSocketAdapter(cls);
  }

  @Override
  public Object getResult() {
    return this;
  }

  @Override
  public String getSql() {
    return this.text;
  }

  public void logInfo(String s, Object... args) {
    // Level 4 is Log.INFO, so the message is only formatted when that level is enabled for the
    // PlayCore tag.
    if (Log.isLoggable("PlayCore", 4)) {
      Log.i("PlayCore", formatMessage(this.text, s, args));
    }
  }

  public static String formatMessage(String str, String str2, Object... objArr) {
    // Without arguments the pattern is used as is, so any % signs in it are never interpreted.
    if (objArr.length > 0) {
      try {
        str2 = String.format(Locale.US, str2, objArr);
      } catch (IllegalFormatException e) {
        Log.e("PlayCore", "Unable to format ".concat(str2), e);
        // If pattern and arguments disagree, for example "n=%d" with "x", the pieces given to
        // UtilsKt.concat are the raw pattern, " [", the arguments joined by ", ", and "]".
        str2 = UtilsKt.concat(str2, " [", TextUtils.join(", ", objArr), "]");
      }
    }
    return Strings.join(str, " : ", str2);
  }

  @Override
  public String toString() {
    // Only kinds 4, 15 and 17 expose text. Any other kind, even one with text set, prints the
    // default Object form.
    switch (this.kind) {
      case 4:
        return "<" + this.text + ">";
      case 15:
        return this.text;
      case 17:
        return this.text;
      default:
        return super.toString();
    }
  }

}
