/*
 * Bottom sheet listing comments with nested replies under a pull-to-refresh layout, plus an input
 * box for writing a comment. It holds no data logic of its own: refresh, load-more, close, send
 * and taps on comments or replies are all forwarded to the DialogListener given at construction.
 * The constructor's list and page are rendered once in onCreate, and the owner later pushes each
 * new page through loadData, which also stops the refresh spinners.
 */
package online.fennovio.heixiu.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.andy.fast.util.PageUtil;
import com.andy.fast.util.ViewUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.CommentBean;
import online.fennovio.heixiu.ui.adapter.CommentAdapter;
import online.fennovio.heixiu.ui.adapter.ReplyAdapter;

public class CommentDialog extends Dialog {
    CommentAdapter commentAdapter;
    private RecyclerView      recyclerView;
    private TextView          tv_title;
    private ImageView         iv_close;
    private EditText          et_comment;
    private Button            btn_send;
    private SmartRefreshLayout refresh;
    private Context         _context;
    private DialogListener    listener;
    private String            title;
    private List<CommentBean> list;
    int page;

    /**
     * Lets the owner read, fill or clear the input after a send or when answering a reply; it is
     * null until onCreate has run.
     */
    public EditText getEt_comment() {
        return et_comment;
    }

    public CommentDialog(Context context, String title, List<CommentBean> list, int page,
                         DialogListener listener) {
        super(context, R.style.bottomDialog);
        this._context = context;
        this.title = title;
        this.list = list;
        this.page = page;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.dialog_comment);
        // initView must run before loadData, which uses the refresh layout and list that initView
        // binds.
        initView();
        loadData(list, page);
        // Touches outside don't close the sheet; it closes through the close icon, which asks the
        // listener to dismiss.
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Multiplying before dividing keeps precision in int math: a 1920-pixel screen gives 1920
        // * 2 / 3 = 1280.
        params.height = ViewUtil.screenHeight(_context) * 2 / 3;
        window.setAttributes(params);
    }

    private void initView() {
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_title = (TextView) findViewById(R.id.tv_title);
        refresh = (SmartRefreshLayout) findViewById(R.id.refresh);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        ViewUtil.initList(_context, recyclerView, ViewUtil.Model.VERTICAL, 16);
        tv_title.setText(title);
        et_comment = (EditText) findViewById(R.id.et_comment);
        btn_send = (Button) findViewById(R.id.btn_send);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                listener.onRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                listener.onLoadMore();
            }
        });
        // The close icon and send button call the listener, not this dialog's own dismiss; send
        // passes the input text as it is, even when empty.
        iv_close.setOnClickListener(view -> {
            listener.dismiss();
        });
        btn_send.setOnClickListener(view -> {
            listener.send(et_comment.getText().toString());
        });
    }

    /**
     * Set on each reply tap to the nested adapter that reply came from, so it holds the most
     * recent one.
     */
    ReplyAdapter replyAdapter;

    public void loadData(List<CommentBean> list, int page) {
        // Both spinners are stopped on every call, whichever gesture triggered the load.
        refresh.finishLoadMore();
        refresh.finishRefresh();
        // PageUtil gets the current commentAdapter, which is null until the factory lambda below
        // has built one and stored it in the field.
        PageUtil.page(_context, list, recyclerView, commentAdapter, page, () -> {
            // Comment taps reach onItemOclick with the input box appended as the extra argument.
            commentAdapter = new CommentAdapter(_context, list,
                    //评论内容布局
                    group -> new CommentAdapter.ViewHolder(_context,
                            R.layout.adapter_dynamic_comment_item, group,
                            (v, entity, position, o) -> listener.onItemOclick(v, entity, position, et_comment),
                            //回复内容布局
                            (v, data, position, objects) -> {
                                // Reply clicks carry the nested ReplyAdapter in objects[0] and the
                                // parent comment's position in objects[1]; these casts depend on
                                // that order.
                                replyAdapter = (ReplyAdapter) objects[0];
                                int pos = (int) objects[1];
                                // After position, the listener receives the reply adapter, the
                                // parent position and the input box, in that order.
                                listener.onSubItemOclick(v, data, position, replyAdapter, pos, et_comment);
                            }));
            return commentAdapter;
        });


    }

    /**
     * Callbacks the owner implements; the dialog calls each one from the matching UI event.
     */
    public interface DialogListener {
        //第一层监听 第一个参数是点击对象，第二个是评论信息，第三个是被点击的会话列表的index
        void onItemOclick(View v, CommentBean entity, int position, Object... objects);

        //第二层监听
        void onSubItemOclick(View v, CommentBean data, int position, Object... objects);

        void send(String content);

        void dismiss();

        void onRefresh();

        void onLoadMore();
    }
}
