/*
 * Runs the Python script under stubs once per JVM, reads the address it reports and publishes it
 * as the mwall.host system property.
 */
package net.ot24.mwall;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * Starts the API server's stand-in (stubs/mwall_server.py) once, and points the wall at it.
 */
public final class StubServer {

	private static String host;

	/**
	 * synchronized with the null check, so concurrent callers start only one process.
	 */
	public static synchronized String start() throws Exception {
		if (host == null) {
			Process process = new ProcessBuilder("python3", "stubs/mwall_server.py")
					.directory(new File(System.getProperty("user.dir")))
					.redirectError(ProcessBuilder.Redirect.INHERIT).start();
			Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
			// Blocks until the script's first output line, which must begin with listening on
			// followed by the host and port.
			String line = new BufferedReader(new InputStreamReader(process.getInputStream()))
					.readLine();
			host = line.substring("listening on ".length());
		}
		// Set on every call, so a test that points mwall.host elsewhere gets the server back at
		// the next start.
		System.setProperty("mwall.host", host);
		return host;
	}
}
