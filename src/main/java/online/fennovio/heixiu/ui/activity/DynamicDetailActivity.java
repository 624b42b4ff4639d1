/*
 * Shows one dynamic (a post) and a paged list of its comments, and lets the user like, comment,
 * reply and delete. The post includes its author header, text, images, and like and comment
 * counts, and each comment can carry nested replies. initData reads "did" and starts
 * requestDynamic and requestComment. The presenter answers through dynamicResult, commentResult,
 * sendCommentResult, praiseResult and setDeleteDynamicState. Shared fields carry context from a
 * click to its asynchronous result: praiseType, state, rid, position and subPosition tell
 * praiseResult what to update. rootId, replyParentId and parentUid decide what sendComment posts.
 */
package online.fennovio.heixiu.ui.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.PageUtil;
import com.andy.fast.util.StringUtil;
import com.andy.fast.util.ViewUtil;
import com.andy.fast.util.bus.Bus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.CommentBean;
import online.fennovio.heixiu.bean.CommentResult;
import online.fennovio.heixiu.bean.DynamicBean;
import online.fennovio.heixiu.bean.DynamicResult;
import online.fennovio.heixiu.bean.StringResult;
import online.fennovio.heixiu.ui.adapter.CommentAdapter;
import online.fennovio.heixiu.ui.adapter.ImageAdapter;
import online.fennovio.heixiu.ui.adapter.ReplyAdapter;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.DateUtil;
import online.fennovio.heixiu.util.ImageUtil;
import online.fennovio.heixiu.util.ResUtil;
import online.fennovio.heixiu.util.dialog.HintAlertDialog;
import online.fennovio.heixiu.view.presenter.DynamicDetailPresenter;
import online.fennovio.heixiu.view.view.DynamicDetailView;
import online.fennovio.heixiu.widget.MenuView;

/**
 * @Description: 动态详情
 */

public class DynamicDetailActivity extends BaseBussActivity<DynamicDetailView, DynamicDetailPresenter> implements DynamicDetailView {

    @Override
    protected DynamicDetailPresenter CreatePresenter() {
        return new DynamicDetailPresenter();
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_dynamic_detail;
    }

