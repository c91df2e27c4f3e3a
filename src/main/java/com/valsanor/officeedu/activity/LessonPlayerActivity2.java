/*
 * Plays a course's videos. launch passes the lesson id, and the first onResume calls loadData,
 * which requests the lesson through flagSetter with LessonDetailCallback. Fragments, player and
 * previous/next buttons are all driven from lessonData. play(session, item, time) takes 1-based
 * numbers, marks the chosen item, stores 0-based sessionIndex/itemIndex for updateSwitchPlayer,
 * starts the proxied video and saves the position to the PlayRecord. A "100" analytics event spans
 * onInit to onDestroy.
 */
package com.valsanor.officeedu.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.Jzvd;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.widget.HeaderViewPager;
import com.valsanor.officeedu.R;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.app.GoldInfoElement;
import com.valsanor.officeedu.app.OfficeEduApp;
import com.valsanor.officeedu.model.entity.ArticleBeanHolder;
import com.valsanor.officeedu.model.bean.CatalogLesson;
import com.valsanor.officeedu.model.bean.ConfigBean;
import com.valsanor.officeedu.model.entity.CourseStatus;
import com.valsanor.officeedu.model.bean.LessonSection;
import com.valsanor.officeedu.fragment.LessonDetailFragment;
import com.valsanor.officeedu.fragment.LessonOutlineFragment;
import com.valsanor.officeedu.main.widget.MQVideoPlayer;
import com.valsanor.officeedu.model.realm.PlayRecord;
import com.valsanor.officeedu.net.api.StateHolder;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;
import m.query.widget.tab.MQTabBarLayout;

public class LessonPlayerActivity2 extends AppRatingActivity {

    @MQBindElement(R.id.scrollableLayout)
    GoldInfoElement scrollableLayout;

    @MQBindElement(R.id.player_main)
    GoldInfoElement playerContainer;

    @MQBindElement(R.id.tab_bar_main)
    GoldInfoElement tabBar;

    @MQBindElement(R.id.rl_ad_container_box)
    GoldInfoElement adContainer;

    @MQBindElement(R.id.tv_resource)
    GoldInfoElement resourceText;

    /**
     * Reset by openAd under some conditions; updateNeedBuy checks isReady() to decide whether to
     * call openAd.
     */
    StateHolder adManager;

    ConfigBean lessonData;
    MQVideoPlayer videoPlayer;

    //初始化fragment
    LessonDetailFragment outlineAdapter;
    /**
     * Both fragment fields, together with lessonData, must be non-null before initFragments or
     * updateOutline do anything.
     */
    LessonOutlineFragment sessionPanel;


    int retryCount = 0;
    /**
     * Makes only the first loadData call pass isFirst = true.
     */
    boolean firstLoadDone = false;

    /**
     * Set in onInit and cleared on the next onResume, so loadData(true) runs once after init
     * instead of on every resume.
     */
    boolean pendingLoad = false;
    public static void launch(BaseActivity2 activity,String id) {
        //开启Activity
        Intent intent = new Intent(activity, LessonPlayerActivity2.class);
        intent.putExtra("KEY_LESSON_ID",id);
        activity.startActivityAnimate(intent);
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_lesson_player;
    }

    String getId(){
        return getIntent().getStringExtra("KEY_LESSON_ID");
    }

    @Override
    protected void onInit() {
        //设置状态栏
        ImmersionBar
                .with(this)
                .barColor(R.color.colorBlackCun)
                .statusBarDarkFont(false)
                .init();
        // Top padding equals the status bar height, so the scrollable content starts below the
        // status bar.
        scrollableLayout.toView().setPadding(0, $.statusHeight(),0, 0);
        videoPlayer = playerContainer.toView(MQVideoPlayer.class);
        //统计进入视频页面
        ServiceFactory.createFactory($).settingsApi().startEvent("100","进入视频页面");
        adManager = ServiceFactory.createFactory($).stateHolder();
        pendingLoad = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Jzvd's pause and resume calls are paired with the activity lifecycle, so playback
        // follows it.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();

        /**
         * 首次显示页面时加载数据
         */
        if(pendingLoad){
            loadData(true);
            pendingLoad = false;
        }
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the player has consumed the back press and the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all players before ending the "100" event opened in onInit.
        Jzvd.releaseAllVideos();
        //统计离开视频页面
        ServiceFactory.createFactory($).settingsApi().endEvent("100","进入视频页面");
    }


    //初始化fragment信息
    void initFragments(){
        // Any of the three may still be unset, so the method does nothing until all of them exist.
        if (outlineAdapter==null) return;
        if (sessionPanel==null) return;
        if (lessonData==null) return;

        outlineAdapter.setLesson(lessonData);
        sessionPanel.setLesson(lessonData);

        //播放记录
        PlayRecord record = lessonData.getPlayRecord();
        if(record==null){
            return;
        }

        // Only a record with both numbers above 0 is resumed, since play() treats them as 1-based.
        // The cast binds before the multiply: a stored time of 12.7 becomes 12, then 12000.
        if(record.getSession()>0 && record.getItem()>0){
            int time = (int)record.getCurrTime() * 1000;
            play(record.getSession(),record.getItem(),time);
        }
    }

