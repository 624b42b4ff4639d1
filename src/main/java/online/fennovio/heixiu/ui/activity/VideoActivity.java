/*
 * Full-screen vertical video feed of one user's posts, started with a list, position, page size
 * and owner id from the intent. Paging through the VerticalViewPager updates the header, releases
 * the old player and, once scrolling settles on a new page, starts playback there and steers the
 * preload manager by scroll direction. Reaching the last page requests the next server page and
 * appends it. Praise, comment and delete actions go through the presenter with shared fields such
 * as did and state, whose results come back to the matching result callbacks.
 */
package online.fennovio.heixiu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.ui.adapter.base.OnItemClickListener;
import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.StringUtil;
import com.andy.fast.util.bus.Bus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.CommentBean;
import online.fennovio.heixiu.bean.CommentResult;
import online.fennovio.heixiu.bean.DynamicBean;
import online.fennovio.heixiu.bean.DynamicResult;
import online.fennovio.heixiu.bean.DynamicsResult;
import online.fennovio.heixiu.bean.StringResult;
import online.fennovio.heixiu.ui.adapter.VideoAdapter;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.ImageUtil;
import online.fennovio.heixiu.util.PreloadManager;
import online.fennovio.heixiu.util.ResUtil;
import online.fennovio.heixiu.util.dialog.CommentDialog;
import online.fennovio.heixiu.util.dialog.HintAlertDialog;
import online.fennovio.heixiu.view.presenter.VideoPresenter;
import online.fennovio.heixiu.view.view.VideoView;
import online.fennovio.heixiu.widget.JZVDVideoView;
import online.fennovio.heixiu.widget.VerticalViewPager;

public class VideoActivity extends BaseBussActivity<VideoView, VideoPresenter> implements VideoView {

