/*
 * Plays a course's videos for a course id passed in the start intent and keeps the player, the
 * outline fragment and the saved play record in step. onInit binds the player and services and
 * sets needsLoad, so the first onResume calls loadData, which asks the chat service for the lesson
 * with a LoadResultCallback. play(session, item) uses the course and the cached auth result to
 * decide whether an ad step comes first. play(session, item, progress) does the actual switch with
 * 1-based numbers, while sessionIndex and itemIndex hold the 0-based position that
 * updateSwitchPlayer reads.
 */
package com.valsanor.cadedu.page;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.Jzvd;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.widget.HeaderViewPager;
import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.CadeduApplication;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.fragment.LessonDetailFragment;
import com.valsanor.cadedu.fragment.LessonOutlineFragment;
import com.valsanor.cadedu.data.entity.AuthResult;
import com.valsanor.cadedu.data.entity.CourseInfo;
import com.valsanor.cadedu.data.entity.CourseItem;
import com.valsanor.cadedu.data.entity.CourseSession;
import com.valsanor.cadedu.data.entity.OrderInfo;
import com.valsanor.cadedu.model.PlayRecord;
import com.valsanor.cadedu.main.widget.MQVideoPlayer;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.callback.Stateful;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;
import m.query.widget.tab.MQTabBarLayout;

/**
 * 课程播放页面
 */
public class LessonPlayerActivity2 extends ReviewBaseActivity {

    /**
     * 启动页面
     */
    public static void start(BaseActivity2 activity, String courseId) {
        Intent intent = new Intent(activity, LessonPlayerActivity2.class);
        // Stored under KEY_LESSON_ID, the key getId reads.
        intent.putExtra("KEY_LESSON_ID", courseId);
        activity.startActivityAnimate(intent);
    }

    /**
     * 界面元素
     */
    @MQBindElement(R.id.tv_resource)
    GoldElement resourceView;
    @MQBindElement(R.id.tab_bar_main)
    GoldElement tabBarView;
    @MQBindElement(R.id.player_main)
    GoldElement playerBox;
    @MQBindElement(R.id.rl_ad_container_box)
    GoldElement adContainer;
    /**
     * The HeaderViewPager wrapper; onInit pads its top by the status bar height and play scrolls
     * it back to the top.
     */
    @MQBindElement(R.id.scrollableLayout)
    GoldElement scrollableView;

    int pageCount = 0;
    /**
     * Set on the first loadData so that only that call passes true as the reload flag to
     * loadLesson.
     */
    boolean dataLoaded = false;
    /**
     * Set by onInit and cleared by the first onResume, so the initial load with the dialog runs
     * once per created page.
     */
    boolean needsLoad = false;

    /**
     * 课程对象
     */
    CourseInfo course;

    /**
     * 回放处理接口
     */
    Stateful videoService;

    /**
     * 播放器对象
     */
    MQVideoPlayer videoPlayer;

    /**
     * Fragment页面
     */
    LessonDetailFragment lessonPresenter;
    /**
     * initFragments needs both fragments and the course set, so it does nothing until all three
     * exist. It then hands the course to both and, when the saved record has a session and item
     * above zero, resumes that video with the record's current time multiplied by 1000 as the
     * start offset.
     */
    LessonOutlineFragment outlinePresenter;

    /**
     * 获取传递过来的参数
     */
    String getId() {
        return getIntent().getStringExtra("KEY_LESSON_ID");
    }

    /**
     * 初始化Fragmetn页面
     */
    void initFragments() {
        //判断Fragment是否为空
        if (lessonPresenter != null
                && outlinePresenter != null
                && course != null) {
            //课时信息
            lessonPresenter.setLesson(course);
            //课程大纲
            outlinePresenter.setCourse(course);

            //播放进度
            PlayRecord record = course.getPlayRecord();

            //进度不为空
            if (record != null
                    && record.getSession() > 0
                    && record.getItem() > 0) {
                //播放对应视频
                play(
                        record.getSession(),
                        record.getItem(),
                        (int) record.getCurrTime() * 1000
                );
            }
        }
    }

