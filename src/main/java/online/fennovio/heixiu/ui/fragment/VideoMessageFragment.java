/*
 * Shows a paged list of answer records, lets a tap on a row begin a video call flow and lets a
 * long press delete a record. initData wires refresh (page 1) and load-more (page + 1) to getData.
 * setAnswerRecordListResultData hands each page to PageUtil.page with an adapter factory. A
 * content tap stores the row in mRecordListBean; a later "start_video_call" bus event with "4"
 * launches VideoCallActivity from that stored row. A long press stores mPostition, and a
 * successful delete response removes that row.
 */
package online.fennovio.heixiu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andy.fast.util.PageUtil;
import com.andy.fast.util.bus.Subscriber;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.model.HxVideoAndVoiceBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussFragment;
import online.fennovio.heixiu.bean.AnswerRecordListBean;
import online.fennovio.heixiu.bean.AnswerRecordListResult;
import online.fennovio.heixiu.bean.VideoAnswerDeleterecordResult;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.hxchat.ui.VideoCallActivity;
import online.fennovio.heixiu.ui.activity.VideoRecordActivity;
import online.fennovio.heixiu.ui.adapter.VideoRecordAdapter;
import online.fennovio.heixiu.util.SPUtils;
import online.fennovio.heixiu.view.presenter.VideoMessagePresenter;
import online.fennovio.heixiu.view.view.VideoMessageView;

public class VideoMessageFragment extends BaseBussFragment<VideoMessageView, VideoMessagePresenter> implements VideoMessageView {


    @BindView(R.id.rv_video_list)
    RecyclerView mRvVideoList;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    VideoRecordAdapter mVideoRecordAdapter;

    /**
     * Row index from the last long press; the menu click reads it to build the delete request, and
     * setVideoAnswerDeleterecord removes the same index.
     */
    int mPostition;
    /**
     * Record from the last content tap. It stays null until a row's content is tapped, and both
     * onEventBusVideoDataMessage and getInfoMessage read from it.
     */
    private AnswerRecordListBean mRecordListBean;

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.fragment_video_message;
    }

    @Override
    protected void initData() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });
        // The layout manager is set before the first request, so the first page has somewhere to
        // render.
        mRvVideoList.setLayoutManager(new LinearLayoutManager(getActivity()));
        getData();
    }

    private void getData() {
        presenter.getAnswerRecordListResultData(getHeader(), getParams(page));
    }


    @Override
    public void hideView() {
        // Unlike RelationshipFragment.hideView, super is not called; this only ends the refresh
        // indicators.
        finishRefresh();
    }

    public void finishRefresh() {
        // The check keeps this safe to call after unbind has set mRefresh to null.
        if (mRefresh != null) {
            mRefresh.finishLoadMore();
            mRefresh.finishRefresh();
        }
    }


    @Override
    public void setAnswerRecordListResultData(AnswerRecordListResult answerRecordListBean) {
        // Example: page 3 returning null data steps page back to 2, so the next load-more asks for
        // page 3 again. A non-null empty list hides the base view and changes nothing else.
        if (page == 1 && answerRecordListBean.getData() == null) {
            showNoData();
        } else if (page > 1 && answerRecordListBean.getData() == null) {
            page--;
        } else {
            hideBaseView();
            if (answerRecordListBean.getData() == null || answerRecordListBean.getData().size() == 0) {
            } else {
                PageUtil.page(_context, answerRecordListBean.getData(), mRvVideoList, mVideoRecordAdapter, page, () -> {
                    mVideoRecordAdapter = new VideoRecordAdapter(_context, answerRecordListBean.getData(), group -> new VideoRecordAdapter.ViewHolder(_context, R.layout.adapter_video_record_list_data, group, (view, mRecordListBean, position, extra) -> {
                        switch (view.getId()) {
                            case R.id.content:
                                // The tap acts only when the stored video-visibility flag is true
                                // and the row has a non-null hx id.
                                if (SPUtils.getVideoVisibilityBoolean() && mRecordListBean.getHxId() != null) {
                                    this.mRecordListBean = mRecordListBean;
                                    new VideoRecordActivity(getActivity(), mRecordListBean.getUid(), 4,null,4);
                                }
                                break;
                        }
                    }).setOnItemLongClickListener(new VideoRecordAdapter.ViewHolder.OnItemLongClickListener() {
                        @Override
                        public void onItemLongClick(View view, int position) {
                            PopupMenu popupMenu = new PopupMenu(getContext(), view);
                            popupMenu.getMenuInflater().inflate(R.menu.menu_item, popupMenu.getMenu());
                            // The position is captured before the menu is shown. Any menu item
                            // then sends a delete for that row's aid, because the clicked item is
                            // not checked.
                            mPostition = position;
                            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    Map<String, Object> params = getParams();
                                    params.put("aid", mVideoRecordAdapter.getList().get(mPostition).getAid());
                                    presenter.getVideoAnswerDeleterecord(getHeader(), params);
                                    // Returning false reports the menu click as not consumed.
                                    return false;
                                }
                            });
                            popupMenu.show();
                        }
                    }));
                    return mVideoRecordAdapter;
                });
            }
        }
    }

    @Override
    public void setVideoAnswerDeleterecord(VideoAnswerDeleterecordResult videoAnswerDeleterecordBean) {
        // Only code 0 removes the row; any other code leaves the list as it is.
        if (videoAnswerDeleterecordBean.getCode() == 0) {
             mVideoRecordAdapter.deleteItem(mPostition);
        }
    }

    @Override
    protected VideoMessagePresenter CreatePresenter() {
        return new VideoMessagePresenter();
    }


    @Override
    public void setUserVisibleHint(boolean isUiVisible) {
        super.setUserVisibleHint(isUiVisible);
        //判断Frangment是否显示
        try {
            if (getUserVisibleHint()) {
                page = 1;
                // mVideoRecordAdapter is null until the first page arrives; the catch absorbs the
                // resulting exception and only prints it.
                mVideoRecordAdapter.getList().clear();
                getData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscriber("start_video_call")
    public void onEventBusVideoDataMessage(String type) {
        // Only type "4" starts a call; type must be non-null, since equals is called on it.
        if (type.equals("4")) {
            // Uses the Hyphenate client: if it isn't connected, a toast is shown and no call
            // starts.
            if (!EMClient.getInstance().isConnected()) { // 是否连接到环信的服务器
                Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
            } else {
                String field = getInfoMessage();
                // Passes the stored record's hx id as "username", the JSON from getInfoMessage as
                // "field", and isComingCall false. FLAG_ACTIVITY_NEW_TASK is also added.
                startActivity(new Intent(getActivity(), VideoCallActivity.class).putExtra("username", mRecordListBean.getHxId())
                        .putExtra("field", field)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("isComingCall", false));
            }
        }
    }

    private String getInfoMessage() {
        // Combines the stored record's nickname, uid and avatar with values from SPUtils and
        // MyApplication.type, then serializes the result to JSON with Gson.
        HxVideoAndVoiceBean hxVideoAndVoiceBean = new HxVideoAndVoiceBean(mRecordListBean.getNickname(), mRecordListBean.getUid(), mRecordListBean.getAvatar(), SPUtils.getVideoId(), MyApplication.type, SPUtils.getChatHeiXiuMoney());
        Gson gson = new Gson();
        return gson.toJson(hxVideoAndVoiceBean);
    }

    @Override
    public void loadView() {

    }
}
