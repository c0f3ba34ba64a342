/*
 * Holds the views of one search result row, which contains a region part and a store part. The
 * constructor resolves them by id and inflate goes through DataBindingUtil for item_search_result.
 * Since every override is empty or returns false, showing one part and hiding the other falls to
 * the code that fills the row.
 */
package ok;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

/** Binding for item_search_result: a region row (layoutSearch) or a store row (layoutStore). */
public class ItemSearchResultBinding extends ViewDataBinding {
  /**
   * Region part, holding the keyword text.
   */
  @NonNull public final android.widget.LinearLayout layoutSearch;
  @NonNull public final android.widget.TextView tvSearchKeyword;
  /**
   * Store part, holding the service tag, name and address texts.
   */
  @NonNull public final android.widget.LinearLayout layoutStore;
  @NonNull public final android.widget.TextView tvServiceTag;
  @NonNull public final android.widget.TextView tvName;
  @NonNull public final android.widget.TextView tvAddress;

  public ItemSearchResultBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
    // Zero: no observable fields are watched.
    super(component, root, 0);
    this.layoutSearch = root.findViewById(R.id.layoutSearch);
    this.tvSearchKeyword = root.findViewById(R.id.tvSearchKeyword);
    this.layoutStore = root.findViewById(R.id.layoutStore);
    this.tvServiceTag = root.findViewById(R.id.tvServiceTag);
    this.tvName = root.findViewById(R.id.tvName);
    this.tvAddress = root.findViewById(R.id.tvAddress);
    // The tag lets the root view lead back to this binding.
    setRootTag(root);
  }

  @NonNull public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.item_search_result, parent, attach);
  }

  /**
   * No variables are accepted; false for each id.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override public void invalidateAll() { }

  @Override public boolean hasPendingBindings() { return false; }

  @Override protected void executeBindings() { }
}
