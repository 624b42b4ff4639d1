package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.BannerResult;
import online.fennovio.heixiu.bean.RecommendResult;

/**
 * <p>类描述：推荐视图接口</p>
 */
public interface RecommendView extends IView {
    /**
     * 请求推荐信息
     */
    void requestRecommend();

    /**
     * 请求广告信息
     */
    void requestBanner();

    /**
     * 推荐结果回调
     *
     * @param result 信息
     */
    void getRecommendResult(RecommendResult result);

    /**
     * 广告结果回调
     *
     * @param result 信息
     */
    void getBannber(BannerResult result);
}
