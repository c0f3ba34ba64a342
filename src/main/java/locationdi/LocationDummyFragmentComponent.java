/*
 * Hilt entry point installed in the fragment component, with one method that injects
 * LocationDummyFragment's fields.
 */
package locationdi;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import shaker.bar.com.presentation.view.location.LocationDummyFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface LocationDummyFragmentComponent {
    void injectLocationDummyFragment(LocationDummyFragment fragment);
}
