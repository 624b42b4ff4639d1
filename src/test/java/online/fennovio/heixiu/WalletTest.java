/*
 * Exercises the wallet screens under Robolectric against the in-process backend store: recharges
 * and a VIP purchase through ZfPayActivity, the paged account-detail tabs, withdrawals and their
 * checks, and binding an Alipay account. PayTask.paidForTests is a static switch that makes the
 * Alipay call report a payment. A test that sets it relies on the @After method to reset it, so it
 * does not carry into later tests. Helpers cache the recharge packages in DataUtil, find a user's
 * latest order under the store's lock, and type an amount before clicking. Assertions check both
 * the screen text and the store fields, so each test covers what the server recorded as well as
 * what the user sees.
 */
package online.fennovio.heixiu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.andy.fast.bean.BaseResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import online.fennovio.heixiu.bean.TopUpHeiXiuMoneyBean;
import online.fennovio.heixiu.ui.activity.BandZFPayActivity;
import online.fennovio.heixiu.ui.activity.MyVipActivity;
import online.fennovio.heixiu.ui.activity.OrderActivity;
import online.fennovio.heixiu.ui.activity.PayManagerActivity;
import online.fennovio.heixiu.ui.activity.TopUpActivity;
import online.fennovio.heixiu.ui.activity.WithdrawDepositActivity;
import online.fennovio.heixiu.ui.activity.ZfPayActivity;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.dialog.TopUpDialog;
import standin.server.Store;
import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Wallet jobs: recharge, VIP, account details, withdrawals, the Alipay account. */
public class WalletTest extends AppTestBase {

    @After
    public void unpaid() {
        // The field is static and shared by every test in the JVM, so it is reset even after a
        // failing test.
        PayTask.paidForTests = false;
    }

    @Test
    public void rechargeLeavesTheOrderUnpaid() {
        User user = signIn();
        // The cached list preselects the package priced 30, which is why ZfPayActivity receives
        // money "30".
        cachePackages();
        TopUpActivity topUp = Robolectric.buildActivity(TopUpActivity.class).setup().get();
        topUp.findViewById(R.id.btn_top_up).performClick();
        ZfPayActivity pay = next(ZfPayActivity.class);
        assertEquals("30", pay.getIntent().getStringExtra("money"));
        // Row 0 only shows a toast; row 1 starts the Alipay path, which fails here because
        // paidForTests is false.
        item(pay.findViewById(R.id.recyclerView), 0).performClick();
        assertEquals("敬请期待。。。", lastToast());
        item(pay.findViewById(R.id.recyclerView), 1).performClick();
        waitFor(() -> "支付失败,请重新支付".equals(lastToast()));
        assertTrue(pay.isFinishing());
        Store.Order order = lastOrder(user);
        // State 1 is the order as created; this test and the next one treat state 2 as paid.
        assertEquals(1, order.state);
        assertEquals("30", order.money);
        assertEquals(0, (int) user.coinNumber);
        assertEquals("0", text(topUp, R.id.tv_money));
    }

    @Test
    public void onlyAnOrderTheServerHoldsPaidCreditsCoins() {
        User user = signIn();
        cachePackages();
        ActivityController<TopUpActivity> topUp = Robolectric.buildActivity(TopUpActivity.class).setup();
        // From here on, Alipay reports every payment as made.
        PayTask.paidForTests = true;
        // Alipay answers paid, but the server never got the payment: no coins.
        payThroughDialog(topUp.get());
        waitFor(() -> "支付失败".equals(lastToast()));
        assertEquals(0, (int) user.coinNumber);
        // The test settles the next order as Alipay's notice would.
        Store.Order unpaid = lastOrder(user);
        payThroughDialog(topUp.get());
        // The order is made on the network thread; the main looper waits until it is settled.
        long end = System.currentTimeMillis() + 10_000;
        while (lastOrder(user) == unpaid && System.currentTimeMillis() < end) {
            Thread.onSpinWait();
        }
        // Marking the order paid before the app checks it is what lets the app credit the coins:
        // 3000 is the coin count of the preselected package.
        lastOrder(user).state = 2;
        waitFor(() -> "支付成功".equals(lastToast()));
        assertEquals(3000, (int) user.coinNumber);
        // Pausing and resuming makes the screen reload the balance it shows.
        topUp.pause().resume();
        assertEquals("3000", text(topUp.get(), R.id.tv_money));
        // A settled recharge adds a notice of msgType 3 at the end of the store's list.
        assertEquals(3, backend.store.notices.get(backend.store.notices.size() - 1).msgType);
    }

