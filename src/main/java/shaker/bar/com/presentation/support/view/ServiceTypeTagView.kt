/*
 * Shows a service-type tag as either an image or a styled text label, depending on the service
 * type id. setServiceTypeId sends three ids (CU, CuBar, TelvaTroShop) to bindServiceTypeImage and
 * every other id to bindServiceTypeText. Each binder makes its own child visible and hides the
 * other, so after any call exactly one of the two is shown. TagType picks the image variant, or
 * the text style and padding. Calling setServiceTypeId again rebinds the same children in place.
 */
package shaker.bar.com.presentation.support.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.binding.ServiceTypeTagBinding
import shaker.bar.com.R
import shaker.bar.com.presentation.support.constant.ServiceType
import app.util.getDp

class ServiceTypeTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates with this view as parent and attaches the result, so the image and text children
     * become this LinearLayout's own content.
     */
    private val binding = ServiceTypeTagBinding.inflate(LayoutInflater.from(context), this, true)

    fun setServiceTypeId(serviceTypeId: Int, tagType: TagType) {
        // Any id other than these three takes the text path, which looks the id up through
        // ServiceType.getServiceTypeById.
        if (serviceTypeId == ServiceType.CU.id || serviceTypeId == ServiceType.CuBar.id || serviceTypeId == ServiceType.TelvaTroShop.id) {
            bindServiceTypeImage(serviceTypeId, tagType)
        } else {
            bindServiceTypeText(serviceTypeId, tagType)
        }
    }

    /**
     * For TelvaTroShop with NONE no drawable is set, so the previously bound image stays, yet the
     * image view is still made visible below.
     */
    private fun bindServiceTypeImage(serviceTypeId: Int, tagType: TagType) {
        if (serviceTypeId == ServiceType.CU.id) {
            when (tagType) {
                TagType.BODY1 -> {
                    binding.imgServiceTypeTag.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.icon_service_cu_body1
                        )
                    )
                }

                TagType.BODY2 -> {
                    binding.imgServiceTypeTag.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.icon_service_cu_body2
                        )
                    )
                }

                else -> {
                    // NONE lands here and gets the body3 drawable.
                    binding.imgServiceTypeTag.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.icon_service_cu_body3
                        )
                    )
                }
            }
        } else if (serviceTypeId == ServiceType.CuBar.id) {
            when (tagType) {
                TagType.BODY1 -> {
                    binding.imgServiceTypeTag.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.icon_service_cubar_body1
                        )
                    )
                }

                TagType.BODY2 -> {
                    binding.imgServiceTypeTag.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.icon_service_cubar_body2
                        )
                    )
                }

                else -> {
                    // CuBar with NONE uses the same body3 drawable as CU.
                    binding.imgServiceTypeTag.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.icon_service_cu_body3
                        )
                    )
                }

            }
        } else if (serviceTypeId == ServiceType.TelvaTroShop.id) {
            when (tagType) {
                TagType.BODY1 -> {
                    binding.imgServiceTypeTag.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.icon_service_duty_free_body1
                        )
                    )
                }

                TagType.BODY2 -> {
                    binding.imgServiceTypeTag.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.icon_service_duty_free_body2
                        )
                    )
                }

                else -> {}
            }
        }

        // Runs after whichever branch matched, so the image is shown and the text hidden in every
        // case.
        binding.imgServiceTypeTag.visibility = VISIBLE
        binding.tvServiceTypeTag.visibility = GONE
    }

    private fun bindServiceTypeText(serviceTypeId: Int, tagType: TagType) {
        // Only BODY1 gets ButtonBody1Bold; BODY2 and NONE share ButtonBody2Bold.
        val textStyle = when (tagType) {
            TagType.BODY1 -> R.style.ButtonBody1Bold
            else -> R.style.ButtonBody2Bold
        }
        binding.tvServiceTypeTag.setTextAppearance(textStyle)
        // Padding in dp as left, top, right, bottom: BODY1 gets 4, 2, 4, 2 and BODY2 gets 4, 3, 4,
        // 3. NONE keeps whatever padding the view already has.
        when (tagType) {
            TagType.BODY1 -> {
                binding.tvServiceTypeTag.setPadding(4.getDp(), 2.getDp(), 4.getDp(), 2.getDp())
            }

            TagType.BODY2 -> {
                binding.tvServiceTypeTag.setPadding(4.getDp(), 3.getDp(), 4.getDp(), 3.getDp())
            }

            else -> {

            }
        }
        binding.tvServiceTypeTag.apply {
            // The label text, background drawable and text color all come from the ServiceType
            // resolved for this id.
            val serviceType = ServiceType.getServiceTypeById(serviceTypeId)
            this.text = serviceType.name
            background =
                ContextCompat.getDrawable(
                    binding.root.context,
                    serviceType.tagBackground
                )
            setTextColor(
                ContextCompat.getColorStateList(
                    binding.root.context,
                    serviceType.tagTextColor
                )
            )
        }
        // Set last so the text is shown and any image from an earlier bind is hidden.
        binding.tvServiceTypeTag.visibility = VISIBLE
        binding.imgServiceTypeTag.visibility = GONE
    }

    /**
     * NONE selects the BODY2 text style, the body3 image for CU and CuBar, and no image change for
     * TelvaTroShop.
     */
    enum class TagType {
        BODY1, BODY2, NONE
    }
}