    /**
     * 初始化部分
     */
    int sessionIndex = 0;
    /**
     * sessionIndex and itemIndex are 0-based, unlike the 1-based numbers play takes; play(2, 3)
     * stores 1 and 2.
     */
    int itemIndex = 0;
    /**
     * Sets the cover image from course.getImage, sets up the first item of the first session on
     * the player when both lists are non-empty, and registers the switch listener. course must
     * already be set.
     */
    void initVideoPlayer() {
        //Activity销毁，停止操作
        if (isFinishing()) {
            return;
        }

        //缩略图
        MQElement thumbElement = $.element(videoPlayer.thumbImageView);
        thumbElement.adjustViewBounds(true);
        thumbElement.scaleType(ImageView.ScaleType.CENTER_CROP);
        thumbElement.loadImageFadeIn(course.getImage());

        //默认播放第一个视频
        if (course.getSessions() != null
                && course.getSessions().size() > 0
                && course.getSessions().get(0).getItems() != null
                && course.getSessions().get(0).getItems().size() > 0) {

            // The first item's URL goes through the application's proxy before setUp, the same
            // path play uses for later items.
            CourseItem item = course.getSessions().get(0).getItems().get(0);

            //视频缓存处理，获取播放地址
            String url = CadeduApplication.getProxy($.getContext()).getProxyUrl(item.getUrl());

            //设置播放地址
            videoPlayer.setUp(url, course.getTitle(), 0);

            //设置session和item
            sessionIndex = 0;
            itemIndex = 0;
            // With both indices at 0, the previous button is turned off.
            updateSwitchPlayer();
        }

        //播放切换事件
        videoPlayer.setOnSwitchPlayListener(new VideoPlayerListener(this));
    }

    /**
     * 变更上一节/下一节按钮状态
     */
    void updateSwitchPlayer() {
        // Previous is off only at session 0 item 0, and next is off only at the last item of the
        // last session. Example: with two sessions and three items in the second, position 1 and 2
        // turns next off. When course is set, its sessions list and the current session's items
        // must be non-null.
        $.util().log().debug(LessonPlayerActivity2.class, "updateSwitchPlayer");
        //判断是否为空
        if (course != null) {
            //判断是否存在上一节
            if (sessionIndex == 0
                    && itemIndex == 0) {
                //不存在上一节
                videoPlayer.setHasPrevious(false);

                //[测试] 打印
                $.util().log().debug(LessonPlayerActivity2.class, "setHasPrevious false");
            } else {
                //存在上一节
                videoPlayer.setHasPrevious(true);

                //[测试] 打印
                $.util().log().debug(LessonPlayerActivity2.class, "setHasPrevious true");
            }

            //判断是否存在下一节
            if (sessionIndex == course.getSessions().size() - 1
                    && itemIndex == course.getSessions().get(sessionIndex).getItems().size() - 1) {
                //没有下一节
                videoPlayer.setHasNext(false);

                //[测试] 打印
                $.util().log().debug(LessonPlayerActivity2.class, "setHasNext false");
            } else {
                //存在下一节
                videoPlayer.setHasNext(true);

                //[测试] 打印
                $.util().log().debug(LessonPlayerActivity2.class, "setHasNext true");
            }
        }
    }

    /**
     * 加载数据
     */
    void loadData(boolean ad) {
        /**
         * 标签栏监听
         */
        tabBarView.toView(MQTabBarLayout.class)
                .setTabBarLayoutListener(new TabListener(this));

        /**
         * 加载对话框
         */
        if (ad) {
            // Only a caller passing true gets the loading dialog; onResume does so for the first
            // load.
            $.openLoading();
        }

        /**
         * 数据加载接口
         */
        boolean reloadAd = false;
        if (!dataLoaded) {
            //数据已经加载
            dataLoaded = true;

            // reloadAd is true only on the very first loadData, since dataLoaded stays true
            // afterwards.
            reloadAd = true;
        }

        //执行加载
        ApiServiceFactory.create($)
                .newChatService()
                .loadLesson(
                        getId(),
                        reloadAd,
                        new LoadResultCallback(this, ad)
                );
    }

