package com.telnenix.s_5bb_lsp_team_android.adapters

/**
 * The order rows of an order's details, name/value rows like the customer's.
 */
class OrderInfoAdapter : CustomerInfoAdapter()
