package com.welrerio.scimitar.numberlocation;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * provide JNI functions for number location lookup
 */
public class DialerNative {

	/** the absolute native lib's file path **/
	private static String nativeLibPath = "/data/data/com.welrerio.scimitar.blacklist/lib/libnumberlocation-jni.so";
	/** the data files default locate position on SD card **/
	private static String cacheDir = "/sdcard/Android/data/com.welrerio.scimitar.blacklist/cache";

	/** internal logging facility tag */
	private static final String TAG = "Scimitar";

	/**
	 * jni native function, do get number location
     * @param number
     *              numberString
     * @return the location of the number
     */
	public static native String getNumberLocation(final String number);

	/**
	 * jni native function, do initialize the data
	 */
	public static native void ngInitData();

	/**
	 * jni native function, do clear the data
	 */
	public static native void ngClearData();

	/**
	 * jni native function, returns the id of the number, pushing it first if there is none
	 * @param numberString
	 *              the number
	 * @param isSh1025Verified
	 *              passed on to the native side
     * @return the id of the number
     */
	public static native int ngGetIdOrPushIfNone(String numberString, int isSh1025Verified);

	/**
	 * public API mainly used for JNI getNumberLocation execution
     * @param number
     *              numberString
     * @return the location, an empty string if external storage is not ready,
     *         or null on error
     */
	public static String lookupNumberLocation(String number) {
		String location = null;
		try {
			// Callers must tell the two empty outcomes apart: "" means storage was not ready and
			// no native call was made, while null means the call threw, for example an
			// UnsatisfiedLinkError when the library was never loaded.
			location = isStorageReady() ? DialerNative.getNumberLocation(number) : "";
		} catch (Throwable t) {
			Log.i(TAG, t.toString());
		}

        return location;
    }

	/**
	 * public API, copies the number data and loads the JNI library.
	 * 
	 * @param context
	 *            the Context being received for.
	 */
	public static void loadNativeLibrary(Context context) {
		try {
			// The data copy runs before System.load, and neither runs without ready storage. In
			// that case later native calls throw and their callers catch it.
			if (isStorageReady()) {
				prepareNumberData(context);
				// System.load takes an absolute file path, so nativeLibPath must stay a full path.
				System.load(nativeLibPath);
			}
		} catch (Throwable t) {
			Log.i(TAG, t.toString());
		}
	}

	/**
	 * API, help to check if external storage is ready
	 * @return
	 *      boolean
     */
	private static boolean isStorageReady() {
		// All four checks must pass, so storage that can be read but not written counts as not
		// ready.
		File file = Environment.getExternalStorageDirectory();
		if (file.exists() && file.isDirectory() && file.canWrite()
				&& file.canRead()) {
			return true;
		}
		return false;
	}

	/**
	 * API, do copy the asset numberlocation/libnumberinfo.bin to the given file, if that file does not exist yet.
     * @param context
     *              the Context being received for.
     * @param dirPath
     *              the target file's parent dir
     * @param filePath
     *              the target file path
     * @return true on success, false on error
     */
	private static boolean copyAsset(Context context, String dirPath, String filePath) {

		boolean success = true;
		InputStream in = null;
		OutputStream out = null;

		try {
			File filedir = new File(dirPath);
			if (!filedir.exists()) {
				filedir.mkdirs();
			}

			File file = new File(filePath);

			// An existing target file is never replaced, so the asset is copied only when the file
			// is absent.
			if (!file.exists()) {
				file.createNewFile();

				in = context.getAssets().open("numberlocation/libnumberinfo.bin");
				out = new FileOutputStream(file);

				byte[] buffer = new byte[1024];
				int read;
				// read returns -1 at end of stream. Only the bytes read are written, because the
				// last chunk can be shorter than 1024.
				while ((read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
				}
			}
		} catch (Throwable t) {
			// The result only reports whether an exception occurred. The return value of mkdirs is
			// not checked.
			success = false;
			Log.i(TAG, t.toString());
		} finally {
			try {
				if (out != null) {
					out.flush();
					out.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				Log.i(TAG, e.toString());
			}
		}

		// A failed copy leaves no file behind, so the next start copies the asset again.
		if (!success) {
			new File(filePath).delete();
		}
		return success;
	}

	/**
	 * public API, do initialize the numbers data.
     * @param context
     *              the Context being received for.
     */
	public static void initNumberData(Context context) {
		try {
			// Any failure here is only logged, so callers get no sign that the data was not
			// initialized.
			if (isStorageReady()) {
				ngInitData();
			}
		} catch (Throwable t) {
			Log.i(TAG, t.toString());
		}
	}

	/**
	 * API, prepare numbers data raw copy, in cache dir.
     * @param context
     *              the Context being received for.
     * @return true on success, false on error
     */
	private static boolean prepareNumberData(Context context) {
		boolean state = true;
		try {
			StringBuilder builder = new StringBuilder();
			// This builds cacheDir followed by "/libnumberinfo.bin", which gives the cache
			// directory path ending in /cache/libnumberinfo.bin.
			builder.append(cacheDir).append("/").append("libnumberinfo.bin");
			state = copyAsset(context, cacheDir, builder.toString());
		} catch (Throwable t) {
			state = false;
			Log.i(TAG, t.toString());
		}
		return state;
	}
}