    @BindView(R.id.cb_praise)
    CheckBox cb_praise;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.rv_images)
    RecyclerView rv_images;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Id of the dynamic, read from the intent extra "did" (0 if missing). Every request in this
     * class sends it.
     */
    int did;
    int rid;
    /**
     * Like flag sent with a praise request. praiseResult treats 1 as a like and any other value as
     * an unlike.
     */
    int state;
    /**
     * Says what the pending like targets: 1 is the dynamic itself, 2 is the top-level comment at
     * position, 3 is the reply at subPosition in replyAdapter.
     */
    int praiseType;
    int position;
    int subPosition;
    /**
     * rootId, replyParentId and parentUid are set by tapping a comment or a reply. Sending a
     * comment and tapping tv_comment reset them, which makes the next send a top-level comment.
     */
    int rootId;
    int replyParentId;
    CommentAdapter commentAdapter;
    /**
     * Not built here. It is taken from the payload of the most recent like click on a reply.
     */
    ReplyAdapter replyAdapter;
    DynamicBean bean;
    String parentUid = "";
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_gender_age)
    TextView tv_gender_age;
    @BindView(R.id.tv_time_city)
    TextView tv_time_city;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.tv_content)
    TextView tv_content;
    MenuView menuView;
    @BindView(R.id.ll_trash_can)
    LinearLayout mLlTrashCan;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_comment_list)
    TextView tv_comment_list;
    private HintAlertDialog mHintAlertDialog;
    /**
     * Read from the intent extra "requestCode" (default 0). After a delete, it chooses which bus
     * events are posted.
     */
    private int mRequestCode;

    @Override
    protected void initView() {
        super.initView();
        mRequestCode = getIntent().getIntExtra("requestCode", 0);
        mLlTrashCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog is built on the first tap and reused after that. Its
                // confirm button sends the delete request for did.
                if (mHintAlertDialog == null) {
                    mHintAlertDialog = new HintAlertDialog(_context, 3)
                            .setConfirmClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Map params = getParams_2();
                                    params.put("did", did);
                                    presenter.getDeleteDynamicState(getHeader(), params);
                                }
                            });
                }
                mHintAlertDialog.show();
            }
        });
        ViewUtil.initList(_context, recyclerView, ViewUtil.Model.VERTICAL, 16);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads the dynamic as well as page 1 of the comments, so the header
                // counts update too. Load-more fetches only the next comment page.
                page = 1;
                requestDynamic();
                requestComment();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                requestComment();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // did must be set before the two requests, because both put it in their params.
        did = getIntent().getIntExtra("did", 0);
        requestDynamic();
        requestComment();
    }

    @Override
    @OnClick({R.id.btn_send, R.id.cb_praise, R.id.tv_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                sendComment();
                break;
            case R.id.cb_praise:
                // The CheckBox has already toggled when the click arrives, so isChecked is the new
                // state. rid 0 marks the dynamic rather than a comment as the target.
                state = ResUtil.getInteger(cb_praise.isChecked(), 2);
                rid = 0;
                praiseType = 1;
                requestPraise();
                break;
            case R.id.tv_comment:
                // Clears any reply target so the next send posts a new top-level comment.
                parentUid = "";
                rootId = 0;
                replyParentId=0;
                et_comment.setHint("发布评论:");
                et_comment.setText("");
                ShowInputMethod(et_comment);
                break;
        }
    }

    @Override
    public void requestDynamic() {
        Map params = getParams_2();
        params.put("did", did);
        presenter.getDynamic(getHeader(), params);
    }

    @Override
    public void dynamicResult(DynamicResult result) {
        bean = result.getData();
        initTopData(bean);
    }

    @Override
    public void requestComment() {
        Map params = getParams(page);
        params.put("id", did);
        // rootId 0 asks for the top level of the thread. Replies sent from this screen carry a
        // parent comment's id as rootId instead.
        params.put("rootId", 0);
        presenter.getComment(getHeader(), params);
    }

    @Override
    public void commentResult(CommentResult result) {
        setDataToView((List<CommentBean>) result.getData());
    }

    @Override
    public void sendComment() {
        // An empty input is rejected locally and no request is sent.
        if (StringUtil.isEmpty(et_comment.getText().toString())) {
            showToast(ToastMode.SHORT, "评论内容不能为空！");
            return;
        }
        Map params = getParams_2();
        // The commentId key carries the dynamic's id. For example, replying to reply 42 under
        // comment 7 sends rootId 7 and replyParentId 42. A plain comment sends 0, 0 and an empty
        // parentUid.
        params.put("commentId", did);
        params.put("parentUid", parentUid);
        params.put("replyContent", et_comment.getText().toString());
        params.put("replyParentId", replyParentId);
        params.put("rootId", rootId);
        presenter.sendComment(getHeader(), params);
    }

    @Override
    public void sendCommentResult(StringResult result) {
        // After a successful send, the reply target is cleared and page 1 is reloaded so the new
        // comment appears at once.
        parentUid = "";
        rootId = 0;
        replyParentId=0;
        et_comment.setHint("发布评论:");
        et_comment.setText("");
        showToast(ToastMode.SHORT, result.getMessage());
        page = 1;
        requestComment();
    }

    @Override
    public void requestPraise() {
        Map params = getParams_2();
        params.put("did", did);
        params.put("rid", rid);
        params.put("state", state);
        presenter.doPraise(getHeader(), params);
    }

    @Override
    public void praiseResult(StringResult result) {
        // The dynamic's like count is read back from the checkbox text that initTopData set. For
        // example, "12" with state 1 becomes "13", and with any other state becomes "11".
        Integer integer = Integer.valueOf(cb_praise.getText().toString());
        if (praiseType == 1) {
            if (state == 1) {
                cb_praise.setText(integer + 1 + "");
            } else {
                cb_praise.setText(integer - 1 + "");
            }
        } else if (praiseType == 2) {
            // Updates the comment bean at the position captured at click time, then hands it back
            // through replaceBean.
            if (state == 1) {
                CommentBean item = commentAdapter.getItem(position);
                item.setLikeTotal(item.getLikeTotal() + 1);
                item.setLikeState(true);
                commentAdapter.replaceBean(position, item);
            } else {
                CommentBean item = commentAdapter.getItem(position);
                item.setLikeTotal(item.getLikeTotal() - 1);
                item.setLikeState(false);
                commentAdapter.replaceBean(position, item);
            }
        } else if (praiseType == 3) {
            // Uses the replyAdapter and subPosition captured when the reply's like was tapped. Any
            // later like click overwrites them.
            if (state == 1) {
                CommentBean item = replyAdapter.getItem(subPosition);
                item.getAllReplyResult();
                item.setLikeTotal(item.getLikeTotal() + 1);
                item.setLikeState(true);
                replyAdapter.replaceBean(subPosition, item);
            } else {
                CommentBean item = replyAdapter.getItem(subPosition);
                item.setLikeTotal(item.getLikeTotal() - 1);
                item.setLikeState(false);
                replyAdapter.replaceBean(subPosition, item);
            }
        }
    }

    @Override
    public void setDeleteDynamicState(DynamicResult result) {
        // requestCode 1 posts one bus event and 2 posts both events; any other value posts none.
        // In every case the screen then closes.
        if (mRequestCode == 1) {
            Bus.obtain().post("return_dynamic_details_fragment");
        } else if (mRequestCode == 2) {
            Bus.obtain().post("return_dynamic_details_fragment");
            Bus.obtain().post("return_dynamic_details_activity");
        }
        onBackPressed();
    }

    public void initTopData(DynamicBean item) {
        ImageUtil.loadHead(_context, item.getAvatar(), iv_head, ResUtil.getBoolean(item.getGender()));
        tv_name.setText(item.getNickname());
        tv_content.setText(item.getContent());
        // The delete control is shown only when the post's uid equals the signed-in user's uid.
        if (item.getUid().equals(DataUtil.getUserDetail().getUid())) {
            mLlTrashCan.setVisibility(View.VISIBLE);
        } else {
            mLlTrashCan.setVisibility(View.GONE);
        }
        String images = item.getImagesUrl();
        cb_praise.setText(item.getLikeCount() + "");
        cb_praise.setChecked(item.isLikeState());
        tv_comment.setText(item.getCommentCount() + "");
        tv_comment_list.setText("评论（" + item.getCommentCount() + "）");
        tv_time_city.setText(DateUtil.time(item.getCreateTime()) + " · " + item.getCity());

        // The image list comes from splitting imagesUrl on commas. One URL uses the single
        // ImageView; two or four URLs use a 2-column grid; any other count uses 3 columns. An
        // empty list leaves both views unchanged.
        List<String> strings = StringUtil.getSListFromString(",", images);
        int size = strings.size();
        if (!StringUtil.isEmpty(strings)) {
            if (size == 1) {
                iv_image.setVisibility(View.VISIBLE);
                rv_images.setVisibility(View.GONE);
                ImageUtil.load(_context, strings.get(0), iv_image, true);
                iv_image.setOnClickListener(v -> StartPreviewActivity(_context, (ArrayList<String>) strings, 0));
            } else if (size == 2 || size == 4) {
                rv_images.setVisibility(View.VISIBLE);
                iv_image.setVisibility(View.GONE);
                ViewUtil.initGrid(_context, rv_images, 2, R.dimen.image_item_margin);
            } else {
                rv_images.setVisibility(View.VISIBLE);
                iv_image.setVisibility(View.GONE);
                ViewUtil.initGrid(_context, rv_images, 3, R.dimen.image_item_margin);
            }
            // Each grid cell opens the preview at its own index. For a single image, the adapter
            // is still set on the hidden grid.
            rv_images.setAdapter(new ImageAdapter(_context, strings, parent ->
                    new ImageAdapter.ViewHolder(_context, R.layout.adapter_image_item, parent, (view, integer, position1, payloads) -> StartPreviewActivity(_context, (ArrayList<String>) strings, position1))));
        }
        // Each tap on iv_more builds a new MenuView, and its report button only dismisses the
        // menu.
        iv_more.setOnClickListener(v -> {
            menuView = new MenuView(_context, v, R.layout.menu_dynamic, view ->
                    view.findViewById(R.id.btn_report).setOnClickListener(v1 -> menuView.dismiss()));
        });

        Drawable drawable;
        // getGender must be non-null. "男" selects the male icon, and every other value selects the
        // female one.
        if (item.getGender().equals("男")) {
            drawable = ResUtil.getDrawable(_context, R.mipmap.icon_care_for_man);
        } else {
            drawable = ResUtil.getDrawable(_context, R.mipmap.icon_care_for_woman);
        }
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the drawable is
        // sized to its minimum width and height here.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_gender_age.setCompoundDrawables(drawable, null, null, null);

        if (item.getGender().equals("男")) {
            tv_gender_age.setBackgroundResource(R.drawable.shape_blue_rectangle_9);
        } else {
            tv_gender_age.setBackgroundResource(R.drawable.shape_pink_rectangle_9);
        }
        tv_gender_age.setText(String.valueOf(item.getAge()));
    }

    /**
     * Opens ImagePreviewActivity, passing the URL list and the index to show first in a Bundle.
     */
    public static void StartPreviewActivity(Context context, ArrayList<String> imageUrls, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", imageUrls);
        bundle.putInt("position", position);
        IntentUtil.startActivity(context, ImagePreviewActivity.class, bundle, "");
    }

    private void setDataToView(List<CommentBean> data) {
        // The factory assigns commentAdapter as well as returning it, so praiseResult and the
        // reply handlers can reach the adapter later.
        PageUtil.page(_context, data, recyclerView, commentAdapter, page, () -> {
            commentAdapter = new CommentAdapter(_context, data, parent ->
                    new CommentAdapter.ViewHolder(_context, R.layout.adapter_dynamic_comment_item, parent, (view, bean, position, payloads) -> {
                        switch (view.getId()) {
                            case R.id.cb_praise:
                                CheckBox cb_praise = view.findViewById(R.id.cb_praise);
                                state = ResUtil.getInteger(cb_praise.isChecked(), 2);
                                rid = bean.getId();
                                praiseType = 2;
                                this.position = position;
                                requestPraise();
                                break;
                            case R.id.tv_more:
                                Bundle bundle = new Bundle();
                                bundle.putInt("did", did);
                                bundle.putSerializable("CommentBean", bean);
                                IntentUtil.startActivity(_context, CommentActivity.class, bundle, "评论详情");
                                break;
                            default:
                                // Replying to a top-level comment uses its id as both rootId and
                                // replyParentId.
                                rootId = bean.getId();
                                parentUid = bean.getUid();
                                replyParentId = bean.getId();
                                et_comment.setHint("回复 @" + bean.getNickname());
                                ShowInputMethod(et_comment);
                                break;
                        }
                    }, (view, bean, position, payloads) -> {
                switch (view.getId()) {
                    case R.id.cb_praise:
                        CheckBox cb_praise = view.findViewById(R.id.cb_praise);
                        state = ResUtil.getInteger(cb_praise.isChecked(), 2);
                        rid = bean.getId();
                        praiseType = 3;
                        // payloads: the reply adapter and the parent comment's position
                        replyAdapter = (ReplyAdapter) payloads[0];
                        subPosition = position;
                        requestPraise();
                        break;
                    default:
                        // Replying to a reply uses the parent comment's id as rootId and the
                        // tapped reply's own id as replyParentId.
                        rootId = commentAdapter.getItem((Integer) payloads[1]).getId();
                        parentUid = bean.getUid();
                        replyParentId = bean.getId();
                        et_comment.setHint("回复 @" + bean.getNickname());
                        ShowInputMethod(et_comment);
                        break;
                }

            }));
            return commentAdapter;
        });
    }

    @Override
    protected void insideTouch(MotionEvent ev) {

    }

    @Override
    public void hideView() {
        super.hideView();
        // Stopping both indicators here ends whichever of refresh or load-more started the
        // request.
        finishRefresh();
    }

    public void finishRefresh() {
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }

    @Override
    public Context getContext() {
        return this;
    }

}
