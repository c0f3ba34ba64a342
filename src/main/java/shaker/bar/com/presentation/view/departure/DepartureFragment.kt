/*
 * Runs a bottom-sheet form for editing one departure schedule and keeps it in two-way sync with an
 * activity-scoped DepartureViewModel. Field edits, picker choices and text watchers push values
 * into the view model, and collectors started in setViewModelObserver write its flows back into
 * the views. onViewCreated fixes the order: input filters and notice spans first, then listeners,
 * then collectors, then the load for scheduleId. A successful update arrives on eventFlow and goes
 * through onInfoChanged, which notifies the listener and closes the sheet. Keyboard visibility
 * callbacks hide the bottom button and, below Android R, resize a spacer.
 */
package shaker.bar.com.presentation.view.departure

import android.app.DatePickerDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import app.domain.model.BaseBottomSheetDialog
import app.ui.binding.FlightShipFormBinding
import kotlinx.coroutines.flow.collectLatest
import app.model.CheckableItem as ListItem
import app.order.Payment
import app.picker.ItemPickerDialog
import shaker.bar.com.R
import shaker.bar.com.presentation.dialog.WebViewDialog
import app.travel.model.DepartureSchedulePlaceShip
import app.binding.KeyboardVisibilityObserver
import app.binding.setHtmlText
import app.util.dp
import app.util.hideKeyboard
import app.util.parseAsIndentLeadingSpanBuilder
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnGroupClickListener
import app.util.setOnSingleClickListener
import app.util.showConfirmDialog
import app.util.showShortToast
import java.util.Calendar

/**
 * 출국 정보 수정하는 화면
 * (바텀시트 다이얼로그)
 */
