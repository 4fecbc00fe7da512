/*
 * Contract for the order details screen, which binds a single details record.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.views

import com.telnenix.shared.data.vos.OrderDetailsVO
import com.telnenix.shared.mvp.views.BaseView

interface TeamOrderDetailsView : BaseView {
    fun bindOrderDetails(data: OrderDetailsVO)

    /**
     * This default body does nothing, so an implementer that does not override it shows no error
     * message at all.
     */
    override fun showErrorMessage(message: String) {

    }
}
