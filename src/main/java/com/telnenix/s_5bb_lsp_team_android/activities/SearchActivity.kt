/*
 * Runs an order search screen: typed text, a filter type from a spinner and a start/end date range
 * are forwarded to a presenter, which answers through the view methods at the bottom. onCreate
 * builds the presenter first because the adapter and every listener call into it, then wires views
 * and signals readiness last. Search text is debounced before it reaches the presenter. Dates are
 * shown to the user as day/month/year but sent to the presenter as year/month/day. The isLoading
 * flag is shared by the scroll listener and both bind methods so the end of the list triggers a
 * single page request until results arrive.
 */
package com.telnenix.s_5bb_lsp_team_android.activities

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telnenix.s_5bb_lsp_team_android.R
import com.telnenix.s_5bb_lsp_team_android.adapters.RemainingAdapter
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.SearchPresenter
import com.telnenix.s_5bb_lsp_team_android.mvp.presenters.SearchPresenterImpl
import com.telnenix.s_5bb_lsp_team_android.mvp.views.SearchView
import com.telnenix.shared.activities.BaseActivity
import com.telnenix.shared.data.vos.OrderVO
import com.telnenix.shared.utils.changeDateFormatYearMonthDayToDayMonthYearAndViceVersa
import com.telnenix.shared.utils.dismissKeyboard
import com.telnenix.shared.utils.getTimeMillisecondsFromDate

import kotlinx.android.synthetic.main.activity_search.*

import java.util.Calendar

class SearchActivity : BaseActivity(), SearchView {

    private lateinit var mPresenter: SearchPresenter

    /**
     * Set true right after asking for the next page and cleared by bindOrderList and
     * showOrderListByName, so repeated idle scroll events at the bottom send no duplicate
     * requests.
     */
    private var isLoading: Boolean = false

    private lateinit var mAdapter: RemainingAdapter

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, SearchActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        //Init MVP
        setUpPresenter()

        //Views Action
        setUpRecyclerView()
        setUpListeners()
        setUpSearch()
        setUpFilterSpinner()
        setUpInitialValuesForDatePickerTexts()

        etSearch.requestFocus()

