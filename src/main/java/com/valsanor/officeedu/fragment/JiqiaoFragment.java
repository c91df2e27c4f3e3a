/*
 * Swipeable tip deck tab. onInit restores the selected tip id, sets the title, configures the card
 * stack and requests the first batch, then attaches the share, filter and collect handlers.
 * CardLoadCallback creates or extends adapter. CardSwipeListener calls initCard when three cards
 * remain, and the filter sheet listeners change currentJiqiaoId, clear adapter and reload. Helper
 * classes read and write these package-private fields directly.
 */
package com.valsanor.officeedu.fragment;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.net.api.ResourceApi;
import com.valsanor.officeedu.app.GoldInfoElement;
import com.valsanor.officeedu.coin.task.TipsAdapter;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.StackFrom;

import m.query.annotation.MQBindElement;
import m.query.dialog.MQActionSheetDialog;
import m.query.main.MQElement;

public class JiqiaoFragment extends BaseFragment {

    ResourceApi jiqiaoService;

    /**
     * Null until the first batch arrives and again after a filter switch; share and collect clicks
     * are ignored while it is null.
     */
    TipsAdapter adapter;
    CardStackLayoutManager layoutManager;

    MQActionSheetDialog filterDialog;

    //当前技巧分类ID
    String currentJiqiaoId ="91";

    @MQBindElement(R.id.cv_main)
    GoldInfoElement cardStackView;

    @MQBindElement(R.id.iv_share)
    GoldInfoElement shareButton;

    @MQBindElement(R.id.iv_collection)
    GoldInfoElement collectButton;

    @MQBindElement(R.id.iv_filter)
    GoldInfoElement filterButton;

    @MQBindElement(R.id.rl_jiqiao_box)
    GoldInfoElement jiqiaoBox;

    @Override
    public int onLayout() {
        return R.layout.fragment_tab_jiqiao;
    }

    /**
     * Fetches a batch for currentJiqiaoId but never touches adapter itself. Callers decide whether
     * results replace or extend the deck by nulling adapter first.
     */
    final void initCard() {

        //加载技巧列表
        ServiceFactory.createFactory($).lessonApi().loadTips(currentJiqiaoId, new CardLoadCallback(this));
    }

    private void initCardLayoutManager() {
        layoutManager = new CardStackLayoutManager(getContext(), new CardSwipeListener(this));
        layoutManager.setVisibleCount(3);
        layoutManager.setTranslationInterval(6.0f);
        layoutManager.setScaleInterval(0.95f);
        layoutManager.setSwipeThreshold(0.3f);
        // Max degree 0 keeps cards unrotated while dragged; FREEDOM together with both scroll
        // flags lets cards be swiped in any direction.
        layoutManager.setMaxDegree(0.0f);
        layoutManager.setStackFrom(StackFrom.Bottom);
        layoutManager.setDirections(Direction.FREEDOM);
        layoutManager.setCanScrollHorizontal(true);
        layoutManager.setCanScrollVertical(true);

        cardStackView.toView(CardStackView.class).setLayoutManager(layoutManager);
    }

    void initNav() {
        String title="OFFICE小技巧";
        // An id with no matching branch keeps the default "OFFICE小技巧" title.
        if(currentJiqiaoId.equals("91")){
            title="OFFICE小技巧";
        }
        if(currentJiqiaoId.equals("78")){
            title="Excel小技巧";
        }
        if(currentJiqiaoId.equals("67")){
            title="PPT小技巧";
        }
        if(currentJiqiaoId.equals("87")){
            title="Word小技巧";
        }

        getBaseActivity().showNavBar(title, false);
        getBaseActivity().getNavBar().hideShadow();
    }

    @Override
    public void onInit(MQElement removalManager) {
        jiqiaoService= ServiceFactory.createFactory($).resourceApi();
        // A stored id from an earlier filter choice overrides the field default; a blank or
        // missing value falls back to "91".
        currentJiqiaoId=$.prop("CURRENT_JIQIAO_ID",String.class);
        if($.util().str().isBlank(currentJiqiaoId)){
            currentJiqiaoId="91";
        }

        initNav();
        initCardLayoutManager();

        // Only this first load opens loading, while CardLoadCallback closes it after every batch.
        getBaseActivity().openLoading();

        initCard();
        //分享按钮
        shareButton.click(new ShareClickListener(this));
        //过滤池按钮
        filterButton.click(new FilterClickListener(this));
        //收藏按钮
        collectButton.click(new CollectClickListener(this));

    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        initNav();
    }

}
