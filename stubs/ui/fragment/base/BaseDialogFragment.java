/*
 * Stand-in for androidx.fragment.app.DialogFragment (AndroidX Fragment), renamed in this app: a framework Fragment
 * that shows its view in a Dialog of its own while it is started. dismissDialog is the overridable dismiss,
 * dismissFragment the real one (closes the dialog and removes the fragment, popping its back-stack entry).
 */
package ui.fragment.base;

import android.app.Dialog;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.Window;

public class BaseDialogFragment extends BaseFragment {

    private Dialog dialog;
    private int style;
    private int theme;
    private boolean cancelable = true;

    public void setStyle(int style, int theme) {
        this.style = style;
        this.theme = theme;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) dialog.setCancelable(cancelable);
    }

    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dialog = new Dialog(getActivity(), theme);
        // style 1 is STYLE_NO_TITLE
        if (style == 1) dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getView() != null) dialog.setContentView(getView());
        dialog.setCancelable(cancelable);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) dialog.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null) dialog.dismiss();
        dialog = null;
    }

    public void dismissDialog() {
        dismissFragment();
    }

    public void dismissFragment() {
        if (dialog != null) dialog.dismiss();
        FragmentManager manager = getFragmentManager();
        if (manager == null) return;
        // Shown through a back-stack transaction: popping it removes the fragment.
        if (manager.getBackStackEntryCount() > 0) manager.popBackStack();
        else manager.beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
