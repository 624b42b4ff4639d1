/*
 * Runs the invite-for-money screen. initData adds a title-bar action and fills a horizontal row
 * with the current user's own entry followed by four empty invite slots, and onViewClicked routes
 * taps to other screens. Taps arrive through the generated binding, which attaches one listener
 * for each id listed on onViewClicked. onActivityResult forwards activity results to the share
 * library, so share flows started from this screen can finish.
 */
package online.fennovio.heixiu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andy.fast.util.IntentUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.InviteFriendsBean;
import online.fennovio.heixiu.ui.adapter.InviteFriendsAdapter;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.SPUtils;
import online.fennovio.heixiu.util.dialog.ShareAlertDialog;
import online.fennovio.heixiu.view.presenter.InviteMoneyPresenter;
import online.fennovio.heixiu.view.view.InviteMoneyView;

public class InviteMoneyActivity extends BaseBussActivity<InviteMoneyView, InviteMoneyPresenter> implements InviteMoneyView {

    @BindView(R.id.tv_jackpot)
    TextView mTvJackpot;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.rv_invite)
    RecyclerView mRvInvite;

    private ShareAlertDialog mShareAlertDialog;

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_invite_money;
    }

    @Override
    protected InviteMoneyPresenter CreatePresenter() {
        return new InviteMoneyPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        // tv_right is inherited from the base activity; this line makes it visible, and
        // onViewClicked opens the ranking screen when it is tapped.
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("排行榜");
        mRvInvite.setLayoutManager(new LinearLayoutManager(_context, LinearLayoutManager.HORIZONTAL, false));
        List<InviteFriendsBean> list = new ArrayList<>();
        // The first entry uses the stored image URL and the user's gender. The next four pass a
        // null image and act as open slots.
        list.add(new InviteFriendsBean(SPUtils.getUrlString(), "自己", DataUtil.getUserDetail().getGender()));
        list.add(new InviteFriendsBean(null, "邀请"));
        list.add(new InviteFriendsBean(null, "邀请"));
        list.add(new InviteFriendsBean(null, "邀请"));
        list.add(new InviteFriendsBean(null, "邀请"));
        InviteFriendsAdapter adapter = new InviteFriendsAdapter(_context, list, (g) -> {
            // The item listener is empty, so tapping an entry in the row does nothing.
            return new InviteFriendsAdapter.ViewHolder(_context, R.layout.adapter_invite_friends_item, g, (vie, bean, i, s) -> {
            });
        });
        mRvInvite.setAdapter(adapter);
    }

    @OnClick({R.id.tv_invite_rules, R.id.tv_right, R.id.tv_draw_money, R.id.tv_Invite_the_detail
            , R.id.tv_withdraw_deposit, R.id.tv_conversion, R.id.btn_loginin})
    @Override
    public void onViewClicked(View view) {
        // Only three of the seven bound ids have a case. Taps on draw money, withdraw, conversion
        // and the login button match no case and do nothing.
        switch (view.getId()) {
            case R.id.tv_invite_rules:
                // The rules page address is passed to WebActivity in this bundle under the "url"
                // key.
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://www.invite-app.example/app/protocol/invite");
                IntentUtil.startActivity(_context, WebActivity.class, bundle, "邀请规则说明");
                break;
            case R.id.tv_right:
                IntentUtil.startActivity(_context, InviteRankActivity.class, null, "邀请排行榜");
                break;
            case R.id.tv_Invite_the_detail:
                // The details screen is opened with no extras.
                IntentUtil.startActivity(_context, InviteDetailsActivity.class, null, getString(R.string.invite_title));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base handling runs first. Then UMShareAPI receives the same result, so share or
        // login flows it launched can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
