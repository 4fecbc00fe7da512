/*
 * Loads one order's details when asked and binds them, with a loading dialog around the call and
 * the error text shown on failure; onUIReady starts nothing, so the view must call getOrderDetails
 * itself.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.telnenix.s_5bb_lsp_team_android.mvp.views.TeamOrderDetailsView
import com.telnenix.shared.data.vos.OrderDetailsVO

class TeamOrderDetailsPresenterImpl : BaseTeamPresenterImpl<TeamOrderDetailsView>(),TeamOrderDetailsPresenter {

    override fun onUIReady(owner: LifecycleOwner) {
    }

    override fun getOrderDetails(id: Int, requestType : String) {

        // Only "on_call" passes through unchanged; every other request type is sent as
        // "installation".
        val type = if(requestType == "on_call") requestType else "installation"

        mView.showLoadingDialog()
        mTeamOrderModel.loadOrderDetails(
            id,
            type,
            {
                mView.hideLoadingDialog()
            },
            {
                mView.hideLoadingDialog()
                mView.showErrorMessage(it)
            })
            .observe(mView, Observer<OrderDetailsVO> {
                if(it != null)
                    mView.bindOrderDetails(it)
            })

    }

    override fun onTapEditAppointmentDate(id: Int) {
        TODO("Not yet implemented")
    }


}
