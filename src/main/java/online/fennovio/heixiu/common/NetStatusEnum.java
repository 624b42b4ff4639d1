/*
 * Maps server status codes to fixed messages: 0 success, -1 failure, -2 invalid token, -3 disabled
 * account, -4 OPTIONS, -6 cancelled account.
 */
package online.fennovio.heixiu.common;

/**
 * 服务器返回
 */
public enum NetStatusEnum {

    OK(0, "成功"), ERROR(-1, "失败"),
    TOKEN_INVALID(-2,"token无效，请重新登录"),
    DISABLE(-3,"当前账号被禁用，请联系客服"),
    OPTIONS(-4,"OPTIONS IS OK"),
    UNREGISTER(-6,"账号已注销，请联系客服");;

    /**
     * Both are set once by the constructor and are only read through the getters.
     */
    private int code;
    private String message;

    NetStatusEnum(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
