/*
 * Dialog listener that, on confirm, runs the class deletion on the activity of the menu listener
 * that created the dialog; cancel does nothing.
 */
package classmanager.listener;

import app.dialog.ConfirmDialog;

import com.teltator.teacher.class_manger.PersonManagerActivity;

public class PersonCancelClassConfirm implements ConfirmDialog.ConfirmDialogListener {

    public final PersonFabClickListener parent;

    public PersonCancelClassConfirm(PersonFabClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        PersonManagerActivity.invokeDeleteClass(parent.activity);
    }

    @Override
    public void onCancel() {
        /* abandon it */
    }

}
