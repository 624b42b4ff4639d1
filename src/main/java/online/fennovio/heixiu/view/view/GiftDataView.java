/*
 * Extends IView with two setters, one taking a GiftDataResult and one a SendGiftResult.
 */
package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.GiftDataResult;
import online.fennovio.heixiu.bean.SendGiftResult;

/**
 * <p>类描述：礼物视图接口</p>
 */
public interface GiftDataView extends IView {
    void setGiftData(GiftDataResult result);

    void sendGiftData(SendGiftResult result);
}
