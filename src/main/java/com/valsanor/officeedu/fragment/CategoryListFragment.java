/*
 * Paged article list for one category. instance stores the category id, and onInit sets up a
 * vertical RecyclerView and an MQRefreshManager. load requests the page and page size the manager
 * reports. ListLoadCallback feeds each result back into the manager, and RefreshListener2 calls
 * load again for pull-to-refresh and load-more.
 */
package com.valsanor.officeedu.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.net.api.LessonApi;
import com.valsanor.officeedu.app.GoldInfoElement;
import com.valsanor.officeedu.coin.task.ArticleListAdapter;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;
import m.query.manager.MQRefreshManager;

public class CategoryListFragment extends RatingBaseFragment {

    int categoryId;

    int pageSize=10;

    LessonApi categoryService;

    MQRefreshManager<ArticleListAdapter> refreshManager;

    @MQBindElement(R.id.rv_list)
    GoldInfoElement listElement;

    /**
     * Sets the id directly on the field; a fragment built without it gets the fallback id in
     * onInit.
     */
    public static CategoryListFragment instance(int categoryId) {
        CategoryListFragment fragment = new CategoryListFragment();
        fragment.categoryId = categoryId;
        return fragment;
    }

    @Override
    public int onLayout() {
        return R.layout.fragment_category_list;
    }

    /**
     * showLoading is true only for the first load from onInit. refresh is carried through
     * ListLoadCallback to loadData or error.
     */
    void load(boolean showLoading, final boolean refresh) {

        if (showLoading) {
            $.openLoading();
        }

        categoryService.loadArticleList(categoryId+"",-1, refreshManager.getPage(), refreshManager.getPageSize(), new ListLoadCallback(this, showLoading, refresh));
    }

    @Override
    public void onInit(MQElement viewManager) {
        if(categoryId==0){
            categoryId=Integer.parseInt("16");
        }

        categoryService= ServiceFactory.createFactory($).lessonApi();

        LinearLayoutManager layoutManager = new LinearLayoutManager($.getContext());
        listElement.toRecycleView().setLayoutManager(layoutManager);

        refreshManager = $.createRefreshManager(ArticleListAdapter.class, listElement, pageSize, new RefreshListener2(this));
        refreshManager.getAdapter().setHideType(true);
        refreshManager.getAdapter().setHideTag(true);
        load(true, true);
    }

}
