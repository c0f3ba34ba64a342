package mypage;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import shaker.bar.com.presentation.view.main.mypage.MainMypageFragment;

/**
 * The generated component implements this so the in-source base can inject MainMypageFragment.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface MainMypageFragmentInjector {
  void injectMainMypageFragment(MainMypageFragment mainMypageFragment);
}
