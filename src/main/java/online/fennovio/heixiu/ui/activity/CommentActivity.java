/*
 * Shows one root comment taken from the intent, with a paged list of its replies below it, and
 * lets the user reply or like. Shared fields carry state from the click that starts an action to
 * the presenter callback that finishes it. parentUid and replyParentId choose whom a sent reply
 * targets, while rid, state, praiseType and position describe the pending like. Refresh and
 * load-more change page and call requestSubComment. subCommentResult passes each page to PageUtil
 * together with a factory for the adapter, and hideView stops both refresh animations.
 */
package online.fennovio.heixiu.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.util.PageUtil;
import com.andy.fast.util.StringUtil;
import com.andy.fast.util.ViewUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.CommentBean;
import online.fennovio.heixiu.bean.CommentResult;
import online.fennovio.heixiu.bean.StringResult;
import online.fennovio.heixiu.ui.adapter.ReplyAdapter;
import online.fennovio.heixiu.util.DateUtil;
import online.fennovio.heixiu.util.ImageUtil;
import online.fennovio.heixiu.util.ResUtil;
import online.fennovio.heixiu.view.presenter.CommentPresenter;
import online.fennovio.heixiu.view.view.CommentView;

public class CommentActivity extends BaseBussActivity<CommentView, CommentPresenter> implements CommentView {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time_city)
    TextView tv_time_city;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.cb_praise)
    CheckBox cb_praise;
    @BindView(R.id.tv_gender_age)
    TextView tv_gender_age;
    @BindView(R.id.rv_reply)
    RecyclerView rv_reply;
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    CommentBean bean;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    ReplyAdapter adapter;
    /**
     * did comes from the intent's "did" extra. It is sent as commentId when replying and as did
     * when liking. id and rootId are both the root comment's id. A praiseType of 1 means the like
     * targets the root; 2 means it targets the reply at position.
     */
    int did, id, rootId, state, rid, position, praiseType;
    String parentUid;
    int replyParentId;
    @BindView(R.id.et_comment)
    EditText et_comment;

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_comment;
    }

    @Override
    protected CommentPresenter CreatePresenter() {
        return new CommentPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        // The root card's reply preview and its "more" link are hidden on this screen; replies
        // appear in the list below instead.
        rv_reply.setVisibility(View.GONE);
        tv_more.setVisibility(View.GONE);
        ViewUtil.initList(_context, recyclerView, ViewUtil.Model.VERTICAL, 0, 0, R.color.transparent);//初始化列表
        //刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, and load-more advances page before its request, so
                // each request asks for the page that is shown next.
                page = 1;
                requestSubComment();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                requestSubComment();
            }
        });
    }

    @OnClick({R.id.btn_send, R.id.cb_praise, R.id.ll_root})
    @Override
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_root:
                // Tapping the root card points replies back at the root's author and id, the same
                // targets that initData sets.
                parentUid = bean.getUid();
                replyParentId = bean.getId();
                et_comment.setHint("回复 @楼主");
                ShowInputMethod(et_comment);
                break;
            case R.id.cb_praise:
                // By the time this runs, the checkbox has already toggled. ResUtil.getInteger maps
                // its new checked state to the state that is sent; praiseResult treats 1 as a like
                // and any other value as an unlike.
                state = ResUtil.getInteger(cb_praise.isChecked(), 2);
                rid = bean.getId();
                praiseType = 1;
                requestPraise();
                break;
            case R.id.btn_send:
                sendComment();
                break;
        }
    }


    @Override
    protected void initData() {
        super.initData();
        //数据处理
        bean = (CommentBean) getIntent().getSerializableExtra("CommentBean");
        ImageUtil.loadHead(_context, bean.getAvatar(), civ_head, ResUtil.getBoolean(bean.getGender()));
        rootId = bean.getId();
        tv_name.setText(bean.getNickname());
        cb_praise.setChecked(bean.isLikeState());
        cb_praise.setText(bean.getLikeTotal() + "");
        //性别图标
        Drawable drawable = ResUtil.getDrawable(_context, bean.getGender().equals("男") ? R.drawable.icon_flag_man : R.drawable.icon_flag_woman);
        // setCompoundDrawables draws a drawable only when it has bounds, so they are set here from
        // its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_gender_age.setCompoundDrawables(drawable, null, null, null);
        tv_gender_age.setText(" · " + bean.getAge());
        tv_content.setText(bean.getReplyContent());
        tv_time_city.setText(DateUtil.time(bean.getReplyTime()) + " · " + bean.getCity());

        // did defaults to 0 when the extra is missing.
        did = getIntent().getIntExtra("did", 0);

        //评论回复列表
        id = bean.getId();
        requestSubComment();
        //发送评论使用的变量
        parentUid = bean.getUid();
        replyParentId = bean.getId();
    }



    /**
     * 子回复列表
     */
    @Override
    public void requestSubComment() {
        Map<String, Object> params = getParams(page);
        params.put("id", id);
        params.put("rootId", rootId);
        presenter.getSubComment(getHeader(), params);
    }

    @Override
    public void subCommentResult(CommentResult result) {
        List<CommentBean> data = result.getData();
        // PageUtil gets the current adapter and a factory that builds a new ReplyAdapter and
        // assigns it to the field. Inside the row callback, bean and position refer to the row,
        // not to the fields of the same names. A tap on the row's like checkbox starts a like; any
        // other tap points replies at that row's author.
        PageUtil.page(_context, data, recyclerView, adapter, page,
                () -> adapter = new ReplyAdapter(_context, data, parent -> new ReplyAdapter.ViewHolder(_context, R.layout.adapter_dynamic_comment_reply_item, parent, (view, bean, position, args) -> {
                    if (view.getId() == R.id.cb_praise) {
                        state = ResUtil.getInteger(((CheckBox) view.findViewById(R.id.cb_praise)).isChecked(), 2);
                        rid = bean.getId();
                        praiseType = 2;
                        // The row index is copied into the field so that praiseResult can find the
                        // same row once the reply arrives.
                        CommentActivity.this.position = position;
                        requestPraise();
                    } else {
                        parentUid = bean.getUid();
                        replyParentId = bean.getId();
                        et_comment.setHint("回复 @" + bean.getNickname());
                        ShowInputMethod(et_comment);//输入法
                    }
                })));
    }


    /**
     * 发送评论
     */
    @Override
    public void sendComment() {
        // The check and the sent content both use the raw, untrimmed text.
        if (StringUtil.isEmpty(et_comment.getText().toString())) {
            showToast(ToastMode.SHORT, "评论内容不能为空！");
            return;
        }
        Map<String, Object> params = getParams_2();
        params.put("commentId", did);
        params.put("parentUid", parentUid);
        params.put("replyContent", et_comment.getText().toString());
        params.put("replyParentId", replyParentId);
        params.put("rootId", rootId);
        presenter.sendComment(getHeader(), params);
    }

    @Override
    public void sendCommentResult(StringResult bean) {
        // Whatever the result, the reply targets reset to the root, the input is cleared, the
        // server message is shown, and page 1 is reloaded so the list is fetched again.
        parentUid = this.bean.getUid();
        replyParentId = this.bean.getId();
        et_comment.setHint("回复 @楼主");
        et_comment.setText("");
        showToast(ToastMode.SHORT, bean.getMessage());
        page = 1;
        requestSubComment();//请求评论数据
    }

    public void finishRefresh() {
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }

    @Override
    public void hideView() {
        super.hideView();
        // Both refresh and load-more end here, so both animations are stopped.
        finishRefresh();
    }


    @Override
    public void requestPraise() {
        Map<String, Object> params = getParams_2();
        params.put("did", did);
        params.put("rid", rid);
        params.put("state", state);
        presenter.doPraise(getHeader(), params);
    }


    @Override
    public void praiseResult(StringResult bean) {
        // The root's count is read back from the checkbox label, which initData sets from
        // getLikeTotal, so the label must stay plain integer text. For example, a label of "5"
        // with state 1 becomes "6", and with any other state it becomes "4".
        Integer integer = Integer.valueOf(cb_praise.getText().toString());
        if (praiseType == 1)
            if (state == 1)//点赞
                cb_praise.setText(integer + 1 + "");
            else
                cb_praise.setText(integer - 1 + "");
        else if (praiseType == 2)
            if (state == 1) {//点赞
                // For a reply, the row at the saved position gets its total and like flag changed,
                // and the row is written back through replaceBean.
                CommentBean item = adapter.getItem(position);
                item.setLikeTotal(item.getLikeTotal() + 1);
                item.setLikeState(true);
                adapter.replaceBean(position, item);
            } else {
                CommentBean item = adapter.getItem(position);
                item.setLikeTotal(item.getLikeTotal() - 1);
                item.setLikeState(false);
                adapter.replaceBean(position, item);
            }
    }
}
