/*
 * Fixed set of five survey attribute categories.
 */
package com.telnenix.s_5bb_lsp_team_android.utils

enum class SurveyAttribute {
    POLE_ISSUE,
    FAT,
    AUTHORITY,
    ODN_ISSUE,
    CUSTOMER_ISSUE
}
