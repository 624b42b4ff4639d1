/*
 * Guardian ranking screen for one user. initData reads the target uid from the launching intent,
 * sets up a vertical list and requests that user's gift ranking. The result callback shows the
 * first entry's avatar in the top circle image. It then hands the whole list, first entry
 * included, to GiftRankingAdapter.
 */
package online.fennovio.heixiu.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andy.fast.util.StringUtil;
import com.andy.fast.util.ViewUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.GifHankPersonBean;
import online.fennovio.heixiu.bean.GifHankPersonResult;
import online.fennovio.heixiu.ui.adapter.GiftRankingAdapter;
import online.fennovio.heixiu.util.ImageUtil;
import online.fennovio.heixiu.view.presenter.GiftRankingsPresenter;
import online.fennovio.heixiu.view.view.GiftRankingsView;

/**
 * 守护神
 */

public class GiftRankingsActivity extends BaseBussActivity<GiftRankingsView, GiftRankingsPresenter> implements GiftRankingsView {
    @BindView(R.id.iv_first_one)
    CircleImageView mIvFirstOne;
    @BindView(R.id.rv_gift_ranking)
    RecyclerView mRvGiftRanking;
    @BindView(R.id.tv_name)
    TextView tv_name;
    String uid;
    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_gift_ranking;
    }

    @Override
    protected GiftRankingsPresenter CreatePresenter() {
        return new GiftRankingsPresenter();
    }
    @Override
    protected boolean isStatusBarTextColorDark() {
        return false;
    }
    @Override
    protected void initData() {
        super.initData();
        // getStringExtra returns null when the caller omits "uid", and that null is then sent as
        // the request parameter.
        uid=getIntent().getStringExtra("uid");
        tv_name.setText("守护神");
        ViewUtil.initList(_context, mRvGiftRanking, ViewUtil.Model.VERTICAL, 16);
        requestGifHankPerson();
    }

    @Override
    public void requestGifHankPerson() {
        Map<String,Object> map=getParams_2();
        map.put("uid",uid);
        presenter.getGifHankPerson(getHeader(),map);
    }

    @Override
    public void gifHankPersonResult(GifHankPersonResult gifHankPersonResult) {
        // A null data list skips the update entirely, leaving the screen as it was.
        if (gifHankPersonResult.getData()!=null){
            List<GifHankPersonBean> arrays=gifHankPersonResult.getData();
            // Guards get(0). An empty list leaves the top image unchanged but still installs a new
            // adapter, replacing any earlier one.
            if (!StringUtil.isEmpty(arrays)){
                ImageUtil.loadHead(_context,arrays.get(0).getAvatar(),mIvFirstOne,true);
            }
            // Each row is built from adapter_gift_ranking_item; the item callback passed here does
            // nothing.
            GiftRankingAdapter adapter = new GiftRankingAdapter(_context, arrays, group ->new GiftRankingAdapter.ViewHolder(_context, R.layout.adapter_gift_ranking_item, group, (view, bean, i, os) -> {
            }));
            mRvGiftRanking.setAdapter(adapter);
        }
    }
}
