/*
 * Adds a rating prompt request to every visible-again callback of its subclasses.
 */
package com.valsanor.officeedu.fragment;

public abstract class RatingBaseFragment extends BaseFragment {

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        //在Fragment显示的时候，询问用户是否要评价一下
        getBaseActivity().confirmGoAppStoreRating();
    }
}