    @BindView(R.id.viewPager)
    VerticalViewPager viewPager;
    @BindView(R.id.ll_trash_can)
    LinearLayout mIvTrashCan;
    @BindView(R.id.cir_head)
    CircleImageView mCirHead;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_location)
    TextView tv_location;
    private HintAlertDialog mHintAlertDialog;
    /**
     * Caller-supplied code read in initView; on a successful delete it decides which bus events
     * are posted: one for 1, two for 2, none otherwise.
     */
    private int mRequestCode;

    VideoAdapter adapter;
    /**
     * Posts received through the intent; adapter.add appends later pages, and header text and
     * video URLs are read from it by page index.
     */
    List<DynamicBean> list;
    private PreloadManager mPreloadManager;
    /**
     * True when the last scroll moved toward lower indices; passed to the preload manager so it
     * preloads in the direction of travel.
     */
    private boolean mIsReverseScroll;
    /**
     * Index whose video was last started by startPlay; compared with mCurrentPosition to tell
     * whether the settled page needs new playback.
     */
    private int mPlayingPosition;

    int mCurrentPosition;
    private JZVDVideoView mCurrentVideoView;
    /**
     * Set by onPause so that onResume restarts playback only after a pause.
     */
    private boolean isPlayResume;

    CommentDialog commentDialog;
    List<CommentBean> commentList;
    /**
     * Comment page sent with each comment request; reset to 1 on refresh, after sending and on
     * dismiss, and incremented by load-more.
     */
    private int commentPage=1;

    /**
     * uid is the feed owner; parentUid, rootId and replyParentId describe the current reply target
     * and return to "" and 0 for a top-level comment.
     */
    String uid, parentUid = "";
    /**
     * did is the post id used by the praise, comment-list and send calls; rid is only ever 0 here;
     * state is the praise value sent and later read by praiseResult.
     */
    int did, rootId, replyParentId, rid, state, praiseType;

    /**
     * Praise checkbox from the most recently clicked item; praiseResult writes the updated count
     * into it.
     */
    CheckBox cb_praise;

    /**
     * Last page number that returned data; page is rolled back to it when a request comes back
     * empty.
     */
    private int mCurrentPage;

    /**
     * Page size from the intent, sent as pageSize when loading more posts.
     */
    private int size;

    @Override
    protected void initView() {
        super.initView();
        // page is inherited; its starting value is recorded as the last good page before any
        // load-more.
        mCurrentPage = page;
        mRequestCode = getIntent().getIntExtra("requestCode", 0);
        mPreloadManager = PreloadManager.getInstance(this);
        uid = getIntent().getStringExtra("uid");
        list = (List<DynamicBean>) getIntent().getSerializableExtra("list");
        mCurrentPosition = getIntent().getIntExtra("position", 0);
        size = getIntent().getIntExtra("size", 0);
        //判断是否是自己的上传的
        if (uid.equals(DataUtil.getUserDetail().getUid())) {
            mIvTrashCan.setVisibility(View.VISIBLE);
        } else {
            mIvTrashCan.setVisibility(View.GONE);
        }

        mIvTrashCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm dialog is built once and reused; its listener reads mCurrentPosition
                // when confirm is pressed, so it deletes whichever post is showing then.
                if (mHintAlertDialog == null){
                    mHintAlertDialog = new HintAlertDialog(_context,3).setConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Map<String,Object>params = getParams_2();
                            params.put("did",list.get(mCurrentPosition).getId());
                            presenter.getDeleteDynamicState(getHeader(),params);
                        }
                    });
                }
                mHintAlertDialog.show();
            }
        });

        adapter = new VideoAdapter(_context, list, group -> new VideoAdapter.VideoHolder(new OnItemClickListener<DynamicBean>() {
            @Override
            public void onItemClick(View view, DynamicBean bean, int position, Object... obj) {
                switch (view.getId()) {
                    case R.id.cb_praise:
                        cb_praise = view.findViewById(R.id.cb_praise);
                        // The praise value is derived from the box's new checked state;
                        // praiseResult later adds a like when it equals 1 and removes one
                        // otherwise.
                        state = ResUtil.getInteger(cb_praise.isChecked(), 2);
                        rid=0;
                        // The post id comes from the current page rather than the clicked bean's
                        // position, so actions apply to the post on screen.
                        did = adapter.getItem(mCurrentPosition).getId();
                        requestPraise();
                        break;
                    case R.id.tv_comment:
                        did = adapter.getItem(mCurrentPosition).getId();
                        requestComment();
                        break;
                    case R.id.tv_inform:
                        Bundle bundle = new Bundle();
                        bundle.putInt("did", bean.getId());
                        bundle.putInt("state", 1);
                        IntentUtil.startActivity(_context, InformActivity.class, bundle, _context.getResources().getString(R.string.inform));
                        break;
                }
            }
        }));
        viewPager.setAdapter(adapter);

        viewPager.setCurrentItem(mCurrentPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Scroll direction is inferred from the reported page index against the playing
                // page: scrolling back from page 3 reports 2, which is below 3, so reverse becomes
                // true.
                if (i > mPlayingPosition) {
                    mIsReverseScroll = false;
                } else if (i < mPlayingPosition) {
                    mIsReverseScroll = true;
                }
            }

            @Override
            public void onPageSelected(int i) {
                ImageUtil.loadHead(_context, list.get(i).getAvatar(), mCirHead, ResUtil.getBoolean(list.get(i).getGender()));
                tv_name.setText(list.get(i).getNickname());
                tv_location.setText(list.get(i).getCity());
                mCurrentPosition = i;
                // The previous player is released as soon as a new page is selected, before the
                // scroll settles and startPlay runs.
                if (mCurrentVideoView != null) {
                    mCurrentVideoView.release();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // Nothing changes when the pager settles back on the page already playing; this
                // also skips the load-more check below in that case.
                if (mCurrentPosition == mPlayingPosition) return;
                if (i == ViewPager.SCROLL_STATE_IDLE) {
                    // Playback is posted rather than run directly so it happens on a later turn of
                    // the main loop, after the pager has settled on the new page.
                    viewPager.post(() -> startPlay());
                    mPreloadManager.resumePreload(mCurrentPosition, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurrentPosition, mIsReverseScroll);
                }

                // Landing on the adapter's last item asks for the next server page; DynamicResult
                // restores page if nothing comes back.
                if (mCurrentPosition == adapter.getCount() - 1) {
                    page++;
                    requestDynamic();
                }

            }
        });

        ImageUtil.loadHead(_context, list.get(mCurrentPosition).getAvatar(), mCirHead, ResUtil.getBoolean(list.get(mCurrentPosition).getGender()));
        tv_name.setText(list.get(mCurrentPosition).getNickname());
        tv_location.setText(list.get(mCurrentPosition).getCity());
        // Starts the first video after the initial setCurrentItem has been applied, for the same
        // reason as the post in onPageScrollStateChanged.
        viewPager.post(() -> startPlay());

    }

    private void startPlay() {
        // Takes the player from the view the adapter reports as current, so it depends on the
        // pager having settled on mCurrentPosition.
        JZVDVideoView videoView = adapter.getCurrentItemView().findViewById(R.id.videoView);
        videoView.setUp(list.get(mCurrentPosition).getVideoUrl(), "");//在这里设置视频地址
        videoView.startVideo();
        // Recording the playing index and view lets later scroll events skip restarts and lets
        // page changes and onDestroy release this player.
        mPlayingPosition = mCurrentPosition;
        mCurrentVideoView = videoView;
    }

    @Override
    @OnClick({R.id.ll_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top:
                setResult(RESULT_OK);
                // Sets RESULT_OK before leaving so the caller can tell the screen was closed
                // through the top bar.
                onBackPressed();
                break;
        }
    }

    @Override
    protected VideoPresenter CreatePresenter() {
        return new VideoPresenter();
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_video;
    }

    @Override
    public void requestPraise() {
        Map<String, Object> params = getParams_2();
        params.put("did", did);
        params.put("rid", rid);
        params.put("state", state);
        // Sends the post id, rid and praise value set by the click handler; the response goes to
        // praiseResult.
        presenter.doPraise(getHeader(), params);
    }

    @Override
    public void praiseResult(StringResult result) {
        // Updates the cached bean locally instead of reloading; for example, with 10 likes and
        // state 1 the count becomes 11 and the checkbox shows "11".
        DynamicBean bean = adapter.getItem(mCurrentPosition);
        bean.setLikeState(ResUtil.getBoolean(state));
        if (state == 1) {
            bean.setLikeCount(bean.getLikeCount() + 1);
        } else {
            bean.setLikeCount(bean.getLikeCount() - 1);
        }
        adapter.replaceBean(mCurrentPosition,bean);
        cb_praise.setText(bean.getLikeCount()+"");
    }

    @Override
    public void requestComment() {
        // Requests top-level comments (rootId 0) for did at the current comment page; the response
        // arrives in commentResult.
        Map<String, Object> params = getParams(commentPage);
        params.put("id", did);
        params.put("rootId", 0);
        presenter.getComment(getHeader(), params);
    }

    @Override
    public void commentResult(CommentResult result) {
        List<CommentBean> beans = result.getData();
        setDataToView(beans);
    }

    private void setDataToView(List<CommentBean> beans) {
        // The first result creates and shows the dialog with the post's comment count in its
        // title; later results for refresh or load-more are handed to the open dialog with the
        // current page.
        if (commentDialog == null) {
            commentDialog = new CommentDialog(_context, "评论（" + adapter.getItem(mCurrentPosition).getCommentCount() + "）", beans, commentPage, new CommentDialog.DialogListener() {
                @Override
                public void onRefresh() {
                    commentPage = 1;
                    requestComment();
                }

                @Override
                public void onLoadMore() {
                    commentPage++;
                    requestComment();
                }

                @Override
                public void onItemOclick(View view, CommentBean bean, int position, Object... obj) {
                    switch (view.getId()) {
                        case R.id.tv_more:
                            Bundle bundle = new Bundle();
                            bundle.putInt("did", did);
                            bundle.putSerializable("CommentBean", bean);
                            IntentUtil.startActivity(_context, CommentActivity.class, bundle, "评论详情");
                            break;
                        default:
                            // Replying to a top-level comment uses its id both as the thread root
                            // and as the direct parent.
                            rootId = bean.getId();
                            parentUid = bean.getUid();
                            replyParentId = bean.getId();
                            // The dialog's click contract passes the input field as obj[0] for
                            // top-level items and as obj[2] for sub-items.
                            EditText editText = (EditText) obj[0];
                            editText.setHint("回复 @" + bean.getNickname());
                            ShowInputMethod(editText);
                            break;
                    }
                }

                @Override
                public void onSubItemOclick(View view, CommentBean bean, int position, Object... obj) {
                    switch (view.getId()) {
                        default:
                            // A reply to a sub-comment stays in the same thread: the root is the
                            // sub-comment's root and the parent is the sub-comment itself.
                            rootId = bean.getRootId();
                            parentUid = bean.getUid();
                            replyParentId = bean.getId();
                            EditText editText = (EditText) obj[2];
                            editText.setHint("回复 @" + bean.getNickname());
                            ShowInputMethod(editText);
                            break;
                    }
                }

                @Override
                public void send(String text) {
                    // did is refreshed from the current page before sending, in case it was last
                    // set elsewhere.
                    did = adapter.getItem(mCurrentPosition).getId();
                    sendComment(text);
                    HideInputMethod();
                }

                @Override
                public void dismiss() {
                    commentDialog.dismiss();
                    // Nulling the dialog and resetting the page and reply target means the next
                    // comment request opens a fresh dialog for a top-level comment.
                    commentDialog = null;
                    commentPage = 1;
                    parentUid = "";
                    rootId = 0;
                    replyParentId = 0;
                }
            });
            commentDialog.show();
        } else {
            commentDialog.loadData(beans, commentPage);
        }
    }

    @Override
    public void sendComment(String replyContent) {
        // Empty text is rejected with a toast and no request is sent.
        if (StringUtil.isEmpty(replyContent)) {
            showToast(ToastMode.SHORT, "评论内容不能为空！");
            return;
        }
        Map<String, Object> params = getParams_2();
        // The post id goes in commentId; an empty parentUid with zero ids posts a top-level
        // comment, otherwise a reply to the chosen comment.
        params.put("commentId", did);
        params.put("parentUid", parentUid);
        params.put("replyContent", replyContent);
        params.put("replyParentId", replyParentId);
        params.put("rootId", rootId);
        presenter.sendComment(getHeader(), params);
    }

    @Override
    public void sendCommentResult(StringResult result) {
        // After a send, the reply target is cleared and the input reset, then the list reloads
        // from page 1 so the new comment appears.
        parentUid = "";
        rootId = 0;
        replyParentId = 0;
        commentDialog.getEt_comment().setHint("发布评论:");
        commentDialog.getEt_comment().setText("");
        showToast(ToastMode.SHORT, result.getMessage());
        commentPage = 1;
        requestComment();
    }

    @Override
    public void requestDynamic() {
        Map<String, Object> params = getParams(page);
        params.put("pageSize", size);
        params.put("uid", uid);
        // Requests the next page of the feed owner's posts with the original page size and a fixed
        // state value of 2.
        params.put("state", 2);
        presenter.getDynamic(getHeader(), params);
    }

    @Override
    public void DynamicResult(DynamicsResult result) {
        List<DynamicBean> beans = result.getData();
        // A non-empty page is appended and becomes the last good page; an empty one rolls page
        // back, e.g. requesting page 3 and getting nothing sets page back to 2 so the next attempt
        // asks for 3 again.
        if (!StringUtil.isEmpty(beans)){
            adapter.add(beans);
            mCurrentPage = page;
        }else {
            page = mCurrentPage;
        }

    }

    @Override
    public void setDeleteDynamicState(DynamicResult result) {
        // Only result code 0 counts as a successful delete; any other code leaves the screen open.
        if (result.getCode()==0){
            if (mRequestCode == 1) {
                Bus.obtain().post("return_dynamic_details_video_fragment");
            } else if (mRequestCode == 2) {
                Bus.obtain().post("return_dynamic_details_video_fragment");
                Bus.obtain().post("return_dynamic_details_activity");
            }
            onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the player only when a pause came first, then clears the flag so later resumes
        // do not resume it again.
        if (isPlayResume) {
            JZVDVideoView.goOnPlayOnResume();
            isPlayResume = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVDVideoView.goOnPlayOnPause();
        isPlayResume = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending preloads and releases the last started player when the activity goes away.
        mPreloadManager.cancelAll();
        mCurrentVideoView.release();
    }
}
