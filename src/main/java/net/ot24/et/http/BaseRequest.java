/*
 * Runs one POST to the API server on AsyncTask's shared pool. request() checks the network,
 * onPreExecute shows the optional dialog, doInBackground builds, encodes, sends and decodes, and
 * onPostExecute routes the outcome to exactly one of handleResponse, onMessage or onNetException.
 * Besides the result, failure is the only state passed from the background thread to the UI
 * thread.
 */
package net.ot24.et.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.ot24.et.codec.CodecType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One request to the API server, run in the background: the JSON that buildParams and fillRequest
 * fill is encoded with the codec and key, posted to http://host/method, and the decoded reply is
 * handed to handleResponse on the UI thread.
 */
public abstract class BaseRequest extends AsyncTask<Void, Void, JSONObject> {

	/**
	 * Used for both connecting and reading, so each phase gives up after 30 seconds.
	 */
	private static final int TIMEOUT = 30 * 1000;

	protected RequestCallback callback;

	private final Context ctx;
	private final String method;
	private boolean dialog;
	private final CodecType codec;
	private final String key;
	private String dialogMessage;
	private boolean keepAlive = true;
	private boolean useCache = true;

	private volatile boolean loading;
	/** Set in the background when the server answered but not with a readable reply. */
	private String failure;
	private ProgressDialog progressDialog;

	public BaseRequest(Context context, String method, boolean dialog, CodecType codec,
			String key) {
		this.ctx = context;
		this.method = method;
		this.dialog = dialog;
		this.codec = codec;
		this.key = key;
	}

	public abstract String getHost();

	public abstract void buildParams(JSONObject params) throws JSONException;

	protected abstract void fillRequest(JSONObject json) throws JSONException;

	protected abstract void parseResponse(JSONObject data) throws JSONException;

	public abstract void handleResponse(JSONObject json);

	public abstract void onNoNetwork();

	public abstract void onMessage(String msg);

	public abstract void onNetException();

	public BaseRequest setShowDialog(boolean show) {
		this.dialog = show;
		return this;
	}

	public void setDialogMessage(String message) {
		this.dialogMessage = message;
	}

	public void setKeepAlive(boolean keepAlive) {
		this.keepAlive = keepAlive;
	}

	public void setUseCache(boolean useCache) {
		this.useCache = useCache;
	}

	public boolean isLoading() {
		return loading;
	}

	/**
	 * Starts the request and returns it; without a network only onNoNetwork is called.
	 */
	public BaseRequest request(RequestCallback callback) {
		this.callback = callback;
		NetworkInfo info = ((ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			onNoNetwork();
			return this;
		}
		loading = true;
		// THREAD_POOL_EXECUTOR lets several requests run at once. An AsyncTask runs only once, so
		// calling request twice on one object throws.
		executeOnExecutor(THREAD_POOL_EXECUTOR);
		return this;
	}

	protected void notifyError(String code, String title, String msg) {
		if (callback != null) {
			callback.onError(code, title, msg);
		}
	}

	@Override
	protected void onPreExecute() {
		if (callback != null) {
			callback.onStart();
		}
		if (dialog) {
			progressDialog = ProgressDialog.show(ctx, null, dialogMessage);
		}
	}

	@Override
	protected JSONObject doInBackground(Void... unused) {
		HttpURLConnection connection = null;
		try {
			JSONObject json = new JSONObject();
			buildParams(json);
			// fillRequest runs after buildParams, so it can add to or overwrite the keys
			// buildParams put.
			fillRequest(json);
			connection = (HttpURLConnection) new URL("http://" + getHost() + "/" + method)
					.openConnection();
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setUseCaches(useCache);
			if (!keepAlive) {
				connection.setRequestProperty("Connection", "close");
			}
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
			OutputStream out = connection.getOutputStream();
			out.write(codec.encode(json.toString(), key).getBytes("UTF-8"));
			out.close();
			// Any status but 200, other 2xx codes included, ends here with a text such as "404 Not
			// Found", which onPostExecute passes to onMessage.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				failure = connection.getResponseCode() + " " + connection.getResponseMessage();
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) != -1;) {
				body.write(buf, 0, n);
			}
			in.close();
			try {
				return new JSONObject(codec.decode(body.toString("UTF-8"), key));
			} catch (IOException | JSONException | IllegalArgumentException e) {
				failure = "unreadable reply: " + e;
				return null;
			}
		} catch (IOException | JSONException e) {
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		// Runs on the UI thread after doInBackground, so the dialog is closed before any handler
		// runs.
		loading = false;
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (result != null) {
			handleResponse(result);
		} else if (failure != null) {
			onMessage(failure);
		} else {
			onNetException();
		}
	}
}