        // Called after the spinner, labels and list exist, so whatever the presenter binds in
        // response lands on ready views.
        mPresenter.onSearchUiReady()
    }

    /**
     * Both labels go back to the placeholder in hint colour; openDatePickerDialog compares the
     * start label to this same string to tell whether a start date was picked.
     */
    private fun setUpInitialValuesForDatePickerTexts() {
        tvStartDate.text = getString(R.string.lbl_choose_date)
        tvEndDate.text = getString(R.string.lbl_choose_date)
        tvStartDate.setTextColor(ContextCompat.getColor(applicationContext,R.color.color_hint_text))
        tvEndDate.setTextColor(ContextCompat.getColor(applicationContext,R.color.color_hint_text))

    }

    private fun setUpFilterSpinner() {
        val filterTypes = resources.getStringArray(R.array.filter_types)
        val arrayAdapter =
                ArrayAdapter(this, R.layout.custom_spinner_item, R.id.tvSpinner, filterTypes)
        spFilterTypes.adapter = arrayAdapter
        // Android normally reports the initial selection once after layout, so the presenter gets
        // the first filter type without a tap.
        spFilterTypes.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                // no-op
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Sends the item's text rather than its position, so the presenter works with
                // labels from R.array.filter_types.
                mPresenter.onFilterTypeChosen(spFilterTypes.selectedItem.toString())
            }
        }
    }

    private fun setUpRecyclerView(){
        // The presenter instance doubles as the row action delegate.
        mAdapter = RemainingAdapter(mPresenter)
        rvSearchResult.adapter = mAdapter
        rvSearchResult.layoutManager = LinearLayoutManager(rvSearchResult.context, LinearLayoutManager.VERTICAL, false)
    }

    private fun setUpListeners() {

        rvSearchResult.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) false means nothing is left below, and state 0 is the
                // idle state, so the request fires only once scrolling has settled at the bottom.
                if (!recyclerView.canScrollVertically(1) && newState == 0 && !isLoading) {
                    mPresenter.onListEndReached()
                    isLoading = true
                }
            }
        })

        btnBack.setOnClickListener {
            finish()
        }

        btnStartDate.setOnClickListener {
            openDatePickerDialog(true)
        }

        btnEndDate.setOnClickListener {
            openDatePickerDialog(false)
        }

        btnClearFilter.setOnClickListener {
            mPresenter.onTapClearFilter()
        }
    }

    fun openDatePickerDialog(isStartDate: Boolean) {
        val calendar: Calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // DatePickerDialog months are zero-based, hence the +1: monthOfYear 2 with dayOfMonth 5
        // shows "5/3/<year>" and sends "<year>/3/5".
        val dpd = DatePickerDialog(this, DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            if (isStartDate) {
                tvStartDate.text = "$dayOfMonth/${monthOfYear + 1}/$year"
                tvStartDate.setTextColor(ContextCompat.getColor(applicationContext,android.R.color.black))
                mPresenter.onFromDateChosen("$year/${monthOfYear + 1}/$dayOfMonth")
            } else {
                tvEndDate.text = "$dayOfMonth/${monthOfYear + 1}/$year"
                tvEndDate.setTextColor(ContextCompat.getColor(applicationContext,android.R.color.black))
                mPresenter.onToDateChosen("$year/${monthOfYear + 1}/$dayOfMonth")
            }

        }, year, month, day)

        // The end picker's earliest date is the chosen start date, parsed from the start label's
        // day/month/year text; with no start chosen, or for the start picker itself, no limit is
        // set.
        if (tvStartDate.text != resources.getString(R.string.lbl_choose_date) && !isStartDate) {
            dpd.datePicker.minDate = getTimeMillisecondsFromDate(tvStartDate.text.toString())
        }

        dpd.show()
    }

    private fun setUpSearch() {
        etSearch.addTextChangedListener(object : TextWatcher {
            // Lives on the main looper, so the delayed search runs on the UI thread and can touch
            // views.
            val handler = Handler(Looper.getMainLooper())
            override fun afterTextChanged(s: Editable?) {
                // Debounce: only search once typing has paused
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(
                    {
                        // A null Editable skips the search instead of sending an empty string.
                        onChangeTextAfterSecond(s?.toString() ?: return@postDelayed)
                    }, 600
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no-op
            }

        })
        etSearch.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                dismissKeyboard(this)
                return@setOnKeyListener true
            }
            false
        }
    }
    fun onChangeTextAfterSecond(searchText: String) {
        mPresenter.onTextChangeSearch(searchText)
    }

    override fun bindOrderList(data: List<OrderVO>) {
        isLoading = false
        // The empty view appears only when a non-empty query found nothing; an empty list for an
        // empty query keeps the list visible and loads it empty. In the empty-view branch the
        // adapter is not updated, so earlier rows stay in the hidden list.
        if (data.isEmpty() && etSearch.text.toString().isNotEmpty()) {
            rvSearchResult.visibility = View.GONE
            vpEmpty.visibility = View.VISIBLE
        } else {
            rvSearchResult.visibility = View.VISIBLE
            vpEmpty.visibility = View.GONE
            mAdapter.setNewData(data.toMutableList())
        }
    }

    override fun navigateToDetailsScreen(orderId: Int, requestType: String) {
        startActivity(
            DetailsActivity.newIntent(
                this, orderId, requestType, false
            )
        )
    }

    /**
     * Unlike bindOrderList, this never toggles the empty view, so the list stays as currently
     * shown.
     */
    override fun showOrderListByName(data: List<OrderVO>) {
        isLoading = false
        mAdapter.setNewData(data.toMutableList())
    }

    override fun hideFilterOptions() {
        llFilterOptions.visibility = View.GONE
    }

    override fun showFilterOptions() {
        llFilterOptions.visibility = View.VISIBLE
    }

    override fun hideFilterResultInfo() {
        rlFilterResultInfo.visibility = View.GONE
    }

    override fun showFilterResultInfo() {
        rlFilterResultInfo.visibility = View.VISIBLE
    }

    override fun resetFilterData() {
        showFilterOptions()
        hideFilterResultInfo()
        // Moving back to item 0 can fire onItemSelected, which sends the first filter type to the
        // presenter again.
        spFilterTypes.setSelection(0)
        setUpInitialValuesForDatePickerTexts()
    }

    /**
     * Dates come in year/month/day and pass through the conversion helper before being shown,
     * matching the day/month/year the date labels use.
     */
    override fun showFilterData(filterType: String, filterFromDate: String, filterToDate: String) {
        tvFilterResultType.text = filterType
        tvFilterResultFromAndToDate.text =
                "From ${changeDateFormatYearMonthDayToDayMonthYearAndViceVersa(
                    filterFromDate
                )} to ${changeDateFormatYearMonthDayToDayMonthYearAndViceVersa(filterToDate)}"
    }

    /**
     * ViewModelProvider scopes the presenter to this activity, so the same instance survives
     * configuration changes, and initPresenter re-attaches each new activity as its view.
     */
    private fun setUpPresenter() {
        val presenter = ViewModelProvider(this).get(
            SearchPresenterImpl::class.java
        )
        presenter.initPresenter(this)
        mPresenter = presenter
    }
}
