/*
 * Shows short videos in a pager, one DynamicBean per page, on a ViewPagerAdapter base. Binding a
 * page fills the like, comment and text views, loads the cover image and starts preloading the
 * video. Destroying a page cancels that preload by the same URL. Taps on like, comment and report
 * go to the item listener with the bean and position.
 */
package online.fennovio.heixiu.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.andy.fast.ui.adapter.base.OnItemClickListener;
import com.andy.fast.ui.adapter.base.ViewHolderCreator;

import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.DynamicBean;
import online.fennovio.heixiu.util.ImageUtil;
import online.fennovio.heixiu.util.PreloadManager;
import online.fennovio.heixiu.widget.JZVDVideoView;

/**
 * 视频播放
 */
public class VideoAdapter extends ViewPagerAdapter<DynamicBean> {
    public VideoAdapter(Context context, List<DynamicBean> data, ViewHolderCreator creator) {
        super(context, data, creator);
    }

    @Override
    public void destroy(int position) {
        // Looks the item up by position again, so the list must still hold it here. The URL
        // matches the one given to startPreload, so this cancels that page's preload.
        PreloadManager.getInstance(_context).cancelPreloadByUrl(getItem(position).getVideoUrl(), true);
    }

    public static class VideoHolder extends BaseViewPagerHolder<DynamicBean> {

        @BindView(R.id.videoView)
        JZVDVideoView videoView;
        //视频点赞
        @BindView(R.id.cb_praise)
        CheckBox cb_praise;
        //视频评论
        @BindView(R.id.tv_comment)
        TextView tv_comment;
        //视频举报
        @BindView(R.id.tv_inform)
        TextView tv_inform;
        //视频主题
        @BindView(R.id.tv_content)
        TextView tv_content;

        public VideoHolder(OnItemClickListener<DynamicBean> listener) {
            super(listener);
        }

        @Override
        protected void initData(Context context, DynamicBean dynamicBean, int i) {
            // Counts become strings by concatenation; an int passed straight to setText would be
            // read as a resource id.
            cb_praise.setText(dynamicBean.getLikeCount() + "");
            cb_praise.setChecked(dynamicBean.isLikeState());
            tv_comment.setText(dynamicBean.getCommentCount() + "");
            tv_content.setText(dynamicBean.getContent());

            // A static setting, so it applies to every JZVDVideoView, not just this page's player.
            JZVDVideoView.setVideoImageDisplayType(0);
            // The cover goes into the player's own thumbnail view.
            ImageUtil.load(context, dynamicBean.getBreviaryPhoto(), videoView.thumbImageView, false);
            // Preload is keyed by the video URL and given the page position; destroy cancels it by
            // the same URL.
            PreloadManager.getInstance(context).startPreload(dynamicBean.getVideoUrl(), i);

            // tv_content gets no listener, so only like, comment and report taps reach the item
            // listener.
            RegisterClickListener(cb_praise, dynamicBean, i);
            RegisterClickListener(tv_comment, dynamicBean, i);
            RegisterClickListener(tv_inform, dynamicBean, i);
        }

        @Override
        protected int getLayout() {
            return R.layout.adapter_video_play;
        }
    }
}