    //初始化视频参数
    void initVideoPlayer(){
        // Returns when the activity is closing, because the lesson data can arrive late.
        if(isFinishing()) return;

        //设置缩略图-图片
        MQElement thumbImage = $.element(videoPlayer.thumbImageView);
        thumbImage.adjustViewBounds(true);
        thumbImage.scaleType(ImageView.ScaleType.CENTER_CROP);
        thumbImage.loadImageFadeIn(lessonData.getImage());

        //设置第一个视频地址
        if(lessonData.getSections()!=null && lessonData.getSections().size()>0 && lessonData.getSections().get(0).getItems()!=null && lessonData.getSections().get(0).getItems().size()>0){
            //获取代理链接
            String proxyUrl = OfficeEduApp.getProxy($.getContext()).getProxyUrl(lessonData.getSections().get(0).getItems().get(0).getVideoUrl());
            //设置播放地址-第一个
            videoPlayer.setUp(proxyUrl, lessonData.getTitle(), 0);

            //设置上下节视频-事件
            sessionIndex = 0;
            // These indices are 0-based, unlike play(). Position (0,0) hides Previous.
            itemIndex = 0;
            updateSwitchPlayer();
        }
        //上一节、下一节视频-事件
        videoPlayer.setOnSwitchPlayListener(new VideoPlayListener(this));
    }

    /**
     * 0-based position of the current item. It is written by initVideoPlayer and by play() (which
     * subtracts 1), and read by updateSwitchPlayer.
     */
    int sessionIndex = 0;
    int itemIndex = 0;
    /**
     * Previous is hidden only at (0,0), and Next only on the last item of the last section.
     * Expects getSections() to be non-null and the indices to be in range.
     */
    void updateSwitchPlayer(){
        $.util().log().debug(LessonPlayerActivity2.class,"updateSwitchPlayer");
        // Example with two sections of 3 and 2 items: (0,0) hides only Previous, (0,2) shows both,
        // and (1,1) hides only Next.
        if(lessonData!=null) {


            //设置上一节
            if(sessionIndex == 0 && itemIndex == 0){
                //第一节隐藏，上一节
                videoPlayer.setHasPrevious(false);
                $.util().log().debug(LessonPlayerActivity2.class,"setHasPrevious false");
            }
            else {
                //设置显示上一节
                videoPlayer.setHasPrevious(true);
                $.util().log().debug(LessonPlayerActivity2.class,"setHasPrevious true");
            }

            //设置下一节
            if(sessionIndex == lessonData.getSections().size() - 1 &&
                    itemIndex == lessonData.getSections().get(sessionIndex).getItems().size() - 1){
                //最后一节，隐藏下一节
                videoPlayer.setHasNext(false);
                $.util().log().debug(LessonPlayerActivity2.class,"setHasNext false");
            }
            else {
                //设置显示下一节
                videoPlayer.setHasNext(true);
                $.util().log().debug(LessonPlayerActivity2.class,"setHasNext true");
            }
        }
    }

    //加载数据
    void loadData(boolean autoPlay){
        //设置切换事件
        tabBar.toView(MQTabBarLayout.class).setTabBarLayoutListener(new LessonTabListener(this));

        //加载loading
        if(autoPlay)$.openLoading();

        //默认加载详情、课程信息
        boolean isFirst = false;
        // isFirst is true only on the first call for this activity instance; every later call
        // passes false.
        if(!firstLoadDone){
            firstLoadDone = true;
            isFirst = true;
        }
        // The autoPlay flag is handed to LessonDetailCallback together with the request.
        ServiceFactory.createFactory($).flagSetter().loadLessonDetail(getId(), isFirst, new LessonDetailCallback(this, autoPlay));
    }

    //隐藏广告区域
    public void openAd(){
        // The container is always hidden first. adManager.reset() then runs when lessonData.B() is
        // true, or otherwise when the account config exists and its b() is true. lessonData must
        // be non-null here.
        adContainer.visible(View.GONE);
        ArticleBeanHolder detail = ServiceFactory.createFactory($).accountStore().getConfig();
        if (lessonData.B()){
            adManager.reset();
        }
        else if (detail!=null && detail.b()){
            adManager.reset();
        }
    }

