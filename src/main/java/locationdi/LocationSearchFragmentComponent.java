/*
 * Hilt entry point installed in the fragment component, with one method that injects
 * LocationSearchFragment's fields.
 */
package locationdi;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import shaker.bar.com.presentation.view.location.LocationSearchFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface LocationSearchFragmentComponent {
    void injectLocationSearchFragment(LocationSearchFragment fragment);
}
