// Part of the stand-in backend: recharge, VIP, account details, withdrawals, Alipay account.
package standin.server;

final class Wallet {

    private Wallet() {
    }

    static void register(Backend backend) {
    }
}
