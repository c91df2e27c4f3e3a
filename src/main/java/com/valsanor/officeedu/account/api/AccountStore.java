package com.valsanor.officeedu.account.api;

import com.valsanor.officeedu.account.callback.ResultCallback;
import com.valsanor.officeedu.model.entity.ArticleBeanHolder;

public interface AccountStore {
    String getToken();

    void setAccount(String account);

    void setToken(String token);

    void requestData(String[] users, ResultCallback callback);

    void refresh(ResultCallback main);

    ArticleBeanHolder getMember();
}
