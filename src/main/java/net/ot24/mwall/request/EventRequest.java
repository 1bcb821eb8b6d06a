/*
 * Reports an action on a package to the server under the event method, with keep-alive and cache
 * turned off. If the reply data carries an action, that action is passed to the callback along
 * with the package this request sent.
 */
package net.ot24.mwall.request;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRequest extends ApiRequest {

    private String action = null;
    private String pack = null;

	public EventRequest(Context context, String action, String pack) {
		super(context, "event", false);
        setKeepAlive(false);
        setUseCache(false);
		this.action = action;
		this.pack = pack;
	}

    @Override
    protected void fillRequest(JSONObject json) throws JSONException {
        json.put("method", "event");

        JSONObject param = new JSONObject();
        param.put("action", action);
        param.put("pack", pack);
        json.put("param", param);


    }
	/**
	 * The callback must be an EventCallback, since unlike the other requests there is no
	 * instanceof check here. A reply without an action calls nothing.
	 */
	@Override
    protected void parseResponse(JSONObject data) throws JSONException {
		if(data.has("action")){
			String resultAction = data.getString("action");
			((EventCallback)callback).onEvent(resultAction, pack);
		}
	}

    @Override
    protected void handleData(JSONObject data) {
    }
}
