/*
 * Request body for MMS POSTs that writes its bytes in 4096-byte chunks, flushing and broadcasting
 * upload progress after each one.
 */
package com.welrerio.scimitar.blacklist.monitor.mms;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.entity.ByteArrayEntity;

class MmsProgressEntity extends ByteArrayEntity {

	final MmsFetcher fetcher;
	private final long token;
	private final Context context;
	private final byte[] data;

	public MmsProgressEntity(MmsFetcher fetcher, Context context, long token,
			byte[] data) {
		super(data);
		this.fetcher = fetcher;
		this.context = context;
		this.data = data;
		this.token = token;
	}

	/**
	 * Broadcasts only for a positive token; -1 marks the start, -2 a failure, and 0 to 100 the
	 * percentage written.
	 */
	private void sendProgress(int num) {
		if (token > 0L) {
			Intent it = new Intent("com.android.mms.PROGRESS_STATUS");
			it.putExtra("progress", num);
			it.putExtra("token", token);
			context.sendBroadcast(it);
		}
	}

	@Override
	public void writeTo(OutputStream os) throws IOException {
		if (os == null) {
			throw new IllegalArgumentException("Output stream may not be null");
		}
		try {
			sendProgress(-1);
			int available = data.length;
			int offset = 0;
			for (offset = 0; offset < available;) {
				int remain = available - offset;
				if (remain > 4096)
					remain = 4096;
				os.write(data, offset, remain);
				os.flush();
				offset += remain;
				// Example: 10000 bytes report 40, 81 and 100, and the call after the loop repeats
				// 100.
				sendProgress(offset * 100 / available);
			}
			sendProgress(100);
		} catch (Throwable t) {
			sendProgress(-2);
			throw t;
		}
	}
}
