/*
 * MQElement subtype used by the @MQBindElement fields on the coin screens, and registered in
 * OfficeEduApp. toGoldInfoView returns the wrapped view as a GoldInfoView when it is one and null
 * otherwise, so callers must know the bound view's type.
 */
package com.valsanor.officeedu.app;

import android.view.View;

import com.valsanor.officeedu.main.view.GoldInfoView;

import m.query.main.MQElement;

public class GoldInfoElement extends MQElement {

    public GoldInfoElement(View targetView) {
        super(targetView);
    }


    public GoldInfoView toGoldInfoView(){
        if (this.toView() instanceof GoldInfoView){
            return this.toView(GoldInfoView.class);
        }

        return null;
    }
}
