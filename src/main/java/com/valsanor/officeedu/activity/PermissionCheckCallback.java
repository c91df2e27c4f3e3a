/*
 * Runs after the config load. If the call succeeded and the returned holder is valid, it checks
 * the storage-write and phone-state permissions. If either is denied, it shows an alert whose
 * click requests both through PermissionRequestListener. Nothing happens on failure, on an invalid
 * holder, or when both permissions are granted.
 */
package com.valsanor.officeedu.activity;

import android.Manifest;
import android.content.pm.PackageManager;

import com.valsanor.officeedu.model.entity.ArticleBeanHolder;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.account.callback.ResultCallback;

class PermissionCheckCallback implements ResultCallback {

    final MainActivity mainActivity;

    PermissionCheckCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onResult(CallResult result) {
        if (!result.isSuccess())
            return;


        if (result.getData(ArticleBeanHolder.class).isValid()) {

            String[] permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
            };


            boolean needCheck = false;
            // Stops at the first denied permission. For example, storage granted and phone state
            // denied gives needCheck true.
            for (int i = 0, n = permissions.length; i < n; i++) {

                int checkResult = android.support.v4.content.ContextCompat.checkSelfPermission(mainActivity.$.getContext(), permissions[i]);
                if (checkResult == PackageManager.PERMISSION_DENIED) {
                    needCheck = true;
                    break;
                }
            }

            // The count in the message comes from the array length, here 2.
            if (needCheck)
                mainActivity.$.alert("您需要同意获得" + permissions.length + "项系统权限，才可以正常使用哦", new PermissionRequestListener(this, permissions));

        }
    }


}