    //加载购买课程信息
    void updateNeedBuy(){

        //检查是否已加载广告
        if (!adManager.isReady()){
            //加载广告
            openAd();
        }
        else if (!lessonData.B()) {
            // Reached only when adManager is ready and lessonData.B() is false. The container is
            // hidden unless the config exists and its b() is true.
            ArticleBeanHolder detail = ServiceFactory.createFactory($).accountStore().getConfig();

            //隐藏广告
            if (detail == null || !detail.b()) {
                adContainer.visible(View.GONE);
            }
        }

        if(lessonData.B()){
            // Example: a lesson count of 12 gives 本课程共12节课，开通VIP后可观看全部课程. In this case the author
            // line is not shown.
            resourceText.text(new StringBuilder().append("本课程共").append(lessonData.getLessonCount()).append("节课，开通VIP后可观看全部课程").toString());
            return;
        }

        boolean hasAuthor;
        // Any exception from the author lookup, such as a null author, leaves resourceText
        // unchanged and ends the method.
        try {
            hasAuthor = $.util().str().isNotBlank(lessonData.getAuthor().getName());
        }
        catch (Exception e){
            e.printStackTrace();
            return;
        }
        // A blank author name clears the text.
        resourceText.text(hasAuthor ? "讲师：" + lessonData.getAuthor().getName() : "");
    }
    //加载大纲信息
    void updateOutline(){
        // Sends the current lessonData to the outline fragment only; nothing happens until both
        // exist.
        if(sessionPanel==null){
            return;
        }
        if(lessonData==null){
            return;
        }
        sessionPanel.setLesson(lessonData);
    }

    //播放视频
    public void play(int session, int item){
        // This is the gate before playing from position 0. When lessonData.B() and the config's
        // c() are true, nothing plays for a user whose h() is true, and every other user goes
        // through showAdAfterPlay. Otherwise, config b() and c() together also route through
        // showAdAfterPlay. All remaining cases, including a null config, play directly.
        ArticleBeanHolder detail = ServiceFactory.createFactory($).accountStore().getConfig();
        if (lessonData.B() && detail!=null && detail.c()){
                CourseStatus user =  ServiceFactory.createFactory($).courseApi().getUserInfo();
                //用户状态判断
                if (user!=null && user.h()){
                return;
                }
                showAdAfterPlay(session,item);
                return;
         }
        if ((detail!=null && detail.b()) && detail.c()){
            showAdAfterPlay(session,item);
            return;
         }
        //直接播放
        play(session,item,0);
    }
    //在播放之前，播放广告
    void showAdAfterPlay(final int session, final int item){
        // openAd runs first; playback at position 0 starts as soon as it returns.
        openAd();
        //从头播放
        play(session,item,0);

    }

    //播放视频-切换上次播放
    public void play(int session, int item, int time){
        //页面销毁前关闭动作
        if(isFinishing()){
            return;
        }

        //判断是否有章节
        if(lessonData.getSections()==null){
            return;
        }
        //取消选中所有的子项
        for (LessonSection item1:lessonData.getSections()){
            // Sections without items are skipped. Every other item is deselected, so at most one
            // item is selected after this call.
            if(item1.getItems()==null) continue;
            for (CatalogLesson item2:item1.getItems()){
                item2.setSelected(false);
            }
        }
        //判断session是否越界
        if(lessonData.getSections().size()<session){
            // session is 1-based. With 3 sections, 3 is accepted and maps to index 2, while 4
            // returns here. The next check applies the same rule to item.
            return;
        }
        //判断item是否越界
        if(lessonData.getSections().get(session-1).getItems()==null || lessonData.getSections().get(session-1).getItems().size()<item){
            return;
        }

        //获取课程
        CatalogLesson itemView = lessonData.getSections().get(session-1).getItems().get(item-1);

        //判断是否需要解锁
        if(itemView.c()){
            // For an item whose c() is true, the indices stay as they were and nothing plays.
            $.toast("本节课需要解锁后才可以继续观看！");
            return;
        }

        //设置选中
        itemView.setSelected(true);

        // Stored 0-based for updateSwitchPlayer: session 2, item 3 become indices 1 and 2.
        sessionIndex = session - 1;
        itemIndex = item - 1;
        //设置上下一节事件
        updateSwitchPlayer();

        //更新适配器
        if(sessionPanel!=null){
            // The outline list is redrawn so the new selection is visible.
            RecyclerView.Adapter adapter = sessionPanel.getSessionAdapter();
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }
        }


        //设置播放地址
        String proxy = OfficeEduApp.getProxy($.getContext()).getProxyUrl(itemView.getVideoUrl());
        // The URL is passed through OfficeEduApp's proxy before setUp. The start position is
        // assigned after setUp and before startVideo; time 0 plays from the beginning.
        videoPlayer.setUp(proxy,itemView.getName(),0);
        //播放进度
        videoPlayer.seekToInAdvance = time;
        videoPlayer.startVideo();

        //记录详情
        ServiceFactory.createFactory($).lessonApi().addHit(getId());

        //保存记录
        PlayRecord record = lessonData.getPlayRecord();
        // Without a PlayRecord nothing is saved. Otherwise the 1-based session and item are
        // stored, which are the numbers initFragments reads back into play().
        if(record!=null){
            record.saveSession(session);
            record.saveItem(item);
            record.saveImage(lessonData.getImage());
            record.saveTitle(lessonData.getTitle());
            record.saveItemTitle(itemView.getName());
            record.savePlayTime($.util().date().time());
        }
        //回到顶部
        scrollableLayout.toView(HeaderViewPager.class).scrollTo(0,0);
    }
}
