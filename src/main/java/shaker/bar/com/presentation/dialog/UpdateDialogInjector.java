package shaker.bar.com.presentation.dialog;

/**
 * BaseUpdateDialog.inject casts its generated component to this type to inject UpdateDialog.
 */
public interface UpdateDialogInjector {
    void injectUpdateDialog(UpdateDialog updateDialog);
}
