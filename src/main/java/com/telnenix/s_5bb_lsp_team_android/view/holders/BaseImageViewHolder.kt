/*
 * Common parent that fixes ImageVO as the bound type, so add-image and image rows share one holder
 * type.
 */
package com.telnenix.s_5bb_lsp_team_android.view.holders

import android.view.View

import com.telnenix.shared.data.vos.ImageVO
import com.telnenix.shared.views.holders.BaseViewHolder

abstract class BaseImageViewHolder(itemView: View) : BaseViewHolder<ImageVO>(itemView)
