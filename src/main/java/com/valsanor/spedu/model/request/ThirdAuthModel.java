/*
 * Holds the profile details returned by a third-party sign-in and turns them into a string map for
 * a request body. toBody copies four of the fields and adds a channel value, a fixed app value and
 * an install time.
 */
package com.valsanor.spedu.model.request;

import com.valsanor.spedu.b.b_2;
import com.valsanor.spedu.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import m.query.main.MQManager;

public class ThirdAuthModel extends BaseModel {

    String third_party;
    String nickname;
    String avatar;
    /**
     * Stored and settable, but toBody does not send it.
     */
    int sex;
    String unionid;

    public ThirdAuthModel(MQManager $) {
        super($);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getThird_party() {
        return third_party;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setThird_party(String third_party) {
        this.third_party = third_party;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public Map<String, String> toBody() {

        // Unset string fields go into the map as null values, which HashMap accepts.
        Map<String, String> body = new HashMap<>();

        body.put("third_party", getThird_party());
        body.put("unionid", getUnionid());
        body.put("nickname", getNickname());
        body.put("avatar", getAvatar());

        body.put("channel", b_2.q($).a().i());
        body.put("app", "7");
        long installTime = b_2.q($).b().j();
        // A stored install time of 0 is replaced by the current time from the date utility. For
        // example, a stored 0 sends the time of this call, and a stored 1700 is sent as the string
        // "1700".
        body.put("install_time", "" + ((installTime == 0) ? $.util().date().time() : installTime));

        return body;
    }
}
