/*
 * Fragment-component entry point that BaseUpdateDialog.inject casts its component to, so it can
 * inject an UpdateDialog.
 */
package shaker.bar.com.presentation.dialog;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface UpdateDialogInjector {
    void injectUpdateDialog(UpdateDialog updateDialog);
}
