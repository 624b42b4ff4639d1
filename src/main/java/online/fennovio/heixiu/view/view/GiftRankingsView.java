package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.GifHankPersonResult;

/**
 * <p>类描述：礼物排名视图接口</p>
 */
public interface GiftRankingsView extends IView {
    /**
     * 请求人气值
     */
    void requestGifHankPerson();


    /**
     * 排名结果
     *
     * @param result 信息
     */
    void gifHankPersonResult(GifHankPersonResult result);
}
