/*
 * Serializable record of one received gift and its sender: profile strings, gift name, picture,
 * count, creation time and total money.
 */
package online.fennovio.heixiu.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * desc 我收到的礼物
 */

@Data
@NoArgsConstructor
@AllArgsConstructor
public class MyGif implements Serializable {
    private String age;
    private String avatar;
    private String city;
    private int count;
    private String createTime;
    private String gender;
    private String giftname;
    private String height;
    private String nickname;
    private String picture;
    /**
     * A double, unlike the string money fields; with the no-args constructor both it and count
     * start at 0.
     */
    private double totalMoney;
    private String width;
}
