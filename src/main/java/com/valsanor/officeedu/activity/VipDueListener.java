/*
 * Sets the VIP due text of CoinChangeActivity2 each time the gold info header loads an account.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.main.view.GoldInfoView;
import com.valsanor.officeedu.model.entity.UserAccount;

class VipDueListener implements GoldInfoView.OnLoadListener {

    final CoinChangeActivity2 activity;

    VipDueListener(CoinChangeActivity2 activity) {
        this.activity = activity;
    }


    @Override
    public void onLoad(UserAccount account) {

        // A null account or a non-VIP account clears the text. Otherwise, a due date D shows as
        // "（VIP到期时间：D）".
        if (account != null && account.vipInfo().isVip()){

            activity.vipDueText.text("（VIP到期时间："+ account.vipInfo().vipDueDate()+"）");
        }else {
            activity.vipDueText.text("");
        }
    }
}
