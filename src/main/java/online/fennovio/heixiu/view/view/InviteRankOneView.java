/*
 * Declares a no-argument request method and a setter taking an InviteResult.
 */
package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.InviteResult;

public interface InviteRankOneView extends IView {
    void requestInviteResult();

    void inviteResult(InviteResult result);
}
