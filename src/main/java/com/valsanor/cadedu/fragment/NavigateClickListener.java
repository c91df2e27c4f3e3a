/*
 * Click handler that opens the collection screen through the owning fragment's base activity.
 */
package com.valsanor.cadedu.fragment;

import com.valsanor.cadedu.page.CollectionActivity;

import m.query.main.MQElement;

class NavigateClickListener implements MQElement.MQOnClickListener {

    final MyFragment owner;

    NavigateClickListener(MyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MQElement e) {
        CollectionActivity.openCollection(owner.getBaseActivity());
    }
}
