package com.telnenix.shared.data.vos

/**
 * An item of the team's inventory (ONU type, patch cord, cable, adapter, termination box).
 */
data class InventoryItemVO(
    val id: Int = 0,
    val name: String? = null
) {
    @Transient
    var isSelected: Boolean = false
}

/**
 * The inventory lists offered on the activation and repair screens.
 */
data class AllInventoryVO(
    val onuType: MutableList<InventoryItemVO> = mutableListOf(),
    val fiberPatchCord: MutableList<InventoryItemVO> = mutableListOf(),
    val fiberCable: List<InventoryItemVO> = listOf(),
    val onuAdapter: MutableList<InventoryItemVO> = mutableListOf(),
    val terminationBox: MutableList<InventoryItemVO> = mutableListOf()
)

/** Id of the "None" entry; a saved usage without the item falls back to this id. */
const val NONE_ID = 404

/** The "None" entry offered first when an item may be left out. */
fun InventoryItemVO.getNoneItem(): InventoryItemVO = InventoryItemVO(NONE_ID, "None")

fun InventoryItemVO.isNone(): Boolean = this == getNoneItem()

/** The id to send, or null for the "None" entry. */
fun InventoryItemVO.getId(): Int? = if (isNone()) null else id
