/*
 * Shows a list of Filter sections in a RecyclerView, each either a price range slider or a group
 * of toggle buttons, plus a separately built section header. setItems merges incoming filters by
 * id into one mutable list that every view holder reads and writes. User input changes the Filter
 * objects in that list in place and then reports a Filter.Selection to AdapterListener through
 * addOption or removeOption. Reset buttons pass only the filter id to removeOptions; clearing the
 * local model is left to the listener.
 */
package shaker.bar.com.presentation.dialog.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.RangeSlider
import app.ui.binding.ResetButtonBindingBase as FilterHeaderBinding
import app.ui.binding.PriceFilterBinding as FilterPriceBinding
import app.ui.binding.OptionFilterBinding as FilterSelectBinding
import shaker.bar.com.R
import shaker.bar.com.domain.model.filter.Filter
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import app.util.TextUtils2 as PriceFormatter

class FilterSectionAdapter(
    private val adapterListener: AdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only setItems adds or replaces entries here; holders change the contained Filter objects
     * directly, so later binds show those changes.
     */
    private val items = mutableListOf<Filter>()

    companion object {
        // getItemViewType maps filterType "price" and "select" to these; any other string gives
        // INVALID_TYPE, which onCreateViewHolder sends to the select layout.
        private const val TYPE_PRICE = 1
        private const val TYPE_SELECT = 2
    }

    /** 필터에 선택 항목이 있는지... */
    private fun hasSelection(filter: Filter): Boolean {
        // 가격범위
        val range = filter.range.isSelected
        // 개별 선택
        val options = filter.options.any { item -> item.isSelected }
        // True when a price range has been picked or at least one option is on; it decides whether
        // the header shows its reset button.
        return range || options
    }

    /** 필터 선택 항목 비우기... */
    fun clearOptionsAt(position: Int) {
        // A position at or past the end does nothing, and the local Filter is not changed here.
        if (items.size > position) {
            items[position].let { filter ->
                adapterListener.removeOptions(filter.id)
            }
        }
    }

    /** 필터 섹션 헤더 레이아웃에서 직접 섹션 뷰를 생성... */
    fun getHeaderView(recyclerView: RecyclerView, position: Int): View {
        // A new header is inflated on every call, and its reset click keeps the position that was
        // passed in at build time.
        val item = items[position]
        val binding = FilterHeaderBinding.inflate(
            LayoutInflater.from(recyclerView.context), recyclerView, false
        )
        binding.tvName.text = item.name
        binding.btnReset.visibility = if (hasSelection(item)) View.VISIBLE else View.GONE
        binding.btnReset.setOnClickListener {
            clearOptionsAt(position)
        }
        return binding.root
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return when (items[position].filterType) {
            "price" -> TYPE_PRICE
            "select" -> TYPE_SELECT
            else -> RecyclerView.INVALID_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PriceViewHolder -> {
                holder.bind(items[position]) // 가격
            }

            is SelectViewHolder -> {
                holder.bind(items[position]) // 선택
            }
        }
    }

    inner class PriceViewHolder(
        val binding: FilterPriceBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are added once per holder, so they find their Filter through
         * bindingAdapterPosition when the event fires, not through the item last bound.
         */
        init {
            // 가격범위
            binding.rsPrice.addOnSliderTouchListener(PriceSliderTouchListener(this@FilterSectionAdapter, this))
            // 가격범위 변화에 대해서
            binding.rsPrice.addOnChangeListener { _, _, fromUser ->
                if (fromUser) {
                    // Values set in bind arrive with fromUser false, so rebinding does not mark
                    // the range as selected. Dragging only updates the model and the label; the
                    // listener is told when the touch ends.
                    val filter = items[bindingAdapterPosition].apply {
                        range.isSelected = true
                        range.selectedMin = binding.rsPrice.values[0]
                        range.selectedMax = binding.rsPrice.values[1]
                    }
                    binding.tvPrice.text = formatPriceRange(filter)
                }
            }
        }

        private fun formatPriceRange(filter: Filter): String {
            with(filter.range) {
                // With an unselected range of min 0, max 100000 and step 10000, min is 0 and max
                // is 100000. Because max equals the top, the label becomes getWon(90000) followed
                // by 이상. A min at the top is also moved one step down, so both ends show the same
                // amount.
                val min = selectedMin.takeIf { isSelected } ?: this.min
                val max = selectedMax.takeIf { isSelected } ?: this.max
                // 1. 표시 문자열 포맷
                val minWon = PriceFormatter.getWon((if (min == this.max) min - step else min).toInt())
                val maxWon = if (max == this.max) "${PriceFormatter.getWon((max - step).toInt())} 이상" else PriceFormatter.getWon(max.toInt())
                return "$minWon  ~  $maxWon"
            }
        }

        fun bind(item: Filter) {
            // 1. 기준 이름과 선택된 값
            binding.tvName.text = item.name
            binding.tvPrice.text = formatPriceRange(item)
            // 2. 분리선 표시
            binding.divider.visibility = if (bindingAdapterPosition != items.lastIndex) View.VISIBLE else View.GONE
            // 3. 선택 취소 버튼
            binding.btnReset.visibility = if (item.range.isSelected) View.VISIBLE else View.GONE
            // The position is read when the click happens, so a recycled holder clears the filter
            // it currently shows.
            binding.btnReset.setOnSingleClickListener {
                clearOptionsAt(bindingAdapterPosition)
            }
            // 4. 가격 슬라이더 값 범위 설정
            binding.rsPrice.run {
                val min = item.range.selectedMin.takeIf { item.range.isSelected } ?: item.range.min
                val max = item.range.selectedMax.takeIf { item.range.isSelected } ?: item.range.max
                // Step and bounds are set before values, so the new thumbs are placed against this
                // item's range and not the one a recycled holder had.
                stepSize = item.range.step.toFloat()
                valueFrom = item.range.min.toFloat()
                valueTo = item.range.max.toFloat()
                values = listOf(min.toFloat(), max.toFloat())
            }
        }
    }

    inner class SelectViewHolder(
        private val binding: FilterSelectBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Filter) {
            // 1. 기준 이름과 선택된 값
            binding.tvName.text = item.name
            // 2. 분리선 표시
            binding.divider.visibility = if (bindingAdapterPosition != items.lastIndex) View.VISIBLE else View.GONE
            // 3. 선택 취소 버튼
            binding.btnReset.visibility = if (item.options.any { it.isSelected }) View.VISIBLE else View.GONE
            binding.btnReset.setOnSingleClickListener {
                clearOptionsAt(bindingAdapterPosition)
            }
            // 4. 개별 버튼 렌더링...
            with(binding.groupOption) {
                // The group is reused across binds, so the old buttons are removed before this
                // item's options are added.
                removeAllViews()
                item.options.forEachIndexed { index, select ->
                    val isSelected = select.isSelected
                    val buttonView = LayoutInflater.from(binding.root.context)
                        .inflate(R.layout.item_filter_section_select_button, null, false)
                        .apply {
                            // Every button gets a fixed height of 36 converted through getDp, with
                            // its width wrapping the content.
                            val height = PriceFormatter.getDp(36)
                            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
                        }
                    // 4-1. 버튼에 필터 값 설정
                    with(buttonView.findViewById<TextView>(R.id.tv_name)!!) {
                        text = select.name
                        this.isSelected = isSelected
                    }
                    // 4-2. 버튼에 클릭 리스너 달기
                    buttonView.setOnSingleClickListener {
                        // The model is flipped before makeOptionSelection runs, so the Selection
                        // sent carries the new state in optionSelected. The branch below tests
                        // the value captured at bind time, which is the old state.
                        select.isSelected = !isSelected
                        // For example, an option that was off when bound is switched to true, and
                        // addOption receives a Selection with optionSelected true.
                        if (isSelected) {
                            adapterListener.removeOption(makeOptionSelection(index, item)) // 선택항목 제거
                        } else {
                            adapterListener.addOption(makeOptionSelection(index, item)) // 선택항목 추가
                        }
                    }
                    // 4-3. 그룹에 버튼 뷰 추가
                    addView(buttonView)
                }
            }
        }

    }

    /**
     * The Selection copies the option's current isSelected, so it has to be built after the model
     * is flipped.
     */
    fun makeOptionSelection(optionIndex: Int, filter: Filter): Filter.Selection {
        val item = filter.options[optionIndex]
        return Filter.Selection(
            filterId = filter.id,
            filterType = filter.filterType,
            parameterName = filter.parameterName,
            optionName = item.name,
            optionValue = item.value,
            optionSelected = item.isSelected
        )
    }

    /**
     * The holder is passed in so the touch-end callback can find its row and show that row's reset
     * button.
     */
    inner class PriceSliderTouchListener(
        private val adapter: FilterSectionAdapter,
        private val holder: PriceViewHolder
    ) : RangeSlider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: RangeSlider) {}

        override fun onStopTrackingTouch(slider: RangeSlider) {
            with(adapter.items[holder.bindingAdapterPosition]) {
                // Range 선택항목과 전체 범위가 같으면 전체 범위 선택... 해제하는 것과 같다.
                val isRangeReSelection = range.min == range.selectedMin && range.max == range.selectedMax
                // 1. 선택 항목 업데이트
                range.selectedMin = slider.values[0]
                range.selectedMax = slider.values[1]
                range.isSelected = true
                // 2. 선택 취소
                if (isRangeReSelection) adapter.adapterListener.removeOption(adapter.makeRangeSelection(this)) // 선택 제거
                // 3. 선택 추가
                else adapter.adapterListener.addOption(adapter.makeRangeSelection(this)) // 선택 추가
                // 4. 선택 취소 버튼 표시
                holder.binding.btnReset.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than TYPE_PRICE, INVALID_TYPE included, inflates the select layout,
        // so the cast below matches the inflated binding.
        val binding: ViewDataBinding = when (viewType) {
            TYPE_PRICE -> FilterPriceBinding.inflate(inflater, parent, false)
            else -> FilterSelectBinding.inflate(inflater, parent, false)
        }
        return when (viewType) {
            TYPE_PRICE -> PriceViewHolder(binding as FilterPriceBinding)
            else -> SelectViewHolder(binding as FilterSelectBinding)
        }
    }


    /** 두 개의 필터 목록을 비교하여 새로운 항목을 추가하고 수정을 갱신해볼까! */
    fun setItems(items: List<Filter>) {
        // Filters whose id is already present are replaced in place, and new ids are added at the
        // end. Existing entries that are missing from the argument stay. If the argument repeats
        // an id, the later entry replaces the one added just before it, and each step sends its
        // own notify call.
        items.forEach { new ->
            // 1. 해당 아이디와 같은 값이 있는지...
            val index = this.items.indexOfFirst { new.id == it.id }
            // 2. 수정 or 추가
            if (index != -1) {
                this.items[index] = new
                notifyItemChanged(index)
            } else {
                this.items.add(new)
                notifyItemInserted(this.items.size - 1)
            }
        }
    }

    /**
     * Copies the bounds, step and current selected range, so it should be called after
     * onStopTrackingTouch has written the slider values.
     */
    fun makeRangeSelection(filter: Filter) = Filter.Selection(
        filterId = filter.id,
        filterType = filter.filterType,
        parameterName = filter.parameterName,
        rangeMin = filter.range.min,
        rangeMax = filter.range.max,
        rangeStep = filter.range.step,
        rangeSelectedMin = filter.range.selectedMin,
        rangeSelectedMax = filter.range.selectedMax,
        rangeSelected = filter.range.isSelected
    )

    /**
     * removeOptions clears a whole filter by id, while removeOption and addOption report a single
     * option or range change.
     */
    interface AdapterListener {
        fun removeOptions(filterId: Int)
        fun removeOption(selection: Filter.Selection)
        fun addOption(selection: Filter.Selection)
    }
}