class DepartureFragment(
    private val scheduleId: Int = -1,
    private val listener: ChangeListener? = null,
) : BaseBottomSheetDialog<FlightShipFormBinding>(R.layout.fragment_flight_ship_form, 3, true),
    KeyboardVisibilityObserver.KeyboardStateListener {
    companion object

    /**
     * Receives the Payment from a successful update, just before the sheet closes.
     */
    interface ChangeListener {
        fun onChange(payment: Payment)
    }

    /**
     * Scoped to the activity rather than this dialog, so the same instance and its values outlive
     * a dismiss and are shared with anything else asking the activity's provider for this class.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(DepartureViewModel::class.java)
    }

    private lateinit var keyboardObserver: KeyboardVisibilityObserver

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? AppCompatActivity)?.let {
            // Created only when the host is an AppCompatActivity; this fragment is passed as the
            // listener for onKeyboardStateChanged.
            keyboardObserver = KeyboardVisibilityObserver(it, this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system restores after rotation has lost its schedule id and listener, so it
        // closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onDestroy() {
        // Releases the keyboard observer before the base teardown.
        keyboardObserver.onDestroy()
        super.onDestroy()
    }

    /**
     * 필드에 값이 있을 때와 없을 때의 UI 스타일을 변경하기 위한 리스너
     */
    private fun addAppearanceWatcher(view: TextView) {
        view.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Null and empty text both count as "no value" and get the placeholder style; any
                // character switches to the filled style.
                if (s.isNullOrEmpty()) {
                    TextViewCompat.setTextAppearance(view, R.style.Body2Gray2)
                } else {
                    TextViewCompat.setTextAppearance(view, R.style.Body2Gray1)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /***
     * 편명 값 포커스가 해제되었을 때,
     * 4자리 숫자를 입력받았는데 첫 글자가 0이면 0을 제거하고 안내 다이얼로그 표시
     */
    private fun trimLeadingZero(editText: EditText) {
        // Only a four-character value that starts with 0 changes: "0123" becomes "123", while
        // "012" or "1023" are left as they are.
        val text = editText.text?.toString() ?: return
        var cleaned = text

        if (text.length == 4 && text.startsWith("0")) {
            cleaned = text.substring(1)
        }

        if (cleaned != text) {
            // setText fires the flight value watcher, so the view model receives the trimmed value
            // before the notice dialog opens.
            editText.setText(cleaned)
            requireActivity().showConfirmDialog(
                "편명 입력 시 첫번째 자리의 0은 제외하고 입력됩니다.",
            )
        }
    }

    /**
     * 출국 정보가 변경되었을 때 전달하고 화면 닫기
     */
    fun onInfoChanged(payment: Payment) {
        listener?.onChange(payment)
        requireActivity().showShortToast("출국 정보가 변경되었습니다.")
        // The listener is called before dismiss while the fragment is still attached, so
        // requireActivity for the toast still succeeds.
        dismiss()
    }

    private fun setupListeners() {
        val binding = binding as FlightShipFormBinding

        addAppearanceWatcher(binding.tvPlace)
        addAppearanceWatcher(binding.tvDate)
        addAppearanceWatcher(binding.tvTimeHour)
        addAppearanceWatcher(binding.tvTimeMinute)
        addAppearanceWatcher(binding.edtFlightName)

        // Every change to the airline code is pushed to the view model at once, and the clear
        // button is shown only while the field has text.
        binding.edtFlightName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.btnFlightNameClear.visibility =
                    if (s != null && s.length > 0) View.VISIBLE else View.GONE
                viewModel.setFlightName(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        addAppearanceWatcher(binding.edtFlightValue)

        binding.edtFlightValue.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.btnFlightValueClear.visibility =
                    if (s != null && s.length > 0) View.VISIBLE else View.GONE
                viewModel.setFlightValue(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Losing focus is the only trigger for the leading-zero trim, whether the user taps
        // elsewhere or presses Done.
        binding.edtFlightValue.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                trimLeadingZero(v as EditText)
            }
        }

        // Done hides the keyboard and clears focus; the focus change then runs trimLeadingZero.
        // Returning true consumes the action, and false passes other actions to the default
        // handling.
        binding.edtFlightValue.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard()
                binding.edtFlightValue.clearFocus()
                true
            } else {
                false
            }
        }

        addAppearanceWatcher(binding.tvShipName)

        binding.groupDate.setOnGroupClickListener { showDatePicker() }

        binding.groupTimeHour.setOnGroupClickListener { showHourPicker() }

        binding.groupTimeMinute.setOnGroupClickListener { showMinutePicker() }

        // Only requests the ships; the list comes back through isShowShipsDialog, which opens
        // showShipList.
        binding.groupShipName.setOnGroupClickListener { viewModel.getShips() }

        binding.btnFlightNameClear.setOnSingleClickListener { binding.edtFlightName.text.clear() }

        binding.btnFlightValueClear.setOnSingleClickListener {
            binding.edtFlightValue.text.clear()
        }

        binding.btnDutyfreeshopNotice.setOnSingleClickListener { showTelvaTroNotice() }

        // The result is not handled here; success arrives later as UpdateSuccess on eventFlow.
        binding.btnChange.setOnSingleClickListener { viewModel.updateDepartureSchedule() }
    }

    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // The lower bound is four days from now. The current selection still comes from the view
        // model, so a stored earlier date opens the picker below minDate.
        calendar.add(Calendar.DAY_OF_MONTH, 4) // 오늘로부터 4일 뒤부터 선택 가능
        // Expects the view model date as year-month-day separated by dashes with numeric parts; a
        // month part of "07" becomes 6 because DatePickerDialog months are zero-based.
        val parts = viewModel.date.value.split("-")
        val year = parts[0].toInt()
        val month = parts[1].toInt() - 1
        val day = parts[2].toInt()
        val datePicker =
            DatePickerDialog(
                requireContext(),
                { _, year, month, day ->
                    viewModel.setDate(year, month, day)
                },
                year,
                month,
                day,
            )
        datePicker.datePicker.minDate = calendar.timeInMillis
        datePicker.show()
    }

    /**
     * 시간 선택 다이얼로그
     */
    private fun showHourPicker() {
        // Builds 24 two-digit labels from "00" to "23"; the item equal to the current hour string
        // is pre-checked.
        val hours = (0..23).map { "%02d".format(it) }
        val hourItems =
            hours.map { ListItem(characterId = it, text = it, checked = viewModel.hour.value == it) }
        val picker =
            ItemPickerDialog(
                items = hourItems,
                listener =
                    object : ItemPickerDialog.PickerListener {
                        override fun onItemClick(item: ListItem) {
                            viewModel.setHour(item.text)
                        }
                    },
            )
        picker.show(requireActivity().supportFragmentManager, "EvsanoListBottomSheetDialog")
    }

    /**
     * 분 선택 다이얼로그
     */
    private fun showMinutePicker() {
        // Builds twelve labels, "00", "05" and so on up to "55". A stored minute off the
        // five-minute grid, such as "07", leaves no item checked.
        val minutes = (0..55 step 5).map { "%02d".format(it) }
        val minuteItems =
            minutes.map { ListItem(characterId = it, text = it, checked = viewModel.minute.value == it) }
        val picker =
            ItemPickerDialog(
                items = minuteItems,
                listener =
                    object : ItemPickerDialog.PickerListener {
                        override fun onItemClick(item: ListItem) {
                            viewModel.setMinute(item.text)
                        }
                    },
            )
        picker.show(requireActivity().supportFragmentManager, "EvsanoListBottomSheetDialog")
    }

    private fun showTelvaTroNotice() {
        val dialog = WebViewDialog()
        val url = "https://api.liquor-shop.example//duty-free-shop/partner-notice/?type=2"
        dialog.show(requireActivity(), url = url)
    }

    /**
     * Called from the isShowShipsDialog collector. Each ship's transportNumber serves as both id
     * and label, and choosing one stores it as the ship name.
     */
    fun showShipList(ships: List<DepartureSchedulePlaceShip>) {
        val shipItems =
            ships.map { ship ->
                ListItem(
                    characterId = ship.transportNumber,
                    text = ship.transportNumber,
                    checked = viewModel.shipName.value == ship.transportNumber,
                )
            }
        val picker =
            ItemPickerDialog(
                items = shipItems,
                listener =
                    object : ItemPickerDialog.PickerListener {
                        override fun onItemClick(item: ListItem) {
                            viewModel.setShipName(item.text)
                        }
                    },
            )
        picker.show(requireActivity().supportFragmentManager, "EvsanoListBottomSheetDialog")
    }

    override fun onKeyboardStateChanged(isVisible: Boolean) {
        // R 미만 버전에서만 하단 여백을 직접 조정
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            adjustSpaceForKeyboard(isVisible)
        }

        // Runs on every SDK level, so the divider and change button always follow the keyboard.
        applyKeyboardVisibility(isVisible)
    }

    /**
     * 키보드가 보이면 하단 구분선과 변경 버튼을 숨긴다.
     */
    private fun applyKeyboardVisibility(isVisible: Boolean) {
        val binding = binding as FlightShipFormBinding
        binding.divider.visibility = if (isVisible) View.GONE else View.VISIBLE
        binding.btnChange.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    /**
     * 키보드 표시 여부에 따라 하단 여백 높이를 조정하고,
     * 키보드가 보이면 시간 입력 영역까지 스크롤한다.
     */
    private fun adjustSpaceForKeyboard(isVisible: Boolean) {
        val binding = binding as FlightShipFormBinding
        // The spacer grows to 300dp with the keyboard up and returns to 40dp when it hides, giving
        // the scroll view room to move the time fields above the keyboard.
        val viewSpaceHeight = (if (isVisible) 300 else 40).dp
        val layoutParams = binding.viewSpace.layoutParams
        layoutParams.height = viewSpaceHeight
        binding.viewSpace.requestLayout()
        if (isVisible) {
            // Posted so the scroll runs after the layout pass has applied the new spacer height
            // and layoutTime.top is up to date.
            binding.viewSpace.post {
                binding.nsv.scrollTo(0, binding.layoutTime.top)
            }
        }
    }

    private fun setView() {
        val binding = binding as FlightShipFormBinding
        // Rewrites the notice texts from the layout into indented spans once, when the view is set
        // up.
        binding.tvFlightNotice.text =
            parseAsIndentLeadingSpanBuilder(binding.tvFlightNotice.text.toString())
        binding.tvShipNameNotice.text =
            parseAsIndentLeadingSpanBuilder(binding.tvShipNameNotice.text.toString())
        // The airline code takes at most two characters and the flight number at most four, both
        // alphanumeric only.
        binding.edtFlightName.filters = arrayOf(alphanumericFilter, InputFilter.LengthFilter(2))
        binding.edtFlightValue.filters = arrayOf(alphanumericFilter, InputFilter.LengthFilter(4))
    }

    /**
     * Judges each inserted chunk as a whole: a paste such as "AB-1" is dropped entirely instead of
     * losing only the dash, and an empty source also yields "". Being a property initializer, it
     * is ready before setView runs.
     */
    private val alphanumericFilter =
        InputFilter { source, _, _, _, _, _ ->
            if (source == null || !source.matches(Regex("[a-zA-Z0-9]+"))) {
                ""
            } else {
                source
            }
        }

    private fun setViewModelObserver() {
        val binding = binding as FlightShipFormBinding
        // Collect error messages
        repeatOnCreated {
            viewModel.error.collectLatest {
                requireActivity().processError(it)
            }
        }

        // Collect loading state
        repeatOnCreated {
            viewModel.isLoading.collectLatest { isLoading ->
                binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }

        // Collect notice text
        repeatOnCreated {
            viewModel.notice.collectLatest { notice ->
                binding.tvNotice.setHtmlText(notice)
            }
        }

        // Collect departure place
        repeatOnCreated {
            viewModel.place.collectLatest { place ->
                binding.tvPlace.text = place
            }
        }

        // Collect departure date
        repeatOnCreated {
            viewModel.date.collectLatest { date ->
                binding.tvDate.text = date
            }
        }

        // Collect hour
        repeatOnCreated {
            viewModel.hour.collectLatest { hour ->
                binding.tvTimeHour.text = hour
            }
        }

        // Collect minute
        repeatOnCreated {
            viewModel.minute.collectLatest { minute ->
                binding.tvTimeMinute.text = minute
            }
        }

        // Collect flightId
        repeatOnCreated {
            viewModel.code.collectLatest { code ->
                if (!binding.edtFlightName.hasFocus()) {
                    binding.edtFlightName.setText(code)
                }
            }
        }

        // Collect flight number
        repeatOnCreated {
            viewModel.number.collectLatest { number ->
                if (!binding.edtFlightValue.hasFocus()) {
                    binding.edtFlightValue.setText(number)
                }
            }
        }

        // Collect selected ship
        repeatOnCreated {
            viewModel.shipName.collectLatest { ship ->
                binding.tvShipName.text = ship
            }
        }

        repeatOnCreated {
            viewModel.selectedType.collectLatest {
                // Airport shows only the flight section and Ship only the ship section; any other
                // type hides both.
                binding.layoutFlight.visibility =
                    if (it ==
                        DepartureViewModel.DepartureType.Airport
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                binding.layoutShip.visibility =
                    if (it == DepartureViewModel.DepartureType.Ship) View.VISIBLE else View.GONE
            }
        }

        repeatOnCreated {
            viewModel.isShowShipsDialog.collectLatest {
                showShipList(it)
            }
        }

        repeatOnCreated {
            viewModel.isEnableUpdateButton.collectLatest {
                // The view model decides when the form is complete enough to submit.
                binding.btnChange.isEnabled = it
            }
        }

        repeatOnCreated {
            viewModel.eventFlow.collectLatest { event ->
                when (event) {
                    is DepartureViewModel.UpdateState.UpdateSuccess -> {
                        // The only event handled; onInfoChanged notifies the listener, shows a
                        // toast and dismisses.
                        onInfoChanged(event.payment)
                    }
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Filters and spans go in before the listeners, and the listeners before the collectors,
        // so values written by the collectors pass through the watchers as well.
        setView()
        setupListeners()
        setViewModelObserver()
        // A scheduleId left at its default of -1 is passed on unchanged.
        viewModel.getNoticeAndDepartureSchedule(scheduleId)
    }
}
