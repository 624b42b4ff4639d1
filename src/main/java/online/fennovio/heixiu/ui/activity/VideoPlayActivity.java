/*
 * Plays the video of one dynamic and shows its author, praise count and comments. initData reads a
 * DynamicBean and a video URL from the intent extras, starts playback and requests the first page
 * of comments. Praise toggles and comment sends go through VideoPlayPresenter, and the answers
 * come back in praiseResult, commentResult and sendCommentResult. The fields did, state, rid,
 * page, rootId, replyParentId and parentUid are shared between click handlers and result
 * callbacks, so each request's parameters come from the most recent click. The CommentDialog is
 * built on the first comment result, and later results are passed to it through loadData.
 */
package online.fennovio.heixiu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.CommentBean;
import online.fennovio.heixiu.bean.CommentResult;
import online.fennovio.heixiu.bean.DynamicBean;
import online.fennovio.heixiu.bean.StringResult;
import online.fennovio.heixiu.ui.adapter.CommentAdapter;
import online.fennovio.heixiu.ui.adapter.ReplyAdapter;
import online.fennovio.heixiu.util.ImageUtil;
import online.fennovio.heixiu.util.ResUtil;
import online.fennovio.heixiu.util.dialog.CommentDialog;
import online.fennovio.heixiu.view.presenter.VideoPlayPresenter;
import online.fennovio.heixiu.view.view.VideoPlayView;
import online.fennovio.heixiu.widget.JZVDVideoView;

/**
 * Describe:视频播放界面
 *
 */

