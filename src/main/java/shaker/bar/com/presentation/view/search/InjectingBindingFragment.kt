/*
 * Gives a fragment Hilt member injection and an inflated data binding. The component comes lazily
 * from a FragmentComponentManager. onAttach injects once through the subclass's inject, and the
 * context and layout inflater are wrapped so views created here reach the fragment's component.
 * onCreateView inflates layoutResId through DataBindingUtil and keeps the binding for
 * requireBinding.
 */
package shaker.bar.com.presentation.view.search

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** Stands where Hilt's generated fragment base would: component, injection and the inflated binding. */
abstract class InjectingBindingFragment(private val layoutResId: Int) :
    Fragment(layoutResId), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var contextWrapper: ContextWrapper? = null
    /**
     * Keeps a later re-attach from injecting a second time.
     */
    private var injected = false
    private var viewBinding: ViewDataBinding? = null

    protected abstract fun inject(component: Any)

    /**
     * Throws until onCreateView has run.
     */
    fun requireBinding(): ViewDataBinding = viewBinding!!

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getContext(): Context? {
        val base = super.getContext() ?: return null
        // The wrapper is created once and reused. Before attach the base context is null, so the
        // result is null too.
        return contextWrapper ?: FragmentComponentManager.createContextWrapper(base, this).also { contextWrapper = it }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            inject(generatedComponent())
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        viewBinding = binding
        return binding.root
    }
}
