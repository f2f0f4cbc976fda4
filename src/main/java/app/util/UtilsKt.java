/*
 * Static helpers with no state of their own. They cover string concatenation in fixed orders,
 * mappings from small ints to names, and zero checks that raise Kotlin-style
 * NullPointerExceptions. Two checks read a shared boolean through D4.a_2.b, and one of them also
 * asks Conscrypt whether it is a BoringSSL FIPS build. A few methods only pass their arguments on
 * to other short-named types.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import L1.c_2;

import M5.e_2;

import O5.h_2;

import S5.k_2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.UUID;

public abstract class UtilsKt {
	/**
	 * Ignores its argument and returns the negation of D4.a_2.b.get().
	 */
	public static final boolean isFlagUnset(int ignored) {
		return !Boolean.valueOf(D4.a_2.b.get()).booleanValue();
	}

	/**
	 * When D4.a_2.b.get() is false the result is true without any check. When it is true, the
	 * result is Conscrypt's own FIPS answer.
	 */
	public static final boolean isFipsBuild(int ignored) {
		Boolean fipsBuild;
		if (Boolean.valueOf(D4.a_2.b.get()).booleanValue()) {
			try {
				// Reflection avoids a compile-time dependency on Conscrypt. A missing class or
				// method lands in the catch and counts as not FIPS, so the method returns false.
				fipsBuild = (Boolean) Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild", null).invoke(null, null);
			} catch (Exception e) {
				D4.a_2.a.info("Conscrypt is not available or does not support checking for FIPS build.");
				fipsBuild = Boolean.FALSE;
			}
			if (!Boolean.valueOf(fipsBuild.booleanValue()).booleanValue()) {
				return false;
			}
		}
		return true;
	}

	public static int hashCombine(String value, int offset, int factor) {
		// Int arithmetic wraps on overflow. Example: "a" hashes to 97, so offset 1 and factor 31
		// give 98 * 31 = 3038.
		return (value.hashCode() + offset) * factor;
	}

	public static Object applyWith(c_2 source, W1.c_2 argument) {
		return new F1.a_2(source, 2).a(argument);
	}

	public static String concatInt(int number, String prefix, String suffix) {
		// The output order differs from the parameter order: concatInt(5, "id=", ";") gives
		// "id=5;".
		return new StringBuilder(prefix).append(number).append(suffix).toString();
	}

	public static String appendRecyclerState(RecyclerView view, StringBuilder builder) {
		// Mutates the caller's builder and returns its entire contents, not only the appended
		// part.
		builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
		return builder.toString();
	}

	/**
	 * The new UUID string is passed to Intrinsics.checkNotNullExpressionValue together with the message before it is returned.
	 */
	public static String randomUuid(String message) {
		String uuid = UUID.randomUUID().toString();
		Intrinsics.checkNotNullExpressionValue(uuid, message);
		return uuid;
	}

	public static String concatTwo(String first, String second) {
		return concat(first, second);
	}

	public static String concatThree(String first, String second, String third) {
		return concat(first, second, third);
	}

	public static void checkNonZeroWithMessage(int value, String name) {
		throwIfZero(value, name);
	}

	public static String concat(String first, String second) {
		// new StringBuilder(String) throws NullPointerException when first is null, whereas the
		// four-argument overload's + turns a null into "null".
		return new StringBuilder(first).append(second).toString();
	}

	public static String concat(String first, String second, String third) {
		return new StringBuilder(first).append(second).append(third).toString();
	}

	public static String concat(String first, String second, String third, String fourth) {
		return first + second + third + fourth;
	}

	/**
	 * Appends to the caller's builder and returns all of its contents.
	 */
	public static String appendAndBuild(StringBuilder builder, int number, String suffix) {
		builder.append(number);
		builder.append(suffix);
		return builder.toString();
	}

	public static StringBuilder builderOf(String first, int firstNumber, String second, int secondNumber, String third) {
		// Returns the builder rather than a string so callers can keep appending. Example:
		// builderOf("(", 1, ",", 2, ")") holds "(1,2)".
		return new StringBuilder(first).append(firstNumber).append(second).append(secondNumber).append(third);
	}

	public static void throwIfZero(int value) {
		if (value == 0) {
			// A zero value raises a plain NullPointerException, the same as a null would.
			Intrinsics.throwJavaNpe();
		}
	}

	public static void throwIfZero(int value, String name) {
		if (value == 0) {
			// Passing null makes checkNotNullParameter throw its null-parameter exception, which
			// names the given name. Nonzero values return silently.
			Intrinsics.checkNotNullParameter(null, name);
		}
	}

	public static void applyAndRelease(k_2 source, e_2 target, e_2 released) {
		target.j(source.a());
		h_2.c(released);
	}

	public static void setAndApply(V1.e_2 target, String value, c_2 source, String key, V1.e_2 argument) {
		target.j(value);
		new F1.a_2(source, 2).i(key, argument);
	}

	/**
	 * Maps 1 through 9 to anchor names, so 4 gives "RIGHT". Any other value reaches throw null,
	 * which raises NullPointerException.
	 */
	public static String anchorTypeName(int type) {
		switch (type) {
			case 1:
				return "NONE";
			case 2:
				return "LEFT";
			case 3:
				return "TOP";
			case 4:
				return "RIGHT";
			case 5:
				return "BOTTOM";
			case 6:
				return "BASELINE";
			case 7:
				return "CENTER";
			case 8:
				return "CENTER_X";
			case 9:
				return "CENTER_Y";
			default:
				throw null;
		}
	}

	/**
	 * 1 gives "USER" and 2 gives "TEAM". Any other value returns the four-letter string "null",
	 * not a null reference.
	 */
	public static String ownerTypeName(int type) {
		if (type != 1) {
			if (type != 2) {
				return "null";
			}
			return "TEAM";
		}
		return "USER";
	}

	/**
	 * 1 gives "ONLINE" and 2 gives "OFFLINE". Any other value returns the string "null".
	 */
	public static String statusName(int status) {
		if (status != 1) {
			if (status != 2) {
				return "null";
			}
			return "OFFLINE";
		}
		return "ONLINE";
	}
}