public class VideoPlayActivity extends BaseBussActivity<VideoPlayView, VideoPlayPresenter> implements VideoPlayView {
    @BindView(R.id.jz_video)
    JZVDVideoView mJzVideo;
    @BindView(R.id.cir_head)
    CircleImageView mCirHead;
    @BindView(R.id.cb_praise)
    CheckBox cb_praise;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_comment)
    TextView tv_comment;

    /**
     * Id of the shown dynamic, copied from bean. It is sent as did for praise, as id when loading
     * comments and as commentId when sending.
     */
    int did;
    /**
     * Praise state sent to the server, derived from a checkbox's checked state; praiseResult
     * treats 1 as a praise added and any other value as a praise removed.
     */
    int state;
    /**
     * Target of a praise: 0 for the dynamic itself, or the praised comment's id.
     */
    int rid;
    int subPosition;

    @Override
    protected VideoPlayPresenter CreatePresenter() {
        return new VideoPlayPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        // The extras must be present and hold a serialized DynamicBean under "bean"; otherwise the
        // calls below on data or bean throw.
        Bundle data = getIntent().getExtras();
        bean = (DynamicBean) data.getSerializable("bean");
        ImageUtil.loadHead(_context, bean.getAvatar(), mCirHead, ResUtil.getBoolean(bean.getGender()));
        did = bean.getId();
        tv_name.setText(bean.getNickname());
        tv_location.setText(bean.getCity());
        // Counts are written as plain numbers so that praiseResult can parse the praise count back
        // from the checkbox text.
        cb_praise.setText(bean.getLikeCount() + "");
        cb_praise.setChecked(bean.isLikeState());
        tv_comment.setText(bean.getCommentCount() + "");
        String videoUrl = data.getString("video_url");
        JZVDVideoView.setVideoImageDisplayType(0);
        mJzVideo.setUp(videoUrl, "");
        mJzVideo.startVideo();
        //请求评论
        requestComment();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handled the key itself, for example by
        // leaving full screen, and the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is released whenever the activity pauses. startVideo is called only in
        // initData, so the video does not restart on its own when the activity resumes.
        Jzvd.releaseAllVideos();
    }

    @OnClick({R.id.ll_finsh, R.id.tv_inform, R.id.tv_comment, R.id.cb_praise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_finsh:
                onBackPressed();
                break;
            case R.id.tv_inform:
                IntentUtil.startActivity(_context, InformActivity.class, null, _context.getResources().getString(R.string.complaint_title));
                break;
            case R.id.tv_comment:
                // The dialog exists only after a comment result has arrived, so a tap before that
                // does nothing.
                if (commentDialog != null) {
                    commentDialog.show();
                }
                break;
            case R.id.cb_praise: //点赞
                // The checkbox has already flipped when the click arrives, so its new checked
                // state decides the state sent. rid 0 marks the praise as one on the dynamic.
                state = ResUtil.getInteger(cb_praise.isChecked(), 2);
                rid = 0;
                requestPraise();
                break;
        }
    }

    /**
     * 请求点赞
     */
    public void requestPraise() {
        Map<String, Object> params = getParams_2();
        params.put("did", did);
        params.put("rid", rid);
        params.put("state", state);
        presenter.doPraise(getHeader(), params);
    }

    @Override
    public void praiseResult(StringResult result) {
        // A praise on a comment (rid not 0) leaves the dynamic's counter alone.
        if (rid != 0) {
            return;
        }
        // The counter is changed locally from state and the result body is not read. For example,
        // text "12" with state 1 becomes "13", and with any other state it becomes "11".
        Integer count = Integer.valueOf(cb_praise.getText().toString());
        if (state == 1) {
            cb_praise.setText((count + 1) + "");
        } else {
            cb_praise.setText((count - 1) + "");
        }
    }

    /**
     * 请求评论
     */
    public void requestComment() {
        // rootId is always 0 here; sendComment instead sends the root of whatever reply target was
        // chosen.
        Map<String, Object> params = getParams(page);
        params.put("id", did);
        params.put("rootId", 0);
        presenter.getComment(getHeader(), params);
    }

    @Override
    public void commentResult(CommentResult result) {
        List<CommentBean> commentBeans = result.getData();
        setDataToView(commentBeans);
    }

    /**
     * 发送评论
     */
    public void sendComment(String message) {
        // An empty message is rejected with a toast and no request is sent.
        if (StringUtil.isEmpty(message)) {
            showToast(ToastMode.SHORT, "评论内容不能为空！");
            return;
        }
        Map<String, Object> params = getParams_2();
        params.put("commentId", did);
        // parentUid, replyParentId and rootId keep their defaults ("" and 0) for a direct comment,
        // or the values set by the dialog's reply clicks.
        params.put("parentUid", parentUid);
        params.put("replyContent", message);
        params.put("replyParentId", replyParentId);
        params.put("rootId", rootId);
        presenter.sendComment(getHeader(), params);
    }

    @Override
    public void sendCommentResult(StringResult result) {
        // The reply target is reset so the next send is a direct comment, and the list is reloaded
        // from page 1 so the new comment appears.
        parentUid = "";
        rootId = 0;
        replyParentId = 0;
        showToast(ToastMode.SHORT, result.getMessage());
        page = 1;
        requestComment();
    }

    int mPosition;
    DynamicBean bean;
    EditText mEditText;
    CommentDialog commentDialog;
    /**
     * Reply target for the next send. The empty string and 0 mean a comment on the dynamic itself.
     */
    String parentUid = "";
    int rootId;
    int replyParentId;
    int praiseType;
    CommentAdapter commentAdapter;
    ReplyAdapter replyAdapter;
    /**
     * Only the first call creates the dialog, and its title fixes the comment count from bean at
     * that moment. Later calls only pass the new list and the current page to loadData.
     */
    private void setDataToView(List<CommentBean> commentBeans) {
        if (commentDialog == null) {
            commentDialog = new CommentDialog(_context, "评论（" + bean.getCommentCount() + "）", commentBeans, page, new CommentDialog.DialogListener() {
                @Override
                public void onRefresh() {
                    // Refresh goes back to page 1. Load-more raises page before the request, so
                    // the result reaches loadData with the new page number.
                    page = 1;
                    requestComment();
                }

                @Override
                public void onLoadMore() {
                    page++;
                    requestComment();
                }

                @Override
                public void onItemOclick(View view, CommentBean commentBean, int position, Object... t) {
                    switch (view.getId()) {
                        case R.id.cb_praise: //评论点赞
                            CheckBox cb = view.findViewById(R.id.cb_praise);
                            // Praising a comment sets rid to that comment's id, so praiseResult
                            // then leaves the dynamic's counter unchanged.
                            state = ResUtil.getInteger(cb.isChecked(), 2);
                            rid = commentBean.getId();
                            praiseType = 2;
                            mPosition = position;
                            requestPraise();
                            break;
                        case R.id.tv_more: //查看评论详情
                            Bundle bundle = new Bundle();
                            bundle.putInt("did", did);
                            bundle.putSerializable("CommentBean", commentBean);
                            IntentUtil.startActivity(_context, CommentActivity.class, bundle, "评论详情");
                            break;
                        default: //回复评论
                            // Replying to a top-level comment uses its id as both the root and the
                            // direct parent. In this callback t[0] must be the input EditText.
                            rootId = commentBean.getId();
                            parentUid = commentBean.getUid();
                            replyParentId = commentBean.getId();
                            EditText editText = (EditText) t[0];
                            editText.setHint("回复 @" + commentBean.getNickname());
                            ShowInputMethod(editText);
                    }


                }

                @Override
                public void onSubItemOclick(View view, CommentBean commentBean, int position, Object... t) {
                    switch (view.getId()) {
                        case R.id.cb_praise: //评论点赞
                            CheckBox cb = view.findViewById(R.id.cb_praise);
                            state = ResUtil.getInteger(cb.isChecked(), 2);
                            rid = commentBean.getId();
                            praiseType = 3;
                            // For replies the extras are ordered: t[0] the ReplyAdapter, t[1] the
                            // parent comment's position, t[2] the EditText.
                            replyAdapter = (ReplyAdapter) t[0];
                            mPosition = (int) t[1];
                            requestPraise();
                            break;
                        default: //回复评论
                            // Replying to a reply keeps the thread's root from rootId while the
                            // reply itself becomes the direct parent.
                            rootId = commentBean.getRootId();
                            parentUid = commentBean.getUid();
                            replyParentId = commentBean.getId();
                            EditText editText = (EditText) t[2];
                            editText.setHint("回复 @" + commentBean.getNickname());
                            ShowInputMethod(editText);
                    }

                }

                @Override
                public void send(String content) {
                    sendComment(content);
                }

                @Override
                public void dismiss() {
                    // The dialog is dropped and the reply target is reset. The following
                    // requestComment rebuilds a fresh dialog through setDataToView when its result
                    // arrives.
                    commentDialog.dismiss();
                    commentDialog = null;
                    page = 1;
                    parentUid = "";
                    rootId = 0;
                    replyParentId = 0;
                    requestComment();
                }
            });
        } else {
            commentDialog.loadData(commentBeans, page);
        }

    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_video_play;
    }
}
