package online.fennovio.heixiu.view.view;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.view.IView;

/**
 * View of the withdrawal screen.
 */
public interface WithdrawDepositVIew extends IView {
    /**
     * Gets the withdrawal answer whatever its code.
     */
    void setPayGowithdraw(BaseResult result);
}
