package com.valsanor.officeedu.model.entity;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.api.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import m.query.main.MQManager;

/**
 * The backend's envelope {"code": 1|0, "msg": "…", "data": object, array or ""}; code 1 is success.
 * Models are built through their public (JSONObject) constructor.
 */
public class ResponseWrapper {

    int code;
    String msg;
    Object data;

    public static ResponseWrapper parse(MQManager manager, String json) {
        ResponseWrapper wrapper = new ResponseWrapper();
        try {
            JSONObject body = new JSONObject(json);
            wrapper.code = body.optInt("code");
            wrapper.msg = body.optString("msg");
            wrapper.data = body.opt("data");
        } catch (Exception e) {
            wrapper.msg = "服务器返回的数据有误";
        }
        return wrapper;
    }

    public boolean isOk() {
        return code == 1;
    }

    public boolean isSuccess() {
        return isOk();
    }

    public String getMessage() {
        return msg;
    }

    /** An empty or non-object data gives a model with every field at its default. */
    public <T> T getData(Class<T> cls) {
        return create(cls, data instanceof JSONObject ? (JSONObject) data : new JSONObject());
    }

    public <T> T getItem(Class<T> cls) {
        return getData(cls);
    }

    public <T> List<T> getDataList(Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (data instanceof JSONArray) {
            JSONArray array = (JSONArray) data;
            for (int i = 0; i < array.length(); i++) {
                list.add(create(cls, array.optJSONObject(i)));
            }
        }
        return list;
    }

    public <T> List<T> getList(Class<T> cls) {
        return getDataList(cls);
    }

    public String getRawData() {
        return data == null ? "" : data.toString();
    }

    /** Success delivers the data as a list of cls, failure the message as an error. */
    public void dispatch(ApiClient client, Class<?> cls, ResultCallback callback) {
        if (isOk()) {
            client.deliverData(callback, getDataList(cls));
        } else {
            client.deliverError(callback, msg);
        }
    }

    static <T> T create(Class<T> cls, JSONObject json) {
        try {
            return cls.getConstructor(JSONObject.class).newInstance(json);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
