package com.telnenix.shared.mvp.presenters

import androidx.lifecycle.ViewModel
import com.telnenix.shared.mvp.views.BaseView

/**
 * A presenter kept as a ViewModel, so it outlives a screen's re-creation; the screen hands itself
 * in with [initPresenter].
 */
abstract class AbstractBasePresenter<V : BaseView> : ViewModel() {

    protected lateinit var mView: V

    fun initPresenter(view: V) {
        mView = view
    }
}
