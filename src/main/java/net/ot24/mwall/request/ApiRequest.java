/*
 * Common base for this package's API requests: it builds the shared request envelope and routes
 * the server reply. buildParams adds the protocol level, a rising serial, the network type,
 * account and device data, and the locally stored top-list version. Subclasses add their own
 * method and parameters in fillRequest. handleResponse either reports an error block through
 * notifyError, or passes an optional top block to handleData and then the data block to
 * parseResponse. JSON failures go to onMessage, which subclasses may override to reach their
 * callback.
 */
package net.ot24.mwall.request;

import android.content.Context;

import java.util.List;

import net.ot24.et.Database;
import net.ot24.et.codec.CodecType;
import net.ot24.et.http.BaseRequest;
import net.ot24.et.utils.DeviceUtils;
import net.ot24.et.utils.ImeiUtils;
import net.ot24.et.utils.ImsiUtils;
import net.ot24.et.utils.LogUtil;
import net.ot24.et.utils.NetUtils;
import net.ot24.et.utils.SdkUtils;
import net.ot24.mwall.DefaultConfig;
import net.ot24.mwall.entity.AppUserInfo;
import net.ot24.mwall.entity.TopItem;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiRequest extends BaseRequest {

    /**
     * Starts at a random value in 1000..9999 (9000 times a value in [0,1), plus 1000, truncated)
     * and is shared by all requests. Because buildParams increments it before sending, a start of
     * 4321 sends 4322 first.
     */
    static int serial = (int) (Math.random() * 9000 + 1000);

    private boolean showDialog = false;

    protected Context context;

    public ApiRequest(Context context, String method, boolean dialog) {
        // Every request of this family uses the zipLib codec with this fixed key string.
        super(context, method, dialog, CodecType.zipLib, "STUabcdDEFstABCZhijKLMNgQRY789!.PHIJklmOr2345601uvwxyzGVWXefnopq");
        setDialogMessage("努力加载中...");
        this.context = context;
    }

    @Override
    public BaseRequest setShowDialog(boolean show) {
        this.showDialog = show;
        return this;
    }

    @Override
    public String getHost() {
        // The mwall.host system property overrides the host; without it the built-in default is
        // used.
        return System.getProperty("mwall.host", "applet.service.example");
    }

    @Override
    public void buildParams(JSONObject params) throws JSONException {

        params.put("api", "" + DefaultConfig.API);
        serial++;
        params.put("serial", "" + serial);
        params.put("net", NetUtils.getNetType());

        JSONObject acc = new JSONObject();
        acc.put("appkey", AppUserInfo.APPKEY);
        acc.put("userid", AppUserInfo.APPUSERID);
        acc.put("uuid", AppUserInfo.getUuid(context));
        params.put("acc", acc);

        JSONObject dev = new JSONObject();
        dev.put("hash", DeviceUtils.getHash());
        dev.put("os", "1");
        dev.put("sdk", "" + SdkUtils.getSdkVersion());
        dev.put("token", DeviceUtils.getToken(context));
        dev.put("model", DeviceUtils.getModel());
        dev.put("imei", ImeiUtils.getImei());
        dev.put("imsi", ImsiUtils.getImsi());
        dev.put("screen", DeviceUtils.getScreen());
        dev.put("mac", DeviceUtils.getMac());

        params.put("dev", dev);

        // The stored top version goes out with every request; "0" means no top items are stored
        // yet.
        JSONObject top = new JSONObject();
        top.put("ver", getTopVersion());
        params.put("top", top);
        LogUtil.logObjects(params);
    }

    /**
     * 获得本地top 的版本号
     */
    private String getTopVersion() {
        // Reads every stored TopItem but uses only the first row's version. ListRequest.handleData
        // saves all rows of one update with the same version, so the first row stands for the
        // whole set. A null or empty result keeps "0".
        String ver = "0";
        List<TopItem> list = Database.db.findAll(TopItem.class);
        if (null != list && list.size() >= 1) {
            LogUtil.logObjects(list);
            LogUtil.logObjects(list.get(0));
            LogUtil.log(list.get(0).getVer());
            ver = list.get(0).getVer();
        }

        return ver;
    }

    @Override
    public void handleResponse(JSONObject json) {
        try {
            // An error block takes priority, and code, reason and debug must all be present. If
            // any is missing, the JSONException path below runs instead of notifyError.
            if (json.has("error")) {
                JSONObject error = json.getJSONObject("error");
                String code = error.getString("code");
                String reason = error.getString("reason");
                error.getString("debug");
                showError(code, reason);
            } else {
                // Without an error block, data is required and top is optional. Top is handled
                // before parseResponse, so ListRequest's stored top items are updated before the
                // page callback runs.
                JSONObject data = json.getJSONObject("data");
                if (json.has("top")) {
                    JSONObject top = json.getJSONObject("top");
                    handleData(top);
                }
                parseResponse(data);
            }
        } catch (JSONException e) {
            // Catches JSON failures from this method and from subclasses' parseResponse. The
            // exception text goes to onMessage, which ListRequest turns into an error callback.
            LogUtil.logObjects(e);
            onMessage(e.toString());
        }
    }

    protected abstract void handleData(JSONObject data);

    private boolean showError(String code, String reason) {
        notifyError(code, "error", reason);
        return false;
    }

    @Override
    public void onNoNetwork() {
        LogUtil.log("dialogNoNetworkException");
    }

    @Override
    public void onMessage(String msg) {
        LogUtil.log(msg);
    }

    @Override
    public void onNetException() {
        LogUtil.log("dialogNetException");
    }

}
