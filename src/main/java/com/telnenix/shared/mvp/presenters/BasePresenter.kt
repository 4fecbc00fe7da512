/*
 * The contract for presenters that start their work once the screen is ready.
 */
package com.telnenix.shared.mvp.presenters

import androidx.lifecycle.LifecycleOwner
import com.telnenix.shared.mvp.views.BaseView

interface BasePresenter<V : BaseView> {
    fun onUIReady(owner: LifecycleOwner)
}
