/*
 * Click listener tied to a CoinTaskAdapter2 whose onClick body is empty, so a tap on its element
 * does nothing.
 */
package com.valsanor.cadedu.app.adapter;

import m.query.main.MQElement;

class NoopClickListener implements MQElement.MQOnClickListener {

    final CoinTaskAdapter2 parent;

    NoopClickListener(CoinTaskAdapter2 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(MQElement e) {

    }
}
