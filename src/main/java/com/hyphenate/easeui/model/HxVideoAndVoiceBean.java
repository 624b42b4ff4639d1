package com.hyphenate.easeui.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The sender's card carried as JSON in a message's or call's "field": name, uid and avatar url;
 * a call also carries its record id (aid), billing type and price per minute (coin).
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class HxVideoAndVoiceBean implements Serializable {
    private String name;
    private String uid;
    private String url;
    private int aid;
    private int type;
    private int coin;

    public HxVideoAndVoiceBean(String name, String uid, String url) {
        this.name = name;
        this.uid = uid;
        this.url = url;
    }
}
