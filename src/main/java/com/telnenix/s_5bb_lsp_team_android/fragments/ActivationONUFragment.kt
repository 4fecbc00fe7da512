/*
 * Runs the ONU activation step of an installation: it reads the installation id, request type and
 * history flag from its arguments, then binds a presenter from ViewModelProvider. User actions go
 * to that presenter: save, finish, remark edits, OLT and FDT search, FAT and FAT port selection,
 * and new images. The presenter answers through the ONUActivationView callbacks, which fill the
 * adapters, text fields and spinners. mEnableFinish gates the Finish button and turns true once
 * loaded data carries productUsage or a save reports success. History mode locks the inputs and
 * makes save, add-remark and finish do nothing but show errors.
 */
package com.telnenix.s_5bb_lsp_team_android.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.activities.InstallationStep
import com.telnenix.s_5bb_lsp_team_android.adapters.FATPortSpinnerAdapter
import com.telnenix.s_5bb_lsp_team_android.adapters.FATSpinnerAdapter
import com.telnenix.s_5bb_lsp_team_android.adapters.FPCAdapter
import com.telnenix.s_5bb_lsp_team_android.adapters.ImageAdapter
import com.telnenix.s_5bb_lsp_team_android.adapters.ONUAdapter
import com.telnenix.s_5bb_lsp_team_android.adapters.RemarkAdapter
import com.telnenix.s_5bb_lsp_team_android.adapters.RouterAdapter
import com.telnenix.s_5bb_lsp_team_android.delegates.AddImageActionDelegate
import com.telnenix.s_5bb_lsp_team_android.delegates.AddRemarkActionDelegate
import com.telnenix.s_5bb_lsp_team_android.delegates.InstallationActionDelegate
import com.telnenix.s_5bb_lsp_team_android.dialogs.AddRemarkDialog
import com.telnenix.s_5bb_lsp_team_android.dialogs.FDTSearchDialog
import com.telnenix.s_5bb_lsp_team_android.dialogs.OLTSearchDialog
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.ONUActivationPresenter
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.ONUActivationPresenterImpl
import com.telnenix.s_5bb_lsp_team_android.mvp.views.ONUActivationView
import com.telnenix.s_5bb_lsp_team_android.view.viewpods.EditTextViewPod
import com.telnenix.shared.data.vos.FATPortVO
import com.telnenix.shared.data.vos.FATVO
import com.telnenix.shared.data.vos.FDTVO
import com.telnenix.shared.data.vos.ImageVO
import com.telnenix.shared.data.vos.InventoryItemVO
import com.telnenix.shared.data.vos.OLTVO
import com.telnenix.shared.data.vos.ONUActivationVO
import com.telnenix.shared.data.vos.RemarkVO

import org.mmtextview.components.MMButton
import org.mmtextview.components.MMTextView

/**
 * The host activity must implement both InstallationActionDelegate and AddImageActionDelegate,
 * because onAttach casts the context to each; the fragment itself acts as the remark dialog's
 * delegate and as the item listener for both FAT spinners.
 */
