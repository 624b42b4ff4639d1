// Part of the stand-in backend: a user account, serialised as the app's UserBean.
package standin.server;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;

public class User {
    public String uid;
    public String hxId;
    public String phone;
    public String avatar = "";
    public String nickname;
    public String gender;
    public String birthday;
    public String profession;
    public String city;
    public String rid;
    public Integer chatCoin = 0;
    public String photo = "";
    public String signature;
    public Integer lineState = 1;
    public Integer platformState = 1;
    public Integer videoState = 1;
    public Integer privateChatState = 1;
    public Integer newbieState = 1;
    public Integer vip = 1;
    public Integer goddessState = 1;
    public Integer coinNumber = 0;
    public String height;
    public String weight;
    public String roleName;
    public Integer age;
    public Boolean qqopen = false;
    public Boolean wxopen = false;
    public List<Object> allLable = new ArrayList<>();
    public Integer certificationState = 1;
    public String certiPhoto;
    public String freeTime = "0";
    public String money = "0";
    public Integer infoState = 1;
    public Integer photoState = 1;
    public String alipayAccount;
    public String realname;
    public String vipEndTime;
    public int messageNumber = 3;
    /** Withdrawable invite reward in yuan (invite/money, pay/goWithdraw type 3); not in UserBean. */
    public transient String inviteMoney = "0";
    /** Label ids as the app sends them ("1,2,"). */
    public String labels;
    /** Cancelled with user/logoff: login answers -6. */
    transient boolean cancelled;

    /** Recomputes the fields that follow from the others. */
    public void derive() {
        age = birthday == null ? null : Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
        boolean complete = nickname != null && gender != null && birthday != null && city != null
                && !avatar.isEmpty() && signature != null;
        infoState = complete ? 2 : 1;
        photoState = photo.isEmpty() ? 1 : 2;
    }
}
