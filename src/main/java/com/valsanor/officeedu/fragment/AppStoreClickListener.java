/*
 * Opens this app's own store listing when tapped: it builds a market details URI from the package
 * name and starts a view intent, in a new task, through the fragment's base activity.
 */
package com.valsanor.officeedu.fragment;

import android.content.Intent;
import android.net.Uri;

import m.query.main.MQElement;

class AppStoreClickListener implements MQElement.MQOnClickListener {
    final MineFragment fragment;

    AppStoreClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(MQElement v) {
        Uri uri = Uri.parse("market://details?id=" + fragment.$.packageName());
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.getBaseActivity().startActivityAnimate(it);
    }
}
