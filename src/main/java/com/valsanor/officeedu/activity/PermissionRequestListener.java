/*
 * Alert click handler that asks the account store to request the whole permission list, including
 * any already granted. It passes an EmptyResultCallback, so the outcome is not acted on.
 */
package com.valsanor.officeedu.activity;

import m.query.module.alert.MQAlert;

import com.valsanor.officeedu.api.ServiceFactory;

class PermissionRequestListener implements MQAlert.MQOnClickListener {
    final String[] permissions;

    final PermissionCheckCallback parent;

    PermissionRequestListener(PermissionCheckCallback parent, String[] permissions) {
        this.parent = parent;
        this.permissions = permissions;
    }

    @Override
    public void onClick() {
        ServiceFactory.createFactory(parent.mainActivity.$).accountStore().requestPermissions(permissions, new EmptyResultCallback(this));
    }
}
