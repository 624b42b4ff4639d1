package online.fennovio.heixiu.view.view;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.MessageSmsPayBean;

/**
 * <p>类描述：消息付费视图接口</p>
 */
public interface MessageSmsPayView extends IView {

    /**
     * 设置消息付费数据
     *
     * @param result
     */
    void setMessageSmsPayData(BaseResult<MessageSmsPayBean> result);
}
