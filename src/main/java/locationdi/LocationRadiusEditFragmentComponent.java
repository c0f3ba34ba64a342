/*
 * Hilt entry point installed in the fragment component, with one method that injects
 * LocationRadiusEditFragment's fields.
 */
package locationdi;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import shaker.bar.com.presentation.view.location.LocationRadiusEditFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface LocationRadiusEditFragmentComponent {
    void injectLocationRadiusEditFragment(LocationRadiusEditFragment fragment);
}
