/*
 * Binds a product search result screen to a view model and a banner adapter. The view model
 * exposes four StateFlows: radius, address, seller and search keyword. executeBindings reads the
 * flows it needs and registers to observe each one under local ids 0, 4, 5 and 6. It pushes their
 * values into the included location layout and search toolbar, and gives the adapter to the banner
 * pager. Setter calls and flow emissions set bits in dirtyFlags, onFieldChange routes each change
 * to its bit, and the next pass recomputes only what those bits cover. Three included bindings
 * have invalidation, lifecycle owner and execution forwarded to them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kotlinx.coroutines.flow.StateFlow;
import analytics3.BannerAdapter;
import shaker.bar.com.domain.model.seller.Seller;
import shaker.bar.com.presentation.feature.filter.FilterView;
import shaker.bar.com.presentation.view.search.product.SearchProductResultViewModel;
import shaker.bar.com.presentation.support.BindingAdapters;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class SearchProductResultBinding2 extends SearchProductResultBinding {
  /**
   * Size 12 covers the root at slot 0, three tagged views at slots 1 to 3, the includes at 4 to 6,
   * and the ids below at 7 to 11.
   */
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(12);
  private static final SparseIntArray viewsWithIds;
  // bits: 0x1 radius, 0x10 address, 0x20 seller, 0x40 keyword, 0x80 vm, 0x100 banner adapter, 0x200 full rebind
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  static {
    includes.setIncludes(0, new String[]{"layout_toolbar_search", "layout_toolbar_count"}, new int[]{4, 5}, new int[]{R.layout.layout_toolbar_search, R.layout.layout_toolbar_count});
    // This include list hangs off slot 1, so the indicator layout sits inside that view rather
    // than directly under the root.
    includes.setIncludes(1, new String[]{"layout_indicator_count"}, new int[]{6}, new int[]{R.layout.layout_indicator_count});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.divider, 7);
    viewsWithIds.put(R.id.viewFilter, 8);
    viewsWithIds.put(R.id.dividerFilter, 9);
    viewsWithIds.put(R.id.btnTop, 10);
    viewsWithIds.put(R.id.btnInquiry, 11);
  }

  public SearchProductResultBinding2(DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, includes, viewsWithIds));
  }

  /**
   * The three handlers for included bindings set bits 4, 8 and 2. No mask in executeBindings tests
   * those bits. They only make hasPendingBindings true until the next pass, and that pass runs the
   * included bindings in every case.
   */
  private boolean onChangeIndicator(PagerIndicatorBinding binding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeLayoutLocation(AddressLayoutView binding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeLayoutToolbar(SearchBarBinding binding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeAddress(StateFlow address, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }

  /**
   * Maps a radius emission to bit 0x1, so the next pass re-reads only the radius flow.
   */
  private boolean onChangeRadius(StateFlow radius, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeSearchKeyword(StateFlow searchKeyword, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeSeller(StateFlow seller, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (layoutToolbar.hasPendingBindings()) {
      return true;
    }
    if (layoutLocation.hasPendingBindings()) {
      return true;
    }
    if (indicator.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      // Snapshotting and clearing under the lock means a change that arrives mid-pass sets fresh
      // bits and triggers another pass instead of being lost.
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    SearchProductResultViewModel vm = this.vm;
    BannerAdapter bannerAdapter = this.bannerAdapter;
    String radiusValue;
    String addressValue;
    String searchKeywordValue;
    boolean sellerIsNull;
    // 0x2f1 is the union of the four flow masks below. Each mask is that flow's own bit plus 0x80
    // (new view model) and 0x200 (full rebind). For example, setVm alone gives flags 0x80, which
    // hits all four masks, so every flow is fetched from the new view model and re-registered.
    if ((flags & 0x2f1L) != 0L) {
      if ((flags & 0x281L) != 0L) {
        StateFlow radius;
        if (vm != null) {
          radius = vm.getRadius();
        } else {
          radius = null;
        }

        // Re-registering under local id 0 moves observation to the current flow, or drops it when
        // vm is null. Later radius emissions then arrive as onFieldChange case 0.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, radius);
        if (radius != null) {
          radiusValue = (String) radius.getValue();
        } else {
          radiusValue = null;
        }
      } else {
        radiusValue = null;
      }

      if ((flags & 0x290L) != 0L) {
        StateFlow address;
        if (vm != null) {
          address = vm.getAddress();
        } else {
          address = null;
        }

        ViewDataBindingKtx.updateStateFlowRegistration(this, 4, address);
        if (address != null) {
          addressValue = (String) address.getValue();
        } else {
          addressValue = null;
        }
      } else {
        addressValue = null;
      }

      if ((flags & 0x2a0L) != 0L) {
        StateFlow seller;
        if (vm != null) {
          seller = vm.getSeller();
        } else {
          seller = null;
        }

        ViewDataBindingKtx.updateStateFlowRegistration(this, 5, seller);
        // True when there is no flow or when its current value is null. This flag is what
        // setBindVisible receives for the location layout's root.
        sellerIsNull = (seller != null ? (Seller) seller.getValue() : null) == null;
      } else {
        // This false is never applied, because the visibility call below uses the same mask.
        sellerIsNull = false;
      }

      if ((flags & 0x2c0L) != 0L) {
        StateFlow searchKeyword;
        if (vm != null) {
          searchKeyword = vm.getSearchKeyword();
        } else {
          searchKeyword = null;
        }

        ViewDataBindingKtx.updateStateFlowRegistration(this, 6, searchKeyword);
        if (searchKeyword != null) {
          searchKeywordValue = (String) searchKeyword.getValue();
        } else {
          searchKeywordValue = null;
        }
      } else {
        searchKeywordValue = null;
      }
    } else {
      searchKeywordValue = null;
      radiusValue = null;
      addressValue = null;
      sellerIsNull = false;
    }

    // 0x300 is bit 0x100 from setBannerAdapter plus the full-rebind bit. With only 0x80 set the
    // result is 0, and the pager keeps its adapter.
    long bannerAdapterFlags = flags & 0x300L;
    if ((flags & 0x290L) != 0L) {
      this.layoutLocation.setAddress(addressValue);
    }

    // For example, a radius emission gives flags 0x1. Only mask 0x281 matches, so just setRadius
    // runs, while address, keyword and visibility keep their earlier values.
    if ((flags & 0x281L) != 0L) {
      this.layoutLocation.setRadius(radiusValue);
    }

    if ((flags & 0x2a0L) != 0L) {
      BindingAdapters.setBindVisible(this.layoutLocation.getRoot(), sellerIsNull);
    }

    if ((flags & 0x2c0L) != 0L) {
      this.layoutToolbar.setKeyword(searchKeywordValue);
    }

    // Runs only when bit 0x200 is set, that is, on the first pass after invalidateAll.
    if ((flags & 0x200L) != 0L) {
      BindingAdapters.setRecyclerViewItemAnimator(this.rvSearchResult, null);
      BindingAdapters.setRecyclerViewItemAnimator(this.vpBanner, null);
    }

    if (bannerAdapterFlags != 0L) {
      this.vpBanner.setAdapter(bannerAdapter);
    }

    // The included bindings run after their variables are set above, so they apply those values in
    // this same pass.
    ViewDataBinding.executeBindingsOn(this.layoutToolbar);
    ViewDataBinding.executeBindingsOn(this.layoutLocation);
    ViewDataBinding.executeBindingsOn(this.indicator);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 512 is 0x200, the full-rebind bit, which every mask in executeBindings includes.
      dirtyFlags = 512L;
    }

    this.layoutToolbar.invalidateAll();
    this.layoutLocation.invalidateAll();
    this.indicator.invalidateAll();
    this.requestRebind();
  }

  @Override
  public void setBannerAdapter(BannerAdapter bannerAdapter) {
    this.bannerAdapter = bannerAdapter;
    synchronized (this) {
      // Sets bit 0x100 so that the next pass reapplies only the pager adapter.
      dirtyFlags |= 0x100L;
    }

    this.notifyPropertyChanged(BR.bannerAdapter);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    this.layoutToolbar.setLifecycleOwner(owner);
    this.layoutLocation.setLifecycleOwner(owner);
    this.indicator.setLifecycleOwner(owner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.vm == variableId) {
      this.setVm((SearchProductResultViewModel) variable);
    } else {
      if (4 != variableId) {
        return false;
      }

      this.setBannerAdapter((BannerAdapter) variable);
    }

    return true;
  }

  @Override
  public void setVm(SearchProductResultViewModel vm) {
    this.vm = vm;
    synchronized (this) {
      // Sets 0x80, which makes the next pass re-fetch and re-register all four flows from the new
      // view model.
      dirtyFlags |= 0x80L;
    }

    this.notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0, 4, 5 and 6 are the flow registrations made in executeBindings, and ids 1 to 3 are the
    // included bindings. The count of 7 passed in the constructor covers ids 0 to 6.
    switch (localFieldId) {
      case 0:
        return this.onChangeRadius((StateFlow) object, fieldId);
      case 1:
        return this.onChangeLayoutToolbar((SearchBarBinding) object, fieldId);
      case 2:
        return this.onChangeIndicator((PagerIndicatorBinding) object, fieldId);
      case 3:
        return this.onChangeLayoutLocation((AddressLayoutView) object, fieldId);
      case 4:
        return this.onChangeAddress((StateFlow) object, fieldId);
      case 5:
        return this.onChangeSeller((StateFlow) object, fieldId);
      case 6:
        return this.onChangeSearchKeyword((StateFlow) object, fieldId);
      default:
        return false;
    }
  }

  private SearchProductResultBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 7, (TextView) bindings[11], (AppCompatImageView) bindings[10], (View) bindings[7], (View) bindings[9], (PagerIndicatorBinding) bindings[6], (ConstraintLayout) bindings[1], (AddressLayoutView) bindings[5], (SearchBarBinding) bindings[4], (RecyclerView) bindings[3], (FilterView) bindings[8], (ViewPager2) bindings[2]);
    this.setContainedBinding(this.indicator);
    this.layoutBanner.setTag(null);
    this.setContainedBinding(this.layoutLocation);
    this.setContainedBinding(this.layoutToolbar);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // These views have no entry in viewsWithIds. Clearing their tags removes the markers
    // mapBindings used to find them.
    this.rvSearchResult.setTag(null);
    this.vpBanner.setTag(null);
    this.setRootTag(view);
    this.invalidateAll();
  }
}
