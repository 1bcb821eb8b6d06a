/*
 * Makes request and reply text compact and keyed, and reverses it. encode compresses the UTF-8
 * bytes with zlib, writes them as Base64, then swaps each standard Base64 digit for the key's
 * character at the same position. decode undoes these steps in reverse order. The key needs a
 * character for every digit that occurs, so in practice 64.
 */
package net.ot24.et.codec;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Encodings of request and reply bodies.
 */
public enum CodecType {

	/**
	 * zlib, then Base64 whose 64 digits are the key's characters in order; '=' pads.
	 */
	zipLib;

	private static final String DIGITS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
	private static final Charset UTF8 = Charset.forName("UTF-8");

	public String encode(String text, String key) {
		Deflater deflater = new Deflater();
		deflater.setInput(text.getBytes(UTF8));
		deflater.finish();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		while (!deflater.finished()) {
			out.write(buf, 0, deflater.deflate(buf));
		}
		deflater.end();
		return translate(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP), DIGITS, key);
	}

	public String decode(String text, String key) throws IOException {
		Inflater inflater = new Inflater();
		// Key characters are mapped back to standard digits before Base64 decoding; '=' is not a
		// digit and passes through unchanged.
		inflater.setInput(Base64.decode(translate(text.trim(), key, DIGITS), Base64.NO_WRAP));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		try {
			while (!inflater.finished()) {
				int n = inflater.inflate(buf);
				// Zero bytes while the inflater still wants input means the body ended before the
				// zlib stream did; without this throw the loop would never end.
				if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
					throw new IOException("truncated body");
				}
				out.write(buf, 0, n);
			}
		} catch (DataFormatException e) {
			throw new IOException(e);
		} finally {
			inflater.end();
		}
		return new String(out.toByteArray(), UTF8);
	}

	private static String translate(String s, String from, String to) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			// Characters missing from the from-string stay as they are. E.g. with a key whose
			// first character is 'x', encode turns each 'A' into 'x' and decode turns each 'x'
			// back into 'A'.
			int k = from.indexOf(chars[i]);
			if (k >= 0) {
				chars[i] = to.charAt(k);
			}
		}
		return new String(chars);
	}
}