    /**
     * 界面信息处理
     */
    public void openAd() {
        //关闭广告页面
        adContainer.visible(View.GONE);

        //授权结果
        AuthResult result = ApiServiceFactory.create($)
                .newCacheHelper()
                .getAuthResult();

        //判断課程是否需要购买
        if (course.isNeedBuy()
                || (result != null
                && result.isShowAd())) {
            // The ad container is always hidden first; videoService is released only when the
            // course needs buying or the cached auth result asks for ads.
            videoService.release();
        }
    }

    /**
     * 播放事件
     */
    public void play(int session, int item) {
        //授权结果
        AuthResult result = ApiServiceFactory.create($)
                .newCacheHelper()
                .getAuthResult();

        // There are three cases. A course to be bought with the play ad flag on stops if the
        // current order is valid, and otherwise shows the ad step. With no auth result, or with
        // either ad flag off, the video plays from 0. Otherwise, for a course not to be bought
        // with both flags on, the ad step runs before playing.
        if ((course.isNeedBuy()
                && result != null
                && result.isShowPlayAd())) {
            //订单信息
            OrderInfo order = ApiServiceFactory.create($)
                    .newRequestService()
                    .currentPage();

            //判断是否存在订单信息
            if (order != null && order.isValid()) {
                // A valid order returns without playing anything.
                return;
            }
        } else if (result == null
                || !result.isShowAd()
                || !result.isShowPlayAd()) {
            //直接播放视频
            play(
                    session,
                    item,
                    0
            );
            return;
        }

        //显示广告界面
        showAdAfterPlay(
                session,
                item
        );
    }

    /**
     * 播放某一节
     */
    public void play(int session, int item, int progress) {
        //Activity销毁，停止操作
        if (isFinishing()) {
            return;
        }

        /**
         * 遍历重新赋值
         */
        if (course.getSessions() == null) {
            // With no sessions, nothing is reset or played.
            return;
        }
        for (CourseSession courseSession : course.getSessions()) {
            // Clears every playing flag first so that only the chosen item is marked.
            if (courseSession.getItems() == null) continue;
            for (CourseItem courseItem : courseSession.getItems()) {
                //重置播放状态
                courseItem.setPlaying(false);
            }
        }

        /**
         * 参数判断处理
         */
        if (course.getSessions() != null
                && course.getSessions().size() >= session
                && course.getSessions().get(session - 1).getItems() != null
                && course.getSessions().get(session - 1).getItems().size() >= item) {
            //视频项目
            CourseItem currItem = course.getSessions().get(session - 1).getItems().get(item - 1);

            //判断课时是否锁定
            if (currItem.isLocked()) {
                //提示信息
                $.toast("本节课需要解锁后才可以继续观看！");

                //停止操作
                return;
            } else {
                //设置session/item
                sessionIndex = session - 1;
                // Numbers are 1-based here: session 2, item 3 reads sessions[1].items[2] and
                // stores indices 1 and 2 before updateSwitchPlayer recomputes the buttons. A
                // locked item only shows a toast and returns, leaving every item's playing flag
                // false.
                itemIndex = item - 1;

                //变更上一节/下一节按钮状态
                updateSwitchPlayer();
            }

            //设置为true
            currItem.setPlaying(true);

            //更新目录列表
            if (outlinePresenter != null) {
                // Notifying the session adapter redraws the outline so the newly flagged item
                // shows as playing.
                if (outlinePresenter.getSessionAdapter() != null) {
                    //更新适配器
                    outlinePresenter.getSessionAdapter().notifyDataSetChanged();
                }
            }

            //视频缓存处理，获取播放地址
            String url = CadeduApplication.getProxy($.getContext()).getProxyUrl(currItem.getUrl());

            //设置播放地址
            videoPlayer.setUp(url, currItem.getTitle(), 0);

            //播放进度
            videoPlayer.seekToInAdvance = progress;

            //开启播放视频
            videoPlayer.startVideo();

            /**
             * 课程学习进度
             */
            ApiServiceFactory.create($)
                    .newAccountService()
                    .addRecord(getId());

            //记录用户的学习进度
            PlayRecord record = course.getPlayRecord();

            //对象不为空
            if (record != null) {
                //播放进度
                record.saveSession(session);
                // The record keeps the 1-based session and item as passed in, the same values
                // initFragments later checks for being above zero.
                record.saveItem(item);
                record.saveImage(course.getImage());
                record.saveTitle(course.getTitle());
                record.saveItemTitle(currItem.getTitle());
                // Play time is stamped with the current time from $'s date utility.
                record.savePlayTime($.util().date().time());
            }

            //滚动到顶部
            scrollableView.toView(HeaderViewPager.class)
                    .scrollTo(0, 0);
        }
    }