    @Test
    public void vipPurchaseLeavesTheVipStateAlone() {
        User user = signIn();
        MyVipActivity vip = Robolectric.buildActivity(MyVipActivity.class).setup().get();
        // Item 2 of the VIP list gives an order of category 2, money "70" and amount 6.
        item(vip.findViewById(R.id.rv_top_up_vip), 2).performClick();
        vip.findViewById(R.id.btn_top_up_vip).performClick();
        ZfPayActivity pay = next(ZfPayActivity.class);
        item(pay.findViewById(R.id.recyclerView), 1).performClick();
        waitFor(() -> "支付失败,请重新支付".equals(lastToast()));
        Store.Order order = lastOrder(user);
        assertEquals(2, order.category);
        assertEquals("70", order.money);
        assertEquals(6, order.amount);
        assertEquals(1, order.state);
        // Since the order was never paid, vip stays 1 and vipEndTime stays null.
        assertEquals(1, (int) user.vip);
        assertNull(user.vipEndTime);
    }

    @Test
    public void accountDetailsPageTheRecordedRows() {
        User user = signIn();
        // Twelve income rows are added with amounts "+1" to "+12". The tab shows the newest first,
        // ten per page, so row 0 reads "收到礼物12" and loading more brings the count to 12.
        for (int i = 1; i <= 12; i++) {
            backend.store.record(user, 1, "收到礼物" + i, "+" + i);
        }
        // A type 4 row for another user checks that the tab lists only the signed-in user's
        // records.
        backend.store.record(backend.store.createUser(newPhone()), 4, "别人的提现", "-¥60");
        backend.store.record(user, 4, "收益提现到支付宝", "-¥50");
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class,
                new Intent(app(), OrderActivity.class).putExtra("position", 3)).setup().get();
        RecyclerView withdrawals = list(orders, "4");
        waitFor(() -> count(withdrawals) == 1);
        assertEquals("收益提现到支付宝", text(withdrawals, 0, R.id.tv_content));
        assertEquals("-¥50", text(withdrawals, 0, R.id.tv_detail));
        orders.<androidx.viewpager.widget.ViewPager>findViewById(R.id.vp_order).setCurrentItem(0);
        RecyclerView income = list(orders, "1");
        waitFor(() -> count(income) == 10);
        assertEquals("收到礼物12", text(income, 0, R.id.tv_content));
        ((SmartRefreshLayout) ((View) income.getParent()).findViewById(R.id.refresh)).autoLoadMore();
        waitFor(() -> count(income) == 12);
    }

    @Test
    public void withdrawingEarningsDebitsTheBalance() {
        User user = signIn("120.50", "pay@example.com");
        WithdrawDepositActivity withdraw = Robolectric.buildActivity(WithdrawDepositActivity.class).setup().get();
        assertEquals("120.50", text(withdraw, R.id.tv_money));
        // 200 exceeds the 120.50 balance. The check runs without a server reply, so the toast is
        // asserted at once, with no waitFor.
        withdraw(withdraw, "200");
        assertEquals("您的提现金额不足", lastToast());
        withdraw(withdraw, "50");
        waitFor(() -> "提现申请已提交".equals(lastToast()));
        // 120.50 minus 50 gives 70.50, both on screen and in the store.
        assertEquals("70.50", text(withdraw, R.id.tv_money));
        assertEquals("70.50", user.money);
        Store.Notice notice = backend.store.notices.get(backend.store.notices.size() - 1);
        // The withdrawal notice carries the amount and the bound Alipay account.
        assertEquals(6, notice.msgType);
        assertEquals("50", notice.withdrawMoney);
        assertEquals("pay@example.com", notice.account);
    }

    @Test
    public void withdrawalNeedsABoundAccountAndFiftyYuan() {
        User user = signIn("120", null);
        WithdrawDepositActivity withdraw = Robolectric.buildActivity(WithdrawDepositActivity.class).setup().get();
        withdraw(withdraw, "60");
        waitFor(() -> "请先绑定支付宝账号".equals(lastToast()));
        // The account is bound directly in the store, so the next attempt gets past that check and
        // fails on the empty amount instead.
        user.alipayAccount = "pay@example.com";
        withdraw(withdraw, "");
        waitFor(() -> "每笔提现最低50元".equals(lastToast()));
        // Unticking the agreement stops the withdrawal.
        idle(20);
        // The agreement starts ticked; this click unticks it, so the 60 withdrawal is refused
        // locally and both balances stay at 120.
        withdraw.findViewById(R.id.ll_pitch_on).performClick();
        withdraw(withdraw, "60");
        assertEquals("请同意嘿聊服务协议", lastToast());
        assertEquals("120", text(withdraw, R.id.tv_money));
        assertEquals("120", user.money);
    }

    @Test
    public void inviteMoneyIsWithdrawnFromItsOwnBalance() {
        User user = signIn("120", "pay@example.com");
        user.inviteMoney = "88";
        // As InviteActivity starts it, with the invite money it was shown.
        WithdrawDepositActivity withdraw = Robolectric.buildActivity(WithdrawDepositActivity.class,
                new Intent(app(), WithdrawDepositActivity.class).putExtra("type", 3).putExtra("money", "88")).setup().get();
        withdraw(withdraw, "60");
        waitFor(() -> "提现申请已提交".equals(lastToast()));
        assertEquals("28", text(withdraw, R.id.tv_money));
        assertEquals("28", user.inviteMoney);
        assertEquals("120", user.money);
    }

    @Test
    public void alipayAccountIsBoundAndUnbound() {
        User user = signIn();
        ActivityController<PayManagerActivity> manager = Robolectric.buildActivity(PayManagerActivity.class).setup();
        // The left label reads "绑定支付宝" while no account is bound, and switches to "解绑支付宝" once one
        // is.
        waitFor(() -> "绑定支付宝".equals(text(manager.get(), R.id.tv_alipay_left)));
        manager.get().findViewById(R.id.rl_alipay).performClick();
        BandZFPayActivity bind = next(BandZFPayActivity.class);
        ((EditText) bind.findViewById(R.id.et_zfb_account_number)).setText("pay@example.com");
        ((EditText) bind.findViewById(R.id.et_username)).setText("张三");
        bind.findViewById(R.id.btn_band).performClick();
        waitFor(bind::isFinishing);
        assertEquals("pay@example.com", user.alipayAccount);
        assertEquals("张三", user.realname);
        // Pausing and resuming makes the manager screen fetch the account again, so the label can
        // switch.
        manager.pause().resume();
        waitFor(() -> "解绑支付宝".equals(text(manager.get(), R.id.tv_alipay_left)));
        assertEquals("pay@example.com", text(manager.get(), R.id.tv_zfb_username));
        manager.get().findViewById(R.id.rl_alipay).performClick();
        android.app.Dialog hint = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        hint.findViewById(R.id.btn_dialog_default_confirm).performClick();
        waitFor(() -> "解绑成功".equals(lastToast()));
        assertNull(user.alipayAccount);
        // The store holds null, while the cached user detail in DataUtil holds "" after unbinding.
        assertEquals("", DataUtil.getUserDetail().getAlipayAccount());
    }

    /**
     * The user is edited and then signed in again, so the app's session starts from these money
     * and account values.
     */
    private static User signIn(String money, String alipayAccount) {
        User user = signIn();
        user.money = money;
        user.alipayAccount = alipayAccount;
        signIn(user);
        return user;
    }

    /** Two packages, the second preselected, cached as CallContentActivity caches home/getPrepaid. */
    private static void cachePackages() {
        // The names are unquoted and the strings single-quoted, which Gson's fromJson accepts
        // because it parses leniently. Only the second package has pitchState true.
        String json = "{code:0,message:'成功',data:[{id:'1',price:'6',coin:'600',markState:false,pitchState:false},"
                + "{id:'2',price:'30',coin:'3000',markState:false,pitchState:true}]}";
        // The anonymous TypeToken subclass keeps the full generic type, so data parses into a List
        // of TopUpHeiXiuMoneyBean.
        DataUtil.putHeiXiuMoney(new Gson().fromJson(json, new TypeToken<BaseResult<List<TopUpHeiXiuMoneyBean>>>() { }.getType()));
    }

    private static void payThroughDialog(Activity host) {
        // The dialog is opened straight on the host activity. Its btn_loginin leads to
        // ZfPayActivity, where row 1 takes the Alipay path.
        TopUpDialog dialog = new TopUpDialog(host);
        dialog.show();
        dialog.findViewById(R.id.btn_loginin).performClick();
        item(next(ZfPayActivity.class).findViewById(R.id.recyclerView), 1).performClick();
    }

    private static void withdraw(WithdrawDepositActivity screen, String amount) {
        ((EditText) screen.findViewById(R.id.et_money_number)).setText(amount);
        idle(20); // lets ButterKnife take the next click
        screen.findViewById(R.id.btn_next).performClick();
    }

    private static Store.Order lastOrder(User user) {
        // Orders are added on the network thread, so the map is read under the same store lock.
        // The loop keeps the last matching order in the map's iteration order and returns null if
        // the user has none.
        synchronized (backend.store) {
            Store.Order last = null;
            for (Store.Order order : backend.store.orders.values()) {
                last = user.uid.equals(order.uid) ? order : last;
            }
            return last;
        }
    }

    /** The list of the account detail tab of that type. */
    private static RecyclerView list(OrderActivity activity, String type) {
        // The idle lets the pager attach its fragments before they are searched. If no fragment's
        // "type" matches, the helper fails the test with an AssertionError.
        idle(20);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.equals(fragment.getArguments().getString("type"))) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no tab of type " + type);
    }

    private static int count(RecyclerView list) {
        // Before a fragment sets its adapter, the count is taken as 0, so waitFor keeps polling
        // instead of failing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition only returns holders for rows that are currently laid
        // out, so this helper reads visible rows only.
        return ((android.widget.TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
