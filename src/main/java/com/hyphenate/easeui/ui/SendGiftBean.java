package com.hyphenate.easeui.ui;

public class SendGiftBean {

    /**
     * id : 1
     * name : 大海
     * number : 0
     * coin : 100
     * coinNumber : 0
     */

    public int id;
    public String name;
    public String picture;
    public int number;
    public int coin;
    public int coinNumber;

}
