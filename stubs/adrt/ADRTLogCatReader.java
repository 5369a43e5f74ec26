/*
 * Stand-in for the AIDE IDE's log reader, a part of a host program that is not here.
 * It keeps what it is given and does nothing else.
 */
package adrt;

import android.content.Context;

public class ADRTLogCatReader {
	private static Context context;
	private static String debuggerPackageName;

	public static void onContext(Context context, String debuggerPackageName) {
		ADRTLogCatReader.context = context;
		ADRTLogCatReader.debuggerPackageName = debuggerPackageName;
	}
}
