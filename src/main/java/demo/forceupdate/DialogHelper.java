/*
 * Shows and hides one update dialog kept in static fields, so hiding it or asking whether it is
 * showing acts on whatever dialog the last Confirm call set up. Both Confirm overloads make sure a
 * dialog exists for the given context, then reapply every setting on each call, since a reused
 * dialog keeps the values of the previous call.
 */
package demo.forceupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import demo.forceupdate.view.AutoUpdateDialog;

public class DialogHelper {

    /**
     * One dialog is shared by every call. It is built with the activity passed in and reused
     * while calls come from that activity; a call from another one builds it anew.
     */
    private static AutoUpdateDialog dlg;
    /**
     * Compared by reference, not with equals, to decide whether the shared dialog can be reused.
     */
    private static Context dlgContext;
    public static void Confirm(Context paramContext, String isShowClose, CharSequence text, boolean isInstall, View.OnClickListener confirmListener, View.OnClickListener cancelListener){
        if (dlg == null || dlgContext != paramContext){
            dlg = new AutoUpdateDialog(paramContext);
            dlgContext = paramContext;
        }
        // Taps outside the dialog never dismiss it.
        dlg.setCanceledOnTouchOutside(false);
        dlg.setClickListener(confirmListener);
        dlg.setOnCancelListener(cancelListener);
        dlg.setMessage(text);
        dlg.setIsShowClose(isShowClose);
        dlg.setIsInstall(isInstall);
        // Called even when the dialog is already showing; the overload below skips that case.
        dlg.show();
    }

    public static void Confirm(Context paramContext, String isShowClose, CharSequence text,boolean isInstall,
                               View.OnClickListener confirmListener, View.OnClickListener cancelListener,View.OnClickListener goListener){
        if (dlg == null || dlgContext != paramContext){
            dlg = new AutoUpdateDialog(paramContext);
            dlgContext = paramContext;
        }
        dlg.setCanceledOnTouchOutside(false);
        dlg.setClickListener(confirmListener);
        dlg.setOnCancelListener(cancelListener);
        // Only this overload sets the go listener; the other one never calls this setter.
        dlg.setOnGoListener(goListener);
        dlg.setMessage(text);
        dlg.setIsShowClose(isShowClose);
        dlg.setIsInstall(isInstall);
        if (!dlg.isShowing()){
            dlg.show();
        }
    }

    public static void hideUpdateDlg(){
        if (dlg != null){
            // The reference is kept, so a later Confirm with the same context shows this same
            // instance again.
            dlg.dismiss();
        }
    }
    public static boolean getDlgState(){
        if (dlg != null){
            return dlg.isShowing();
        }
        // No dialog has been built yet.
        return false;
    }
    private static AlertDialog.Builder createDialog(Context paramContext, CharSequence title, CharSequence text)
    {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(paramContext);
        localBuilder.setMessage(text);
        if (title != null)
            localBuilder.setTitle(title);
        return localBuilder;
    }

    private static AlertDialog.Builder createDialog(Context paramContext, int stringResouceTitle, int stringResource)
    {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(paramContext);
        localBuilder.setMessage(stringResource);
        localBuilder.setTitle(stringResouceTitle);
        return localBuilder;
    }
}
