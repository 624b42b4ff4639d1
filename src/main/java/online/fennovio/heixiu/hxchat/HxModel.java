/*
 * Answers chat setting queries with fixed false values; no preference is stored or read.
 */
package online.fennovio.heixiu.hxchat;

/**
 * 聊天设置；应用没有这两项设置，都关闭
 */
public class HxModel {

    /**
     * 是否从服务器漫游历史消息
     */
    public boolean isMsgRoaming() {
        return false;
    }

    /**
     * 是否显示“对方正在输入”
     */
    public boolean isShowMsgTyping() {
        return false;
    }
}
