package shaker.bar.com.presentation.view.main.wish.product_edit;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface WishProductEditActivityInjector {
  void injectWishProductEditActivity(WishProductEditActivity wishProductEditActivity);
}