    /**
     * 打开广告后播放视频
     */
    void showAdAfterPlay(int session, int item) {
        //打开广告
        openAd();

        //直接播放视频
        play(
                session,
                item,
                0
        );
    }

    /**
     * 界面信息处理
     */
    void updateOutline() {
        // Re-sends the course to the outline fragment only when both exist.
        if (outlinePresenter != null) {
            if (course != null) {
                outlinePresenter.setCourse(course);
            }
        }
    }

    /**
     * 界面信息处理
     */
    void updateNeedBuy() {
        //判断服务状态
        if (!videoService.isActive()) {
            //打开广告
            openAd();
        } else if (!course.isNeedBuy()) {
            //授权结果判断
            AuthResult result = ApiServiceFactory.create($)
                    .newCacheHelper()
                    .getAuthResult();

            //判断結果的有效性
            if (result == null || !result.isShowAd()) {
                //关闭广告页面
                adContainer.visible(View.GONE);
            }
        }

        //需要购买
        if (course.isNeedBuy()) {
            // Ad state is handled first: an inactive videoService opens the ad path, while an
            // active one with a course not to be bought hides the ad container unless the auth
            // result asks for ads. A course to be bought shows the lesson count text and stops
            // here.
            resourceView.text("本课程共" + course.getLessonCount() + "节课，开通VIP后可观看全部课程");
            return;
        }
        boolean hasAuthor;
        // Any exception while reading the course info, such as a null info object, is printed and
        // leaves the resource text unchanged.
        try {
            hasAuthor = $.util().str().isNotBlank(course.getInfo()
                    .getValue());
        } catch (Exception e) {
            //异常堆栈
            e.printStackTrace();
            return;
        }
        // A blank info value clears the text instead of showing the lecturer label.
        resourceView.text(hasAuthor ? "讲师：" + course.getInfo().getValue() : "");
    }

    /**
     * 点击backspace按钮
     */
    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the page stays open.
        if (Jzvd.backPress()) {
            return;
        }

        super.onBackPressed();
    }

    /**
     * 暂停播放
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume go through the player library's static hooks so playback follows the
        // page lifecycle.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();

        /**
         * 加载数据
         */
        if (needsLoad) {
            // loadData(true) opens the dialog; clearing needsLoad keeps later resumes from loading
            // again.
            loadData(true);
            needsLoad = false;
        }
    }

    /**
     * 资源释放
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All player instances are reset before page end is reported with the code used in onInit.
        Jzvd.resetAllVideos();

        /**
         * 设置界面加载信息
         */
        ApiServiceFactory.create($)
                .newSettingsService()
                .onPageEnd("100", "进入视频页面");
    }

    /**
     * 加载布局文件
     */
    @Override
    protected int onLayout() {
        return R.layout.activity_lesson_player;
    }

    /**
     * 布局参数设置
     */
    @Override
    protected void onInit() {
        /**
         * 沉侵式状态栏
         */
        ImmersionBar.with(this)
                .barColor(R.color.colorBlackCun)
                .statusBarDarkFont(false)
                .init();

        /**
         * 布局padding设置
         */
        scrollableView
                .toView()
                .setPadding(
                        0,
                        $.statusHeight(),
                        0,
                        0
                );

        /**
         * 播放器对象
         */
        videoPlayer = playerBox.toView(MQVideoPlayer.class);

        /**
         * 设置界面加载信息
         */
        ApiServiceFactory.create($)
                .newSettingsService()
                .onPageStart("100", "进入视频页面");

        /**
         * 视频服务
         */
        videoService = ApiServiceFactory.create($)
                .newSessionService();

        // Loading waits for onResume, which reads this flag.
        needsLoad = true;
    }
}
