/*
 * Static logging front end that forwards to the imported Log class at five levels, but logs only
 * while the shared enabled flag is true. Each level has six overloads: tag and message; tag with
 * objects joined by spaces; a tag taken from an object's simple class name; a throwable variant;
 * and two that derive the tag from the calling class through the stack trace. Every method returns
 * 0 whether or not it logged.
 */
package com.velravik.cloud.util;

import com.garviza.foundation.logger.Log;

import java.util.Date;

public class DebugLog {

	/**
	 * Public and static, so one switch governs all levels and all callers; it starts false, so
	 * nothing logs until setEnabled(true) or a direct assignment.
	 */
	public static boolean enabled;
	
	public static void setEnabled(boolean en) {
		enabled = en;
	}

	private DebugLog() {

	}
	
	
	public static String withTimestamp(String msg) {
		// For example "ready" becomes "ready ---- " followed by the current time in the device
		// locale's format.
		return (msg + " ---- " + new Date(System.currentTimeMillis()).toLocaleString());
	}

	private static String join(Object... objects) {
		// Null or empty input yields an empty string.
		if ((objects == null) || (objects.length <= 0)) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (Object obj : objects) {
			// Null elements are skipped, and each kept element is followed by a space, so
			// join("a", null, 1) gives "a 1 " with a trailing space.
			if ((objects == null) || (obj == null)) {
				continue;
			}
			sb.append(obj.toString()).append(' ');
		}
		return sb.toString();
	}

	private static String callerTag() {
		// On Android's runtime the trace begins with the VM's own frame and Thread.getStackTrace,
		// then callerTag, then the logging method, so index 4 is the code that called DebugLog;
		// adding another wrapper layer would shift this.
		String clsName = Thread.currentThread().getStackTrace()[4].getClassName();
		// lastIndexOf gives -1 for a class with no package, so index becomes 0 and the full name
		// is kept; "com.x.Foo" yields "Foo", and a nested class keeps its "Outer$Inner" form.
		int index = clsName.lastIndexOf('.') + 1;
		return clsName.substring(index);
	}

	// >>> DEBUG
	public static int debug(String tag, String msg) {
		if (enabled) {
			Log.d(tag, msg);
		}
		return 0;
	}

	public static int debug(String tag, Object... objects) {
		if (enabled) {
			// join runs inside the check, so no string building happens while logging is off.
			Log.d(tag, join(objects));
		}
		return 0;
	}

	public static int debug(Object object, String msg) {
		if (enabled) {
			// The object supplies only the tag; a null object throws NullPointerException when
			// logging is enabled.
			Log.d(object.getClass().getSimpleName(), msg);
		}
		return 0;
	}

	public static int debug(String tag, String msg, Throwable tr) {
		if (enabled) {
			Log.d(tag, msg, tr);
		}
		return 0;
	}

	public static int debug(String msg) {
		if (enabled) {
			// callerTag walks the whole stack, so it is kept inside the enabled check to cost
			// nothing while logging is off.
			Log.d(callerTag(), msg);
		}
		return 0;
	}

	public static int debug(Object msg) {
		if (enabled) {
			// A null msg throws NullPointerException here when logging is enabled, unlike the
			// String overload.
			Log.d(callerTag(), msg.toString());
		}
		return 0;
	}
	// <<<
	

	// >>> INFO
	public static int info(String tag, String msg) {
		if (enabled) {
			Log.i(tag, msg);
		}
		return 0;
	}

	public static int info(String tag, Object... objects) {
		if (enabled) {
			Log.i(tag, join(objects));
		}
		return 0;
	}

	public static int info(Object object, String msg) {
		if (enabled) {
			Log.i(object.getClass().getSimpleName(), msg);
		}
		return 0;
	}

	public static int info(String tag, String msg, Throwable tr) {
		if (enabled) {
			Log.i(tag, msg, tr);
		}
		return 0;
	}

	public static int info(String msg) {
		if (enabled) {
			Log.i(callerTag(), msg);
		}
		return 0;
	}

	public static int info(Object msg) {
		if (enabled) {
			Log.i(callerTag(), msg.toString());
		}
		return 0;
	}
	// <<<
	

	// >>> VERBOSE
	public static int verbose(String tag, String msg) {
		if (enabled) {
			Log.v(tag, msg);
		}
		return 0;
	}

	public static int verbose(String tag, Object... objects) {
		if (enabled) {
			Log.v(tag, join(objects));
		}
		return 0;
	}

	public static int verbose(Object object, String msg) {
		if (enabled) {
			Log.v(object.getClass().getSimpleName(), msg);
		}
		return 0;
	}

	public static int verbose(String tag, String msg, Throwable tr) {
		if (enabled) {
			Log.v(tag, msg, tr);
		}
		return 0;
	}

	public static int verbose(String msg) {
		if (enabled) {
			Log.v(callerTag(), msg);
		}
		return 0;
	}

	public static int verbose(Object msg) {
		if (enabled) {
			Log.v(callerTag(), msg.toString());
		}
		return 0;
	}
	// <<<

	
	// >>> WARN
	public static int warn(String tag, String msg) {
		if (enabled) {
			Log.w(tag, msg);
		}
		return 0;
	}

	public static int warn(String tag, Object... objects) {
		if (enabled) {
			Log.w(tag, join(objects));
		}
		return 0;
	}

	public static int warn(Object object, String msg) {
		if (enabled) {
			Log.w(object.getClass().getSimpleName(), msg);
		}
		return 0;
	}

	public static int warn(String tag, String msg, Throwable tr) {
		if (enabled) {
			Log.w(tag, msg, tr);
		}
		return 0;
	}

	public static int warn(String msg) {
		if (enabled) {
			Log.w(callerTag(), msg);
		}
		return 0;
	}

	public static int warn(Object msg) {
		if (enabled) {
			Log.w(callerTag(), msg.toString());
		}
		return 0;
	}
	// <<<
	
	
	// >>> ERROR
	public static int error(String tag, String msg) {
		if (enabled) {
			Log.e(tag, msg);
		}
		return 0;
	}

	public static int error(String tag, Object... objects) {
		if (enabled) {
			Log.e(tag, join(objects));
		}
		return 0;
	}

	public static int error(Object object, String msg) {
		if (enabled) {
			Log.e(object.getClass().getSimpleName(), msg);
		}
		return 0;
	}

	public static int error(String tag, String msg, Throwable tr) {
		if (enabled) {
			Log.e(tag, msg, tr);
		}
		return 0;
	}

	public static int error(String msg) {
		if (enabled) {
			Log.e(callerTag(), msg);
		}
		return 0;
	}

	public static int error(Object msg) {
		if (enabled) {
			Log.e(callerTag(), msg.toString());
		}
		return 0;
	}
	// <<<


}
