/*
 * Click handler that opens the store page for this app. It builds a market: URI from the app's
 * package name and starts a view intent through the base activity.
 */
package com.valsanor.cadedu.fragment;

import android.content.Intent;
import android.net.Uri;

import m.query.main.MQElement;

class RateAppClickListener implements MQElement.MQOnClickListener {

    final MyFragment owner;

    RateAppClickListener(MyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MQElement e) {
        String link = "market://details?id=" + owner.$.packageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // The new-task flag lets the store app open in its own task instead of inside the app's
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.getBaseActivity().startActivityAnimate(intent);
    }
}
