/*
 * HTTP header names and a JSON media type value for requests.
 */
package com.telnenix.s_5bb_lsp_team_android.utils

const val HEADER_CONTENT_TYPE = "Content-Type"
const val HEADER_ACCEPT = "Accept"
const val HEADER_AUTHORIZATION = "Authorization"

const val HEADER_VALUE = "application/json"
