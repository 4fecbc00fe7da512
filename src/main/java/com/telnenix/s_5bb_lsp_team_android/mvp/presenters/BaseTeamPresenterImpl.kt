/*
 * Base presenter for team screens: it holds references to the four team models, a lazily built
 * CompositeDisposable, and two LiveData channels for errors and loading state. onUIReady must run
 * before values posted to errorLiveData or loadingLiveData reach the view, because it adds the
 * observers that forward them to mView on the given owner's lifecycle. A subclass that overrides
 * onUIReady without calling super gets no forwarding. The observe extension gives subclasses a
 * short form for watching other LiveData on mView.
 */
package com.telnenix.s_5bb_lsp_team_android.mvp.presenters

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.telnenix.s_5bb_lsp_team_android.data.models.impls.TeamInstallationModelImpl
import com.telnenix.s_5bb_lsp_team_android.data.models.impls.TeamOnCallModelImpl
import com.telnenix.s_5bb_lsp_team_android.data.models.impls.TeamOrderModelImpl
import com.telnenix.s_5bb_lsp_team_android.data.models.impls.TeamUserModelImpl
import com.telnenix.shared.mvp.presenters.AbstractBasePresenter
import com.telnenix.shared.mvp.presenters.BasePresenter
import com.telnenix.shared.mvp.views.BaseView

import io.reactivex.disposables.CompositeDisposable

open class BaseTeamPresenterImpl<V : BaseView> : AbstractBasePresenter<V>(), BasePresenter<V> {

    protected val mTeamUserModel = TeamUserModelImpl
    protected val mTeamOrderModel = TeamOrderModelImpl
    protected val mTeamInstallationModel = TeamInstallationModelImpl
    protected val mTeamOnCallModel = TeamOnCallModelImpl

    protected val errorLiveData = MutableLiveData<String>()
    protected val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * Built on first access, so a subclass that never touches it creates no CompositeDisposable.
     */
    protected val disposeBag by lazy { CompositeDisposable() }

    override fun onUIReady(owner: LifecycleOwner) {
        errorLiveData.observe(owner, Observer {
            if (it != null) {
                mView.showErrorMessage(it)
            }
        })
        loadingLiveData.observe(owner, Observer {
            if (it != null) {
                // A true value shows the dialog and false hides it; a null value changes nothing.
                if (it) {
                    mView.showLoadingDialog()
                } else {
                    mView.hideLoadingDialog()
                }
            }
        })
    }

    /**
     * Observes on mView's lifecycle. Any non-null emission hides the loading dialog before
     * onChange runs.
     */
    protected fun <T> LiveData<T>.observe(onChange: (t: T) -> Unit) {
        observe(mView, Observer {
            if (it != null) {
                mView.hideLoadingDialog()
                onChange.invoke(it)
            }
        })
    }
}
