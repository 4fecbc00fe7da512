/*
 * Two callbacks, one to take a photo and one to pick a gallery image.
 */
package com.telnenix.s_5bb_lsp_team_android.delegates

interface ChooseImageActionDelegate {
    fun onClickTakePhoto()
    fun onClickChooseImageFromGallery()
}
