/*
 * Base for lazily loaded fragments. When the element is created, it asks the subclass for its
 * layout and animation flag. ElementReadyListener later binds the views and calls onInit, so
 * subclasses can rely on bound fields only from onInit onward.
 */
package com.valsanor.officeedu.fragment;

import android.support.v4.app.FragmentActivity;

import com.valsanor.officeedu.activity.AppRatingActivity;

import m.query.fragment.fragment.MQLazyFragment;
import m.query.main.MQElement;

/**
 * 懒加载Fragment的基类
 */
public abstract class BaseFragment extends MQLazyFragment {

    //声明抽象方法
    public abstract int onLayout();
    public abstract void onInit(MQElement viewElement);

    public boolean onAnimated() {
        return false;
    }

    @Override
    protected void onCreateElement() {
        super.onCreateElement();
        setMainElement(onLayout(),onAnimated(),new ElementReadyListener(this));
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
    }

    /**
     * Returns null when the hosting activity is not an AppRatingActivity, including before attach,
     * when getActivity yields null.
     */
    public AppRatingActivity getBaseActivity(){
        FragmentActivity activity=super.getActivity();
        if(activity instanceof AppRatingActivity){
            return ((AppRatingActivity)activity);
        }
        return null;
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }
}
