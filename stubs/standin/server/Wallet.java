// Part of the stand-in backend: recharge, VIP, account details, withdrawals, Alipay account.
// Nothing here marks an order paid: that takes Alipay's notice, which can't come.
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles recharge and VIP orders, the account-detail list, Alipay account binding and withdrawals
 * against the store. pay/goAlipay creates an order, and credit runs only when order/getOrder finds
 * that order in state 2. credit sets the credited flag first, so a later poll cannot pay the same
 * order twice. A withdrawal takes money from either earnings (type 2) or the invite reward (type
 * 3), then adds a type 4 detail row and a type 6 notice. Order numbers are the date plus a static
 * counter that is never reset.
 */
final class Wallet {

    /** A VIP plan of vip-plans.json. */
    private static class Plan {
        int id;
        int months;
        String price;
    }

    private static final List<Plan> PLANS = Backend.GSON.fromJson(Backend.catalogue("vip-plans.json"),
            new TypeToken<List<Plan>>() { }.getType());
    private static final BigDecimal MIN_WITHDRAW = new BigDecimal(50);
    private static int nextOrder = 1;

    private Wallet() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        backend.route("pay/goAlipay", r -> {
            User user = r.user();
            Store.Order order = new Store.Order();
            order.category = r.integer("category", 0);
            if (order.category == 1) {
                BigDecimal money = amount(r.str("money"));
                if (money == null) {
                    throw new Backend.Fail(-1, "充值金额不正确");
                }
                order.money = money.toPlainString();
                order.amount = money.multiply(BigDecimal.valueOf(100)).intValue();
            } else if (order.category == 2) {
                Plan plan = PLANS.stream().filter(p -> String.valueOf(p.id).equals(r.str("state"))).findFirst()
                        .orElseThrow(() -> new Backend.Fail(-1, "会员套餐不存在"));
                order.money = plan.price;
                order.amount = plan.months;
            } else {
                throw new Backend.Fail(-1, "订单类型不正确");
            }
            order.id = orderId();
            order.uid = user.uid;
            store.orders.put(order.id, order);
            Map<String, String> bean = new LinkedHashMap<>();
            bean.put("platformOrderId", order.id);
            // Alipay's app payment expects a signed order string. This one carries only the trade
            // number, amount and subject.
            bean.put("orderStr", "out_trade_no=" + order.id + "&total_amount=" + order.money
                    + "&subject=" + (order.category == 1 ? order.amount + "聊币" : order.amount + "个月VIP"));
            return bean;
        });
        backend.route("order/getOrder", r -> {
            User user = r.user();
            Store.Order order = store.orders.get(r.str("oid"));
            if (order == null || !order.uid.equals(user.uid)) {
                throw new Backend.Fail(-1, "订单不存在");
            }
            if (order.state == 2 && !order.credited) {
                credit(store, user, order);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("state", order.state);
            bean.put("coinNumber", user.coinNumber);
            bean.put("rechargeCoin", order.category == 1 ? order.amount : 0);
            bean.put("money", order.money);
            bean.put("vipEndTime", user.vipEndTime);
            return bean;
        });
        backend.route("home/detail", r -> {
            User user = r.user();
            int type = r.integer("type", 0);
            List<Store.Entry> rows = new ArrayList<>();
            for (int i = store.entries.size() - 1; i >= 0; i--) {
                Store.Entry entry = store.entries.get(i);
                if (entry.uid.equals(user.uid) && entry.type == type) {
                    rows.add(entry);
                }
            }
            return r.page(rows);
        });
        backend.route("pay/alipayBindExists", r -> empty(r.user().alipayAccount) ? null : new JsonObject());
        backend.route("pay/alipayBind", r -> {
            User user = r.user();
            int state = r.integer("state", 0);
            if (state == 1) {
                if (empty(r.str("account")) || empty(r.str("realname"))) {
                    throw new Backend.Fail(-1, "账号和姓名不能为空");
                }
                user.alipayAccount = r.str("account");
                user.realname = r.str("realname");
                return new Backend.Said("绑定成功", null);
            } else if (state == 2) {
                user.alipayAccount = null;
                user.realname = null;
                return new Backend.Said("解绑成功", null);
            }
            throw new Backend.Fail(-1, "操作类型不正确");
        });
        backend.route("pay/goWithdraw", r -> {
            User user = r.user();
            int type = r.integer("type", 0);
            if (type != 2 && type != 3) {
                throw new Backend.Fail(-1, "提现类型不正确");
            }
            if (empty(user.alipayAccount)) {
                throw new Backend.Fail(-1, "请先绑定支付宝账号");
            }
            BigDecimal money = amount(r.str("money"));
            if (money == null || money.compareTo(MIN_WITHDRAW) < 0) {
                throw new Backend.Fail(-1, "每笔提现最低50元");
            }
            BigDecimal balance = new BigDecimal(type == 2 ? user.money : user.inviteMoney);
            if (money.compareTo(balance) > 0) {
                throw new Backend.Fail(-1, "您的提现金额不足");
            }
            String left = balance.subtract(money).toPlainString();
            if (type == 2) {
                user.money = left;
            } else {
                user.inviteMoney = left;
            }
            String what = type == 2 ? "收益提现" : "邀请奖励提现";
            store.record(user, 4, what + "到支付宝", "-¥" + money.toPlainString());
            Store.Notice notice = store.notify(user, 6, what + money.toPlainString() + "元已发起");
            notice.withdrawMoney = money.toPlainString();
            notice.account = user.alipayAccount;
            notice.accountingDate = "";
            notice.mark = what;
            notice.orderId = orderId();
            notice.orderState = "处理中";
            return new Backend.Said("提现申请已提交", null);
        });
    }

    /** Gives a paid order its coins or VIP time, once. */
    private static void credit(Store store, User user, Store.Order order) {
        order.credited = true;
        Store.Notice notice;
        if (order.category == 1) {
            user.coinNumber += order.amount;
            store.record(user, 3, "充值" + order.amount + "聊币", "¥" + order.money);
            notice = store.notify(user, 3, "充值" + order.amount + "聊币已到账");
        } else {
            LocalDate from = user.vipEndTime == null ? LocalDate.now() : LocalDate.parse(user.vipEndTime);
            user.vip = 2;
            user.vipEndTime = (from.isBefore(LocalDate.now()) ? LocalDate.now() : from).plusMonths(order.amount).toString();
            store.record(user, 3, "开通" + order.amount + "个月VIP", "¥" + order.money);
            notice = store.notify(user, 7, "VIP已开通至" + user.vipEndTime);
        }
        notice.withdrawMoney = order.money;
        notice.account = "支付宝";
        notice.accountingDate = notice.time;
        notice.mark = notice.msgContent;
        notice.orderId = order.id;
        notice.orderState = "已到账";
    }

    /** A positive amount of money, or null. */
    private static BigDecimal amount(String money) {
        try {
            BigDecimal value = new BigDecimal(money);
            return value.signum() > 0 ? value : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A new order number (called under the store's lock). */
    private static String orderId() {
        return LocalDate.now().toString().replace("-", "") + String.format("%06d", nextOrder++);
    }
}
