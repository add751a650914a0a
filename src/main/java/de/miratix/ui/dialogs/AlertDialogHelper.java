/*
 * Static helpers that build and show AppCompat alert dialogs in one call and pass button presses
 * to small callback interfaces. Each method creates a new builder with a dialog style resource,
 * sets the message and buttons, and shows the dialog at once. A callback runs only when its button
 * is pressed, while the plain cancel buttons just close the dialog.
 */
package de.miratix.ui.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import de.miratix.R;

public class AlertDialogHelper {

    public interface ConfirmCallback {
        void onResetClicked();
    }

    public interface AlertDialogCallBack{
        void onPositiveClicked();
        void onNegativeClicked();
    }

    public interface ConfirmDateCallback {
        void onConfirmClicked();
        void setDateTimeClicked();
    }

    /**
     * Yes invokes onResetClicked; No cancels the dialog without notifying the callback.
     */
    public static void showAlert(Context context, String title, String message, ConfirmCallback callback){
        new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    callback.onResetClicked();
                })
                .setNegativeButton(android.R.string.no, (dialog, which) -> {
                    dialog.cancel();
                })
                .show();
    }

    /**
     * Three-button variant: yes confirms, the neutral button with its fixed label calls
     * setDateTimeClicked, and no cancels without a callback.
     */
    public static void showDateAlert(Context context, String title, String message, ConfirmDateCallback callback){
        new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    callback.onConfirmClicked();
                })
                .setNeutralButton("Uhrzeit eingeben", (dialog, which) -> {
                    callback.setDateTimeClicked();
                })
                .setNegativeButton(android.R.string.no, (dialog, which) -> {
                    dialog.cancel();
                })
                .show();
    }

    /**
     * Shows only a message with an OK button; no title is set.
     */
    public static void showSimpleAlert(Context context, String msg) {
        new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)

                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }
    /**
     * Same as showSimpleAlert, but with the separate important dialog style and a fixed title.
     */
    public static void showImportantAlert(Context context, String msg) {
        new AlertDialog.Builder(context, R.style.AppCompatImportantDialogStyle)
                .setTitle("Achtung!")
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * The caller supplies both button labels. The fixed neutral button cancels with no callback,
     * while positive and negative each notify the callback first and then cancel the dialog.
     */
    public static void showAlert(Context context, String title, String message, String buttonPos, String buttonNeg, AlertDialogCallBack back){
        new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton("Abbrechen", (dialog, which) -> {
                    dialog.cancel();
                })
                .setPositiveButton(buttonPos, (dialog, which) -> {
                    back.onPositiveClicked();
                    dialog.cancel();
                })
                .setNegativeButton(buttonNeg, (dialog, which) -> {
                    back.onNegativeClicked();
                    dialog.cancel();
                })
                .show();
    }
}
