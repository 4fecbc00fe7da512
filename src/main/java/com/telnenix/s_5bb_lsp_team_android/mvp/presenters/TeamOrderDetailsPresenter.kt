/*
 * Declares the order-details screen's presenter: loading one order by id and request type, and an
 * appointment-date edit action.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import com.telnenix.s_5bb_lsp_team_android.mvp.views.TeamOrderDetailsView
import com.telnenix.shared.mvp.presenters.BasePresenter

interface TeamOrderDetailsPresenter : BasePresenter<TeamOrderDetailsView> {
    fun getOrderDetails(id : Int , requestType : String )
    fun onTapEditAppointmentDate(id : Int)
}
