// Stand-in for the chat SDK, written from the app's calls.
// The chat SDK's layouts are not shipped, so these bindings build their views in code.
package com.dordavel.channel.plugin.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.IntegrationView
import io.channel.plugin.android.feature.lounge.view.LoungeChatsLabelView
import io.channel.plugin.android.view.base.ChImageView
import io.channel.plugin.android.view.base.ChTextView

private fun row(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean, vararg children: View): LinearLayout {
    val root = LinearLayout(inflater.context)
    children.forEach { root.addView(it) }
    // When attachToParent is false, the returned root has no LayoutParams at all. A generated
    // binding differs: it inflates with the parent, so the root gets its LayoutParams from the
    // layout's XML attributes.
    if (parent != null && attach) parent.addView(root)
    return root
}

class ChViewLoungeChatsLabelBinding private constructor(
    private val root: LinearLayout,
    @JvmField val chTextLoungeChatsLabel: ChTextView,
    @JvmField val chIconLoungeChatsLabel: ChImageView,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChViewLoungeChatsLabelBinding {
            val text = ChTextView(inflater.context)
            val icon = ChImageView(inflater.context)
            return ChViewLoungeChatsLabelBinding(row(inflater, parent, attachToParent, text, icon), text, icon)
        }
    }
}

class ChPluginViewIntegrationAppButtonBinding private constructor(
    private val root: LinearLayout,
    @JvmField val chImageIntegrationMessengerApp: ChImageView,
    @JvmField val chImageIntegrationAnotherApp: ChImageView,
    @JvmField val chTextIntegrationAppName: TextView,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChPluginViewIntegrationAppButtonBinding {
            val messenger = ChImageView(inflater.context).apply { visibility = View.GONE }
            val another = ChImageView(inflater.context).apply { visibility = View.GONE }
            val name = TextView(inflater.context)
            return ChPluginViewIntegrationAppButtonBinding(
                row(inflater, parent, attachToParent, messenger, another, name), messenger, another, name)
        }
    }
}

class ChViewFollowUpContactItemBinding private constructor(
    private val root: LinearLayout,
    @JvmField val chTextFollowUpContactEntryKey: TextView,
    @JvmField val chTextFollowUpContactEntryValue: TextView,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChViewFollowUpContactItemBinding {
            val key = TextView(inflater.context)
            val value = TextView(inflater.context)
            return ChViewFollowUpContactItemBinding(row(inflater, parent, attachToParent, key, value), key, value)
        }
    }
}

class ChDialogBottomSheetAppMessengerBinding private constructor(
    private val root: LinearLayout,
    @JvmField val chViewDialogAppMessengerIntegration: IntegrationView,
    @JvmField val chButtonDialogAppMessenger: Button,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ChDialogBottomSheetAppMessengerBinding {
            val integration = IntegrationView(inflater.context)
            val close = Button(inflater.context).apply { text = "\u2715" }
            val root = row(inflater, null, false, integration, close).apply { orientation = LinearLayout.VERTICAL }
            return ChDialogBottomSheetAppMessengerBinding(root, integration, close)
        }
    }
}

internal class ChViewLoungeChatsBinding private constructor(
    private val root: LinearLayout,
    @JvmField val chViewLoungeChatsLabel: LoungeChatsLabelView,
    @JvmField val chButtonLoungeChatsHeaderItemRead: Button,
    @JvmField val chImageLoungeChatsHeaderItemRead: ChImageView,
    @JvmField val chProgressLoungeChatsHeaderItemRead: ProgressBar,
    @JvmField val chRecyclerViewLoungeChats: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChViewLoungeChatsBinding {
            val context = inflater.context
            val label = LoungeChatsLabelView(context)
            val read = Button(context)
            val readIcon = ChImageView(context)
            val progress = ProgressBar(context).apply { visibility = View.GONE }
            val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
            val root = row(inflater, parent, attachToParent, label, read, readIcon, progress, list)
                .apply { orientation = LinearLayout.VERTICAL }
            return ChViewLoungeChatsBinding(root, label, read, readIcon, progress, list)
        }
    }
}
