/*
 * Binds VideoMessageFragment's RecyclerView and SmartRefreshLayout to rv_video_list and refresh,
 * and nulls both in unbind. After unbind, the fragment's finishRefresh sees a null mRefresh and
 * skips it. A second unbind throws IllegalStateException because target has already been cleared.
 */
package online.fennovio.heixiu.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import online.fennovio.heixiu.R;

public class VideoMessageFragment_ViewBinding implements Unbinder {
  private VideoMessageFragment target;

  public VideoMessageFragment_ViewBinding(VideoMessageFragment target, View source) {
    this.target = target;

    target.mRvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'mRvVideoList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VideoMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvVideoList = null;
    target.mRefresh = null;
  }
}
