/*
 * Fetches one page of the app list, keeps it in the local database, and reports it to a
 * ListCallback. parseResponse replaces the stored rows for the returned page and delivers the page
 * only when it is non-empty. handleData runs first when ApiRequest finds a top block; it rebuilds
 * the stored TopItem table and signals onTopUpdated. Network failures and response parse failures
 * become onError calls carrying messages from ErrorMessages.
 */
package net.ot24.mwall.request;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.ot24.et.Database;
import net.ot24.et.utils.LogUtil;
import net.ot24.mwall.core.AppDownloadStateHelper;
import net.ot24.mwall.core.ErrorMessages;
import net.ot24.mwall.entity.AppInfo;
import net.ot24.mwall.entity.TopItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListRequest extends ApiRequest {

    /**
     * The page to request, sent as a string in the pagenum parameter.
     */
    private int pageNum = -1;

    public ListRequest(Context context, int pagenum, boolean showDialog) {

        super(context, "list", showDialog);
        this.pageNum = pagenum;
    }

    @Override
    protected void fillRequest(JSONObject json) throws JSONException {
        json.put("method", "list.get");
        JSONObject param = new JSONObject();
        param.put("pagenum", "" + pageNum);
        json.put("param", param);
    }

    @Override
    protected void parseResponse(JSONObject data) throws JSONException {
        // The page number comes from the reply, not from pageNum. Only values above 0 are stored
        // or delivered.
        if (data.has("pagenum") && data.has("list")) {
            String pageNo = data.getString("pagenum");
            int pageNoInt = Integer.parseInt(pageNo);
            if (pageNoInt > 0) {
                // Old rows for this page are deleted before parseList saves the new ones. For
                // example, a pagenum of "2" leaves exactly this reply's items in page 2. An empty
                // list still clears the page but sends no callback.
                Database.db.deleteByWhere(AppInfo.class, "pageNo =" + pageNoInt);
                List<AppInfo> list = parseList(data, pageNoInt);

                if (list != null && list.size() > 0) {
                    if (callback instanceof ListCallback) { //这里将返回的解析后的数据给应用
                        ((ListCallback) callback).onList(list, pageNoInt);
                    }
                }
            }
        }
    }

    /**
     * Builds, refreshes and saves one record per list element, in order. A JSONException stops the
     * loop and returns the records finished so far, which are already saved.
     */
    private List<AppInfo> parseList(JSONObject data, int pageNo) {
        List<AppInfo> result = new ArrayList<AppInfo>();
        try {
            JSONArray array = data.getJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                AppInfo appInfo = parseAppInfo(json, pageNo);
                appInfo= AppDownloadStateHelper.updateAppState(context, appInfo);
                result.add(appInfo);
                Database.db.save(appInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Every field except id goes through getters that return "" or 0 when a key is missing, so one
     * absent field does not drop the item.
     */
    private AppInfo parseAppInfo(JSONObject json, int pageNo) {
        AppInfo appInfo = new AppInfo(
                Integer.parseInt(getString(json, "id")),
                getString(json, "title"),
                getString(json, "message"),
                getString(json, "icon"),
                getString(json, "download"),
                getString(json, "downnum"),
                getString(json, "worth"),
                getString(json, "install"),
                getString(json, "pack"),
                getString(json, "size"),
                getString(json, "ver"),
                joinImages(json),
                pageNo,
                getInt(json, "code"),
                getString(json, "unit")
        );

        return appInfo;
    }

    /**
     * Returns "" when the key is absent or unreadable, after printing the stack trace.
     */
    private String getString(JSONObject json, String key) {
        String result = "";
        try {
            result = json.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns 0 when the key is absent or not a number.
     */
    private int getInt(JSONObject json, String key) {
        int result = 0;
        try {
            result = json.getInt(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Same joining as in AppInfoRequest: each entry is followed by ';'.
     */
    private String joinImages(JSONObject json) {

        String imgs = "";
        if (json.has("images")) {
            try {
                JSONArray array = json.getJSONArray("images");
                for (int i = 0; i < array.length(); i++) {
                    imgs += array.getString(i) + ";";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return imgs;
    }

    /**
     * 此处代码是封装实现TOP请求的子项的解析
     * @param data 返回的数据，此数据下包含list和ver数据
     */
    @Override
    protected void handleData(JSONObject data) {
        // Both list and ver are required. An empty list returns early, which keeps the old top
        // items and skips onTopUpdated.
        if (data.has("list") && data.has("ver")) {
            try {
                String ver = data.getString("ver");
                JSONArray list = data.getJSONArray("list");
                if(list.length()<1){
                    return ;
                }
                // All stored TopItems are removed, so the table holds only this version. Every new
                // row gets the same ver, and ApiRequest.getTopVersion depends on that when it
                // reads only the first row.
                Database.db.deleteByWhere(TopItem.class, null);// 清空数据库数据

                for(int i =0;i<list.length();i++){
                    LogUtil.logObjects(list);
                    JSONObject item = list.getJSONObject(i);//获取Item
                    // Each item needs title, icon, type and typevalue. A missing one stops the
                    // loop, and the rows saved before it stay.
                    Database.db.save(new TopItem(ver,item.getString("title"),item.getString("icon"),item.getString("type"),item.getString("typevalue")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This sits after the catch, so onTopUpdated also fires after a failed item, with only
            // the rows saved before it stored.
            if (callback instanceof ListCallback) {
                ((ListCallback) callback).onTopUpdated();//通知调用者TOP已更新
            }
        }
    }

    @Override
    public void onNoNetwork() {

       // No network maps to code "0". onMessage and onNetException below both use code "1" with
       // the HTTP exception text.
       if (callback instanceof ListCallback) {
            ((ListCallback) callback).onError("0", "", ErrorMessages.getErrorMessage(ErrorMessages.NO_NETWORK)); //返回错误给调用者，错误信息为ErrorMessages中编号为 0的信息
        }
    }

    @Override
    public void onMessage(String msg) {
        // ApiRequest.handleResponse routes response JSONExceptions here, so a malformed reply
        // reaches the callback as an HTTP exception error. The msg text itself is not passed on.
        if (callback instanceof ListCallback) {
            ((ListCallback) callback).onError("1", "", ErrorMessages.getErrorMessage(ErrorMessages.HTTP_EXCEPTION));
        }
    }

    @Override
    public void onNetException() {
        if (callback instanceof ListCallback) {
            ((ListCallback) callback).onError("1", "", ErrorMessages.getErrorMessage(ErrorMessages.HTTP_EXCEPTION));
        }
    }
}
