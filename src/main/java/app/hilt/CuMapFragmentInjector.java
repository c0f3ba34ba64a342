/*
 * Hilt entry point in the fragment component that injects CuMapFragment members, called from
 * BaseHiltFragment.injectOnce.
 */
package app.hilt;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface CuMapFragmentInjector {
  void injectCuMapFragment(CuMapFragment fragment);
}
