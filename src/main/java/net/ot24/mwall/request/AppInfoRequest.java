/*
 * Asks the server for one app's details by package name and hands back a single AppInfo.
 * fillRequest names the appinfo.get method along with the package. parseResponse reads the data
 * block strictly and refreshes the record's local download state. It then passes the record to the
 * callback when that callback is an AppInfoCallback.
 */
package net.ot24.mwall.request;

import android.content.Context;

import net.ot24.mwall.core.AppDownloadStateHelper;
import net.ot24.mwall.entity.AppInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoRequest extends ApiRequest {

    private final String packName;

    public AppInfoRequest(Context context, String pack) {
        super(context, "query", true);
        packName = pack;
    }

    /**
     * A top block in this reply is ignored.
     */
    @Override
    protected void handleData(JSONObject data) {
    }

    @Override
    protected void fillRequest(JSONObject json) throws JSONException {
        json.put("method", "appinfo.get");

        JSONObject param = new JSONObject();
        param.put("pack", packName);
        json.put("param", param);
    }

    @Override
    protected void parseResponse(JSONObject data) throws JSONException {
        // Strict getters are used, so any missing field throws JSONException.
        // ApiRequest.handleResponse catches it and logs it through onMessage, and no callback
        // fires. The page number is 0 because this record does not come from a list page.
        AppInfo appInfo = new AppInfo(
                Integer.parseInt(data.getString("id")),
                data.getString("title"),
                data.getString("message"),
                data.getString("icon"),
                data.getString("download"),
                data.getString("downnum"),
                data.getString("worth"),
                data.getString("install"),
                data.getString("pack"),
                data.getString("size"),
                data.getString("ver"),
                joinImages(data),
                0,
                data.getInt("code"),
                data.getString("unit")
        );

        // The callback receives the record returned by updateAppState, not the one parsed above.
        appInfo = AppDownloadStateHelper.updateAppState(context, appInfo);

        if (callback instanceof AppInfoCallback) {
            ((AppInfoCallback) callback).onAppInfo(appInfo);
        }

    }

    /**
     * Puts ';' after each entry, so [a, b] gives "a;b;". A missing images key gives an empty
     * string, and a bad element keeps whatever was joined before it.
     */
    private String joinImages(JSONObject data) {

        String imgs = "";
        if (data.has("images")) {
            try {
                JSONArray array = data.getJSONArray("images");
                for (int i = 0; i < array.length(); i++) {
                    imgs += array.getString(i) + ";";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return imgs;
    }

}
