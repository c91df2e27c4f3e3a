/*
 * Tip card tab: onInit creates the service, sets up a swipeable card stack, requests the first
 * card batch and wires share and collect buttons that act on the card at the stack's top position.
 * CardListCallback fills or extends cardAdapter, and CardSwipeListener calls initCard again when
 * three cards remain. The adapter and layoutManager are therefore shared state read by all of
 * these listeners.
 */
package com.valsanor.cadedu.fragment;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.app.adapter.TipListAdapter;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.callback.ListCallback;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.StackFrom;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;

public class JiqiaoFragment extends BaseTabFragment
{
	@MQBindElement(R.id.rl_jiqiao_box)
	GoldElement jiqiaoBox;
	
	@MQBindElement(R.id.cv_main)
	GoldElement cardView;
	
	@MQBindElement(R.id.iv_share)
	GoldElement shareView;

    @MQBindElement(R.id.iv_collection)
	GoldElement collectView;
	
	/**
	 * Created in onInit; the click listeners still check it for null before reading the top
	 * position.
	 */
	CardStackLayoutManager layoutManager;
	
	/**
	 * Null until the first card response arrives; later responses append to it.
	 */
	TipListAdapter cardAdapter;
	
	ListCallback service;
	
	@Override
	public int onLayout()
	{
		return R.layout.fragment_tab_jiqiao;
	}

	@Override
	public void onInit(MQElement e)
	{
		service = ApiServiceFactory.create($).newCourseService();
		
		initNav();
		// Set up before the first fetch, so the adapter that CardListCallback creates lands on a
		// configured stack.
		initCardLayoutManager();
		
		getBaseActivity().openLoading();
		initCard();
		
        shareView.click(new JiqiaoShareClickListener(this));

        collectView.click(new CollectClickListener(this));
	}

 	/**
 	 * Each call fetches one more batch; CardListCallback decides whether to create or extend the
 	 * adapter.
 	 */
 	final void initCard() {
        ApiServiceFactory.create($).newAccountService().onLoaded("97", new CardListCallback(this));
	}
	
	private void initCardLayoutManager() {
		layoutManager = new CardStackLayoutManager(this.getContext(), new CardSwipeListener(this));
        layoutManager.setVisibleCount(3);
        layoutManager.setTranslationInterval(6.0f);
        layoutManager.setScaleInterval(0.95f);
        layoutManager.setSwipeThreshold(0.3f);
        layoutManager.setMaxDegree(0.0f);
        layoutManager.setStackFrom(StackFrom.Bottom);
		layoutManager.setDirections(Direction.FREEDOM);
        layoutManager.setCanScrollHorizontal(true);
        layoutManager.setCanScrollVertical(true);
        
		cardView.toView(CardStackView.class).setLayoutManager(layoutManager);
	}
	
	void initNav()
	{
		getBaseActivity().showNavBar("CAD小技巧", false);
		getBaseActivity().getNavBar().hideShadow();
	}

	@Override
	public void onUserVisible()
	{
		super.onUserVisible();
		
		initNav();
	}
	
	
}
