package com.valsanor.officeedu.api;

import java.util.HashMap;

import com.valsanor.officeedu.net.api.CourseApi;
import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.account.result.CallResult;

import m.query.main.MQManager;
import m.query.manager.MQHttpRequestManager;

public class ApiClient {

    public MQManager manager;

    public ApiClient() {
    }

    public ApiClient(MQManager manager) {
        this.manager = manager;
        init();
    }

    /**
     * 发布结果
     *
     * @param callback 结果回调
     * @param result   结果
     */
    public void deliver(ResultCallback callback, CallResult result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /**
     * 发布数据
     *
     * @param callback 结果回调
     * @param data     数据
     */
    public void deliverData(ResultCallback callback, Object data) {
        deliver(callback, CallResult.ofData(data));
    }

    /**
     * 发布静默或非静默结果
     *
     * @param callback 结果回调
     * @param data     数据
     * @param quiet    静默或非静默
     */
    public void deliverQuiet(ResultCallback callback, Object data, boolean quiet) {
        deliver(callback, CallResult.ofQuiet(data, quiet));
    }

    /**
     * 发布错误
     *
     * @param callback 结果回调
     * @param msg      错误消息
     */
    public void deliverError(ResultCallback callback, String msg) {
        deliver(callback, CallResult.error(msg));
    }

    /**
     * 发布警告
     *
     * @param callback 结果回调
     * @param msg      警告消息
     */
    public void deliverWarning(ResultCallback callback, String msg) {
        deliver(callback, CallResult.warning(msg));
    }

    /**
     * 发布成功消息
     *
     * @param callback 结果回调
     * @param msg      消息
     */
    public void deliverSuccessMessage(ResultCallback callback, String msg) {
        deliver(callback, CallResult.successWithMessage(msg));
    }

    /**
     * post
     *
     * @param url      请求地址
     * @param form     form
     * @param callback 响应回调
     */
    public void post(String url, HashMap<String, String> form, ResultCallback callback) {
        request(url, MQHttpRequestManager.MQHttpRequestMethod.POST, null, form, false, callback);
    }

    /**
     * get
     *
     * @param url      请求地址
     * @param cache    是否缓存
     * @param callback 响应回调
     */
    public void get(String url, boolean cache, ResultCallback callback) {
        request(url, MQHttpRequestManager.MQHttpRequestMethod.GET, null, null, cache, callback);
    }

    /**
     * get
     *
     * @param url      请求地址
     * @param callback 响应回调
     */
    public void getPlain(String url, ResultCallback callback) {
        request(url, MQHttpRequestManager.MQHttpRequestMethod.GET, null, null, false, callback);
    }

    /**
     * 发送鉴权请求
     *
     * @param url      请求地址
     * @param method   请求方式
     * @param params   url参数
     * @param form     form表单
     * @param cache    是否缓存
     * @param callback 回调
     */
    public void request(String url,
                        MQHttpRequestManager.MQHttpRequestMethod method,
                        HashMap<String, String> params,
                        HashMap<String, String> form,
                        boolean cache,
                        ResultCallback callback) {
        CourseApi authorizedService = ServiceFactory.createFactory(manager).courseApi();
        AuthorizedRequest request = new AuthorizedRequest(this, url, cache, callback, method, params, form);
        authorizedService.obtainToken(request);
    }

    /**
     * 发布空的错误结果
     *
     * @param callback 回调
     */
    public void deliverEmptyError(ResultCallback callback) {
        deliver(callback, CallResult.emptyError());
    }

    /**
     * 发布成功结果
     *
     * @param callback 回调
     */
    public void deliverEmptySuccess(ResultCallback callback) {
        deliver(callback, CallResult.success());
    }

    /**
     * 当类构造
     */
    protected void init() {
    }
}
