package pager

import androidx.fragment.app.FragmentFactory

/** 홈 탭 화면들을 복원할 때 쓰는 팩토리 (인자 없는 생성자로 만든다). */
class MainHomeFragmentFactory : FragmentFactory()
