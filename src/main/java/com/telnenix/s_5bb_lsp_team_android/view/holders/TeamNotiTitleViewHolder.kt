/*
 * Binds a date header in a notification list. The header's title is read as a day. It is shown as
 * the localized today or yesterday label when it matches, and as the raw title otherwise.
 */
package com.telnenix.s_5bb_lsp_team_android.view.holders

import android.text.format.DateUtils
import android.view.View
import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.shared.data.vos.BaseNotificationVO
import com.telnenix.shared.views.holders.BaseNotificationViewHolder
import org.mmtextview.components.MMTextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TeamNotiTitleViewHolder(itemView: View) : BaseNotificationViewHolder<BaseNotificationVO.NotificationHeaderVO>(itemView) {

    override fun bindData(data: BaseNotificationVO.NotificationHeaderVO) {
        // The title must be in yyyy-MM-dd form. It parses to midnight of that day in the device's
        // default time zone, and SimpleDateFormat.parse throws ParseException on any other text.
        val date: Date? = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .parse(data.title)

        if(DateUtils.isToday(date?.time ?: 0L)){
            itemView.findViewById<MMTextView>(R.id.title)
                    .text = itemView.resources.getString(R.string.lbl_today)
        }else if(DateUtils.isToday((date?.time ?: 0L) + DateUtils.DAY_IN_MILLIS)){
            // The date plus one day falling on today means the date was yesterday
            itemView.findViewById<MMTextView>(R.id.title)
                    .text = itemView.resources.getString(R.string.lbl_yesterday)
        }else{
            // Any day other than today or yesterday keeps the title string exactly as stored.
            itemView.findViewById<MMTextView>(R.id.title)
                    .text = data.title
        }
    }
}