class ActivationONUFragment :
    BaseAppFragment(),
    ONUActivationView,
    AddRemarkActionDelegate,
    AdapterView.OnItemSelectedListener {

    /**
     * Assigned in onViewCreated; every view callback and click handler goes through it, so nothing
     * may reach it before the view is created.
     */
    private lateinit var mPresenter: ONUActivationPresenter
    private var mInstallationActionDelegate: InstallationActionDelegate? = null
    /**
     * Stays 0 when the arguments lack INSTALLATION_ID, since Bundle.getInt returns 0 for a missing
     * key.
     */
    private var installationId : Int = 0
    private lateinit var routerSerialNoViewPod: EditTextViewPod
    private lateinit var fibreCableViewPod: EditTextViewPod
    private lateinit var mRemarkAdapter: RemarkAdapter
    private lateinit var mRouterAdapter: RouterAdapter
    private lateinit var mImageAdapter: ImageAdapter
    private lateinit var mFPCAdapter: FPCAdapter
    private lateinit var mONUAdapter: ONUAdapter
    private lateinit var mFATSpinnerAdapter: FATSpinnerAdapter
    private lateinit var mFATPortSpinnerAdapter: FATPortSpinnerAdapter
    /**
     * Passed to getActivationData and handed back to the presenter through getRequestType; only
     * the exact value "relocation" shows the ONU list.
     */
    private var requestType: String = ""
    private var mAddImageActionDelegate: AddImageActionDelegate? = null
    private var mOLTSearchDialog: OLTSearchDialog?=null
    private var mFDTSearchDialog: FDTSearchDialog?=null
    /**
     * False until bindData sees saved productUsage or showSuccessDialog runs; Finish only reaches
     * the presenter while this is true.
     */
    private var mEnableFinish:Boolean = false
    /**
     * When true, the screen shows a completed installation: adapters get false for editing, inputs
     * are disabled and save, remark and finish are blocked.
     */
    private var mIsFromHistory:Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_activation_onu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments at all this gives id 0, an empty type and non-history mode.
        installationId = arguments?.getInt("INSTALLATION_ID") ?: 0
        requestType = arguments?.getString("TYPE").orEmpty()
        mIsFromHistory = arguments?.getBoolean("EXTRA_IS_FROM_HISTORY") ?: false

        // Any other type, including an empty one, hides the ONU section, but its adapter is still
        // created and can still be fed by bindONUAdapter.
        if (requestType == "relocation"){
            requireView().findViewById<LinearLayout>(R.id.llONUAdapter).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llONUAdapter).visibility = View.GONE
        }


        // ViewModelProvider returns the same presenter for this fragment's store across view
        // re-creation, so initPresenter is called again each time to attach the current fragment.
        mPresenter = ViewModelProvider(this).get(ONUActivationPresenterImpl::class.java)
            .apply { initPresenter(this@ActivationONUFragment) }

        // These run before onUIReady and getActivationData because the presenter's callbacks write
        // into the view pods and adapters, which are lateinit and would throw if still unset.
        initViewPods()
        setUpRecyclerView()
        setUpListeners()
        setUpSpinnerAdapters()

        mPresenter.onUIReady(this)
        // The presenter loads the data for this id and type and answers through bindData and the
        // other bind methods.
        mPresenter.getActivationData(installationId, requestType)

        // check if finish can be done (i.e. user has saved data before or not).
        mEnableFinish = false

        // The spinners start visible, with the FAT and port labels hidden; bindData later swaps
        // this so saved names show as plain text until tapped.
        requireView().findViewById<MMTextView>(R.id.tvFAT).visibility = View.GONE
        requireView().findViewById<AppCompatSpinner>(R.id.spFAT).visibility = View.VISIBLE
        requireView().findViewById<MMTextView>(R.id.tvFATPort).visibility = View.GONE
        requireView().findViewById<AppCompatSpinner>(R.id.spFATPort).visibility = View.VISIBLE

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement the interface, so attaching to
        // any other activity fails at once.
        mInstallationActionDelegate = context as InstallationActionDelegate
        mAddImageActionDelegate = context as AddImageActionDelegate
    }

    /**
     * Public entry for the host to deliver a picked image; the presenter takes the Uri from here.
     */
    fun addNewImage(imageUri: Uri){
        mPresenter.addImage(imageUri)
    }

    private fun setUpRecyclerView() {

        // The presenter is the delegate of every adapter here. Each adapter gets !mIsFromHistory,
        // so history mode passes false.
        mRemarkAdapter = RemarkAdapter(mPresenter, !mIsFromHistory)
        requireView().findViewById<RecyclerView>(R.id.rvRemark).adapter = mRemarkAdapter

        mRouterAdapter = RouterAdapter(mPresenter, !mIsFromHistory)
        requireView().findViewById<RecyclerView>(R.id.rvRouter).adapter = mRouterAdapter

        // The !! holds because onAttach assigns this delegate before any view exists, or it has
        // already thrown.
        mImageAdapter = ImageAdapter(mAddImageActionDelegate!!, mPresenter, !mIsFromHistory)
        requireView().findViewById<RecyclerView>(R.id.rvImage).adapter = mImageAdapter

        mFPCAdapter = FPCAdapter(mPresenter, !mIsFromHistory)
        requireView().findViewById<RecyclerView>(R.id.rvFibrePatchCord).adapter = mFPCAdapter

        mONUAdapter = ONUAdapter(mPresenter, !mIsFromHistory)
        requireView().findViewById<RecyclerView>(R.id.rvONUAdapter).adapter = mONUAdapter
    }

    private fun setUpSpinnerAdapters() {

        // Both spinners share this fragment as listener; onItemSelected tells them apart by the
        // parent view id.
        mFATSpinnerAdapter = FATSpinnerAdapter(requireContext())
        requireView().findViewById<AppCompatSpinner>(R.id.spFAT).adapter = mFATSpinnerAdapter
        requireView().findViewById<AppCompatSpinner>(R.id.spFAT).onItemSelectedListener = this

        mFATPortSpinnerAdapter = FATPortSpinnerAdapter(requireContext())
        requireView().findViewById<AppCompatSpinner>(R.id.spFATPort).adapter = mFATPortSpinnerAdapter
        requireView().findViewById<AppCompatSpinner>(R.id.spFATPort).onItemSelectedListener = this

    }

    private fun initViewPods() {
        routerSerialNoViewPod = EditTextViewPod.newInstance(
            requireView().findViewById(R.id.vpRouterSerialNo),
            getString(R.string.hint_Router_Serial_No))

        fibreCableViewPod = EditTextViewPod.newInstance(
            requireView().findViewById(R.id.vpFibreCable),
            getString(R.string.fibre_cable))
        // Number input, because bindData writes the fibre cable quantity here as a digit string.
        fibreCableViewPod.setInputType(InputType.TYPE_CLASS_NUMBER)

        if (mIsFromHistory){
            routerSerialNoViewPod.setEditable(false)
            fibreCableViewPod.setEditable(false)
        }
        else{
            fibreCableViewPod.setEditable(true)
            routerSerialNoViewPod.setEditable(true)
        }
    }

    private fun setUpListeners() {

        // The listener is attached even in history mode but does nothing there, so no remark
        // dialog opens.
        requireView().findViewById<ImageView>(R.id.btnAddRemark).setOnClickListener {
            if(!mIsFromHistory){
                showAddRemarkDialog(null)
            }
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            // The refresh indicator is cleared at once rather than after loading; the reload
            // re-runs bindData, which recomputes mEnableFinish from the fresh data.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
            mPresenter.getActivationData(installationId,requestType)
        }

        requireView().findViewById<MMButton>(R.id.btnFinish).setOnClickListener {
            // History is checked first, so a history screen always shows the already-completed
            // error even if mEnableFinish is true; otherwise an unsaved screen asks the user to
            // save first.
            when {
                mIsFromHistory -> showErrorMessage(getString(R.string.err_msg_already_completed))
                mEnableFinish -> mPresenter.onTapFinish()
                else -> showErrorMessage(getString(R.string.err_msg_to_save_first))
            }
        }

        requireView().findViewById<MMButton>(R.id.btnSave).setOnClickListener {
            if (!mIsFromHistory)
                // Sends the raw text of both view pods; the fibre cable text is digits because of
                // its input type.
                mPresenter.storeActivation(routerSerialNoViewPod.getInput(),fibreCableViewPod.getInput())
        }

        requireView().findViewById<AppCompatEditText>(R.id.etOLT).setOnClickListener {
            // The dialog is kept in a field so bindOLTList can feed it results and onSelectOLT can
            // dismiss it. The presenter is its OLTSearchDelegate.
            mOLTSearchDialog = OLTSearchDialog.newInstance(mPresenter)
            activity?.let { mOLTSearchDialog?.show(it.supportFragmentManager, OLTSearchDialog.TAG) }
        }

        requireView().findViewById<AppCompatEditText>(R.id.etFDT).setOnClickListener {
            // Kept for bindFDTList and onSelectFDT. The presenter is its FDTSearchDelegate.
            mFDTSearchDialog = FDTSearchDialog.newInstance(mPresenter)
            activity?.let { mFDTSearchDialog?.show(it.supportFragmentManager, FDTSearchDialog.TAG) }
        }

        // The label shows the saved FAT name; tapping it swaps in the spinner and opens its
        // dropdown with performClick.
        requireView().findViewById<MMTextView>(R.id.tvFAT).setOnClickListener {
            requireView().findViewById<MMTextView>(R.id.tvFAT).visibility = View.GONE
            requireView().findViewById<AppCompatSpinner>(R.id.spFAT).visibility = View.VISIBLE
            requireView().findViewById<AppCompatSpinner>(R.id.spFAT).performClick()
        }

        requireView().findViewById<MMTextView>(R.id.tvFATPort).setOnClickListener {
            requireView().findViewById<MMTextView>(R.id.tvFATPort).visibility = View.GONE
            requireView().findViewById<AppCompatSpinner>(R.id.spFATPort).visibility = View.VISIBLE
            requireView().findViewById<AppCompatSpinner>(R.id.spFATPort).performClick()
        }

        // The editable branch never sets etFDT, so its enabled state there comes from bindData and
        // onSelectOLT.
        if (mIsFromHistory){
            requireView().findViewById<AppCompatEditText>(R.id.etFDT).isEnabled = false
            requireView().findViewById<AppCompatEditText>(R.id.etOLT).isEnabled = false
            requireView().findViewById<AppCompatSpinner>(R.id.spFAT).isEnabled = false
            requireView().findViewById<AppCompatSpinner>(R.id.spFATPort).isEnabled = false
            requireView().findViewById<AppCompatSpinner>(R.id.spOLT).isEnabled = false
            requireView().findViewById<AppCompatSpinner>(R.id.spFDT).isEnabled = false
            requireView().findViewById<MMTextView>(R.id.tvFAT).isEnabled = false
            requireView().findViewById<MMTextView>(R.id.tvFATPort).isEnabled = false
        }
        else{
            requireView().findViewById<AppCompatEditText>(R.id.etOLT).isEnabled = true
            requireView().findViewById<AppCompatSpinner>(R.id.spFAT).isEnabled = true
            requireView().findViewById<AppCompatSpinner>(R.id.spFATPort).isEnabled = true
            requireView().findViewById<AppCompatSpinner>(R.id.spOLT).isEnabled = true
            requireView().findViewById<AppCompatSpinner>(R.id.spFDT).isEnabled = true
            requireView().findViewById<MMTextView>(R.id.tvFAT).isEnabled = true
            requireView().findViewById<MMTextView>(R.id.tvFATPort).isEnabled = true
        }

    }

    /**
     * A null remark opens the dialog for a new remark and a non-null one for editing; the cast
     * needs the host context to be a FragmentActivity.
     */
    private fun showAddRemarkDialog(previousRemark:RemarkVO?) {
        AddRemarkDialog
            .newFragment(this,previousRemark)
            .show((context as FragmentActivity).supportFragmentManager, AddRemarkDialog.TAG)

    }

    /**
     * The dialog calls this overload when an existing remark was edited, and the String overload
     * below for a new one.
     */
    override fun onTapSave(remark: RemarkVO){
        mPresenter.editRemark(remark)
    }

    override fun onTapSave(remarkInfo: String){
        mPresenter.addRemark(remarkInfo)
    }

    /**
     * Choosing a FAT sends the item to the presenter and switches the port area back to its
     * spinner, since the port label may still show a port of the old FAT.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        when (parent?.id) {
            R.id.spFAT -> {
                mPresenter.onSelectedFAT(mFATSpinnerAdapter.getItem(pos))
                requireView().findViewById<MMTextView>(R.id.tvFATPort).visibility = View.GONE
                requireView().findViewById<AppCompatSpinner>(R.id.spFATPort).visibility = View.VISIBLE
            }
            R.id.spFATPort -> {
                mPresenter.onSelectedFATPort(mFATPortSpinnerAdapter.getItem(pos))
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }


    /**
     * requireContext throws if the presenter asks while the fragment is detached.
     */
    override fun getAppContext(): Context {
        return requireContext()
    }

    override fun getRequestType(): String {
        return requestType
    }

    override fun bindImages(imageList: List<ImageVO>) {
        mImageAdapter.setNewData(imageList)
    }

    override fun bindRemarks(data:List<RemarkVO>) {
        mRemarkAdapter.setNewData(data)
    }

    /**
     * Fills every field from the loaded record and shows FAT and port as text labels with the
     * spinners hidden, so the saved choice stays visible until the user taps to change it.
     */
    override fun bindData(data: ONUActivationVO) {

        mImageAdapter.setNewData(data.images)
        requireView().findViewById<MMTextView>(R.id.tvPPOEUsername).text = data.pPOEUsername
        requireView().findViewById<MMTextView>(R.id.tvPPOEPassword).text = data.pPOEPassword.orEmpty()

        mRemarkAdapter.setNewData(data.remarks)

        // The fibre cable input is only written when productUsage, fiberCable and quantity are all
        // present; otherwise it keeps whatever it held.
        data.productUsage?.fiberCable?.quantity?.let { fibreCableViewPod.setInput(it.toString()) }
        routerSerialNoViewPod.setInput(data.odnsn.orEmpty())

        requireView().findViewById<AppCompatEditText>(R.id.etOLT).setText(data.olt?.name.orEmpty())
        requireView().findViewById<AppCompatEditText>(R.id.etFDT).setText(data.fdt?.name.orEmpty())

        // Only etFDT is re-enabled here; onSelectOLT may disable it again when the picked OLT has
        // no FDTs.
        requireView().findViewById<AppCompatEditText>(R.id.etFDT).isEnabled = !mIsFromHistory

        requireView().findViewById<MMTextView>(R.id.tvFAT).visibility = View.VISIBLE
        requireView().findViewById<MMTextView>(R.id.tvFAT).text = data.fat?.name.orEmpty()
        requireView().findViewById<AppCompatSpinner>(R.id.spFAT).visibility = View.GONE

        requireView().findViewById<MMTextView>(R.id.tvFATPort).visibility = View.VISIBLE
        requireView().findViewById<MMTextView>(R.id.tvFATPort).text = data.fatPort?.name.orEmpty()
        requireView().findViewById<AppCompatSpinner>(R.id.spFATPort).visibility = View.GONE

        //To check if data has been saved before or not.
        mEnableFinish = data.productUsage != null
    }

    override fun bindRouters(data: List<InventoryItemVO>) {
        mRouterAdapter.setNewData(data)
    }

    override fun bindFibrePatchCord(data: List<InventoryItemVO>) {
        mFPCAdapter.setNewData(data)

    }

    override fun bindONUAdapter(data: List<InventoryItemVO>) {
        mONUAdapter.setNewData(data)
    }

    override fun showRemarkDialog(remark:RemarkVO?) {
        showAddRemarkDialog(remark)
    }

    /**
     * Setting the flag here lets Finish work right after a successful save without a reload.
     */
    override fun showSuccessDialog(msg: String) {
        mEnableFinish = true
        showSuccessMessage(msg, {})
    }

    /**
     * Tells the host activity that the ACTIVATION step is done, so it can move on.
     */
    override fun finishInstallation() {
        mInstallationActionDelegate?.onTapNext(InstallationStep.ACTIVATION)
    }

    override fun bindFATSpinner(data: List<FATVO>) {
        // The selection goes back to 0 before the data is swapped; for example, a spinner left at
        // position 3 would otherwise point past a new list of two items.
        requireView().findViewById<AppCompatSpinner>(R.id.spFAT).setSelection(0)
        mFATSpinnerAdapter.setData(data)
    }

    override fun bindFATPortSpinner(data: List<FATPortVO>) {
        requireView().findViewById<AppCompatSpinner>(R.id.spFATPort).setSelection(0)
        mFATPortSpinnerAdapter.setData(data)
    }

    override fun onSelectOLT(data: OLTVO) {
        mOLTSearchDialog?.dismiss()
        requireView().findViewById<AppCompatEditText>(R.id.etOLT).setText(data.name)
        
        // An empty fdtList locks the FDT field; a null list makes this test false, so the field
        // stays usable. In both cases the text is cleared because any old FDT belonged to the
        // previous OLT.
        if (data.fdtList?.size == 0) {
            requireView().findViewById<AppCompatEditText>(R.id.etFDT).isEnabled = false
            requireView().findViewById<AppCompatEditText>(R.id.etFDT).isClickable = false
            requireView().findViewById<AppCompatEditText>(R.id.etFDT).isFocusable = false
        } else {

            requireView().findViewById<AppCompatEditText>(R.id.etFDT).isFocusable = true
            requireView().findViewById<AppCompatEditText>(R.id.etFDT).isEnabled = true
            requireView().findViewById<AppCompatEditText>(R.id.etFDT).isClickable = true
        }
        requireView().findViewById<AppCompatEditText>(R.id.etFDT).setText("")
    }

    override fun onSelectFDT(data: FDTVO) {
        mFDTSearchDialog?.dismiss()
        requireView().findViewById<AppCompatEditText>(R.id.etFDT).setText(data.name)
    }

    override fun onSelectFAT(data: FATVO) {
        // The spinner jumps to whatever position the adapter reports for this FAT.
        val selected = mFATSpinnerAdapter.getPosition(data)
        requireView().findViewById<AppCompatSpinner>(R.id.spFAT).setSelection(selected)
    }

    override fun onSelectFATPort(data: FATPortVO) {
        val selected = mFATPortSpinnerAdapter.getPosition(data)
        requireView().findViewById<AppCompatSpinner>(R.id.spFATPort).setSelection(selected)
    }

    override fun bindOLTList(data: List<OLTVO>) {
        // If the search dialog was never opened, the field is null and the results are dropped;
        // the list is copied into a mutable one for the dialog.
        mOLTSearchDialog?.onBindData(data.toMutableList())
    }

    override fun bindFDTList(data: List<FDTVO>) {
        mFDTSearchDialog?.onBindData(data.toMutableList())
    }

    /**
     * True hides the router serial input entirely, and false shows it again.
     */
    override fun showOrHideRouterSerialNo(notRequired: Boolean) {
        if (notRequired)
            requireView().findViewById<View>(R.id.vpRouterSerialNo).visibility = View.GONE
        else
            requireView().findViewById<View>(R.id.vpRouterSerialNo).visibility = View.VISIBLE
    }

    /**
     * Tells the presenter to stop whenever the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        mPresenter.onStop()
    }

    /**
     * The presenter's onStop is called again here, so a full teardown reaches it twice, once from
     * onStop and once from onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onStop()
    }



}
