/*
 * Binds one order into a summary card and passes taps on the card to the details delegate.
 * bindData stores the order in mData, which the click listener from init reads, so a tap before
 * the first bind does nothing. Every view, visibility included, is set again on each bind because
 * a recycled holder would otherwise keep the previous order's state.
 */
package com.telnenix.s_5bb_lsp_team_android.view.holders

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.delegates.CardDetailsActionDelegate
import com.telnenix.shared.data.vos.OrderVO
import com.telnenix.shared.utils.SharedUtils
import com.telnenix.shared.utils.capitalizeRequestType
import com.telnenix.shared.views.holders.BaseViewHolder

import org.mmtextview.components.MMTextView

class RemainingViewHolder(
    itemView: View,
    private val mDelegate: CardDetailsActionDelegate
) : BaseViewHolder<OrderVO>(itemView) {

    private val tvCustomerId = itemView.findViewById<MMTextView>(R.id.tvCustomerId)
    private val tvCustomerType = itemView.findViewById<MMTextView>(R.id.tvCustomerType)
    private val tvOrderType = itemView.findViewById<MMTextView>(R.id.tvOrderType)
    private val tvDueDate = itemView.findViewById<TextView>(R.id.tvDate)
    private val tvPriority = itemView.findViewById<TextView>(R.id.tvPriority)
    private val tvCustomerName = itemView.findViewById<MMTextView>(R.id.tvUsername)
    private val tvAddress = itemView.findViewById<MMTextView>(R.id.tvAddress)
    private val tvInstallationStep = itemView.findViewById<MMTextView>(R.id.status)
    private val tvRemark = itemView.findViewById<MMTextView>(R.id.lblRemark)
    private val llRemark = itemView.findViewById<LinearLayout>(R.id.llRemark)

    /**
     * Registered once per holder; the order handed to onClickDetails is whichever one was bound
     * last.
     */
    init {
        itemView.setOnClickListener {
            mData?.let {
                mDelegate.onClickDetails(it)
            }
        }
    }

    override fun bindData(data: OrderVO) {
        mData = data

        // The customer type badge shows only for a non-null type whose name is not "Default"; a
        // null type or "Default" hides it.
        if(data.customerType!=null){
            if(data.customerType!!.name!="Default") tvCustomerType.visibility=View.VISIBLE
            else tvCustomerType.visibility=View.GONE
        }else tvCustomerType.visibility=View.GONE

        // Reset first, because the last branch below may have hidden this view for an earlier
        // order.
        tvInstallationStep.visibility=View.VISIBLE

        // Branches are checked in priority order. An order with both completeAtBy5BB and
        // completeAtByLSP set shows the finish label, and a cancelled order that also has an
        // installation step still shows "Deleted". The view stays hidden only when none of these
        // cases applies.
        if (data.completeAtBy5BB!=null){
            tvInstallationStep.text=itemView.resources.getString(R.string.lbl_status_finish)
            // mutate() gives this view its own drawable state, so the tint does not spread to
            // other views sharing the same background.
            tvInstallationStep.background.mutate().setTint(ContextCompat.getColor(itemView.context,R.color.colorFinish))
        }else if(data.completeAtByLSP!=null){
            tvInstallationStep.text=itemView.resources.getString(R.string.lbl_status_complete)
            tvInstallationStep.setBackgroundResource(R.drawable.bg_rounded_finish_black)
        }else if(data.orderStatus=="Cancelled"){
            tvInstallationStep.text="Deleted"
            tvInstallationStep.setBackgroundResource(R.drawable.bg_rounded_finish_black)
        }else if(data.orderStatus=="Refund"){
            tvInstallationStep.text="Refund"
            tvInstallationStep.setBackgroundResource(R.drawable.bg_rounded_finish_black)
        }else if(data.installationStep!=null){
            tvInstallationStep.text=data.installationStep?.name?:""
            tvInstallationStep.background.mutate().setTint(ContextCompat.getColor(itemView.context,R.color.colorStep))
        }
        else if(data.installationStep==null){
            tvInstallationStep.visibility=View.GONE
        }

        tvCustomerId.text=data.customerId
        tvCustomerType.text = data.customerType?.name?:""
        tvOrderType.text = data.requestType.capitalizeRequestType()
        tvCustomerName.text = data.customerName
        // On-call orders take the address from the nested customer info; other request types use
        // the order's own address. A null address in either case becomes an empty string.
        if (data.requestType=="on_call"){
            tvAddress.text= data.customerInfoVO?.address?:""
        }
        else{
            tvAddress.text= data.address?:""
        }
        // Reformats the due date from the ISO pattern with milliseconds and a literal Z to
        // day/month/year.
        tvDueDate.text = SharedUtils.changeDateFormat(data.dueDate,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'","dd/MM/yyyy")
        tvPriority.text = data.priorityLevel?.name?:""


        // Only a null remark hides the row; an empty string still shows the row with blank text.
        if (data.remark==null){
            llRemark.visibility=View.GONE
        }else{
            llRemark.visibility=View.VISIBLE
            tvRemark.text = data.remark?:""
        }

    }
}
