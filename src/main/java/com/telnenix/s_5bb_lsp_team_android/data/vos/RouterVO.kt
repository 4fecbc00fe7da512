/*
 * Selectable option entries with a name and a selection flag, plus companion factories that build
 * fixed option lists.
 */
package com.telnenix.s_5bb_lsp_team_android.data.vos

data class RouterVO (
    val routerName: String = "",
    var isSelected: Boolean = false
){
    companion object {
        /**
         * Returns four options in a fixed order with "None" first, and every entry starts
         * unselected.
         */
        fun getDummyRouters(): List<RouterVO> {
            val list : MutableList<RouterVO> = mutableListOf()
            list.add(
                RouterVO(
                    routerName = "None",
                )
            )
            list.add(
                RouterVO(
                    routerName = "Huawei",
                )
            )
            list.add(
                RouterVO(
                    routerName = "ZTE",
                )
            )
            list.add(
                RouterVO(
                    routerName = "Fiber Home",
                )
            )

            // Each call builds a new list, so selection changes made on one result do not affect
            // later calls.
            return list
        }

        /**
         * Returns two connector options, both unselected, in the order shown.
         */
        fun getDummyFPC(): List<RouterVO> {
            val list : MutableList<RouterVO> = mutableListOf()
            list.add(
                RouterVO(
                    routerName = "SC_APC",
                )
            )
            list.add(
                RouterVO(
                    routerName = "SC_APC/SC_APC",
                )
            )
            return list
        }

        /**
         * Returns a single termination box option, which starts unselected.
         */
        fun getDummyTerminationBox(): List<RouterVO> {
            val list : MutableList<RouterVO> = mutableListOf()
            list.add(
                RouterVO(
                    routerName = "1 Core OTB",
                )
            )

            return list
        }
    }
}
