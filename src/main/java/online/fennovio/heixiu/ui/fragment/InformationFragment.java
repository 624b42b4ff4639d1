/*
 * Shows a user's profile details: it reads a uid from the fragment arguments, asks
 * InformationPresenter for that user's details when data loading starts, and fills the views when
 * the presenter calls back into UserDetailsResult. The signature, height, weight and profession
 * come from the user record. Up to three self labels and up to three labels from others go into
 * fixed text views. Received gifts are shown in a four-column grid.
 */
package online.fennovio.heixiu.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andy.fast.util.StringUtil;
import com.andy.fast.util.ViewUtil;

import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussFragment;
import online.fennovio.heixiu.bean.LabelBean;
import online.fennovio.heixiu.bean.UserDetailsBean;
import online.fennovio.heixiu.bean.UserDetailsResult;
import online.fennovio.heixiu.ui.adapter.GifReceiverAdapter;
import online.fennovio.heixiu.util.ResUtil;
import online.fennovio.heixiu.view.presenter.InformationPresenter;
import online.fennovio.heixiu.view.view.InformationView;

public class InformationFragment extends BaseBussFragment<InformationView, InformationPresenter> implements InformationView {
    @BindView(R.id.tv_personalized_signature)
    TextView mTvPersonalizedSignature;
    @BindView(R.id.tv_stature)
    TextView mTvStature;
    @BindView(R.id.tv_weight)
    TextView mTvWeight;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.rv_receive_gift)
    RecyclerView mRvReceiveGift;
    @BindView(R.id.tv_comment_one)
    TextView mTvCommentOne;
    @BindView(R.id.tv_comment_two)
    TextView mTvCommentTwo;
    @BindView(R.id.tv_comment_three)
    TextView mTvCommentThree;
    @BindView(R.id.tv_impression_one)
    TextView mTvImpressionOne;
    @BindView(R.id.tv_impression_two)
    TextView mTvImpressionTwo;
    @BindView(R.id.tv_impression_three)
    TextView mTvImpressionThree;


    @Override
    protected InformationPresenter CreatePresenter() {
        return new InformationPresenter();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Sets the gift list up as a 4-column grid, with item_margin as the spacing, before any
        // adapter is attached in UserDetailsResult.
        ViewUtil.initGrid(_context, mRvReceiveGift, 4, R.dimen.item_margin);
    }

    @Override
    protected void initData() {
        requestUserResult();
    }

    @Override
    public void requestUserResult() {
        // The fragment must be created with a uid argument, and getArguments() must be non-null;
        // the uid travels to the presenter in the params map from the base class, together with
        // getHeader().
        String uid = getArguments().getString("uid");
        Map<String, Object> params = getParams();
        params.put("uid", uid);
        presenter.getUserUserDetailsData(getHeader(), params);
    }

    @Override
    public void UserDetailsResult(UserDetailsResult result) {
        // If the payload has no data, nothing is written, and the views keep their layout
        // defaults.
        UserDetailsBean data = result.getData();
        if (data != null) {
            // ResUtil wraps the label and the value in colour markup, and Html.fromHtml parses
            // both together, so the signature is HTML-escaped first; an empty signature leaves
            // only the black label.
            String signatured = ResUtil.transferColor(_context, R.color.black, "个性签名：");
            signatured += ResUtil.transferColor(_context, R.color.color_666666, StringUtil.isEmpty(data.getUserResult().getSignature()) ? "" : TextUtils.htmlEncode(data.getUserResult().getSignature()));
            mTvPersonalizedSignature.setText(Html.fromHtml(signatured));
            mTvStature.setText(data.getUserResult().getHeight());
            mTvWeight.setText(data.getUserResult().getWeight());
            mTvProfession.setText(data.getUserResult().getProfession());

            List<LabelBean> selfLabel = result.getData().getSelfLabel();

            // A label's position picks its slot, and the views are passed last to first, so label
            // 0 lands in mTvCommentThree, label 1 in mTvCommentTwo and label 2 in mTvCommentOne;
            // setTextData ignores any later labels.
            for (int i = 0; i < selfLabel.size(); i++) {
                setTextData(i, selfLabel.get(i), mTvCommentThree, mTvCommentTwo, mTvCommentOne);
            }

            List<LabelBean> otherLabel = result.getData().getOtherLabel();

            for (int i = 0; i < otherLabel.size(); i++) {
                setTextData(i, otherLabel.get(i), mTvImpressionThree, mTvImpressionTwo, mTvImpressionOne);
            }

            // The adapter is attached only when the gift list is non-empty, so an empty list
            // leaves the grid with whatever adapter it already had.
            List data2 = result.getData().getAllGift();
            if (!StringUtil.isEmpty(data2)) {
                GifReceiverAdapter informationAdapter = new GifReceiverAdapter(_context, data2, new GifReceiverAdapter.ProvideViews() {
                    @Override
                    public GifReceiverAdapter.ViewHolder getViewHolder(ViewGroup parent) {
                        return new GifReceiverAdapter.ViewHolder(_context, R.layout.adapter_gif_item, parent, null);
                    }
                });
                mRvReceiveGift.setAdapter(informationAdapter);
            }
        }
    }
    /**
     * Fills and reveals the view at index i of textViews when i is 0, 1 or 2; any other index does
     * nothing, which caps each label row at three. Views that no label reaches keep the visibility
     * the layout gave them, because this method only ever sets VISIBLE.
     */
    private void setTextData(int i, LabelBean bean, TextView... textViews) {
        switch (i) {
            case 0:
                textViews[0].setText(bean.getName());
                textViews[0].setVisibility(View.VISIBLE);
                break;
            case 1:
                textViews[1].setText(bean.getName());
                textViews[1].setVisibility(View.VISIBLE);
                break;
            case 2:
                textViews[2].setText(bean.getName());
                textViews[2].setVisibility(View.VISIBLE);
                break;
        }
    }
    @Override
    @OnClick(R.id.rl_impression)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_impression:
                break;
        }
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.fragment_information;
    }


}
