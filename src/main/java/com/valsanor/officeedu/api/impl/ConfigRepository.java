/*
 * Loads lesson details as a ConfigBean in two steps. An optional stored copy, kept by
 * MQManager.prop under the request URL, is delivered first; then a network request is always sent
 * and its reply is delivered again. Logged-in users go through the token URL and ApiClient.get,
 * answered by ConfigRefreshCallback. Other users go through the plain URL and manager.get, whose
 * listener stores a successful body back under that URL. A local cached flag is passed into the
 * listener so the two deliverQuiet calls carry opposite last arguments.
 */
package com.valsanor.officeedu.api.impl;

import com.valsanor.officeedu.api.ApiClient;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.account.api.AccountStore;
import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.net.api.CourseApi;
import com.valsanor.officeedu.net.api.FlagSetter;
import com.valsanor.officeedu.common.config.ApiUrls;
import com.valsanor.officeedu.model.bean.ConfigBean;
import com.valsanor.officeedu.model.entity.ResponseWrapper;

import m.query.main.MQManager;

public class ConfigRepository extends ApiClient implements FlagSetter {
    /**
     * Field initializers run after super(manager) returns, so the factory here sees the manager
     * passed to the constructor.
     */
    CourseApi configHolder=ServiceFactory.createFactory(manager).courseApi();
    public ConfigRepository(MQManager manager) {
        super(manager);
    }

    @Override
    public void loadLessonDetail(String id, boolean flag, final ResultCallback callback) {
        AccountStore store=ServiceFactory.createFactory(manager).accountStore();

        if (configHolder.isLoggedIn()) {
            final String url = manager.util().str().format(ApiUrls.lessonDetailWithTokenUrl, id, manager.appVersion(), store.getChannel());

            boolean cached = false;
            if (flag) {
                String content = manager.prop(url, String.class);
                if (manager.util().str().isNotBlank(content)) {
                    ResponseWrapper wrapper = ResponseWrapper.parse(manager, content);
                    if (wrapper.isSuccess()) {
                        // The assignment inside the argument both passes true and marks cached, so
                        // the later network delivery passes false. A blank or failed stored copy
                        // leaves cached false.
                        deliverQuiet(callback, wrapper.getData(ConfigBean.class),cached=true);
                    }
                }
            }

            get(url,true,new ConfigRefreshCallback(this,callback,cached));
        }else{
            // On this path the stored copy is read regardless of flag. Whether it was delivered
            // goes to the listener, as on the token path.
            final String url=manager.util().str().format(ApiUrls.lessonDetailUrl, id, manager.appVersion(), store.getChannel());

            boolean cached = false;
            String content = manager.prop(url, String.class);
            if (manager.util().str().isNotBlank(content)) {
                ResponseWrapper wrapper = ResponseWrapper.parse(manager, content);
                if (wrapper.isSuccess()) {
                    deliverQuiet(callback, wrapper.getData(ConfigBean.class), cached=true);
                }
            }

            manager.get(url,new ConfigRequestListener2(this,url,callback,cached));
        }
    }
}
