package app.hilt;

/**
 * Single method; BaseHiltFragment.injectOnce calls it with itself cast to CuMapFragment.
 */
public interface CuMapFragmentInjector {
  void injectCuMapFragment(CuMapFragment fragment);
}
