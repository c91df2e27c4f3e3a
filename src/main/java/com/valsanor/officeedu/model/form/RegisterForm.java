/*
 * Collects the account, nickname and password typed for registration through setters, and toParams
 * turns them into the request parameters. The manager passed in is needed there to reach the
 * account store for the channel.
 */
package com.valsanor.officeedu.model.form;

import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.model.BaseModel;

import java.util.HashMap;

import m.query.main.MQManager;

/**
 * The register form (api/user/register); the install time goes in the URL, not here.
 */
public class RegisterForm extends BaseModel {

    String account;
    String nickname;
    String password;

    public RegisterForm(MQManager query) {
        super(query);
    }

    public String getAccount() {
        return account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public HashMap<String, String> toParams() {
        HashMap<String, String> params = new HashMap<>();
        // The account goes under the username key; unset fields are put as null values.
        params.put("username", account);
        params.put("password", password);
        params.put("nickname", nickname);
        // The app value is fixed for every registration.
        params.put("app", "9");
        params.put("channel", ServiceFactory.createFactory(manager).accountStore().getChannel());
        return params;
    }
}
